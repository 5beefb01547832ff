/*
 * Holds one order as string fields plus a nested portrait object with a url and md5, each reached
 * through a getter and setter with no other logic. OrderAdapter reads it to fill a list row, and
 * its rules on y_status, y_type and u_portrait are the only constraints the shown code places on
 * these values.
 */
package com.altenix.xueche.coach.bean;

public class CoachOrderInfo {

    private String y_id;
    /**
     * OrderAdapter parses this with Integer.parseInt and indexes its status labels with it, so it
     * must hold a number from 0 to 6.
     */
    private String y_status;
    private String o_id;
    /**
     * OrderAdapter compares this with "2" via equals, so it must be non-null; "2" selects the
     * start and end times, anything else the timeslot.
     */
    private String y_type;
    /**
     * 挡位
     */
    private String g_tra_moshi;
    /**
     * 预约日期
     */
    private String y_date;
    /**
     * Read by OrderAdapter only when y_type is "2".
     */
    private String y_start_time;
    private String y_end_time;
    /**
     * 产品规则id
     */
    private String g_catid;
    /**
     * 预约时段
     */
    private String y_timeslot;
    /**
     * 学员姓名
     */
    private String recv_name;
    /**
     * 联系电话
     */
    private String recv_tel;
    /**
     * OrderAdapter calls getUrl on this when binding, so it must be set before a row is shown.
     */
    private UPortraitBean u_portrait;
    private String cat_name;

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

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getY_type() {
        return y_type;
    }

    public void setY_type(String y_type) {
        this.y_type = y_type;
    }

    public String getG_tra_moshi() {
        return g_tra_moshi;
    }

    public void setG_tra_moshi(String g_tra_moshi) {
        this.g_tra_moshi = g_tra_moshi;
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

    public String getG_catid() {
        return g_catid;
    }

    public void setG_catid(String g_catid) {
        this.g_catid = g_catid;
    }

    public String getY_timeslot() {
        return y_timeslot;
    }

    public void setY_timeslot(String y_timeslot) {
        this.y_timeslot = y_timeslot;
    }

    public String getRecv_name() {
        return recv_name;
    }

    public void setRecv_name(String recv_name) {
        this.recv_name = recv_name;
    }

    public String getRecv_tel() {
        return recv_tel;
    }

    public void setRecv_tel(String recv_tel) {
        this.recv_tel = recv_tel;
    }

    public UPortraitBean getU_portrait() {
        return u_portrait;
    }

    public void setU_portrait(UPortraitBean u_portrait) {
        this.u_portrait = u_portrait;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * Nested holder for the portrait's url and md5; md5 is declared after its accessors, which
     * Java allows.
     */
    public static class UPortraitBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        private String md5;


    }
}
