package com.altenix.xueche.bean;

/**
 * Envelope of every reply: status "1" success / "0" error, a message, and show_data kept as raw
 * JSON text (fastjson writes an object or array into a String field as its JSON).
 */
public class ResultInfo {

    private String status;
    private String message;
    private String show_data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShow_data() {
        return show_data;
    }

    public void setShow_data(String show_data) {
        this.show_data = show_data;
    }
}
