/*
 * Connects the settings screen's layout views to SettingAty and routes their taps to its onClick
 * method. It extends the toolbar base binder, so the base class's bindings are made first and
 * cleared first. Four rows get click listeners. Three of these rows and two text views are also
 * stored in fields.
 */
package com.altenix.xueche.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class SettingAty$$ViewBinder<T extends SettingAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calls the parent binder first, so the inherited views are bound before this screen's views.
    super.bind(finder, target, source);

    View view;
    // Each row here is stored in a field and is also made clickable. Missing IDs fail at bind
    // time.
    view = finder.findRequiredView(source, R.id.linerly_server, "field 'linerlyServer' and method 'onClick'");
    target.linerlyServer = finder.castView(view, R.id.linerly_server, "field 'linerlyServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_version, "field 'linerlyVersion' and method 'onClick'");
    target.linerlyVersion = finder.castView(view, R.id.linerly_version, "field 'linerlyVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_clear_cache, "field 'linerlyClearCache' and method 'onClick'");
    target.linerlyClearCache = finder.castView(view, R.id.linerly_clear_cache, "field 'linerlyClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_phone, "field 'tvServerPhone'");
    target.tvServerPhone = finder.castView(view, R.id.tv_server_phone, "field 'tvServerPhone'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // The about-me row is only clickable. No field keeps it.
    view = finder.findRequiredView(source, R.id.linerly_aboutme, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, and then the five fields this binder set.
    super.unbind(target);

    target.linerlyServer = null;
    target.linerlyVersion = null;
    target.linerlyClearCache = null;
    target.tvServerPhone = null;
    target.tvVersion = null;
  }
}
