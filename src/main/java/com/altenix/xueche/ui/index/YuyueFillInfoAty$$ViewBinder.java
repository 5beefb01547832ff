/*
 * Binds the four input fields and the confirm button of the booking form after the parent binder's
 * views, routes button taps to the screen's onClick, and nulls every field on unbind.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

import info.hoang8f.widget.FButton;

public class YuyueFillInfoAty$$ViewBinder<T extends com.altenix.xueche.ui.index.YuyueFillInfoAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    target.editIdcard = finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
    // The view is looked up once and used both for the field and for the listener; a missing id
    // fails the whole bind.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // The debouncing listener drops further taps until the main thread has run the re-enable task
    // it posts, so a fast double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.editName = null;
    target.editAddress = null;
    target.editPhone = null;
    target.editIdcard = null;
    target.fbtnConfirm = null;
  }
}
