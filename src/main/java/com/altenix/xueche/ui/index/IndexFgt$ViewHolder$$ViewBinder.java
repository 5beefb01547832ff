/*
 * Binds the four views of the home list's header (banner, menu grid, notice view and booking
 * image) to the fields of IndexFgt.ViewHolder, and nulls them on unbind. The holder's constructor
 * triggers this binding through ButterKnife.bind, with the inflated header view as source.
 */
package com.altenix.xueche.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.altenix.xueche.R;
import com.altenix.xueche.view.NoticeView;

public class IndexFgt$ViewHolder$$ViewBinder<T extends IndexFgt.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Ids are resolved against the header view passed as source, not against the fragment
        // layout.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.noticeView, "field 'noticeView'");
        target.noticeView = finder.castView(view, R.id.noticeView, "field 'noticeView'");
        view = finder.findRequiredView(source, R.id.imgv_yuyue, "field 'imgvYuyue'");
        target.imgvYuyue = finder.castView(view, R.id.imgv_yuyue, "field 'imgvYuyue'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.recyclerView = null;
        target.noticeView = null;
        target.imgvYuyue = null;
    }
}
