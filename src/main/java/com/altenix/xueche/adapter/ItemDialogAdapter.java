package com.altenix.xueche.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.xueche.R;

import java.util.List;

/**
 * One-line rows of a pick-one dialog (layout textview_item, TextView tv_item). Clicks are handled
 * by the ListView's item listener.
 */
public class ItemDialogAdapter extends CommonAdapter<String> {

    public ItemDialogAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int positon) {
        holder.setTextViewText(R.id.tv_item, item);
    }
}
