/*
 * Wires the progress screen's list, empty-state text and empty-state container to their fields
 * after the parent binder has bound the toolbar views, and clears them again on unbind.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class StudyJinduAty$$ViewBinder<T extends com.altenix.xueche.ui.index.StudyJinduAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time when the layout lacks this id, so renaming an id in the
    // layout must be matched here.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
