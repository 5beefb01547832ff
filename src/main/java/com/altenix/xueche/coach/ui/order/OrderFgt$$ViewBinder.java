/*
 * Binds the thirteen views OrderFgt uses: seven date radio buttons, the radio group holding them,
 * the list with its empty-state views, and the pull-to-refresh and load-more containers. Unlike
 * the activity's binder it implements ButterKnife.ViewBinder directly, so there is no parent bind
 * or unbind to call first. unbind nulls every field that bind set, so the fragment holds no view
 * references after unbind.
 */
package com.altenix.xueche.coach.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.xueche.R;

public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws if the id is missing from the layout, and castView fails if the
    // view does not match the field's type; for example radio_date_1 must be a RadioButton.
    view = finder.findRequiredView(source, R.id.radio_date_1, "field 'radioDate1'");
    target.radioDate1 = finder.castView(view, R.id.radio_date_1, "field 'radioDate1'");
    view = finder.findRequiredView(source, R.id.radio_date_2, "field 'radioDate2'");
    target.radioDate2 = finder.castView(view, R.id.radio_date_2, "field 'radioDate2'");
    view = finder.findRequiredView(source, R.id.radio_date_3, "field 'radioDate3'");
    target.radioDate3 = finder.castView(view, R.id.radio_date_3, "field 'radioDate3'");
    view = finder.findRequiredView(source, R.id.radio_date_4, "field 'radioDate4'");
    target.radioDate4 = finder.castView(view, R.id.radio_date_4, "field 'radioDate4'");
    view = finder.findRequiredView(source, R.id.radio_date_5, "field 'radioDate5'");
    target.radioDate5 = finder.castView(view, R.id.radio_date_5, "field 'radioDate5'");
    view = finder.findRequiredView(source, R.id.radio_date_6, "field 'radioDate6'");
    target.radioDate6 = finder.castView(view, R.id.radio_date_6, "field 'radioDate6'");
    view = finder.findRequiredView(source, R.id.radio_date_7, "field 'radioDate7'");
    target.radioDate7 = finder.castView(view, R.id.radio_date_7, "field 'radioDate7'");
    // The group is bound apart from its buttons because OrderFgt listens on the group and maps the
    // checked id back to a day index.
    view = finder.findRequiredView(source, R.id.radiogroup_times, "field 'radiogroupTimes'");
    target.radiogroupTimes = finder.castView(view, R.id.radiogroup_times, "field 'radiogroupTimes'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    // The fields are cleared in the same order they are bound, so a view added to bind needs a
    // matching line here.
    target.radioDate1 = null;
    target.radioDate2 = null;
    target.radioDate3 = null;
    target.radioDate4 = null;
    target.radioDate5 = null;
    target.radioDate6 = null;
    target.radioDate7 = null;
    target.radiogroupTimes = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
