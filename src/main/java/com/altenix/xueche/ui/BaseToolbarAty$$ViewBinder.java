package com.altenix.xueche.ui;

import butterknife.ButterKnife;

/**
 * Base binder of the toolbar screens. It binds nothing: BaseToolbarAty finds mToolbar itself in
 * setContentView, so screens whose binder does not chain here still get their toolbar.
 */
public class BaseToolbarAty$$ViewBinder<T extends com.altenix.xueche.ui.BaseToolbarAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
