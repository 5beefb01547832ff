/*
 * Keeps the last IndexBean given to setIndexInfo and builds adapters from its parts on request.
 * Every getter except getBannerAdapter reads that bean, so setIndexInfo has to come first. Each
 * call builds a new adapter and overwrites the cached one.
 */
package com.altenix.xueche.ui.index.model;

import android.content.Context;

import com.altenix.xueche.adapter.BannerIndexAdapter;
import com.altenix.xueche.adapter.CourseAdapter;
import com.altenix.xueche.adapter.DynamicNoticeAdapter;
import com.altenix.xueche.adapter.MenusAdapter;
import com.altenix.xueche.bean.BannerInfo;
import com.altenix.xueche.bean.CourseInfo;
import com.altenix.xueche.bean.DynamicInfo;
import com.altenix.xueche.bean.IndexBean;
import com.altenix.xueche.bean.MenuInfo;

import java.util.List;

public class IndexFgtM implements IIndexFgtM {
    private Context context;
    private List<MenuInfo> menus;
    private List<CourseInfo> list;
    private MenusAdapter menusAdapter;
    private CourseAdapter adapter;
    private IndexBean indexBean;
    private List<BannerInfo> bannerInfos;
    private List<DynamicInfo> dynamicInfos;
    private DynamicNoticeAdapter dynamicNoticeAdapter;

    public IndexFgtM(Context context) {
        this.context = context;
    }

    @Override
    public void setIndexInfo(IndexBean indexBean) {
        this.indexBean = indexBean;
    }

    @Override
    public MenusAdapter getMenusAdapter(int layoutid) {
        menus = indexBean.getBtns();
        menusAdapter = new MenusAdapter(context, layoutid, menus);
        return menusAdapter;
    }

    @Override
    public CourseAdapter getCourseAdapter(int layoutid) {
        list = indexBean.getGoods();
        // CourseAdapter takes the list before the layout id, the reverse of the MenusAdapter call
        // above.
        adapter = new CourseAdapter(context, list, layoutid);
        return adapter;

    }

    /**
     * Unlike the others, the banner adapter needs no data here, and a fresh one is returned
     * without being kept.
     */
    @Override
    public BannerIndexAdapter getBannerAdapter() {
        BannerIndexAdapter bannerAdapter = new BannerIndexAdapter();
        return bannerAdapter;
    }

    @Override
    public List<BannerInfo> getBannInfos() {
        // The ad list is returned as the bean holds it, and is also kept in bannerInfos.
        bannerInfos = indexBean.getAds();
        return bannerInfos;
    }

    @Override
    public DynamicNoticeAdapter getDynamicNoticeAdapter() {
        dynamicInfos = indexBean.getDongtai();
        // DynamicNoticeAdapter takes the list first and the context second.
        dynamicNoticeAdapter = new DynamicNoticeAdapter(dynamicInfos, context);
        return dynamicNoticeAdapter;
    }
}
