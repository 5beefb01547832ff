/*
 * Binds BookOrderDetailsAty's views to its fields and routes taps on three of them to the
 * activity's onClick. bind first lets the inherited binder handle the parent class, then looks up
 * each id in source, casts it to the field's declared type and stores it on the target.
 * tv_link_coach, tv_confirm_end and fbtn_comment also get a debounced click listener that forwards
 * to the same onClick. unbind clears the same fields, so the activity must not touch them after
 * unbinding.
 */
package com.altenix.xueche.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

/**
 * Typed on T so one binder serves BookOrderDetailsAty or a subclass of it, while fields declared
 * on the parent activity class are left to the inherited binder.
 */
public class BookOrderDetailsAty$$ViewBinder<T extends BookOrderDetailsAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound before this class's, and unbind mirrors that order by calling
    // super first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes the given field text when the id is absent
    // from source, so every id here must exist in the inflated layout; plain View fields such as
    // view1 are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_course_end, "field 'tvCourseEnd'");
    // castView converts to the field's declared type and reports the same field text if the found
    // view has another type, e.g. tv_status must be a TextView.
    target.tvCourseEnd = finder.castView(view, R.id.tv_course_end, "field 'tvCourseEnd'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_coach_info, "field 'tvCoachInfo'");
    target.tvCoachInfo = finder.castView(view, R.id.tv_coach_info, "field 'tvCoachInfo'");
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle'");
    target.tvCommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'tvCommentTitle'");
    view = finder.findRequiredView(source, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    target.imgvCommentCore = finder.castView(view, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'tvCommentInfo'");
    target.tvCommentInfo = finder.castView(view, R.id.tv_comment_info, "field 'tvCommentInfo'");
    view = finder.findRequiredView(source, R.id.linlery_comment, "field 'linleryComment'");
    target.linleryComment = finder.castView(view, R.id.linlery_comment, "field 'linleryComment'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_num, "field 'tvYuyueNum'");
    target.tvYuyueNum = finder.castView(view, R.id.tv_yuyue_num, "field 'tvYuyueNum'");
    // One lookup serves both the field and the click handler, which is why the text names both.
    view = finder.findRequiredView(source, R.id.tv_link_coach, "field 'tvLinkCoach' and method 'onClick'");
    target.tvLinkCoach = finder.castView(view, R.id.tv_link_coach, "field 'tvLinkCoach'");
    // The debouncing listener drops taps that follow one another too quickly, so a double tap does
    // not open two dialogs or send two requests; every accepted tap goes to the single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_1, "field 'imgv1'");
    target.imgv1 = finder.castView(view, R.id.imgv_1, "field 'imgv1'");
    view = finder.findRequiredView(source, R.id.tv_info_1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info_1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.imgv_2, "field 'imgv2'");
    target.imgv2 = finder.castView(view, R.id.imgv_2, "field 'imgv2'");
    view = finder.findRequiredView(source, R.id.tv_info_2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info_2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.imgv_3, "field 'imgv3'");
    target.imgv3 = finder.castView(view, R.id.imgv_3, "field 'imgv3'");
    view = finder.findRequiredView(source, R.id.tv_info_3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tv_info_3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.imgv_4, "field 'imgv4'");
    target.imgv4 = finder.castView(view, R.id.imgv_4, "field 'imgv4'");
    view = finder.findRequiredView(source, R.id.tv_confirm_end, "field 'tvConfirmEnd' and method 'onClick'");
    target.tvConfirmEnd = finder.castView(view, R.id.tv_confirm_end, "field 'tvConfirmEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerlay_class_state, "field 'linerlayClassState'");
    target.linerlayClassState = finder.castView(view, R.id.linerlay_class_state, "field 'linerlayClassState'");
    // Same pattern as tv_link_coach: the view is stored, then its taps are forwarded to onClick.
    view = finder.findRequiredView(source, R.id.fbtn_comment, "field 'fbtnComment' and method 'onClick'");
    target.fbtnComment = finder.castView(view, R.id.fbtn_comment, "field 'fbtnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every view bound above so the activity stops holding them after teardown; the click
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvCourseEnd = null;
    target.tvStatus = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvCoachInfo = null;
    target.tvCommentTitle = null;
    target.imgvCommentCore = null;
    target.tvCommentInfo = null;
    target.linleryComment = null;
    target.tvYuyueNum = null;
    target.tvLinkCoach = null;
    target.imgv1 = null;
    target.tvInfo1 = null;
    target.imgv2 = null;
    target.tvInfo2 = null;
    target.imgv3 = null;
    target.tvInfo3 = null;
    target.view4 = null;
    target.imgv4 = null;
    target.tvConfirmEnd = null;
    target.linerlayClassState = null;
    target.fbtnComment = null;
  }
}
