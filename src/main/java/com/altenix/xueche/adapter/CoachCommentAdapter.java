package com.altenix.xueche.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.bean.CommentInfo;

import java.util.List;

/**
 * Adapter over CommentInfo rows. convert sets nothing on the row.
 */
public class CoachCommentAdapter extends CommonAdapter<CommentInfo> {

	public CoachCommentAdapter(Context context, List<CommentInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, CommentInfo item, int positon) {
	}
	

	
}
