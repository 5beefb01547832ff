/*
 * Binds the nearby-sites screen's views to the activity's fields, after the base toolbar bindings,
 * and clears them again on unbind. Each view is looked up as required by id and cast to its
 * field's type. Clicks on the site-toggle image are passed to the activity's onClick through a
 * debouncing listener.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class NearSiteAty$$ViewBinder<T extends NearSiteAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the toolbar views first, so the fields the base class relies on are set
    // before this screen's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    // The description names both the field and the click method, so an error for a missing id says
    // what it was needed for.
    view = finder.findRequiredView(source, R.id.imgv_all_site, "field 'imgvAllSite' and method 'onClick'");
    target.imgvAllSite = finder.castView(view, R.id.imgv_all_site, "field 'imgvAllSite'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so one tap opens or closes the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.linerlay_site, "field 'linerlaySite'");
    target.linerlaySite = finder.castView(view, R.id.linerlay_site, "field 'linerlaySite'");
    view = finder.findRequiredView(source, R.id.tv_site_num, "field 'tvSiteNum'");
    target.tvSiteNum = finder.castView(view, R.id.tv_site_num, "field 'tvSiteNum'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing every bound field stops the activity from holding on to views after it is unbound.
    target.mapView = null;
    target.imgvAllSite = null;
    target.listview = null;
    target.linerlaySite = null;
    target.tvSiteNum = null;
  }
}
