/*
 * Holds one row of the received-packets list. RedPacketRecordGetFragment builds a list of these
 * with fastjson's JSON.parseArray from the response's data.list, matching each JSON key to the
 * property of the same name through these setters.
 */
package com.fr.jjw.redpacket.beans;

public class RedPacketRecordGetInfo {
    private long openmoney;
    private long opentime;
    private String putheader;
    private String putusername;
    /**
     * Held as an int, while openmoney and opentime are long, so it has a narrower range than the
     * other amounts.
     */
    private int areamoney;

    public long getOpenmoney() {
        return openmoney;
    }

    public void setOpenmoney(long openmoney) {
        this.openmoney = openmoney;
    }

    public long getOpentime() {
        return opentime;
    }

    public void setOpentime(long opentime) {
        this.opentime = opentime;
    }

    public String getPutheader() {
        return putheader;
    }

    public void setPutheader(String putheader) {
        this.putheader = putheader;
    }

    public String getPutusername() {
        return putusername;
    }

    public void setPutusername(String putusername) {
        this.putusername = putusername;
    }

    public int getAreamoney() {
        return areamoney;
    }

    public void setAreamoney(int areamoney) {
        this.areamoney = areamoney;
    }
}
