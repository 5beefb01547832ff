package com.altenix.xueche.bean;

/**
 * One comment on a coach (an element of assesOfCh "asses").
 */
public class CommentInfo {

    private String u_name;
    private UPortraitBean u_portrait;
    private String star;
    private String pcon;
    private String created;

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public UPortraitBean getU_portrait() {
        return u_portrait;
    }

    public void setU_portrait(UPortraitBean u_portrait) {
        this.u_portrait = u_portrait;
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

    public static class UPortraitBean {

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
