/*
 * Holds one home-list course as sent in the reply: title, thumbnail image, two prices, category
 * and the buy window with its display flag. Every value except the thumbnail stays a String, and
 * no field is checked or converted here.
 */
package com.altenix.xueche.bean;

/**
 * One course on the home list. show_time_tag "1" shows the buy time range.
 */
public class CourseInfo {

    private String g_title;
    /**
     * A nested {url, md5} object, so an absent thumbnail leaves this null rather than an empty
     * URL.
     */
    private ImageBean g_thumb;
    private String price;
    /**
     * Kept as text beside price; comparing the two or doing arithmetic on them first needs
     * parsing, which fails on null or non-numeric values.
     */
    private String youhui_price;
    private String cat_name;
    /**
     * The start and end of the buy window are stored unparsed in whatever format the reply uses.
     */
    private String buy_start_time;
    private String buy_end_time;
    /**
     * Compared as a string, so the number 1 sent unquoted and the text "1" are not told apart
     * here.
     */
    private String show_time_tag;

    public String getG_title() {
        return g_title;
    }

    public void setG_title(String g_title) {
        this.g_title = g_title;
    }

    public ImageBean getG_thumb() {
        return g_thumb;
    }

    public void setG_thumb(ImageBean g_thumb) {
        this.g_thumb = g_thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYouhui_price() {
        return youhui_price;
    }

    public void setYouhui_price(String youhui_price) {
        this.youhui_price = youhui_price;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getBuy_start_time() {
        return buy_start_time;
    }

    public void setBuy_start_time(String buy_start_time) {
        this.buy_start_time = buy_start_time;
    }

    public String getBuy_end_time() {
        return buy_end_time;
    }

    public void setBuy_end_time(String buy_end_time) {
        this.buy_end_time = buy_end_time;
    }

    public String getShow_time_tag() {
        return show_time_tag;
    }

    public void setShow_time_tag(String show_time_tag) {
        this.show_time_tag = show_time_tag;
    }
}
