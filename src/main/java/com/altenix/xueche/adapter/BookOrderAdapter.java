/*
 * Binds each BookOrderInfo booking to a list row, showing its status, coach summary, star rating,
 * payment line, booking type and time. It also decides which action buttons each row shows. The
 * y_status string, parsed as an integer, drives both the status label and which buttons are
 * visible. Clicks go to one listener per bind. Paying or showing details, contacting the coach,
 * cancelling and changing are passed to the adapter callback with codes 4, 1, 2 and 3. Details of
 * an order that is already paid open BookOrderDetailsAty directly.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.BookOrderInfo;
import com.altenix.xueche.ui.order.BookOrderDetailsAty;

import java.util.List;

public class BookOrderAdapter extends CommonAdapter<BookOrderInfo> {

	private BaseActivity activity;
	 
	/**
	 * Status labels indexed by the numeric y_status, 0 through 6 (unpaid, booked, cancelled,
	 * waiting for class, in progress, ended, completed).
	 */
	private String[] status = new String[]{
			"未支付","已预约","已取消","等待学员上课","课程进行中","已结束","课程完成"};
	/**
	 * Star rating drawables indexed by the whole-number star score, 0 through 5.
	 */
	private int[] starImgs;
	
	public BookOrderAdapter(Context context, List<BookOrderInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
		
		// The cast requires the adapter to be built with a BaseActivity context, or a
		// ClassCastException is thrown. The activity is kept so that details clicks can call its
		// startActivity(Class, Bundle) helper.
		activity = (BaseActivity)context;
		
		//得到滑动星星
	    starImgs = new int[]{
	    		R.drawable.imgv_rating_0,
	    		R.drawable.imgv_rating_1,
				R.drawable.imgv_rating_2,
				R.drawable.imgv_rating_3,
				R.drawable.imgv_rating_4,
				R.drawable.imgv_rating_5};
	}

	@Override
	public void convert(ViewHolder holder, final BookOrderInfo item, int positon) {
		
		holder.setTextViewText(R.id.tv_status, status[Integer.parseInt(item.getY_status())]);
		holder.setTextViewText(R.id.tv_name, "教练姓名："+item.getCh_name());
		holder.setTextViewText(R.id.tv_coach_info, item.getT_item()+"    "+item.getTeach()+"    通过率："+item.getPassrate());
		
		int star = Integer.parseInt(item.getStar());
		holder.setImageByResource(R.id.imgv_comment_core, starImgs[star]);
		holder.setTextViewText(R.id.tv_comment_info, star+"分");
		
		TextView tvNum = (TextView) holder.getView(R.id.tv_yuyue_num);
		tvNum.setText(Html.fromHtml("被预约<font color=\"#3F3F3F\">"+item.getB_num()+"</font>次"));
		
		// Only status "0" reads as still needing payment; every other status shows the total as
		// already paid.
		if(item.getY_status().equals("0")){//待支付
			holder.setTextViewText(R.id.tv_pay_money, "支付：需支付"+item.getTotal_price()+"元");
		}else{
			holder.setTextViewText(R.id.tv_pay_money, "支付：已支付"+item.getTotal_price()+"元");
		}
		
		// Order types "1" and "3" hide the payment line and its divider view_3. All other types
		// show them again, which resets views that were recycled from a hidden row.
		if (item.getOtype().equals("1")||item.getOtype().equals("3")) {
			holder.getView(R.id.view_3).setVisibility(View.GONE);
			holder.getView(R.id.tv_pay_money).setVisibility(View.GONE);
		}else {
			holder.getView(R.id.view_3).setVisibility(View.VISIBLE);
			holder.getView(R.id.tv_pay_money).setVisibility(View.VISIBLE);
		}
		holder.setTextViewText(R.id.tv_site_name, item.getBh());
		
		
		// Type "2" is field training and shows an explicit start–end time range. Any other type is
		// road training and shows the timeslot string instead.
		if(item.getY_type().equals("2")){//场地预约
			holder.setTextViewText(R.id.tv_type, "场地训练");
			holder.setTextViewText(R.id.tv_time, "时间："+item.getY_date()+"    "+item.getY_start_time()+"-"+item.getY_end_time());
		}else{//预约
			holder.setTextViewText(R.id.tv_time, "时间："+item.getY_date()+"    "+item.getY_timeslot());
			holder.setTextViewText(R.id.tv_type, "路考训练");
		}
		
		// Status 0 turns the details button into a pay button. Statuses 1 and 3 allow details and
		// cancelling, status 2 hides both buttons, and statuses 4–6 allow details only. For
		// example, y_status "3" shows "订单详情" with cancel visible.
		int status = Integer.parseInt(item.getY_status());
		if(status==0){//待支付
			holder.getView(R.id.tv_details).setVisibility(View.VISIBLE);
			holder.setTextViewText(R.id.tv_details, "支付订单");
			holder.getView(R.id.tv_cancle).setVisibility(View.VISIBLE);
		}else if(status == 1 || status==3){			
			//已预约
			//等待学员上课
			holder.getView(R.id.tv_details).setVisibility(View.VISIBLE);
			holder.setTextViewText(R.id.tv_details, "订单详情");
			holder.getView(R.id.tv_cancle).setVisibility(View.VISIBLE);
		}else if(status==2){//已取消			
			holder.getView(R.id.tv_details).setVisibility(View.GONE);
			holder.getView(R.id.tv_cancle).setVisibility(View.GONE);
		}
		else if(status==4 || status==5 || status==6){
			//课程进行中，已结束，课程完成
			holder.getView(R.id.tv_details).setVisibility(View.VISIBLE);
			holder.setTextViewText(R.id.tv_details, "订单详情");
			holder.getView(R.id.tv_cancle).setVisibility(View.GONE);
		}
		
		
		// A new listener is built on every bind so that it captures this row's item. Clicks on a
		// recycled view then act on the booking currently shown, not on an earlier one.
		View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_details:
					// An unpaid order hands the item to the callback with code 4 so the host can
					// start payment. Any other status opens the details screen keyed by y_id.
					if(item.getY_status().equals("0")){//待支付,拿到详情，进行支付
						adapterCallback.adapterInfotoActiity(item, 4);
					}else{
						Bundle bundle = new Bundle();
						bundle.putString("y_id", item.getY_id());
						activity.startActivity(BookOrderDetailsAty.class, bundle);						
					}
					break;
				case R.id.tv_link_coach:
					adapterCallback.adapterInfotoActiity(item, 1);
					break;
				case R.id.tv_cancle:
					adapterCallback.adapterInfotoActiity(item, 2);			
					break;
				case R.id.tv_change:
					adapterCallback.adapterInfotoActiity(item, 3);
					break;
				default:
					break;
				}

			}
		};
		
		holder.getView(R.id.tv_details).setOnClickListener(listener);
		holder.getView(R.id.tv_link_coach).setOnClickListener(listener);
		holder.getView(R.id.tv_cancle).setOnClickListener(listener);
		holder.getView(R.id.tv_change).setOnClickListener(listener);
	}

	
}
