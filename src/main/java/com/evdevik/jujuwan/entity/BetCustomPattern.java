/*
 * Splits custom betting patterns into an enabled list of EnableBean rows and an untyped disabled
 * list, plus a single maxTemp value. EnableBean is also the element type of BetAutoData's enabled
 * list, so changing a field here changes what both classes carry. The class only stores and
 * returns values: it checks nothing and copies no list.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class BetCustomPattern {

    /**
     * Declared with a wildcard, so elements come back as Object and callers must test and cast
     * them.
     */
    private List<?> unEnable;
    private List<EnableBean> enable;

    public List<?> getUnEnable() {
        return unEnable;
    }

    public void setUnEnable(List<?> unEnable) {
        this.unEnable = unEnable;
    }

    public List<EnableBean> getEnable() {
        return enable;
    }

    public void setEnable(List<EnableBean> enable) {
        this.enable = enable;
    }

    public static class EnableBean {

        private int id;
        /**
         * Object-typed fields accept a value of any class, so the runtime type is whatever was
         * stored. Reading one as a number needs an instanceof check or a cast, and a cast throws
         * ClassCastException on a mismatch.
         */
        private Object userId;
        private String name;
        private String userBetResult;
        private Object betStartNumber;
        private Object betCount;
        private Object betTotalCount;
        private Object lowBeans;
        private Object highBeans;
        /**
         * winModel, lossModel, totalBeans and isOpened are ints that default to 0, so an unset
         * value cannot be told apart from an explicit 0.
         */
        private int winModel;
        private int lossModel;
        private int totalBeans;
        private int isOpened;
        private Object betDataType;
        private Object betPlat;
        private Object betPattern;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserBetResult() {
            return userBetResult;
        }

        public void setUserBetResult(String userBetResult) {
            this.userBetResult = userBetResult;
        }

        public Object getBetStartNumber() {
            return betStartNumber;
        }

        public void setBetStartNumber(Object betStartNumber) {
            this.betStartNumber = betStartNumber;
        }

        public Object getBetCount() {
            return betCount;
        }

        public void setBetCount(Object betCount) {
            this.betCount = betCount;
        }

        public Object getBetTotalCount() {
            return betTotalCount;
        }

        public void setBetTotalCount(Object betTotalCount) {
            this.betTotalCount = betTotalCount;
        }

        public Object getLowBeans() {
            return lowBeans;
        }

        public void setLowBeans(Object lowBeans) {
            this.lowBeans = lowBeans;
        }

        public Object getHighBeans() {
            return highBeans;
        }

        public void setHighBeans(Object highBeans) {
            this.highBeans = highBeans;
        }

        public int getWinModel() {
            return winModel;
        }

        public void setWinModel(int winModel) {
            this.winModel = winModel;
        }

        public int getLossModel() {
            return lossModel;
        }

        public void setLossModel(int lossModel) {
            this.lossModel = lossModel;
        }

        public int getTotalBeans() {
            return totalBeans;
        }

        public void setTotalBeans(int totalBeans) {
            this.totalBeans = totalBeans;
        }

        public int getIsOpened() {
            return isOpened;
        }

        public void setIsOpened(int isOpened) {
            this.isOpened = isOpened;
        }

        public Object getBetDataType() {
            return betDataType;
        }

        public void setBetDataType(Object betDataType) {
            this.betDataType = betDataType;
        }

        public Object getBetPlat() {
            return betPlat;
        }

        public void setBetPlat(Object betPlat) {
            this.betPlat = betPlat;
        }

        public Object getBetPattern() {
            return betPattern;
        }

        public void setBetPattern(Object betPattern) {
            this.betPattern = betPattern;
        }
    }

    /**
     * Declared after the nested class but still an ordinary instance field of BetCustomPattern,
     * not of EnableBean.
     */
    private int maxTemp;

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }
}
