package com.altenix.xueche.bean;

/**
 * One line of the home notice ticker (驾校动态).
 */
public class DynamicInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
