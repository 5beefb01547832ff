package com.altenix.xueche.ui;

import butterknife.ButterKnife;

/**
 * Base binder of the photo screens. BasePhotoAty binds no views of its own.
 */
public class BasePhotoAty$$ViewBinder<T extends com.altenix.xueche.ui.BasePhotoAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
