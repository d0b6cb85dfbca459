/*
 * Holds the outcome of opening a red bag as two strings, a flag and a message, with no parsing of
 * either.
 */
package com.evdevik.jujuwan.entity;

/**
 * An opened red bag: flag "1" means money (msg), "0" a reward (msg).
 */
public class GameRedDetail {
    /**
     * Compare flag with equals, since it is a String.
     */
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
