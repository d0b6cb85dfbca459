/*
 * Holds one dated record of walked steps and reward coins. date stays a String, and the lower-case
 * names walknum and rewardcoins differ from StepHome's walkNum, so the two classes map to
 * different keys.
 */
package com.evdevik.jujuwan.entity;

public class StepMyRecord {

    private String date;
    private int walknum;
    private int rewardcoins;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWalknum() {
        return walknum;
    }

    public void setWalknum(int walknum) {
        this.walknum = walknum;
    }

    public int getRewardcoins() {
        return rewardcoins;
    }

    public void setRewardcoins(int rewardcoins) {
        this.rewardcoins = rewardcoins;
    }
}
