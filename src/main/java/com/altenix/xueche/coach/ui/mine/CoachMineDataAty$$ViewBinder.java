/*
 * Connects the coach profile screen's layout views to a CoachMineDataAty and releases them again.
 * bind lets the parent toolbar binder run first, then looks up and casts each required view into
 * its field. Only the description row gets a debouncing listener that forwards to target.onClick.
 * unbind calls the parent and nulls each field bind set.
 */
package com.altenix.xueche.coach.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.xueche.R;

public class CoachMineDataAty$$ViewBinder<T extends com.altenix.xueche.coach.ui.mine.CoachMineDataAty> extends com.altenix.xueche.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // This is the only clickable view here. The comment row and the other views are bound for
    // display only.
    view = finder.findRequiredView(source, R.id.linerly_desc, "field 'linerlyDesc' and method 'onClick'");
    target.linerlyDesc = finder.castView(view, R.id.linerly_desc, "field 'linerlyDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle'");
    target.tvCommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'tvCommentTitle'");
    view = finder.findRequiredView(source, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    target.imgvCommentCore = finder.castView(view, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'tvCommentInfo'");
    target.tvCommentInfo = finder.castView(view, R.id.tv_comment_info, "field 'tvCommentInfo'");
    // Bound as a field only, with no listener, so taps on the comment row do nothing.
    view = finder.findRequiredView(source, R.id.linlery_comment, "field 'linleryComment'");
    target.linleryComment = finder.castView(view, R.id.linlery_comment, "field 'linleryComment'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is cleared after the parent unbinds its own views.
    super.unbind(target);

    target.tvDesc = null;
    target.linerlyDesc = null;
    target.tvCommentTitle = null;
    target.imgvCommentCore = null;
    target.tvCommentInfo = null;
    target.linleryComment = null;
    target.tvName = null;
  }
}
