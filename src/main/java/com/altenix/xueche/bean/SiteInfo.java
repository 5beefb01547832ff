/*
 * Holds one practice site as strings: id, name, school short name, a count, address, rating and
 * coordinates. Coordinates and rating stay text, so map placement or star display must parse them
 * and first handle empty or null values.
 */
package com.altenix.xueche.bean;

/**
 * A practice site. bh is the site name, c_star "0".."5", c_x longitude, c_y latitude (empty c_x:
 * no map marker).
 */
public class SiteInfo {

    private String c_id;
    private String bh;
    private String j_shortname;
    private String ac_num;
    private String c_addr;
    /**
     * Text from "0" to "5", so it needs parsing before it can set a star count.
     */
    private String c_star;
    /**
     * Longitude as text, paired with c_y; both need parsing to doubles before a marker can be
     * placed.
     */
    private String c_x;
    private String c_y;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getJ_shortname() {
        return j_shortname;
    }

    public void setJ_shortname(String j_shortname) {
        this.j_shortname = j_shortname;
    }

    public String getAc_num() {
        return ac_num;
    }

    public void setAc_num(String ac_num) {
        this.ac_num = ac_num;
    }

    public String getC_addr() {
        return c_addr;
    }

    public void setC_addr(String c_addr) {
        this.c_addr = c_addr;
    }

    public String getC_star() {
        return c_star;
    }

    public void setC_star(String c_star) {
        this.c_star = c_star;
    }

    public String getC_x() {
        return c_x;
    }

    public void setC_x(String c_x) {
        this.c_x = c_x;
    }

    public String getC_y() {
        return c_y;
    }

    public void setC_y(String c_y) {
        this.c_y = c_y;
    }
}
