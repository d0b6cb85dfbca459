/*
 * Amounts and time are plain numbers; RedPacketRecordSendAdapter shows putmoney and areamoney as
 * text and reads puttime as epoch milliseconds.
 */
package com.fr.jjw.redpacket.beans;

/**
 * A red packet the user put out: its amount, the amount of its area and when it was put.
 */
public class RedPacketRecordSendInfo {
    private long putmoney;
    private long puttime;
    /**
     * An int, unlike the two long fields, so it must fit in 32 bits.
     */
    private int areamoney;

    public long getPutmoney() {
        return putmoney;
    }

    public void setPutmoney(long putmoney) {
        this.putmoney = putmoney;
    }

    public long getPuttime() {
        return puttime;
    }

    public void setPuttime(long puttime) {
        this.puttime = puttime;
    }

    public int getAreamoney() {
        return areamoney;
    }

    public void setAreamoney(int areamoney) {
        this.areamoney = areamoney;
    }
}
