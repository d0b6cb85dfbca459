/*
 * Plain data holder pairing one AutoUserSetBean with a list of LocalBetAutoData entries; it has
 * only getters and setters, so nothing validates or links the two.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class AutoBetUpData {

    private AutoUserSetBean autoUserSet;
    /**
     * Null until setUserSets is called; the given list is stored, not copied.
     */
    private List<LocalBetAutoData> userSets;

    public AutoUserSetBean getAutoUserSet() {
        return autoUserSet;
    }

    public void setAutoUserSet(AutoUserSetBean autoUserSet) {
        this.autoUserSet = autoUserSet;
    }

    public List<LocalBetAutoData> getUserSets() {
        return userSets;
    }

    public void setUserSets(List<LocalBetAutoData> userSets) {
        this.userSets = userSets;
    }

    public static class AutoUserSetBean {
        private int id;
        /**
         * betStartNumber and betTotalCount are independent ints; nothing checks either against the
         * other or against zero.
         */
        private int betStartNumber;
        private int betTotalCount;
        private int lowBeans;
        /**
         * highBeans is a long while lowBeans is an int, so only highBeans can hold values above
         * 2147483647; nothing keeps lowBeans at or below highBeans.
         */
        private long highBeans;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBetStartNumber() {
            return betStartNumber;
        }

        public void setBetStartNumber(int betStartNumber) {
            this.betStartNumber = betStartNumber;
        }

        public int getBetTotalCount() {
            return betTotalCount;
        }

        public void setBetTotalCount(int betTotalCount) {
            this.betTotalCount = betTotalCount;
        }

        public int getLowBeans() {
            return lowBeans;
        }

        public void setLowBeans(int lowBeans) {
            this.lowBeans = lowBeans;
        }

        public long getHighBeans() {
            return highBeans;
        }

        public void setHighBeans(long highBeans) {
            this.highBeans = highBeans;
        }
    }
}
