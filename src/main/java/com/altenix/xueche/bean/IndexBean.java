/*
 * Groups the home screen's data in one object: banner ads, quick-menu buttons (the MenuInfo list
 * that MenusAdapter binds), dynamic entries, course goods, and a newsnum count kept as text.
 */
package com.altenix.xueche.bean;

import java.util.List;

//首页接口集合
public class IndexBean {
    /**
     * ads : 广告
     * btns : 快捷按钮
     * dongtai : 驾校动态信息（滚动广告）
     * goods : 课程信息（考试热门项目）
     */

    List<BannerInfo> ads;
    /**
     * Like the other fields, btns has package access, so classes in this package can reach it
     * without the setter; each list stays null until set.
     */
    List<MenuInfo> btns;
    List<DynamicInfo> dongtai;
    List<CourseInfo> goods;
    String newsnum;

    public String getNewsnum() {
        return newsnum;
    }

    public void setNewsnum(String newsnum) {
        this.newsnum = newsnum;
    }

    public List<BannerInfo> getAds() {
        return ads;
    }

    public void setAds(List<BannerInfo> ads) {
        this.ads = ads;
    }

    public List<DynamicInfo> getDongtai() {
        return dongtai;
    }

    public void setDongtai(List<DynamicInfo> dongtai) {
        this.dongtai = dongtai;
    }

    public List<CourseInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<CourseInfo> goods) {
        this.goods = goods;
    }

    public List<MenuInfo> getBtns() {
        return btns;
    }

    public void setBtns(List<MenuInfo> btns) {
        this.btns = btns;
    }


}
