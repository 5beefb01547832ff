package com.altenix.xueche.bean;

/**
 * One home banner page: image {url, md5} and an optional link (not opened by the app).
 */
public class BannerInfo {

    private ImageBean img;
    private String link;

    public ImageBean getImg() {
        return img;
    }

    public void setImg(ImageBean img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
