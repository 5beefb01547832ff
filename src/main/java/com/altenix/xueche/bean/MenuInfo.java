package com.altenix.xueche.bean;

/**
 * One home menu button. type is parsed as an int on tap; "2" is the booking shortcut.
 */
public class MenuInfo {

    private String title;
    private ImageBean icon;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageBean getIcon() {
        return icon;
    }

    public void setIcon(ImageBean icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
