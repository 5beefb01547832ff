/*
 * Holds the User/kefuAndVersion reply: a list of service contacts, each a title and a number, and
 * one NewfileBean describing the newest app version. Nothing is derived here.
 */
package com.altenix.xueche.bean;

import java.util.List;

/**
 * User/kefuAndVersion reply: service numbers and the newest app version.
 */
public class SettingPageInfo {

    /**
     * May hold any number of contacts, including none, or be null when the key is missing.
     */
    private List<KefuBean> kefu;
    private NewfileBean newfile;

    public List<KefuBean> getKefu() {
        return kefu;
    }

    public void setKefu(List<KefuBean> kefu) {
        this.kefu = kefu;
    }

    public NewfileBean getNewfile() {
        return newfile;
    }

    public void setNewfile(NewfileBean newfile) {
        this.newfile = newfile;
    }

    /**
     * One service contact, holding a display title and a number string that is kept unformatted.
     */
    public static class KefuBean {

        private String title;
        private String number;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * status 1: a newer version exists; content is HTML, appurl the APK.
     */
    public static class NewfileBean {

        /**
         * The only int in these beans, so a missing status reads as 0 and counts as no newer
         * version.
         */
        private int status;
        private String content;
        private String appurl;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }
    }
}
