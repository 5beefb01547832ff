/*
 * Binds each CourseInfo product to a row. The row shows a highlighted discount price, a
 * struck-through original price, a thumbnail, the title, the licence category and an optional
 * activity time range. Both prices are built as SpannableStrings whose spans cover only the
 * number, leaving the label before it and the trailing "元" unstyled. The time range is always
 * filled in but shown only when show_time_tag is "1".
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.CourseInfo;

import java.util.List;

//商品
public class CourseAdapter extends CommonAdapter<CourseInfo> {

	public CourseAdapter(Context context, List<CourseInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, CourseInfo item, int positon) {
		
		TextView tvCouponPrice = (TextView) holder.getView(R.id.tv_coupon_price);
		TextView tvOldPrice = (TextView) holder.getView(R.id.tv_old_price);
		
		String couponPrice = "优惠价："+item.getYouhui_price()+"元";
		SpannableString couponString = new SpannableString(couponPrice);
		// The span runs from 4, the length of the "优惠价：" label, to length-1, which excludes the
		// final "元". For example, "优惠价：99元" has length 7, so indices 4–6 cover "99", which gets
		// the orange colour and 1.3× size.
		couponString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_orange)),
				4, couponPrice.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		couponString.setSpan(new RelativeSizeSpan(1.3f), 
			4, couponPrice.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		
		tvCouponPrice.setText(couponString);
		
		String oldPrice = "价格："+item.getPrice()+"元";
		SpannableString oldString = new SpannableString(oldPrice);
		// The "价格：" label is 3 characters, so the span starts at 3. For "价格：120元" (length 7),
		// indices 3–6 cover "120", which is greyed and struck through.
		oldString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_price_gray)),
				3, oldPrice.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		oldString.setSpan(new StrikethroughSpan(),
				3, oldPrice.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		
		tvOldPrice.setText(oldString);

		
		holder.setImageByUrl(R.id.imgv_head, item.getG_thumb().getUrl());
		holder.setTextViewText(R.id.tv_title, item.getG_title());
		holder.setTextViewText(R.id.tv_cat_name, "驾考类型："+item.getCat_name());
		
		
		holder.setTextViewText(R.id.tv_aciont_time, "活动时间"+"\n"+item.getBuy_start_time()+"-"+item.getBuy_end_time());
		
		// Every row sets visibility explicitly, so a recycled row that was hidden becomes visible
		// again when the flag is "1".
		if(item.getShow_time_tag().equals("1")){
			holder.getView(R.id.tv_aciont_time).setVisibility(View.VISIBLE);
		}else{
			holder.getView(R.id.tv_aciont_time).setVisibility(View.GONE);
		}
		
	
	}

	
}
