/*
 * Callbacks the index presenter uses to hand ready-built adapters to the view: menus, course list,
 * banner with its BannerInfo list, and dynamic notices, each set once per InitData call.
 */
package com.altenix.xueche.ui.index.v;

import com.altenix.xueche.adapter.BannerIndexAdapter;
import com.altenix.xueche.adapter.CourseAdapter;
import com.altenix.xueche.adapter.DynamicNoticeAdapter;
import com.altenix.xueche.adapter.MenusAdapter;
import com.altenix.xueche.bean.BannerInfo;

import java.util.List;

public interface IndexFgtVu {

     void setMenusAdapter(MenusAdapter menusAdapter);

     void setListviewAdapter(CourseAdapter courseAdapter);

     void setBannerAdapter(BannerIndexAdapter bannerAdapter, List<BannerInfo> bannerInfoList);

     void setDynamicNoticeAdapter(DynamicNoticeAdapter dynamicNoticeAdapter);

}
