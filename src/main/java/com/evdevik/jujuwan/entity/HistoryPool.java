/*
 * Holds card-pool income grouped by month. The outer list has one entry per month value, and each
 * month has its own list of compose entries with a description, a count and reward coins.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Card-pool income by month.
 */
public class HistoryPool {
    /**
     * Null until set, and getReturnList returns the stored reference.
     */
    private List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    public static class ReturnListBean {
        /**
         * An int month value whose format is not checked here.
         */
        private int activitymonth;
        /**
         * Each month owns its own list, which can be null even when the outer list is not. Walk
         * both levels with null checks.
         */
        private List<CardComposeListBean> cardComposeList;

        public int getActivitymonth() {
            return activitymonth;
        }

        public void setActivitymonth(int activitymonth) {
            this.activitymonth = activitymonth;
        }

        public List<CardComposeListBean> getCardComposeList() {
            return cardComposeList;
        }

        public void setCardComposeList(List<CardComposeListBean> cardComposeList) {
            this.cardComposeList = cardComposeList;
        }

        public static class CardComposeListBean {
            /**
             * Free text describing the composition, null when never set.
             */
            private String composeInfo;
            private int totalCount;
            /**
             * Long reward coins, 0 when never set. totalCount is kept separately and is not
             * multiplied in here.
             */
            private long rewardcoins;

            public String getComposeInfo() {
                return composeInfo;
            }

            public void setComposeInfo(String composeInfo) {
                this.composeInfo = composeInfo;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public long getRewardcoins() {
                return rewardcoins;
            }

            public void setRewardcoins(long rewardcoins) {
                this.rewardcoins = rewardcoins;
            }
        }
    }
}
