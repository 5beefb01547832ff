/*
 * Base for item adapters: subclasses create a view for a NoticeView parent and bind one item to
 * it, while the base keeps the list and the context. getCount treats a null list as empty, but
 * getItem indexes the list directly, so it needs a non-null list and a position below getCount.
 */
package com.altenix.xueche.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.frame.ui.BaseActivity;

import java.util.List;

public abstract class NoticeAdapter<T> {
    protected Context mcontext;

    public NoticeAdapter(List<T> data, Context context) {
        mDatas = data;
        this.mcontext = context;
        if (data != null && data.isEmpty()) {

        }
    }

    private List<T> mDatas;

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void startActiviy(Class<?> _class, Bundle bundle) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) mcontext;
        baseActivity.startActivity(_class, bundle);
    }

    public abstract View getView(NoticeView parent);

    public abstract void setItem(View view, T item);
}
