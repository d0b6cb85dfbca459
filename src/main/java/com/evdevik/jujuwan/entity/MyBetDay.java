/*
 * Holds the user's bets grouped by day. Each entry has an open time string, the beans bet, the
 * beans won and an issue count.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The user's bets by day.
 */
public class MyBetDay {
    /**
     * Null until set, and getList returns the same list object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String betOpenTime;
        private long betBeans;
        /**
         * Because the field is named getBeans, its accessors come out as getGetBeans and
         * setGetBeans.
         */
        private long getBeans;
        /**
         * An int count, 0 when never set.
         */
        private int issueNum;

        public String getBetOpenTime() {
            return betOpenTime;
        }

        public void setBetOpenTime(String betOpenTime) {
            this.betOpenTime = betOpenTime;
        }

        public long getBetBeans() {
            return betBeans;
        }

        public void setBetBeans(long betBeans) {
            this.betBeans = betBeans;
        }

        public long getGetBeans() {
            return getBeans;
        }

        public void setGetBeans(long getBeans) {
            this.getBeans = getBeans;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }
    }
}
