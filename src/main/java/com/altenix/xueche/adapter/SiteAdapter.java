/*
 * Fills each row of a site list and turns a tap on its choose button into a selection result. The
 * site's bh and c_id travel in an EventBean tagged "site" over the default EventBus, and then the
 * hosting BaseActivity is finished. The star rating picks one of six fixed images.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.EventBean;
import com.altenix.xueche.bean.SiteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SiteAdapter extends CommonAdapter<SiteInfo> {
    /**
     * Rating images are indexed by star count, so c_star must parse to 0–5; "3" picks
     * imgv_rating_3, while anything out of range or non-numeric throws while the row is bound.
     */
    private int[] starImgs = new int[]{R.drawable.imgv_rating_0, R.drawable.imgv_rating_1, R.drawable.imgv_rating_2, R.drawable.imgv_rating_3, R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};

    public SiteAdapter(Context context, List<SiteInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SiteInfo item, int positon) {
        // The title is bh followed by the short name in parentheses: bh "A1" with j_shortname "B"
        // gives "A1(B)".
        holder.setTextViewText(R.id.tv_title, item.getBh() +
                "("+item.getJ_shortname()+")");
        holder.setTextViewText(R.id.tv_stud_num, "（已接待过" + item.getAc_num() + "名学员）");
        holder.setTextViewText(R.id.tv_address, item.getC_addr());
        holder.setImageByResource(R.id.imgv_star, starImgs[Integer.parseInt(item.getC_star())]);
        holder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送结果
                EventBean eventBean = new EventBean();
                eventBean.setFromName("site");
                //map存取参数
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", item.getBh());
                map.put("c_id", item.getC_id());
                eventBean.setMap(map);
                // The event is posted before finish() is called, and mContext must be a
                // BaseActivity for the cast that follows.
                EventBus.getDefault().post(eventBean);
                //关闭当前页面
                ((BaseActivity) mContext).finish();

            }
        });
    }


}
