/*
 * Holds one booking's details as text fields, each with a getter and setter, plus a nested
 * ChImgBean for the coach image's md5 and url. Numeric-looking values such as y_status, star,
 * passrate and b_num are kept as strings, so callers must parse them before comparing or indexing.
 * No field is checked or defaulted, so any of them may be null until set.
 */
package com.altenix.xueche.bean;

/**
 * 订单详情bean
 */
public class BookDetails {

    /**
     * chtel : 联系方式
     */

    private String u_id;
    private String ch_id;
    /**
     * A status code held as text; in UserOrderAdapter the same-named field of BookOrderInfo is
     * parsed to 0–7 to pick a status label.
     */
    private String y_status;
    /**
     * qcome, qstart, qend and xqend are separate strings, with no format or ordering enforced
     * between them.
     */
    private String qcome;
    private String qstart;
    private String qend;
    private String xqend;
    private String ch_name;
    private String t_item;
    private String teach;
    private String passrate;
    private String b_num;
    /**
     * Typed as this class's own nested ChImgBean. That is a distinct type from the equally shaped
     * ChImgBean in BookOrderInfo, CoachInfo and CoachUserInfo, so values cannot be assigned across
     * them without copying fields.
     */
    private ChImgBean ch_img;
    private String y_id;
    private String star;
    private String chtel;

    public String getB_num() {
        return b_num;
    }

    public void setB_num(String b_num) {
        this.b_num = b_num;
    }

    public String getY_id() {
        return y_id;
    }

    public void setY_id(String y_id) {
        this.y_id = y_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getY_status() {
        return y_status;
    }

    public void setY_status(String y_status) {
        this.y_status = y_status;
    }

    public String getQcome() {
        return qcome;
    }

    public void setQcome(String qcome) {
        this.qcome = qcome;
    }

    public String getQstart() {
        return qstart;
    }

    public void setQstart(String qstart) {
        this.qstart = qstart;
    }

    public String getQend() {
        return qend;
    }

    public void setQend(String qend) {
        this.qend = qend;
    }

    public String getXqend() {
        return xqend;
    }

    public void setXqend(String xqend) {
        this.xqend = xqend;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public String getT_item() {
        return t_item;
    }

    public void setT_item(String t_item) {
        this.t_item = t_item;
    }

    public String getTeach() {
        return teach;
    }

    public void setTeach(String teach) {
        this.teach = teach;
    }

    public String getPassrate() {
        return passrate;
    }

    public void setPassrate(String passrate) {
        this.passrate = passrate;
    }

    public ChImgBean getCh_img() {
        return ch_img;
    }

    public void setCh_img(ChImgBean ch_img) {
        this.ch_img = ch_img;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getChtel() {
        return chtel;
    }

    public void setChtel(String chtel) {
        this.chtel = chtel;
    }

    /**
     * Only a pair of strings; nothing ties md5 to url or checks either one.
     */
    public static class ChImgBean {

        private String md5;
        private String url;

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
