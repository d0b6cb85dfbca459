/*
 * Holds a game's step rewards as a list. Each entry has a reward id, an int status code, a
 * description and a coin amount.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Step rewards of a game.
 */
public class GameStep {
    /**
     * Null until set, and the getter returns the same list object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * rewardStatu: 0 not reached, 1 can be received, 2 received.
     */
    public static class ListBean {
        private int rewardID;
        /**
         * A plain int with no range check, so a value outside the documented codes is stored as
         * given.
         */
        private int rewardStatu;
        private String stepDescribe;
        /**
         * Coin amount for the step, 0 when never set.
         */
        private long coins;

        public int getRewardID() {
            return rewardID;
        }

        public void setRewardID(int rewardID) {
            this.rewardID = rewardID;
        }

        public int getRewardStatu() {
            return rewardStatu;
        }

        public void setRewardStatu(int rewardStatu) {
            this.rewardStatu = rewardStatu;
        }

        public String getStepDescribe() {
            return stepDescribe;
        }

        public void setStepDescribe(String stepDescribe) {
            this.stepDescribe = stepDescribe;
        }

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }
    }
}
