/*
 * Binds the registration first step's phone field, code field and two buttons to a RegistOneAty.
 * bind finds each required view, casts it into its field and hands both button clicks to
 * target.onClick. unbind nulls the same fields. The parent binder runs first in both methods.
 */
package com.altenix.xueche.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class RegistOneAty$$ViewBinder<T extends RegistOneAty>
    extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description text is what the error reports when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.fbtn_verify, "field 'fbtnVerify' and method 'onClick'");
    target.fbtnVerify = finder.castView(view, R.id.fbtn_verify, "field 'fbtnVerify'");
    // The debounce means rapid repeated taps do not send duplicate code requests. onClick uses the
    // view id to tell the two buttons apart.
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
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Once these are nulled, MyCount's null check keeps a running timer from touching a released
    // button.
    target.fbtnVerify = null;
    target.fbtnNext = null;
    target.editPhone = null;
    target.editVerify = null;
  }
}
