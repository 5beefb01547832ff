/*
 * Holds the student record that is saved and restored as JSON, so every getter/setter pair becomes
 * a key in that stored text.
 */
package com.altenix.xueche.bean;

/**
 * The logged-in student, stored in prefs as JSON by UserManger.
 */
public class UserInfo {

    /**
     * The student id, kept as text.
     */
    private String u_id;
    /**
     * 0 游客, 1 会员, 2 未签约学员, 3 已签约学员
     */
    private String myType;
    private String u_name;
    private ImageBean u_portrait;
    /**
     * The account balance, kept as text exactly as sent, so it must be parsed before any
     * arithmetic.
     */
    private String balance;
    private String sex;
    /**
     * Kept in the reply's own format, with no date parsing here.
     */
    private String birthday;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public ImageBean getU_portrait() {
        return u_portrait;
    }

    public void setU_portrait(ImageBean u_portrait) {
        this.u_portrait = u_portrait;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
