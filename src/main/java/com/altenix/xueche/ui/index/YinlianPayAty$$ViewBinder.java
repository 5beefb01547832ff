/*
 * Binds the payment screen's web view after the parent binder's toolbar views and nulls it on
 * unbind; binding fails if the layout has no view with that id.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class YinlianPayAty$$ViewBinder<T extends com.altenix.xueche.ui.index.YinlianPayAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
