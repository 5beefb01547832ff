/*
 * Holds one comment as four strings, exactly as sent, with no conversion or checks.
 */
package com.altenix.xueche.bean;

/**
 * One comment on a coach (an element of assesOfCh "asses").
 */
public class CommentInfo {

    private String u_name;
    /**
     * The rating is kept as text, so any numeric use must parse it and cope with null or
     * non-numeric values.
     */
    private String star;
    private String pcon;
    private String created;

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPcon() {
        return pcon;
    }

    public void setPcon(String pcon) {
        this.pcon = pcon;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
