/*
 * Binds each view field of the order-details screen to the view with the matching id in the
 * layout, and sends taps on four of those views (phone, come, start, end) to the target's one
 * onClick. bind runs the base toolbar binding first, then finds each view by id, casts it to the
 * field's type and stores it. unbind reverses this by clearing every field after the base unbind.
 * Field names and ids here must stay in step with the @Bind annotations and the onClick id list in
 * OrderDetailsAty.
 */
package com.altenix.xueche.coach.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder;

public class OrderDetailsAty$$ViewBinder<T extends OrderDetailsAty> extends BaseToolbarAty$$ViewBinder<T> {
  /**
   * Each found view is assigned straight into the target's fields, so those fields must stay
   * visible to this package and must not become private.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views declared in BaseToolbarAty are set before this screen's
    // own fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it holds the raw view only until the view is cast and,
    // for the clickable ones, given a listener.
    View view;
    // findRequiredView throws an exception quoting the description string when the id is missing
    // from the layout, and castView does the same when the view is not of the field's type, so a
    // layout change fails here at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_stu_name, "field 'tvStuName'");
    target.tvStuName = finder.castView(view, R.id.tv_stu_name, "field 'tvStuName'");
    view = finder.findRequiredView(source, R.id.tv_stu_class, "field 'tvStuClass'");
    target.tvStuClass = finder.castView(view, R.id.tv_stu_class, "field 'tvStuClass'");
    view = finder.findRequiredView(source, R.id.linerly_1, "field 'linerly1'");
    target.linerly1 = finder.castView(view, R.id.linerly_1, "field 'linerly1'");
    view = finder.findRequiredView(source, R.id.tv_stu_type, "field 'tvStuType'");
    target.tvStuType = finder.castView(view, R.id.tv_stu_type, "field 'tvStuType'");
    view = finder.findRequiredView(source, R.id.tv_stu_catname, "field 'tvStuCatname'");
    target.tvStuCatname = finder.castView(view, R.id.tv_stu_catname, "field 'tvStuCatname'");
    view = finder.findRequiredView(source, R.id.linerly_2, "field 'linerly2'");
    target.linerly2 = finder.castView(view, R.id.linerly_2, "field 'linerly2'");
    // The description names both the field and onClick because this view is stored and also gets a
    // listener; the other three clickable views follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_link_phone, "field 'tvLinkPhone' and method 'onClick'");
    target.tvLinkPhone = finder.castView(view, R.id.tv_link_phone, "field 'tvLinkPhone'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not open two dialogs. doClick only forwards the view so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_1, "field 'imgv1'");
    target.imgv1 = finder.castView(view, R.id.imgv_1, "field 'imgv1'");
    view = finder.findRequiredView(source, R.id.tv_info_time1, "field 'tvInfoTime1'");
    target.tvInfoTime1 = finder.castView(view, R.id.tv_info_time1, "field 'tvInfoTime1'");
    view = finder.findRequiredView(source, R.id.tv_confirm_come, "field 'tvConfirmCome' and method 'onClick'");
    target.tvConfirmCome = finder.castView(view, R.id.tv_confirm_come, "field 'tvConfirmCome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1, view2 and view3 are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.imgv_2, "field 'imgv2'");
    target.imgv2 = finder.castView(view, R.id.imgv_2, "field 'imgv2'");
    view = finder.findRequiredView(source, R.id.tv_info_time2, "field 'tvInfoTime2'");
    target.tvInfoTime2 = finder.castView(view, R.id.tv_info_time2, "field 'tvInfoTime2'");
    view = finder.findRequiredView(source, R.id.tv_confirm_start, "field 'tvConfirmStart' and method 'onClick'");
    target.tvConfirmStart = finder.castView(view, R.id.tv_confirm_start, "field 'tvConfirmStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.imgv_3, "field 'imgv3'");
    target.imgv3 = finder.castView(view, R.id.imgv_3, "field 'imgv3'");
    view = finder.findRequiredView(source, R.id.tv_info_time3, "field 'tvInfoTime3'");
    target.tvInfoTime3 = finder.castView(view, R.id.tv_info_time3, "field 'tvInfoTime3'");
    view = finder.findRequiredView(source, R.id.tv_confirm_end, "field 'tvConfirmEnd' and method 'onClick'");
    target.tvConfirmEnd = finder.castView(view, R.id.tv_confirm_end, "field 'tvConfirmEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.imgv_4, "field 'imgv4'");
    target.imgv4 = finder.castView(view, R.id.imgv_4, "field 'imgv4'");
    view = finder.findRequiredView(source, R.id.tv_info_time4, "field 'tvInfoTime4'");
    target.tvInfoTime4 = finder.castView(view, R.id.tv_info_time4, "field 'tvInfoTime4'");
    view = finder.findRequiredView(source, R.id.linerlay_class_state, "field 'linerlayClassState'");
    target.linerlayClassState = finder.castView(view, R.id.linerlay_class_state, "field 'linerlayClassState'");
  }

  /**
   * Clears, after the base unbind, every field that bind set, so the target holds no view
   * references once unbound.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvBookTime = null;
    target.tvStatus = null;
    target.imgvHead = null;
    target.tvStuName = null;
    target.tvStuClass = null;
    target.linerly1 = null;
    target.tvStuType = null;
    target.tvStuCatname = null;
    target.linerly2 = null;
    target.tvLinkPhone = null;
    target.imgv1 = null;
    target.tvInfoTime1 = null;
    target.tvConfirmCome = null;
    target.view1 = null;
    target.imgv2 = null;
    target.tvInfoTime2 = null;
    target.tvConfirmStart = null;
    target.view2 = null;
    target.imgv3 = null;
    target.tvInfoTime3 = null;
    target.tvConfirmEnd = null;
    target.view3 = null;
    target.imgv4 = null;
    target.tvInfoTime4 = null;
    target.linerlayClassState = null;
  }
}
