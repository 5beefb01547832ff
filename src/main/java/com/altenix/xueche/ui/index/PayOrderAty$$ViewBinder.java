/*
 * Binds the payment screen's image, confirm button and two price texts to the activity's fields
 * after the base toolbar bindings, and clears them on unbind. The confirm button also forwards
 * clicks to the activity's onClick through a debouncing listener, so a fast second tap does not
 * open the payment page twice. Each view is required: a missing id fails binding with a message
 * naming the field.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class PayOrderAty$$ViewBinder<T extends PayOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The toolbar views are bound by the parent before this screen's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imgv_yl, "field 'imgvYl'");
    target.imgvYl = finder.castView(view, R.id.imgv_yl, "field 'imgvYl'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = finder.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields stops the activity from holding on to views after it is unbound.
    target.imgvYl = null;
    target.tvConfirmPay = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
  }
}
