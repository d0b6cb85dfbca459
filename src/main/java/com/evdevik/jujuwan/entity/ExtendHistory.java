/*
 * Pairs two Strings, picktime and info, in a mutable holder; both stay null until their setters
 * are called.
 */
package com.evdevik.jujuwan.entity;

public class ExtendHistory {

    private String picktime;
    private String info;

    public String getPicktime() {
        return picktime;
    }

    public void setPicktime(String picktime) {
        this.picktime = picktime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
