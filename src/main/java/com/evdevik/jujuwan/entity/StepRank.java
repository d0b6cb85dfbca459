/*
 * Carries a step ranking: a list of RankBean rows plus the user's own RankBean. Each row pairs a
 * rank position with a header image, a name, a reward and a data value. All of them are plain
 * fields, with no logic and no checking.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Today's step ranking and the user's own place (null when not ranked).
 */
public class StepRank {
    private RankBean myRank;
    /**
     * Held in whatever order the setter received; nothing here sorts the rows by rank.
     */
    private List<RankBean> rank;

    public RankBean getMyRank() {
        return myRank;
    }

    public void setMyRank(RankBean myRank) {
        this.myRank = myRank;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public static class RankBean {
        private int rank;
        private String headerImg;
        private String name;
        /**
         * Both this and data are long, so values past the int range fit, and either one reads 0
         * when never set.
         */
        private long reward;
        private long data;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getReward() {
            return reward;
        }

        public void setReward(long reward) {
            this.reward = reward;
        }

        public long getData() {
            return data;
        }

        public void setData(long data) {
            this.data = data;
        }
    }
}
