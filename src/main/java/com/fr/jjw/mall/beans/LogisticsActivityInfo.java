/*
 * Two text fields with getters and setters; the time stays a string, so any sorting or
 * reformatting must parse it first.
 */
package com.fr.jjw.mall.beans;

/**
 * A step of a parcel's way: what happened and when ("yyyy-MM-dd HH:mm:ss").
 */
public class LogisticsActivityInfo {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
