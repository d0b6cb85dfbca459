/*
 * Holds one opening of a red packet: userheader, username, opentime and openmoney, each a plain
 * field with a getter and setter. Values are stored as given, with no checks, so null names and
 * zero amounts or times pass straight through.
 */
package com.fr.jjw.redpacket.beans;

public class RedPacketDetailInfo {
    private String userheader;
    private long opentime;
    private long openmoney;
    private String username;

    public String getUserheader() {
        return userheader;
    }

    public void setUserheader(String userheader) {
        this.userheader = userheader;
    }

    public long getOpentime() {
        return opentime;
    }

    public void setOpentime(long opentime) {
        this.opentime = opentime;
    }

    public long getOpenmoney() {
        return openmoney;
    }

    public void setOpenmoney(long openmoney) {
        this.openmoney = openmoney;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
