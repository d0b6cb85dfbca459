/*
 * Username and opened amount with getters and setters; the amount is a long, so String.valueOf
 * gives a whole number with no decimal point.
 */
package com.fr.jjw.redpacket.beans;

/**
 * A red packet opened by a user, as the marquee of the red packet home lists them.
 */
public class RedPacketActivityInfo {
    private String username;
    private long openmoney;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getOpenmoney() {
        return openmoney;
    }

    public void setOpenmoney(long openmoney) {
        this.openmoney = openmoney;
    }
}
