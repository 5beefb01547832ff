/*
 * Binds the review screen's rating bar, confirm button and text box after the toolbar activity's
 * own views. Taps on confirm go to the screen's click handler. unbind clears the base fields first
 * and then these three.
 */
package com.altenix.xueche.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

import info.hoang8f.widget.FButton;

public class CommentAty$$ViewBinder<T extends CommentAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = (FButton) finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // Confirm taps are debounced, so a second tap in quick succession is dropped and does not call
    // onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ratingBar = null;
    target.fbtnConfirm = null;
    target.editContent = null;
  }
}
