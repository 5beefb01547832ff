/*
 * Connects the account screen's layout views to an AccountManageAty and releases them again. bind
 * lets the parent binder attach its own views first. It then looks up each required view by id,
 * casts it into the matching field, and gives each of the five row containers a debouncing
 * listener that forwards the click to target.onClick. unbind calls the parent, then nulls every
 * field this class set, so bind must come before unbind and the target must not touch these fields
 * afterwards.
 */
package com.altenix.xueche.coach.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;

public class AccountManageAty$$ViewBinder<T extends com.altenix.xueche.coach.ui.mine.AccountManageAty> extends com.altenix.xueche.ui.BasePhotoAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared by the base photo screen are set before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.linerly_head, "field 'linerlyHead' and method 'onClick'");
    target.linerlyHead = finder.castView(view, R.id.linerly_head, "field 'linerlyHead'");
    // The debouncing listener drops rapid repeat taps, so one tap on a row opens one dialog or
    // screen rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each display text view is bound alone; only its enclosing row receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.linerly_name, "field 'linerlyName' and method 'onClick'");
    target.linerlyName = finder.castView(view, R.id.linerly_name, "field 'linerlyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.linerly_sex, "field 'linerlySex' and method 'onClick'");
    target.linerlySex = finder.castView(view, R.id.linerly_sex, "field 'linerlySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.linerly_birthday, "field 'linerlyBirthday' and method 'onClick'");
    target.linerlyBirthday = finder.castView(view, R.id.linerly_birthday, "field 'linerlyBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password row has no text view of its own, so only the container is bound here.
    view = finder.findRequiredView(source, R.id.linerly_edit_pwd, "field 'linerlyEditPwd' and method 'onClick'");
    target.linerlyEditPwd = finder.castView(view, R.id.linerly_edit_pwd, "field 'linerlyEditPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's unbind runs first; then each field set in bind is cleared so the activity no
    // longer holds the views.
    super.unbind(target);

    target.imgvHead = null;
    target.linerlyHead = null;
    target.tvName = null;
    target.linerlyName = null;
    target.tvSex = null;
    target.linerlySex = null;
    target.tvBirthday = null;
    target.linerlyBirthday = null;
    target.linerlyEditPwd = null;
  }
}
