/*
 * Holds one order row as text fields with getters and setters; UserOrderAdapter reads it to draw
 * an order card. That adapter parses y_status and star as ints to index fixed tables, compares
 * teach with "2" and is_ping with "0", and loads ch_img's url. The values here therefore decide
 * both what a row shows and which button and callback code it offers. Nothing here validates or
 * defaults a field, and every field starts null.
 */
package com.altenix.xueche.bean;

public class BookOrderInfo {

    /**
     * chtel : 联系方式
     */

    private String y_id;
    /**
     * Must parse to 0–7 for UserOrderAdapter's status table; the values "5" and "6" also decide
     * which action button appears.
     */
    private String y_status;
    private String otype;
    private String y_type;
    private String bh;
    private String c_addr;
    /**
     * Date, start, end and time slot are independent strings; nothing ties them together or checks
     * their format.
     */
    private String y_date;
    private String y_start_time;
    private String y_end_time;
    private String y_timeslot;
    /**
     * The price stays as text, so any sum or comparison needs parsing first.
     */
    private String total_price;
    private String ch_id;
    private String ch_name;
    /**
     * Must be non-null for UserOrderAdapter, which reads its url without a check.
     */
    private ChImgBean ch_img;
    private String t_item;
    /**
     * UserOrderAdapter compares this with "2" to choose subject two; any other value shows subject
     * three.
     */
    private String teach;
    /**
     * Parsed as an int and used to index six rating images, so it must be 0–5.
     */
    private String star;
    private String passrate;
    private String chtel;
    private String b_num;
    private String o_id;
    /**
     * Read only when y_status is "6": "0" shows the evaluate button and anything else the grey
     * already-rated one, while null throws at that comparison.
     */
    private String is_ping;

    public String getIs_ping() {
        return is_ping;
    }

    public void setIs_ping(String is_ping) {
        this.is_ping = is_ping;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public String getY_type() {
        return y_type;
    }

    public void setY_type(String y_type) {
        this.y_type = y_type;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getC_addr() {
        return c_addr;
    }

    public void setC_addr(String c_addr) {
        this.c_addr = c_addr;
    }

    public String getY_date() {
        return y_date;
    }

    public void setY_date(String y_date) {
        this.y_date = y_date;
    }

    public String getY_start_time() {
        return y_start_time;
    }

    public void setY_start_time(String y_start_time) {
        this.y_start_time = y_start_time;
    }

    public String getY_end_time() {
        return y_end_time;
    }

    public void setY_end_time(String y_end_time) {
        this.y_end_time = y_end_time;
    }

    public String getY_timeslot() {
        return y_timeslot;
    }

    public void setY_timeslot(String y_timeslot) {
        this.y_timeslot = y_timeslot;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getY_id() {
        return y_id;
    }

    public void setY_id(String y_id) {
        this.y_id = y_id;
    }

    public String getY_status() {
        return y_status;
    }

    public void setY_status(String y_status) {
        this.y_status = y_status;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPassrate() {
        return passrate;
    }

    public void setPassrate(String passrate) {
        this.passrate = passrate;
    }

    public String getChtel() {
        return chtel;
    }

    public void setChtel(String chtel) {
        this.chtel = chtel;
    }

    public String getB_num() {
        return b_num;
    }

    public void setB_num(String b_num) {
        this.b_num = b_num;
    }

    /**
     * Distinct from the same-shaped nested classes in the other beans; the adapter passes only url
     * to setImageByUrl and never reads md5.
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
