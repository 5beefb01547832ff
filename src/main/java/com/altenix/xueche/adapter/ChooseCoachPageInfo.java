/*
 * Describes the Yuyue/chooseCoach reply as plain getter/setter beans: the outer object holds the
 * day list and both coach lists, and each day is one SevenDaysBean. The lists are filled only
 * through the setters when the reply is parsed, so a list whose key is absent stays null rather
 * than empty.
 */
package com.altenix.xueche.adapter;

import com.altenix.xueche.bean.CoachInfo;

import java.util.List;

/**
 * Yuyue/chooseCoach reply: the next seven days and two coach lists (the key really is
 * "rec_caoch").
 */
public class ChooseCoachPageInfo {

    private List<SevenDaysBean> sevenDays;
    /**
     * The getter and setter keep the reply's spelling, so renaming them changes which key fills
     * this list.
     */
    private List<CoachInfo> rec_caoch;
    private List<CoachInfo> history_coach;

    public List<SevenDaysBean> getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(List<SevenDaysBean> sevenDays) {
        this.sevenDays = sevenDays;
    }

    public List<CoachInfo> getRec_caoch() {
        return rec_caoch;
    }

    public void setRec_caoch(List<CoachInfo> rec_caoch) {
        this.rec_caoch = rec_caoch;
    }

    public List<CoachInfo> getHistory_coach() {
        return history_coach;
    }

    public void setHistory_coach(List<CoachInfo> history_coach) {
        this.history_coach = history_coach;
    }

    /**
     * One entry of sevenDays, meaning one selectable day; all three values stay as the reply sends
     * them, with no parsing here.
     */
    public static class SevenDaysBean {

        /**
         * format: the date sent back (y_date / s_date); day and desc: button labels
         */
        private String format;
        private String day;
        private String desc;

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
