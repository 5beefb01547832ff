/*
 * Binds the seven views of the comment header layout onto a CoachCommentAty.ViewHolder and clears
 * them again. The source passed in is the inflated header view, so each id is looked up inside
 * that view; the holder's constructor triggers this binding through ButterKnife.bind. bind casts
 * each required view to its field type, and unbind nulls all seven fields.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;

/**
 * Unlike the activity binder, this one has no base binder to call, because the holder extends no
 * bound class.
 */
public class CoachCommentAty$ViewHolder$$ViewBinder<T extends com.altenix.xueche.ui.index.CoachCommentAty.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle'");
    target.tvCommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'tvCommentTitle'");
    view = finder.findRequiredView(source, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    target.imgvCommentCore = finder.castView(view, R.id.imgv_comment_core, "field 'imgvCommentCore'");
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'tvCommentInfo'");
    target.tvCommentInfo = finder.castView(view, R.id.tv_comment_info, "field 'tvCommentInfo'");
    view = finder.findRequiredView(source, R.id.linlery_comment, "field 'linleryComment'");
    target.linleryComment = finder.castView(view, R.id.linlery_comment, "field 'linleryComment'");
    view = finder.findRequiredView(source, R.id.tv_motto, "field 'tvMotto'");
    target.tvMotto = finder.castView(view, R.id.tv_motto, "field 'tvMotto'");
  }

  /**
   * Only the holder's fields are cleared; nothing is removed from the list.
   */
  @Override
  public void unbind(T target) {
    target.imgvHead = null;
    target.tvName = null;
    target.tvCommentTitle = null;
    target.imgvCommentCore = null;
    target.tvCommentInfo = null;
    target.linleryComment = null;
    target.tvMotto = null;
  }
}
