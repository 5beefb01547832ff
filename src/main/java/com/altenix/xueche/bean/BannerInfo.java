package com.altenix.xueche.bean;

/**
 * One home banner page: image {url, md5} and an optional link (not opened by the app).
 */
public class BannerInfo {

    private ImageBean img;

    public ImageBean getImg() {
        return img;
    }

    public void setImg(ImageBean img) {
        this.img = img;
    }
}
