/*
 * Fills one list row per CoachOrderInfo with its time, status text, portrait, student details and
 * phone, and sends taps on the phone or details view to the inherited adapterCallback with a code.
 */
package com.altenix.xueche.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.bean.CoachOrderInfo;

import java.util.List;

public class OrderAdapter extends CommonAdapter<CoachOrderInfo> {

    /**
     * Indexed by the parsed y_status, so only 0 to 6 map to text; e.g. "3" shows 待上课, and a larger
     * value throws.
     */
    private String[] status = new String[]{"", "教练待确认", "预约已取消", "待上课", "课程进行中", "学员待确认", "课程结束"};

    public OrderAdapter(Context context, List<CoachOrderInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CoachOrderInfo item, int positon) {
        // Type "2" shows start and end joined by "~"; any other type shows the timeslot string.
        if(item.getY_type().equals("2")){
            holder.setTextViewText(R.id.tv_book_time,item.getY_start_time()+"~"+item.getY_end_time());
        }else {
            holder.setTextViewText(R.id.tv_book_time,item.getY_timeslot());
        }
        TextView textView = holder.getView(R.id.tv_status);
        int y_status = Integer.parseInt(item.getY_status());
        textView.setText(status[y_status]);
        holder.setImageByUrl(R.id.imgv_head,item.getU_portrait().getUrl());
        holder.setTextViewText(R.id.tv_stu_name,"学员姓名："+item.getRecv_name());
        holder.setTextViewText(R.id.tv_stu_class,"班级类型："+item.getG_tra_moshi());
        holder.setTextViewText(R.id.tv_stu_type,"预约类型："+(item.getY_type().equals("2")?"场训":"路训"));
        holder.setTextViewText(R.id.tv_stu_catname,"驾考类型："+item.getCat_name());
        holder.setTextViewText(R.id.tv_link_phone,"联系电话："+item.getRecv_tel());
        // Both branches set visibility because rows are reused; otherwise a phone line hidden for
        // status 6 would stay hidden on a later row.
        if(y_status==6){
            holder.getView(R.id.tv_link_phone).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_link_phone).setVisibility(View.VISIBLE);
        }
        // One listener serves both views, telling them apart by id: 2 for details, 1 for the phone
        // line.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_details:
                        adapterCallback.adapterInfotoActiity(item,2);
                        break;
                    case R.id.tv_link_phone:
                        adapterCallback.adapterInfotoActiity(item,1);
                        break;
                }
            }
        };
        // Listeners are set on every bind so a reused row reports its current item.
        holder.getView(R.id.tv_link_phone).setOnClickListener(listener);
        holder.getView(R.id.tv_details).setOnClickListener(listener);
    }
}
