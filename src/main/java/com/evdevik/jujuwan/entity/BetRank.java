/*
 * Holds a ranking list together with the user's own win total and rank. Each ranking entry carries
 * a name, a VIP level id, an avatar URL, a rank and three bean totals.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The bet ranking with the user's own win and rank (0 = not ranked).
 */
public class BetRank {
    private List<RankingBean> ranking;
    /**
     * A long, like the bean totals below, so totals above int's 2,147,483,647 still fit.
     */
    private long myWin;
    private int myRank;

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public void setRanking(List<RankingBean> ranking) {
        this.ranking = ranking;
    }

    public long getMyWin() {
        return myWin;
    }

    public void setMyWin(long myWin) {
        this.myWin = myWin;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public static class RankingBean {
        private String userName;
        /**
         * Reads 0 when the reply carries no VIP id.
         */
        private int vipId;
        /**
         * Kept as the string sent; it is null when absent.
         */
        private String imageUrl;
        /**
         * The rank comes from the reply; nothing here works it out from the entry's place in the
         * list.
         */
        private int rank;
        /**
         * Each entry has three separate bean totals (won, reward and VIP), and nothing here adds
         * them together.
         */
        private long winBeans;
        private long rewardBeans;
        private long vipBeans;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getVipId() {
            return vipId;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getWinBeans() {
            return winBeans;
        }

        public void setWinBeans(long winBeans) {
            this.winBeans = winBeans;
        }

        public long getRewardBeans() {
            return rewardBeans;
        }

        public void setRewardBeans(long rewardBeans) {
            this.rewardBeans = rewardBeans;
        }

        public long getVipBeans() {
            return vipBeans;
        }

        public void setVipBeans(long vipBeans) {
            this.vipBeans = vipBeans;
        }
    }
}
