/*
 * Holds rewards from promoted users as a list of entries, each with a username and two separate
 * long totals, coins and beans.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Rewards from promoted users.
 */
public class ExtendData {
    /**
     * Null until set, and getReturnList exposes the live list.
     */
    private List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    /**
     * coins and beans are independent counters, and neither is derived from the other here.
     */
    public static class ReturnListBean {
        private String username;
        private long coins;
        private long beans;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        public long getBeans() {
            return beans;
        }

        public void setBeans(long beans) {
            this.beans = beans;
        }
    }
}
