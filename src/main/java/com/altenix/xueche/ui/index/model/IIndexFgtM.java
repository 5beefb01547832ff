/*
 * Declares the home screen's data source, which takes the parsed home data and then builds the
 * menu, course, banner and news adapters and the banner list from it.
 */
package com.altenix.xueche.ui.index.model;

import com.altenix.xueche.adapter.BannerIndexAdapter;
import com.altenix.xueche.adapter.CourseAdapter;
import com.altenix.xueche.adapter.DynamicNoticeAdapter;
import com.altenix.xueche.adapter.MenusAdapter;
import com.altenix.xueche.bean.BannerInfo;
import com.altenix.xueche.bean.IndexBean;

import java.util.List;

public interface IIndexFgtM {
	void setIndexInfo(IndexBean indexBean);
	MenusAdapter getMenusAdapter(int layoutid);
	CourseAdapter getCourseAdapter(int layoutid);
	BannerIndexAdapter getBannerAdapter();
	List<BannerInfo> getBannInfos();
	DynamicNoticeAdapter getDynamicNoticeAdapter();
}
