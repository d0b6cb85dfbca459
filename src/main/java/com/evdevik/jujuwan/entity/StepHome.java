/*
 * Holds walked steps, an isPick value, a walk reward, the user's coin amount and a list of reward
 * entries. Each is reached through plain getters and setters with no logic.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class StepHome {

    private int walkNum;
    /**
     * isPick is an int rather than a boolean, so its meaning rests on the stored number; it reads
     * 0 when unset.
     */
    private int isPick;
    private int walkReward;
    /**
     * userCoins is a String while the reward fields are ints, so adding them together needs
     * parsing first.
     */
    private String userCoins;
    private List<BallInfoBean> ballInfo;

    public int getWalkNum() {
        return walkNum;
    }

    public void setWalkNum(int walkNum) {
        this.walkNum = walkNum;
    }

    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }

    public List<BallInfoBean> getBallInfo() {
        return ballInfo;
    }

    public void setBallInfo(List<BallInfoBean> ballInfo) {
        this.ballInfo = ballInfo;
    }

    public int getWalkReward() {
        return walkReward;
    }

    public void setWalkReward(int walkReward) {
        this.walkReward = walkReward;
    }

    public String getUserCoins() {
        return userCoins;
    }

    public void setUserCoins(String userCoins) {
        this.userCoins = userCoins;
    }

    /**
     * Each entry pairs an id with an int rewardCoins; nothing here checks that ids are unique
     * within ballInfo.
     */
    public static class BallInfoBean {

        private int id;
        private int rewardCoins;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRewardCoins() {
            return rewardCoins;
        }

        public void setRewardCoins(int rewardCoins) {
            this.rewardCoins = rewardCoins;
        }
    }
}
