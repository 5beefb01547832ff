// Stand-in for the app's base library com.android.frame (not served by any registry): ListView adapter over a shared list.
package com.android.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /** The caller's list, kept by reference. */
    protected List<T> mList;
    protected AdapterCallback adapterCallback;
    private final int itemLayoutId;

    public CommonAdapter(Context context, List<T> mList, int itemLayoutId) {
        this.mContext = context;
        this.mList = mList;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public void setCallBack(AdapterCallback callback) {
        this.adapterCallback = callback;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, itemLayoutId, position);
        // Through getItem, which subclasses may override.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
