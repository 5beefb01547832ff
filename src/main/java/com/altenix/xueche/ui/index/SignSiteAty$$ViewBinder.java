/*
 * Binds the school-sites list to the activity's field and sends clicks on the floating nearby
 * button, debounced, to the activity's onClick. The button has no field, so only the list is
 * cleared on unbind.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class SignSiteAty$$ViewBinder<T extends SignSiteAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The nearby button is looked up only to attach the click listener; its message names just the
    // method.
    view = finder.findRequiredView(source, R.id.fbtn_near, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
