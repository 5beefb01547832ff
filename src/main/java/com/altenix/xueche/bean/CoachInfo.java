/*
 * Holds one coach's summary as text fields with getters and setters, plus a nested ChImgBean for
 * the photo's md5 and url. Counts, rating and pass rate are strings, so callers parse them before
 * arithmetic or indexing. Nothing is validated, and every field starts null.
 */
package com.altenix.xueche.bean;

public class CoachInfo {


    /**
     * b_num : 被预约次数
     * ping_num : 评论数
     */

    private String ch_id;
    private String ch_name;
    /**
     * This class's own nested type, so it cannot be assigned to or from the ChImgBean of the other
     * beans even though the fields match.
     */
    private ChImgBean ch_img;
    private String t_item;
    private String teach;
    /**
     * The pass rate stays text and is not held to any range here.
     */
    private String passrate;
    private String star;
    /**
     * b_num and ping_num are counts kept as strings, so a missing value stays null rather than
     * zero.
     */
    private String b_num;
    private String ping_num;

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

    public ChImgBean getCh_img() {
        return ch_img;
    }

    public void setCh_img(ChImgBean ch_img) {
        this.ch_img = ch_img;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getB_num() {
        return b_num;
    }

    public void setB_num(String b_num) {
        this.b_num = b_num;
    }

    public String getPing_num() {
        return ping_num;
    }

    public void setPing_num(String ping_num) {
        this.ping_num = ping_num;
    }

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
