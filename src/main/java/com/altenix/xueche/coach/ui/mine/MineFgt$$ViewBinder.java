/*
 * Butter Knife binder for MineFgt. bind looks up each required view by id, casts nine of them into
 * the fragment's fields, and gives nine clickable views a DebouncingOnClickListener. Every
 * listener forwards the click to target.onClick, where the fragment switches on the view id. Three
 * of the clickable views (huizhong, setting, feedback) get only a listener and no field. unbind
 * nulls the nine fields.
 */
package com.altenix.xueche.coach.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;

/**
 * It implements ViewBinder directly, since MineFgt's base class has no binder to delegate to,
 * unlike the activity binder that calls super first.
 */
public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // This view both fills a field and receives a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_user_manger, "field 'tvUserManger' and method 'onClick'");
    target.tvUserManger = finder.castView(view, R.id.tv_user_manger, "field 'tvUserManger'");
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgvMessage is only stored; no click handler is attached to it here.
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    view = finder.findRequiredView(source, R.id.tv_course_history, "field 'tvCourseHistory' and method 'onClick'");
    target.tvCourseHistory = finder.castView(view, R.id.tv_course_history, "field 'tvCourseHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_arrange, "field 'tvCourseArrange' and method 'onClick'");
    target.tvCourseArrange = finder.castView(view, R.id.tv_course_arrange, "field 'tvCourseArrange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vacate_mange, "field 'tvVacateMange' and method 'onClick'");
    target.tvVacateMange = finder.castView(view, R.id.tv_vacate_mange, "field 'tvVacateMange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_data, "field 'tvMineData' and method 'onClick'");
    target.tvMineData = finder.castView(view, R.id.tv_mine_data, "field 'tvMineData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound for clicks only, so unbind has no field to clear for them.
    view = finder.findRequiredView(source, R.id.tv_huizhong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgvHead = null;
    target.tvName = null;
    target.tvUserManger = null;
    target.imgvMessage = null;
    target.tvCourseHistory = null;
    target.tvCourseArrange = null;
    target.tvVacateMange = null;
    target.tvMineData = null;
    target.tvLogout = null;
  }
}
