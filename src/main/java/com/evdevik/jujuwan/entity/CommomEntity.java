/*
 * Holds the code and message of a reply that carries no other data.
 */
package com.evdevik.jujuwan.entity;

/**
 * A plain reply: code 1 means success, msg the message.
 */
public class CommomEntity {
    /**
     * An absent code reads 0, which is not success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
