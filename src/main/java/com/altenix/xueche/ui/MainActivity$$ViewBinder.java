/*
 * ButterKnife binder that wires MainActivity's pager, radio group and four tab buttons from the
 * inflated layout, and clears them again. bind looks up each required id, casts it to the field's
 * type and stores it. For the order and mine buttons it also installs a debouncing listener that
 * forwards taps to the activity's onClick. unbind nulls the same six fields so the activity drops
 * its view references.
 */
package com.altenix.xueche.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;

public class MainActivity$$ViewBinder<T extends com.altenix.xueche.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radiobtn_index, "field 'radiobtnIndex'");
    target.radiobtnIndex = finder.castView(view, R.id.radiobtn_index, "field 'radiobtnIndex'");
    // The description given here names both the field and the onClick method, so a missing view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.radiobtn_order, "field 'radiobtnOrder' and method 'onClick'");
    target.radiobtnOrder = finder.castView(view, R.id.radiobtn_order, "field 'radiobtnOrder'");
    // Taps that follow too quickly on an earlier one are dropped before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobtn_mall, "field 'radiobtnMall'");
    target.radiobtnMall = finder.castView(view, R.id.radiobtn_mall, "field 'radiobtnMall'");
    view = finder.findRequiredView(source, R.id.radiobtn_mine, "field 'radiobtnMine' and method 'onClick'");
    target.radiobtnMine = finder.castView(view, R.id.radiobtn_mine, "field 'radiobtnMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.radiobtnIndex = null;
    target.radiobtnOrder = null;
    target.radiobtnMall = null;
    target.radiobtnMine = null;
    target.radiogroup = null;
  }
}
