/*
 * Carries one booking record as string fields, each with a getter and setter and no other
 * behaviour. Dates, times, prices, status codes and ids are all kept as text, so any comparison,
 * arithmetic or range check has to happen in callers after parsing; an unset field reads as null.
 */
package com.altenix.xueche.bean;

public class SureOrderInfo {

    /**
     * No field is required; nothing here stops a record from leaving any of them null.
     */
    private String y_id;
    private String y_time;
    private String recv_name;
    /**
     * moneydetail is one opaque string; this class imposes no structure on it.
     */
    private String moneydetail;
    private String recv_idcard;
    private String y_sn;
    private String u_id;
    private String o_id;
    /**
     * Status and type are strings, so callers comparing them must use equals rather than ==.
     */
    private String y_status;
    private String y_type;
    /**
     * 预约日期
     */
    private String y_date;
    /**
     * 预约开始时间
     */
    private String y_start_time;
    /**
     * 预约结束时间
     */
    private String y_end_time;
    /**
     * 教练id
     */
    private String ch_id;
    /**
     * 教练姓名
     */
    private String ch_name;

    /**
     * 表号
     */
    private String bh;

    /**
     * 程制id
     */
    private String g_catid;
    /**
     * 模式
     */
    private String g_tra_moshi;
    /**
     * y_timeslot is stored apart from y_start_time and y_end_time, and nothing keeps the two forms
     * consistent.
     */
    private String y_timeslot;
    /**
     * unit_price and total_price are independent strings: total_price is never computed from
     * unit_price here, so code that changes one must set the other itself.
     */
    private String unit_price;
    private String total_price;
    /**
     * myType breaks the snake_case pattern of the other fields, so its accessors are getMyType and
     * setMyType.
     */
    private String myType;
    private String cat_name;
    private String cdid;

    public String getY_id() {
        return y_id;
    }

    public void setY_id(String y_id) {
        this.y_id = y_id;
    }

    public String getY_time() {
        return y_time;
    }

    public void setY_time(String y_time) {
        this.y_time = y_time;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getY_status() {
        return y_status;
    }

    public void setY_status(String y_status) {
        this.y_status = y_status;
    }

    /**
     * Accessors are not in field order; cdid's pair sits among the y fields.
     */
    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getY_type() {
        return y_type;
    }

    public void setY_type(String y_type) {
        this.y_type = y_type;
    }

    public String getG_catid() {
        return g_catid;
    }

    public void setG_catid(String g_catid) {
        this.g_catid = g_catid;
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

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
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

    public String getRecv_idcard() {
        return recv_idcard;
    }

    public void setRecv_idcard(String recv_idcard) {
        this.recv_idcard = recv_idcard;
    }

    public String getY_sn() {
        return y_sn;
    }

    /**
     * The value is stored as given, with no uniqueness or format check.
     */
    public void setY_sn(String y_sn) {
        this.y_sn = y_sn;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * Setting total_price has no effect on unit_price or moneydetail.
     */
    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }


    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    /**
     * The money detail comes back as the same raw text that was set, with no parsing of amounts.
     */
    public String getMoneydetail() {
        return moneydetail;
    }

    public void setMoneydetail(String moneydetail) {
        this.moneydetail = moneydetail;
    }
}
