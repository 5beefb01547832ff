/*
 * Binds the six views of the coach main screen into CoachMainActivity's fields and clears them
 * again. bind looks up each required view by id in the source, casts it to the field's declared
 * type and assigns it. A missing id makes findRequiredView throw, with the quoted field
 * description in the message. unbind sets every field back to null, so the activity must not use
 * those fields after it.
 */
package com.altenix.xueche.coach.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;

public class CoachMainActivity$$ViewBinder<T extends CoachMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch slot for each lookup before the typed cast into the target
    // field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (CustomViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.radiobtn_index, "field 'radiobtnIndex'");
    target.radiobtnIndex = (RadioButton) finder.castView(view, R.id.radiobtn_index, "field 'radiobtnIndex'");
    view = (View) finder.findRequiredView(source, R.id.radiobtn_order, "field 'radiobtnOrder'");
    target.radiobtnOrder = (RadioButton) finder.castView(view, R.id.radiobtn_order, "field 'radiobtnOrder'");
    view = (View) finder.findRequiredView(source, R.id.radiobtn_mall, "field 'radiobtnMall'");
    target.radiobtnMall = (RadioButton) finder.castView(view, R.id.radiobtn_mall, "field 'radiobtnMall'");
    view = (View) finder.findRequiredView(source, R.id.radiobtn_mine, "field 'radiobtnMine'");
    target.radiobtnMine = (RadioButton) finder.castView(view, R.id.radiobtn_mine, "field 'radiobtnMine'");
    view = (View) finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the inflated view tree.
    target.viewpager = null;
    target.radiobtnIndex = null;
    target.radiobtnOrder = null;
    target.radiobtnMall = null;
    target.radiobtnMine = null;
    target.radiogroup = null;
  }
}
