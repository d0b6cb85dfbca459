/*
 * Holds a reply code, its message and the number of the line the reply refers to.
 */
package com.evdevik.jujuwan.entity;

/**
 * The reply to an exchange: code 1 = done; else line is the faulty line.
 */
public class ExchangeCard {
    private int code;
    private String msg;
    /**
     * An int that reads 0 when the reply sets no line.
     */
    private int line;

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

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
