/*
 * Connects the name editor's text field and confirm button to an EditCoachNameAty and releases
 * them again. bind runs the parent binder first, casts both views into fields, and forwards
 * debounced taps on the confirm button to target.onClick. unbind nulls both fields after the
 * parent unbinds.
 */
package com.altenix.xueche.coach.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;

public class EditCoachNameAty$$ViewBinder<T extends com.altenix.xueche.coach.ui.mine.EditCoachNameAty> extends com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // Debouncing stops a quick double tap from sending two rename requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editName = null;
    target.fbtnConfirm = null;
  }
}
