/*
 * Binds each CommentInfo to a row showing the commenter's name, a star image, the comment text and
 * its creation time, with no click handling. The star string is parsed into an index into six
 * rating drawables.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.CommentInfo;

import java.util.List;

/**
 * Adapter over CommentInfo rows: who, stars, text and time.
 */
public class CoachCommentAdapter extends CommonAdapter<CommentInfo> {

	private int[] starImgs = {R.drawable.imgv_rating_0, R.drawable.imgv_rating_1, R.drawable.imgv_rating_2,
			R.drawable.imgv_rating_3, R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};

	public CoachCommentAdapter(Context context, List<CommentInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, CommentInfo item, int positon) {
		holder.setTextViewText(R.id.tv_name, item.getU_name());
		// An empty or null star string falls back to image 0. Any other value must parse to an
		// integer from 0 to 5 to index the drawable array.
		holder.setImageByResource(R.id.imgv_star, starImgs[TextUtils.isEmpty(item.getStar()) ? 0 : Integer.parseInt(item.getStar())]);
		holder.setTextViewText(R.id.tv_content, item.getPcon());
		holder.setTextViewText(R.id.tv_time, item.getCreated());
	}
	

	
}
