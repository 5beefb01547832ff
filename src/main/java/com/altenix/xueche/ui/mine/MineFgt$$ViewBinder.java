/*
 * Connects the views of the MineFgt layout to the fragment's fields and routes their clicks to its
 * onClick method. bind looks up each view by resource ID, stores the seven views the fragment
 * reads into its fields, and attaches a debouncing click listener to the eleven tappable views.
 * Some views get both a field and a listener, and some only a listener. unbind later clears the
 * stored fields. All click routing therefore goes through one method, which switches on the tapped
 * view's ID.
 */
package com.altenix.xueche.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once against an inflated layout (source). Each step reuses the one local view variable:
   * look the view up, cast it into the target's field if the fragment keeps it, then attach a
   * listener if the fragment handles its clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the ID is not in the layout. The quoted
    // description names the field or method, so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    target.tvBalanceTitle = finder.castView(view, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // This view is both stored in a field and made clickable, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_user_manger, "field 'tvUserManger' and method 'onClick'");
    target.tvUserManger = finder.castView(view, R.id.tv_user_manger, "field 'tvUserManger'");
    // The debouncing listener drops a second click that arrives right after the first. Rapid
    // double taps therefore do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener hands the tapped view itself to onClick, which tells the sources apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    // This view has no matching field, so it is only looked up and given a listener and is never
    // stored on the target.
    view = finder.findRequiredView(source, R.id.relatly_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_me, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_settimg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stu_jindu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_wwc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_ywc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the seven fields set in bind, so the fragment stops holding its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgvHead = null;
    target.tvBalanceTitle = null;
    target.tvRecharge = null;
    target.tvName = null;
    target.tvUserManger = null;
    target.tvBalance = null;
    target.imgvMessage = null;
  }
}
