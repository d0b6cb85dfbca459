/*
 * Holds a single ListBean, despite the name list. The ListBean has four int counters (bean, coin,
 * rank, rewardcoin) and a list of RankDataStructureBean rows. Each row mixes typed fields such as
 * rank, reRank, userName, income, reward, headerurl, statuType and userType with many Object
 * fields that accept any value. Every type is a plain holder: setters store values unchecked and
 * getters return them unchanged, so how the rows are ordered and whether the rank values agree
 * depend entirely on whoever fills them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class GameRank {

    /**
     * A single object, not a collection: getList returns one ListBean or null, so code must not
     * try to iterate it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The accessor order differs from the field order, and nothing depends on either, because each
     * getter reads only its own field.
     */
    public static class ListBean {

        private int bean;
        private int coin;
        private int rank;
        private int rewardcoin;
        /**
         * This field is null until setRankDataStructure runs; the getter returns the stored list
         * itself, so changes made through it affect this object.
         */
        private List<RankDataStructureBean> rankDataStructure;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRewardcoin() {
            return rewardcoin;
        }

        public void setRewardcoin(int rewardcoin) {
            this.rewardcoin = rewardcoin;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public List<RankDataStructureBean> getRankDataStructure() {
            return rankDataStructure;
        }

        public void setRankDataStructure(List<RankDataStructureBean> rankDataStructure) {
            this.rankDataStructure = rankDataStructure;
        }

        /**
         * Every int field in a row defaults to 0 and every reference field defaults to null until
         * set.
         */
        public static class RankDataStructureBean {

            /**
             * id, dictid, datetype and the coin, bean, vip and charge-card fields are Object, so a
             * value may arrive as a number, a string or anything else; check the runtime type
             * before casting.
             */
            private Object id;
            private Object dictid;
            private String dictname;
            private Object datetype;
            private int rank;
            private Object failcoins;
            private Object coins;
            private Object beans;
            private Object vipid;
            private Object vipcount;
            private Object chargecard;
            private Object chargecardcount;
            /**
             * rank and reRank are separate ints with no link enforced here, so setting one never
             * changes the other.
             */
            private int reRank;
            private String userName;
            /**
             * income is kept as a String while reward is a double, so comparing or adding them
             * requires parsing income first.
             */
            private String income;
            /**
             * Because reward is a double, decimal amounts can pick up binary rounding: 0.1 plus
             * 0.2 yields 0.30000000000000004.
             */
            private double reward;
            private Object userId;
            private Object rewardcoins;
            /**
             * headerurl is stored as plain text with no URL validation.
             */
            private String headerurl;
            private Object rewardbeans;
            /**
             * The accessors getStatuType and setStatuType follow this spelling, so any lookup by
             * accessor name depends on it.
             */
            private int statuType;
            private int userType;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getDictid() {
                return dictid;
            }

            public void setDictid(Object dictid) {
                this.dictid = dictid;
            }

            public String getDictname() {
                return dictname;
            }

            public void setDictname(String dictname) {
                this.dictname = dictname;
            }

            public Object getDatetype() {
                return datetype;
            }

            public void setDatetype(Object datetype) {
                this.datetype = datetype;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public Object getFailcoins() {
                return failcoins;
            }

            public void setFailcoins(Object failcoins) {
                this.failcoins = failcoins;
            }

            public Object getCoins() {
                return coins;
            }

            public void setCoins(Object coins) {
                this.coins = coins;
            }

            public Object getBeans() {
                return beans;
            }

            public void setBeans(Object beans) {
                this.beans = beans;
            }

            public Object getVipid() {
                return vipid;
            }

            public void setVipid(Object vipid) {
                this.vipid = vipid;
            }

            public Object getVipcount() {
                return vipcount;
            }

            public void setVipcount(Object vipcount) {
                this.vipcount = vipcount;
            }

            public Object getChargecard() {
                return chargecard;
            }

            public void setChargecard(Object chargecard) {
                this.chargecard = chargecard;
            }

            public Object getChargecardcount() {
                return chargecardcount;
            }

            public void setChargecardcount(Object chargecardcount) {
                this.chargecardcount = chargecardcount;
            }

            public int getReRank() {
                return reRank;
            }

            public void setReRank(int reRank) {
                this.reRank = reRank;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            /**
             * Returns a primitive, so an unset reward reads as 0.0 rather than null.
             */
            public double getReward() {
                return reward;
            }

            public void setReward(double reward) {
                this.reward = reward;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getRewardcoins() {
                return rewardcoins;
            }

            public void setRewardcoins(Object rewardcoins) {
                this.rewardcoins = rewardcoins;
            }

            public String getHeaderurl() {
                return headerurl;
            }

            public void setHeaderurl(String headerurl) {
                this.headerurl = headerurl;
            }

            public Object getRewardbeans() {
                return rewardbeans;
            }

            public void setRewardbeans(Object rewardbeans) {
                this.rewardbeans = rewardbeans;
            }

            public int getStatuType() {
                return statuType;
            }

            public void setStatuType(int statuType) {
                this.statuType = statuType;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
