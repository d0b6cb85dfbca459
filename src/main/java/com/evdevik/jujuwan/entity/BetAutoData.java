/*
 * Plain holder for auto-betting state: a status code and a bean balance, the user's auto settings
 * in a nested AutoUserSetBean, lists of enabled and disabled patterns, and a list of numbered bet
 * entries. Each method reads or writes one field and nothing else. So nothing ties the fields to
 * each other and no call order is required, and int and long fields read 0 while object fields
 * read null until set. The enabled list reuses BetCustomPattern.EnableBean, so both classes share
 * that element type.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class BetAutoData {


    private int autoStatus;
    /**
     * Held as a long, while the per-user lowBeans and highBeans below are ints, so comparing them
     * widens the int side.
     */
    private long beans;


    /**
     * Null until setUserSet is called, so callers must check it before reading its fields.
     */
    private AutoUserSetBean userSet;

    public static class AutoUserSetBean {

        private int id;
        private int betStartNumber;
        private int betTotalCount;

        /**
         * A single int here, unlike the outer betNumber field, which is a list of BetNumberBean.
         */
        private int betNumber;
        private int lowBeans;
        private int highBeans;

        private String name;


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

        public int getHighBeans() {
            return highBeans;
        }

        public void setHighBeans(int highBeans) {
            this.highBeans = highBeans;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }
    }


    private List<BetCustomPattern.EnableBean> enable;
    /**
     * Wildcard element type: items can only be read as Object, and nothing except null can be
     * added through this reference.
     */
    private List<?> unEnable;
    private List<BetNumberBean> betNumber;

    public static class BetNumberBean {

        private int betNumber;
        private int id;

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public int getAutoStatus() {
        return autoStatus;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public long getBeans() {
        return beans;
    }

    public void setBeans(long beans) {
        this.beans = beans;
    }

    public List<BetCustomPattern.EnableBean> getEnable() {
        return enable;
    }

    public void setEnable(List<BetCustomPattern.EnableBean> enable) {
        this.enable = enable;
    }

    public List<?> getUnEnable() {
        return unEnable;
    }

    public void setUnEnable(List<?> unEnable) {
        this.unEnable = unEnable;
    }

    public List<BetNumberBean> getBetNumber() {
        return betNumber;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getBetNumber.
     */
    public void setBetNumber(List<BetNumberBean> betNumber) {
        this.betNumber = betNumber;
    }


    public AutoUserSetBean getUserSet() {
        return userSet;
    }

    public void setUserSet(AutoUserSetBean userSet) {
        this.userSet = userSet;
    }
}
