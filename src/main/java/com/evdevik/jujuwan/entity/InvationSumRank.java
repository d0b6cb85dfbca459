/*
 * Wraps a list of rank entries in a mutable bean. Each entry in the nested static type pairs int
 * fields with Object ones and a String name. Values pass through plain setters and getters without
 * change, and the list is null until its setter runs.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class InvationSumRank {


    private List<ExtensionRankListBean> extensionRankList;

    public List<ExtensionRankListBean> getExtensionRankList() {
        return extensionRankList;
    }

    public void setExtensionRankList(List<ExtensionRankListBean> extensionRankList) {
        this.extensionRankList = extensionRankList;
    }

    /**
     * Static nested type; in the sample, id 11 pairs with reward 8 and inviteNum 30, and those
     * fields are all ints.
     */
    public static class ExtensionRankListBean {
        /**
         * id : 11
         * min : null
         * max : null
         * reward : 8
         * coins : null
         * inviteNum : 30
         * name : 小壕
         * validCount : null
         */

        private int id;
        /**
         * min, max and coins are Object and show null in the sample, so a caller must test for
         * null and cast before comparing them.
         */
        private Object min;
        private Object max;
        private int reward;
        private Object coins;
        private int inviteNum;
        private String name;
        /**
         * validCount is an int, so although the sample shows null, an unset value here reads 0.
         */
        private int validCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getMin() {
            return min;
        }

        public void setMin(Object min) {
            this.min = min;
        }

        public Object getMax() {
            return max;
        }

        public void setMax(Object max) {
            this.max = max;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public Object getCoins() {
            return coins;
        }

        public void setCoins(Object coins) {
            this.coins = coins;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValidCount() {
            return validCount;
        }

        public void setValidCount(int validCount) {
            this.validCount = validCount;
        }
    }
}
