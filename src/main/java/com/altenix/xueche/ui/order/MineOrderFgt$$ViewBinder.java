/*
 * Wires the order list fragment's views. bind looks up each of five views by resource id in the
 * given source, casts it to its field's type and stores it on the target fragment. unbind clears
 * the same five fields, and bind must run before the fragment touches any of them.
 */
package com.altenix.xueche.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.xueche.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class MineOrderFgt$$ViewBinder<T extends com.altenix.xueche.ui.order.MineOrderFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name in its message when an id is absent from the
   * layout, so a missing view shows up at bind time rather than as a later null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = (View) finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Nulls every bound reference so the fragment holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
