/*
 * Holds the booking-page reply for the student. It carries the student's type, ids, chosen
 * category and training mode, the recipient name and ID number, a numeric progress index and a
 * portrait. Two lists give the choices: cats holds category id/name pairs, and tra_moshi_sel holds
 * mode labels. The page presumably shows cat_name and tra_moshi as the current values among those
 * lists, but nothing here links or checks them.
 */
package com.altenix.xueche.bean;

import java.util.List;

/**
 * Yuyue/yuyue reply: the student's booking page. std_status is an index 0..7.
 */
public class YuyueBean {

    /**
     * Kept as text; its codes are not checked here.
     */
    private String myType;
    private String j_id;
    private String o_id;
    /**
     * A category id; the cats list supplies id/name pairs, while this bean keeps both cat_id and
     * cat_name separately.
     */
    private String cat_id;
    private String tra_moshi;
    private String cat_name;
    private String recv_name;
    private String recv_idcard;
    /**
     * An int index rather than text, so a missing value reads as 0 and any value outside 0..7 is
     * not rejected here.
     */
    private int std_status;
    private ImageBean u_portrait;
    /**
     * May be null when the key is absent, and may also be empty.
     */
    private List<CatsBean> cats;
    /**
     * Plain strings; each entry is a mode label.
     */
    private List<String> tra_moshi_sel;

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getJ_id() {
        return j_id;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getTra_moshi() {
        return tra_moshi;
    }

    public void setTra_moshi(String tra_moshi) {
        this.tra_moshi = tra_moshi;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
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

    public int getStd_status() {
        return std_status;
    }

    public void setStd_status(int std_status) {
        this.std_status = std_status;
    }

    public ImageBean getU_portrait() {
        return u_portrait;
    }

    public void setU_portrait(ImageBean u_portrait) {
        this.u_portrait = u_portrait;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public List<String> getTra_moshi_sel() {
        return tra_moshi_sel;
    }

    public void setTra_moshi_sel(List<String> tra_moshi_sel) {
        this.tra_moshi_sel = tra_moshi_sel;
    }

    /**
     * One category choice, holding an id and the name that is shown for it.
     */
    public static class CatsBean {

        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
