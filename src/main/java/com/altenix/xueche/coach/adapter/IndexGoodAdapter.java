package com.altenix.xueche.coach.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.bean.GoodInfo;

import java.util.List;

public class IndexGoodAdapter extends CommonAdapter<GoodInfo> {

    public IndexGoodAdapter(Context context, List<GoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // Strike-through is added to the paint's other flags. It runs on every bind, so recycled
        // rows keep the strike.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
