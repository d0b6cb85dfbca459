/*
 * Holds an int total and a list of bet entries in a mutable bean. The nested static type carries
 * one entry's fields. Values pass through plain getters and setters with no computation, so total
 * and the list are never reconciled.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class MyBetPhase {
    /**
     * total is stored on its own and is not computed from the list size; it reads 0 until set.
     */
    private int total;
    private List<BetBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BetBean> getList() {
        return list;
    }

    public void setList(List<BetBean> list) {
        this.list = list;
    }

    /**
     * Static nested type. Most numeric fields are int and read 0 when unset, while returnRate,
     * betAmount and betRightPersonCount are Object and read null.
     */
    public static class BetBean {
        /**
         * id : 65938
         * betBeans : 100
         * returnRate : null
         * getBeans : 96
         * betResult : 0
         * betAmount : null
         * betThreeNumber : 5|8|6
         * betRightPersonCount : null
         */

        private int id;
        private int betBeans;
        private Object returnRate;
        private int getBeans;
        /**
         * betResult and openState are separate ints; nothing in this class sets one from the
         * other.
         */
        private int betResult;
        private int betNumber;
        /**
         * betOpenTime is kept as text, and betNumber above it is an int; neither appears in the
         * sample list.
         */
        private String betOpenTime;
        private Object betAmount;
        /**
         * Holds numbers joined by '|', as in the sample "5|8|6". String.split takes a regex, so
         * splitting this text needs the pipe escaped as "\\|"; an unescaped "|" splits between
         * every character.
         */
        private String betThreeNumber;
        private Object betRightPersonCount;

        // 3 未开奖
        // 2 和
        // 1 中
        // 0 未中
        private int openState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * An unset openState reads 0, the same as the code listed for 0 above, so an entry whose
         * value was never set cannot be told apart from one set to 0.
         */
        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public int getBetBeans() {
            return betBeans;
        }

        public void setBetBeans(int betBeans) {
            this.betBeans = betBeans;
        }

        public Object getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(Object returnRate) {
            this.returnRate = returnRate;
        }

        public int getGetBeans() {
            return getBeans;
        }

        public void setGetBeans(int getBeans) {
            this.getBeans = getBeans;
        }

        public int getBetResult() {
            return betResult;
        }

        public void setBetResult(int betResult) {
            this.betResult = betResult;
        }

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }

        public String getBetOpenTime() {
            return betOpenTime;
        }

        public void setBetOpenTime(String betOpenTime) {
            this.betOpenTime = betOpenTime;
        }

        public Object getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(Object betAmount) {
            this.betAmount = betAmount;
        }

        public String getBetThreeNumber() {
            return betThreeNumber;
        }

        public void setBetThreeNumber(String betThreeNumber) {
            this.betThreeNumber = betThreeNumber;
        }

        public Object getBetRightPersonCount() {
            return betRightPersonCount;
        }

        public void setBetRightPersonCount(Object betRightPersonCount) {
            this.betRightPersonCount = betRightPersonCount;
        }
    }
}
