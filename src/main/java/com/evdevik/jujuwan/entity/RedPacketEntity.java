/*
 * Gathers the fields of a red packet to send. Every value is set by hand, and nothing is checked
 * here.
 */
package com.evdevik.jujuwan.entity;

/**
 * A red packet to send: amount, number, pay password (financial), title (info) and type.
 */
public class RedPacketEntity {
    /**
     * Held as whole units in an int, so fractional amounts cannot be stored.
     */
    private int amount;
    /**
     * Nothing ties num to amount, so zero or a count larger than the amount is stored as given.
     */
    private int num;
    /**
     * Kept as a plain String for as long as this object lives.
     */
    private String financial;
    private String info;
    private int type;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getFinancial() {
        return financial;
    }

    public void setFinancial(String financial) {
        this.financial = financial;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
