/*
 * Holds one progress record as plain fields, each with its own getter and setter and no other
 * logic. Nothing is validated or derived, so a getter returns exactly what its setter last stored,
 * or the field's default if it was never set.
 */
package com.altenix.xueche.bean;

public class StuProgress {

    /**
     * The String fields here stay null until their setters are called.
     */
    private String o_id;
    private String u_id;
    private String std_status;
    /**
     * The ok flags and scores are ints, so an unset one reads as 0 and cannot be told apart from
     * an explicitly stored 0.
     */
    private int k1_ok;
    private int k2_ok;
    private int k3_ok;
    private int k4_ok;
    private int k1_score;
    private int k2_score;
    private int k3_score;
    private int k4_score;
    /**
     * Type times are kept as raw strings; this class never parses or checks their format.
     */
    private String k1_type_time;
    private String k2_type_time;
    private String k3_type_time;
    private String k4_type_time;
    /**
     * Only the k1 group has an audit time; the k2, k3 and k4 groups have no matching field.
     */
    private String k1_audit_time;
    private String o_created;
    private String use_time;

    public String getK1_audit_time() {
        return k1_audit_time;
    }

    public void setK1_audit_time(String k1_audit_time) {
        this.k1_audit_time = k1_audit_time;
    }

    public int getK1_score() {
        return k1_score;
    }

    public void setK1_score(int k1_score) {
        this.k1_score = k1_score;
    }

    public String getK1_type_time() {
        return k1_type_time;
    }

    public void setK1_type_time(String k1_type_time) {
        this.k1_type_time = k1_type_time;
    }

    public int getK2_score() {
        return k2_score;
    }

    public void setK2_score(int k2_score) {
        this.k2_score = k2_score;
    }

    public String getK2_type_time() {
        return k2_type_time;
    }

    public void setK2_type_time(String k2_type_time) {
        this.k2_type_time = k2_type_time;
    }

    public int getK3_score() {
        return k3_score;
    }

    public void setK3_score(int k3_score) {
        this.k3_score = k3_score;
    }

    public String getK3_type_time() {
        return k3_type_time;
    }

    public void setK3_type_time(String k3_type_time) {
        this.k3_type_time = k3_type_time;
    }

    public int getK4_score() {
        return k4_score;
    }

    public void setK4_score(int k4_score) {
        this.k4_score = k4_score;
    }

    public String getK4_type_time() {
        return k4_type_time;
    }

    public void setK4_type_time(String k4_type_time) {
        this.k4_type_time = k4_type_time;
    }

    public int getK1_ok() {
        return k1_ok;
    }

    /**
     * Any int is accepted, not only 0 or 1, since the flag is not a boolean.
     */
    public void setK1_ok(int k1_ok) {
        this.k1_ok = k1_ok;
    }

    public int getK2_ok() {
        return k2_ok;
    }

    public void setK2_ok(int k2_ok) {
        this.k2_ok = k2_ok;
    }

    public int getK3_ok() {
        return k3_ok;
    }

    public void setK3_ok(int k3_ok) {
        this.k3_ok = k3_ok;
    }

    public int getK4_ok() {
        return k4_ok;
    }

    public void setK4_ok(int k4_ok) {
        this.k4_ok = k4_ok;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getStd_status() {
        return std_status;
    }

    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    public void setStd_status(String std_status) {
        this.std_status = std_status;
    }

    public String getO_created() {
        return o_created;
    }

    public void setO_created(String o_created) {
        this.o_created = o_created;
    }

    /**
     * use_time is returned as stored, with no unit or format applied.
     */
    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
