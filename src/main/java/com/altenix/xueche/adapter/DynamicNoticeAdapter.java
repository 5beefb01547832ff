/*
 * Supplies NoticeView with item views for DynamicInfo entries. getView inflates a fresh
 * notice_item layout, and setItem writes the entry's title into that layout's tv_content text.
 */
package com.altenix.xueche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altenix.xueche.R;
import com.altenix.xueche.bean.DynamicInfo;
import com.altenix.xueche.view.NoticeAdapter;
import com.altenix.xueche.view.NoticeView;

import java.util.List;

public class DynamicNoticeAdapter extends NoticeAdapter<DynamicInfo>{

	public DynamicNoticeAdapter(List<DynamicInfo> datas, Context mcontext) {
		super(datas, mcontext);
	}

	@Override
	public View getView(NoticeView parent) {
		// Inflating with a null parent gives a detached view; the NoticeView decides where to
		// attach it.
		View view = LayoutInflater.from(mcontext).inflate(R.layout.notice_item,null);
		return view;
	}

	@Override
	public void setItem(View view, DynamicInfo data) {
		TextView textView = (TextView)view.findViewById(R.id.tv_content);
		textView.setText(data.getTitle());
	}

}
