/*
 * Connects the recovery screen's four views to the matching fields of a ForgetPwdAty. bind looks
 * up each view by id in the source and casts it into its field. It sends clicks on the verify and
 * next buttons to the target's single onClick. unbind clears the same four fields. Both methods
 * call the parent binder first, so the superclass's bindings are set up and released before these
 * ones.
 */
package com.altenix.xueche.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class ForgetPwdAty$$ViewBinder<T extends ForgetPwdAty>
    extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.fbtn_verify, "field 'fbtnVerify' and method 'onClick'");
    target.fbtnVerify = finder.castView(view, R.id.fbtn_verify, "field 'fbtnVerify'");
    // The debouncing listener ignores a click that comes too soon after another one, so a double
    // tap sends one verification request. Both buttons share target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'onClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, which is why MyCount in the activity checks fbtnVerify
    // before touching it.
    target.fbtnVerify = null;
    target.fbtnNext = null;
    target.editAccount = null;
    target.editVerify = null;
  }
}
