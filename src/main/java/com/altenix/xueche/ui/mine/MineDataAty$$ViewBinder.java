/*
 * Connects MineDataAty's layout to its view fields and its click handler. bind looks up each
 * required view by id, casts it and stores it in the activity's field, and gives the clickable
 * rows a listener that forwards to target.onClick; unbind clears those fields again. Both methods
 * call the BasePhotoAty binder first, so the base activity's views are bound and released before
 * this class's own.
 */
package com.altenix.xueche.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BasePhotoAty$$ViewBinder;

public class MineDataAty$$ViewBinder<T extends com.altenix.xueche.ui.mine.MineDataAty> extends BasePhotoAty$$ViewBinder<T> {
  /**
   * The finder resolves ids against source. findRequiredView fails with an error naming the
   * description string when an id is absent, so every id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.linerly_head, "field 'linerlyHead' and method 'onClick'");
    target.linerlyHead = finder.castView(view, R.id.linerly_head, "field 'linerlyHead'");
    // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a quick double tap
    // from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.linerly_sex, "field 'linerlySex' and method 'onClick'");
    target.linerlySex = finder.castView(view, R.id.linerly_sex, "field 'linerlySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.linerly_birthday, "field 'linerlyBirthday' and method 'onClick'");
    target.linerlyBirthday = finder.castView(view, R.id.linerly_birthday, "field 'linerlyBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The name and password rows are looked up only to attach the click listener, and the activity
    // keeps no field for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.linerly_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_edit_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven bound view fields so the activity no longer refers to those views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgvHead = null;
    target.linerlyHead = null;
    target.tvSex = null;
    target.linerlySex = null;
    target.tvBirthday = null;
    target.linerlyBirthday = null;
    target.tvName = null;
  }
}
