/*
 * Binds the 18 fields of the activity's header ViewHolder to views found in the header layout by
 * resource id. These are the seven date radio buttons and their radio group, the start and end
 * time text views, the two alternative filter rows, the morning, afternoon and evening checkboxes,
 * and the history and recommended coach radio buttons with their group. The holder's constructor
 * calls ButterKnife.bind, which routes the header view through this binder. Unbind nulls the same
 * 18 fields.
 */
package com.altenix.xueche.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.xueche.R;

/**
 * This binder implements the ViewBinder interface directly rather than extending another binder.
 * That is because ViewHolder is a plain static class with no bound parent, so there is no super
 * call in either method.
 */
public class ChooseCoachAty$ViewHolder$$ViewBinder<T extends ChooseCoachAty.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the header layout is missing any of these ids, binding fails
   * while the activity is building its header.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The seven date buttons are bound in order 1 to 7. The activity later puts them into a list
    // in that same order, so index i matches the i-th day returned by the server.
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
    view = finder.findRequiredView(source, R.id.radiogroup_times, "field 'radiogroupTimes'");
    target.radiogroupTimes = finder.castView(view, R.id.radiogroup_times, "field 'radiogroupTimes'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.linerlay_chagnxun, "field 'linerlayChagnxun'");
    target.linerlayChagnxun = finder.castView(view, R.id.linerlay_chagnxun, "field 'linerlayChagnxun'");
    view = finder.findRequiredView(source, R.id.cbox_am, "field 'cboxAm'");
    target.cboxAm = finder.castView(view, R.id.cbox_am, "field 'cboxAm'");
    view = finder.findRequiredView(source, R.id.cbox_pm, "field 'cboxPm'");
    target.cboxPm = finder.castView(view, R.id.cbox_pm, "field 'cboxPm'");
    view = finder.findRequiredView(source, R.id.cbox_night, "field 'cboxNight'");
    target.cboxNight = finder.castView(view, R.id.cbox_night, "field 'cboxNight'");
    view = finder.findRequiredView(source, R.id.linerlay_luxun, "field 'linerlayLuxun'");
    target.linerlayLuxun = finder.castView(view, R.id.linerlay_luxun, "field 'linerlayLuxun'");
    view = finder.findRequiredView(source, R.id.radiobtn_history, "field 'radiobtnHistory'");
    target.radiobtnHistory = finder.castView(view, R.id.radiobtn_history, "field 'radiobtnHistory'");
    view = finder.findRequiredView(source, R.id.radio_recommend, "field 'radioRecommend'");
    target.radioRecommend = finder.castView(view, R.id.radio_recommend, "field 'radioRecommend'");
    view = finder.findRequiredView(source, R.id.radiogroup_jiaolian, "field 'radiogroupJiaolian'");
    target.radiogroupJiaolian = finder.castView(view, R.id.radiogroup_jiaolian, "field 'radiogroupJiaolian'");
  }

  /**
   * Unbind only clears references. It does not remove the listeners the activity attached to these
   * views.
   */
  @Override public void unbind(T target) {
    target.radioDate1 = null;
    target.radioDate2 = null;
    target.radioDate3 = null;
    target.radioDate4 = null;
    target.radioDate5 = null;
    target.radioDate6 = null;
    target.radioDate7 = null;
    target.radiogroupTimes = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.linerlayChagnxun = null;
    target.cboxAm = null;
    target.cboxPm = null;
    target.cboxNight = null;
    target.linerlayLuxun = null;
    target.radiobtnHistory = null;
    target.radioRecommend = null;
    target.radiogroupJiaolian = null;
  }
}
