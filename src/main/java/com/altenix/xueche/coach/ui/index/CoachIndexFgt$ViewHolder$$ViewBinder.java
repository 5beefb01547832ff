/*
 * Binds the banner, menu grid and notice view of the index header into a CoachIndexFgt.ViewHolder,
 * and nulls them on unbind. The source is the header view given to the holder's constructor. Each
 * of the three views must be present, or findRequiredView throws.
 */
package com.altenix.xueche.coach.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.altenix.xueche.R;
import com.altenix.xueche.view.NoticeView;

public class CoachIndexFgt$ViewHolder$$ViewBinder<T extends CoachIndexFgt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (ConvenientBanner) finder.castView(view, R.id.banner, "field 'banner'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.noticeView, "field 'noticeView'");
    target.noticeView = (NoticeView) finder.castView(view, R.id.noticeView, "field 'noticeView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's views are null, so the fragment must not reach them through its
    // header holder.
    target.banner = null;
    target.recyclerView = null;
    target.noticeView = null;
  }
}
