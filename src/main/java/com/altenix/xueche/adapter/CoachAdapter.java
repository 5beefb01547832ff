/*
 * Binds each CoachInfo to a list row with avatar, name, teaching summary, pass rate, star rating
 * with review count, and booking count. The choose button sends the row's coach to the adapter
 * callback with code 0. Star drawables are picked by the parsed star score, so the score must be
 * an integer from 0 to 5.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.CoachInfo;

import java.util.List;

public class CoachAdapter extends CommonAdapter<CoachInfo> {
	
	private int[] starImgs;
	
	public CoachAdapter(Context context, List<CoachInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
		
		// Rating images for whole-star scores 0 to 5; the parsed star value is used directly as
		// the index.
		starImgs = new int[]{
	    		R.drawable.imgv_rating_0,
	    		R.drawable.imgv_rating_1,
				R.drawable.imgv_rating_2,
				R.drawable.imgv_rating_3,
				R.drawable.imgv_rating_4,
				R.drawable.imgv_rating_5};
	}

	@Override
	public void convert(ViewHolder holder, final CoachInfo item, int positon) {
		holder.setImageByUrl(R.id.imgv_head, item.getCh_img().getUrl());
		holder.setTextViewText(R.id.tv_name, "教练姓名："+item.getCh_name());
		holder.setTextViewText(R.id.tv_coach_info, item.getT_item()+"    "+item.getTeach()+"    通过率："+item.getPassrate());
		
		int star = Integer.parseInt(item.getStar());
		holder.setImageByResource(R.id.imgv_comment_core, starImgs[star]);
		// Renders as "<stars>分（<reviews>）条", e.g. star "4" and 12 reviews give "4分（12）条".
		holder.setTextViewText(R.id.tv_comment_info, item.getStar()+"分（"+item.getPing_num()+"）条");
		
		TextView tvNum = (TextView) holder.getView(R.id.tv_yuyue_num);
		// Html.fromHtml colours only the booking count dark grey inside the surrounding "被预约…次"
		// text.
		tvNum.setText(Html.fromHtml("被预约<font color=\"#3F3F3F\">"+item.getB_num()+"</font>次"));
		
		holder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				adapterCallback.adapterInfotoActiity(item, 0);
			}
		});
	
	}

	
}
