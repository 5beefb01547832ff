/*
 * Butter Knife binder for the description editor. bind runs the superclass binding first, then
 * finds the required edit_desc view and casts it into the activity's editDesc field. unbind clears
 * that field after the superclass unbinds its own.
 */
package com.altenix.xueche.coach.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class EditDescAty$$ViewBinder<T extends EditDescAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, naming editDesc in the error.
    view = finder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'");
    target.editDesc = finder.castView(view, R.id.edit_desc, "field 'editDesc'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.editDesc = null;
  }
}
