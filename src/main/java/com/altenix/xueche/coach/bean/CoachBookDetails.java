package com.altenix.xueche.coach.bean;

/**
 * ChCenter/booktail reply: a coach booking plus the times of its three progress steps.
 */
public class CoachBookDetails extends CoachOrderInfo {

    private String qcome;
    private String qstart;
    private String qend;

    public String getQcome() {
        return qcome;
    }

    public void setQcome(String qcome) {
        this.qcome = qcome;
    }

    public String getQstart() {
        return qstart;
    }

    public void setQstart(String qstart) {
        this.qstart = qstart;
    }

    public String getQend() {
        return qend;
    }

    public void setQend(String qend) {
        this.qend = qend;
    }
}
