/*
 * Holds a coach account's profile as text fields, each with a getter and setter, plus a nested
 * ChImgBean for the photo's md5 and url. It shares coach fields with CoachInfo and BookOrderInfo
 * (ch_id, ch_name, ch_img, t_item, teach, passrate, star, b_num, chtel) but is a separate type, so
 * moving data between them means copying field by field. Every value, including counts, dates and
 * flags, is an unvalidated string, and all of them start null.
 */
package com.altenix.xueche.bean;

public class CoachUserInfo {

    /**
     * chtel : 联系方式
     * motto : 签名
     */

    private String j_id;
    private String ch_id;
    private String ch_name;
    private String b_num;
    private String passrate;
    private String pwd;
    private String chtel;
    /**
     * A plain string; no date type or format is applied.
     */
    private String created;
    private String ch_uname;
    private String idcard;
    /**
     * places, cd_ids and cat_ids are each a single string; this class does not split or parse
     * them.
     */
    private String places;
    private String cd_ids;
    private String cat_ids;
    private String t_item;
    private String teach;
    /**
     * desc and motto are free text; neither is trimmed or length-checked.
     */
    private String desc;
    private ChImgBean ch_img;
    private String tra_moshi;
    private String star;
    /**
     * newsnum also appears in IndexBean, and both keep it as text.
     */
    private String newsnum;
    private String motto;
    /**
     * jsex and birthday are plain strings with no format enforced, so callers format or parse them
     * themselves.
     */
    private String jsex;
    private String birthday;

    public String getJsex() {
        return jsex;
    }

    public void setJsex(String jsex) {
        this.jsex = jsex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNewsnum() {
        return newsnum;
    }

    public void setNewsnum(String newsnum) {
        this.newsnum = newsnum;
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

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getCd_ids() {
        return cd_ids;
    }

    public void setCd_ids(String cd_ids) {
        this.cd_ids = cd_ids;
    }

    public String getCat_ids() {
        return cat_ids;
    }

    public void setCat_ids(String cat_ids) {
        this.cat_ids = cat_ids;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ChImgBean getCh_img() {
        return ch_img;
    }

    public void setCh_img(ChImgBean ch_img) {
        this.ch_img = ch_img;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getJ_id() {
        return j_id;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
    }

    public String getB_num() {
        return b_num;
    }

    public void setB_num(String b_num) {
        this.b_num = b_num;
    }

    public String getPassrate() {
        return passrate;
    }

    public void setPassrate(String passrate) {
        this.passrate = passrate;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getChtel() {
        return chtel;
    }

    public void setChtel(String chtel) {
        this.chtel = chtel;
    }

    public String getCh_uname() {
        return ch_uname;
    }

    public void setCh_uname(String ch_uname) {
        this.ch_uname = ch_uname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getTra_moshi() {
        return tra_moshi;
    }

    public void setTra_moshi(String tra_moshi) {
        this.tra_moshi = tra_moshi;
    }


    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    /**
     * A separate nested class: an instance from CoachInfo or BookOrderInfo cannot be passed to
     * setCh_img without copying md5 and url.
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
