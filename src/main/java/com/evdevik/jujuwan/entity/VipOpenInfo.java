/*
 * Stores one VIP row: its id, name, count and open reward, with no behaviour beyond getters and
 * setters.
 */
package com.evdevik.jujuwan.entity;

/**
 * An opened VIP: its id, name, count and the beans given for opening it.
 */
public class VipOpenInfo {
    private int vipId;
    private String vipName;
    private int num;
    /**
     * A long, so a reward past the int range fits. Like the int fields, it reads 0 when never set.
     */
    private long openReward;

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getOpenReward() {
        return openReward;
    }

    public void setOpenReward(long openReward) {
        this.openReward = openReward;
    }
}
