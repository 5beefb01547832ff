/*
 * Connects YuyueStudyAty's view fields to the views in its layout and sends their clicks to its
 * onClick method. bind finds each id through the Finder, casts the view into the matching field
 * and, for clickable views, attaches a debouncing listener that calls target.onClick. unbind
 * clears the same fields. Both methods first call BaseToolbarAty's binder so the toolbar views are
 * handled too. bind needs the layout to be in place already, because findRequiredView fails on any
 * id it cannot find.
 */
package com.altenix.xueche.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

/**
 * The type parameter lets subclasses of YuyueStudyAty reuse the same binder while the field
 * assignments stay type-checked against T.
 */
public class YuyueStudyAty$$ViewBinder<T extends YuyueStudyAty> extends BaseToolbarAty$$ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity, and it must already contain
   * every id listed below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the toolbar views first, so this override only adds the fields
    // YuyueStudyAty declares itself.
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports the quoted description if the id is missing, and castView uses the
    // same description if the view has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.tv_jindu, "field 'tvJindu'");
    target.tvJindu = finder.castView(view, R.id.tv_jindu, "field 'tvJindu'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    // The description names both the field and the onClick method, so a missing view error shows
    // both ways the view is used.
    view = finder.findRequiredView(source, R.id.fbtn_banji_type, "field 'fbtnBanjiType' and method 'onClick'");
    target.fbtnBanjiType = finder.castView(view, R.id.fbtn_banji_type, "field 'fbtnBanjiType'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished the first, which stops double submissions from fast taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every listener in this method calls the same target.onClick, which tells the views
          // apart with v.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_changdi, "field 'fbtnChangdi' and method 'onClick'");
    target.fbtnChangdi = finder.castView(view, R.id.fbtn_changdi, "field 'fbtnChangdi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_yuyue_changdi, "field 'fbtnYuyueChangdi' and method 'onClick'");
    target.fbtnYuyueChangdi = finder.castView(view, R.id.fbtn_yuyue_changdi, "field 'fbtnYuyueChangdi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_yuyue_lukao, "field 'fbtnYuyueLukao' and method 'onClick'");
    target.fbtnYuyueLukao = finder.castView(view, R.id.fbtn_yuyue_lukao, "field 'fbtnYuyueLukao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_cat_type, "field 'fbtnCatType' and method 'onClick'");
    target.fbtnCatType = finder.castView(view, R.id.fbtn_cat_type, "field 'fbtnCatType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_jiaolian, "field 'fbtnJiaolian' and method 'onClick'");
    target.fbtnJiaolian = finder.castView(view, R.id.fbtn_jiaolian, "field 'fbtnJiaolian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The chosen-coach row is clickable as well, so tapping a coach that is already chosen opens
    // the picker again, the same as the coach button.
    view = finder.findRequiredView(source, R.id.linlery_jiaolian, "field 'linleryJiaolian' and method 'onClick'");
    target.linleryJiaolian = finder.castView(view, R.id.linlery_jiaolian, "field 'linleryJiaolian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_student_info1, "field 'tvStudentInfo1'");
    target.tvStudentInfo1 = finder.castView(view, R.id.tv_student_info1, "field 'tvStudentInfo1'");
    view = finder.findRequiredView(source, R.id.tv_student_info2, "field 'tvStudentInfo2'");
    target.tvStudentInfo2 = finder.castView(view, R.id.tv_student_info2, "field 'tvStudentInfo2'");
    view = finder.findRequiredView(source, R.id.tv_student_info3, "field 'tvStudentInfo3'");
    target.tvStudentInfo3 = finder.castView(view, R.id.tv_student_info3, "field 'tvStudentInfo3'");
    view = finder.findRequiredView(source, R.id.tv_student_info4, "field 'tvStudentInfo4'");
    target.tvStudentInfo4 = finder.castView(view, R.id.tv_student_info4, "field 'tvStudentInfo4'");
    // The progress image gets the same shared click listener as the buttons.
    view = finder.findRequiredView(source, R.id.imgv_jindu, "field 'imgvJindu' and method 'onClick'");
    target.imgvJindu = finder.castView(view, R.id.imgv_jindu, "field 'imgvJindu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind must mirror bind, so a field added to bind also needs a null assignment here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting each field to null lets the activity drop its references to the layout's views once
    // it is unbound.
    target.tvJindu = null;
    target.tvBookTime = null;
    target.tvCoachName = null;
    target.imgvHead = null;
    target.fbtnBanjiType = null;
    target.fbtnConfirm = null;
    target.fbtnChangdi = null;
    target.fbtnYuyueChangdi = null;
    target.fbtnYuyueLukao = null;
    target.fbtnCatType = null;
    target.fbtnJiaolian = null;
    target.linleryJiaolian = null;
    target.tvStudentInfo1 = null;
    target.tvStudentInfo2 = null;
    target.tvStudentInfo3 = null;
    target.tvStudentInfo4 = null;
    target.imgvJindu = null;
  }
}
