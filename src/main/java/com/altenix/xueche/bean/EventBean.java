package com.altenix.xueche.bean;

import java.util.Map;

/**
 * EventBus event: fromName tells the receiver what happened ("site", "coach", "yuyue_success"),
 * map carries the values.
 */
public class EventBean {

    private String fromName = "";
    private Map<String, String> map;

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
