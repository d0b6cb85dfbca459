/*
 * Holds the broadcast roll as a list of username and coin-count pairs, with no logic beyond
 * storing and returning them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The invitation broadcast: who got how many coins.
 */
public class ExpandHomeRoll {
    /**
     * Starts null, and getList returns the stored reference rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * username is null if never set, and coins defaults to 0.
     */
    public static class ListBean {
        private String username;
        private long coins;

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
    }
}
