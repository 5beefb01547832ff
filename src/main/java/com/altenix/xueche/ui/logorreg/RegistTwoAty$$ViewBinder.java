/*
 * Binds the two password fields and the confirm button of a RegistTwoAty, and sends confirm clicks
 * to target.onClick. unbind clears those three fields after the parent binder has released its
 * own.
 */
package com.altenix.xueche.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class RegistTwoAty$$ViewBinder<T extends RegistTwoAty>
    extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_repwd, "field 'editRepwd'");
    target.editRepwd = finder.castView(view, R.id.edit_repwd, "field 'editRepwd'");
    // Only the confirm button needs a listener; the two text fields are just looked up and cast.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // Debouncing keeps a quick double tap from sending two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing these drops the activity's references to its views.
    target.editPwd = null;
    target.editRepwd = null;
    target.fbtnConfirm = null;
  }
}
