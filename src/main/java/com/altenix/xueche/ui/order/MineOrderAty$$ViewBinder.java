/*
 * Binds the orders screen's three filter radio buttons and its page container on top of the
 * toolbar activity's bindings. Each button's taps go to the screen's single click handler, which
 * tells them apart by view id. unbind clears the base fields and then these four.
 */
package com.altenix.xueche.ui.order;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class MineOrderAty$$ViewBinder<T extends MineOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.radiobtn_wwc, "field 'radiobtnWwc' and method 'onClick'");
    target.radiobtnWwc = (RadioButton) finder.castView(view, R.id.radiobtn_wwc, "field 'radiobtnWwc'");
    // Each of the three buttons gets its own debouncing listener, but all of them call the same
    // onClick, so the handler has to switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobtn_ywc, "field 'radiobtnYwc' and method 'onClick'");
    target.radiobtnYwc = (RadioButton) finder.castView(view, R.id.radiobtn_ywc, "field 'radiobtnYwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobtn_all, "field 'radiobtnAll' and method 'onClick'");
    target.radiobtnAll = (RadioButton) finder.castView(view, R.id.radiobtn_all, "field 'radiobtnAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (CustomViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * The base fields are cleared first, then the fields bound here, in the same order bind used.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.radiobtnWwc = null;
    target.radiobtnYwc = null;
    target.radiobtnAll = null;
    target.viewpager = null;
  }
}
