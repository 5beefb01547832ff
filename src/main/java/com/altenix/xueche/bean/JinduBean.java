/*
 * Holds one study-progress entry: title, time, message, whether a button is wanted, and an exam
 * score kept as text, with pass status derived from that score.
 */
package com.altenix.xueche.bean;

import android.support.annotation.Nullable;

//学习进度的javabean
public class JinduBean {

    private String message;
    private String k_score;
    private boolean isNeedBtn;
    private String titile;
    private String time;
    private String k_ok;
    private boolean isPass;

    public JinduBean() {
    }

    public JinduBean(String titile, String time, String message, boolean isNeedBtn, @Nullable String k_score) {
        this.titile = titile;
        this.time = time;
        this.message = message;
        this.isNeedBtn = isNeedBtn;
        this.k_score = k_score;
    }

    /**
     * Same as the five-argument constructor but also sets k_ok; the other constructors leave k_ok
     * null, and the no-argument one leaves every field null or false.
     */
    public JinduBean(String titile, String time, String message, boolean isNeedBtn, String k_score, String k_ok) {
        this.titile = titile;
        this.time = time;
        this.message = message;
        this.isNeedBtn = isNeedBtn;
        this.k_score = k_score;
        this.k_ok = k_ok;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public boolean isNeedBtn() {
        return isNeedBtn;
    }

    public void setNeedBtn(boolean needBtn) {
        isNeedBtn = needBtn;
    }

    public String getK_score() {
        return k_score;
    }

    public void setK_score(String k_score) {
        this.k_score = k_score;
    }

    /**
     * Computed from k_score rather than from the stored flag: "90" or "95.5" pass, "89.9" does
     * not. k_score must be numeric, because null, which the five-argument constructor accepts,
     * throws NullPointerException and other text throws NumberFormatException.
     */
    public boolean isPass() {
        return Float.parseFloat(k_score) >= 90;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }
}
