/*
 * Wires ChooseRoleAty's views for ButterKnife. bind looks up each view by id through the Finder,
 * stores twelve of them in the activity's fields and routes the clicks of nine ids to the single
 * onClick. unbind clears those twelve fields. Each field assignment and its listener setup share
 * the local view variable, so each listener attaches to the view just found. Four views, the three
 * third-party buttons and the coach forgot-password link, get only a click listener and no field.
 */
package com.altenix.xueche.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;

/**
 * The bound type T extends ChooseRoleAty so bind can write the activity's package-private
 * annotated fields and call its onClick directly.
 */
public class ChooseRoleAty$$ViewBinder<T extends ChooseRoleAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from the bound
   * hierarchy, so every id here must exist there. castView converts to the field's declared type,
   * for example TabLayout for tabLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.fbtn_student_login, "field 'fbtnStudentLogin' and method 'onClick'");
    target.fbtnStudentLogin = finder.castView(view, R.id.fbtn_student_login, "field 'fbtnStudentLogin'");
    // DebouncingOnClickListener filters rapid repeated taps, then doClick forwards the tapped view
    // so onClick can switch on its id; the same pattern repeats for every clickable id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onClick'");
    target.tvInto = finder.castView(view, R.id.tv_into, "field 'tvInto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerlay_login_student, "field 'linerlayLoginStudent'");
    target.linerlayLoginStudent = finder.castView(view, R.id.linerlay_login_student, "field 'linerlayLoginStudent'");
    view = finder.findRequiredView(source, R.id.fbtn_coach_login, "field 'fbtnCoachLogin' and method 'onClick'");
    target.fbtnCoachLogin = finder.castView(view, R.id.fbtn_coach_login, "field 'fbtnCoachLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerlay_login_coach, "field 'linerlayLoginCoach'");
    target.linerlayLoginCoach = finder.castView(view, R.id.linerlay_login_coach, "field 'linerlayLoginCoach'");
    view = finder.findRequiredView(source, R.id.edit_student_account, "field 'editStudentAccount'");
    target.editStudentAccount = finder.castView(view, R.id.edit_student_account, "field 'editStudentAccount'");
    view = finder.findRequiredView(source, R.id.edit_student_pwd, "field 'editStudentPwd'");
    target.editStudentPwd = finder.castView(view, R.id.edit_student_pwd, "field 'editStudentPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_coach_acount, "field 'editCoachAcount'");
    target.editCoachAcount = finder.castView(view, R.id.edit_coach_acount, "field 'editCoachAcount'");
    view = finder.findRequiredView(source, R.id.edit_coach_pwd, "field 'editCoachPwd'");
    target.editCoachPwd = finder.castView(view, R.id.edit_coach_pwd, "field 'editCoachPwd'");
    // From here on the views are looked up only to attach a click listener, so the description
    // names just the method.
    view = finder.findRequiredView(source, R.id.tv_threed_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_threed_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_threed_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_fowgetpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve stored fields are nulled; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.fbtnStudentLogin = null;
    target.tvInto = null;
    target.linerlayLoginStudent = null;
    target.fbtnCoachLogin = null;
    target.linerlayLoginCoach = null;
    target.editStudentAccount = null;
    target.editStudentPwd = null;
    target.tvForgetPwd = null;
    target.tvRegist = null;
    target.editCoachAcount = null;
    target.editCoachPwd = null;
  }
}
