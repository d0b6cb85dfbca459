/*
 * Holds one ranking list. Each entry carries a username, the time reached, a rank, reward coins, a
 * ranking figure and a step name.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * A game ranking list.
 */
public class LevelRank {
    /**
     * Null until set, and getList returns the live list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String username;
        /**
         * Kept as text, with no date parsing done here.
         */
        private String reachTime;
        /**
         * The rank as given. Entries are not sorted by it here.
         */
        private int rank;
        private long rewardCoins;
        /**
         * A long held independently of rank and rewardCoins. Nothing here derives one from
         * another.
         */
        private long rankData;
        /**
         * Free text, null when never set.
         */
        private String stepName;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getReachTime() {
            return reachTime;
        }

        public void setReachTime(String reachTime) {
            this.reachTime = reachTime;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getRewardCoins() {
            return rewardCoins;
        }

        public void setRewardCoins(long rewardCoins) {
            this.rewardCoins = rewardCoins;
        }

        public long getRankData() {
            return rankData;
        }

        public void setRankData(long rankData) {
            this.rankData = rankData;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }
    }
}
