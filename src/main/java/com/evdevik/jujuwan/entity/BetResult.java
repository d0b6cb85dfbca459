/*
 * Groups one issue's details in IssueInfoBean, a list of Integer user values and a list of
 * WinnerList rows. Each method reads or writes one field, so the three parts are independent, and
 * each may be null until it is set.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class BetResult {

    private IssueInfoBean issueInfo;
    /**
     * Holds boxed Integers, so an element can be null, and unboxing that element to int throws
     * NullPointerException.
     */
    private List<Integer> userData;
    private List<WinnerList> winnerList;

    public IssueInfoBean getIssueInfo() {
        return issueInfo;
    }

    public void setIssueInfo(IssueInfoBean issueInfo) {
        this.issueInfo = issueInfo;
    }

    public List<Integer> getUserData() {
        return userData;
    }

    public void setUserData(List<Integer> userData) {
        this.userData = userData;
    }

    public List<WinnerList> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<WinnerList> winnerList) {
        this.winnerList = winnerList;
    }

    public static class WinnerList {

        private String userName;
        /**
         * betBeans is a String here but an int in IssueInfoBean, so comparing the two needs a
         * parse.
         */
        private String betBeans;
        /**
         * The field name starts with a capital letter, which is why its getter is getGetCoins.
         */
        private String GetCoins;

        public String getGetCoins() {
            return GetCoins;
        }

        public void setGetCoins(String getCoins) {
            // No this. prefix is needed because the parameter getCoins differs in case from the
            // field GetCoins, so the name resolves to the field.
            GetCoins = getCoins;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getBetBeans() {
            return betBeans;
        }

        public void setBetBeans(String betBeans) {
            this.betBeans = betBeans;
        }
    }

    public static class IssueInfoBean {

        private int id;
        /**
         * Object-typed, so the stored value keeps whatever class it was set with, and callers must
         * check the type before using it as a number.
         */
        private Object countdown;
        private int betBeans;
        /**
         * Named getBeans, which makes its getter getGetBeans.
         */
        private int getBeans;
        private String betOpenTime;
        private int betNumber;
        private int betAmount;
        private int openState;
        private String betThreeNumber;
        private int betRightPersonCount;
        private int betResult;
        /**
         * A double with no range check, and nothing in this class derives it from betBeans or
         * getBeans.
         */
        private double returnRate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCountdown() {
            return countdown;
        }

        public void setCountdown(Object countdown) {
            this.countdown = countdown;
        }

        public int getBetBeans() {
            return betBeans;
        }

        public void setBetBeans(int betBeans) {
            this.betBeans = betBeans;
        }

        public int getGetBeans() {
            return getBeans;
        }

        public void setGetBeans(int getBeans) {
            this.getBeans = getBeans;
        }

        public String getBetOpenTime() {
            return betOpenTime;
        }

        public void setBetOpenTime(String betOpenTime) {
            this.betOpenTime = betOpenTime;
        }

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }

        public int getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(int betAmount) {
            this.betAmount = betAmount;
        }

        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public String getBetThreeNumber() {
            return betThreeNumber;
        }

        public void setBetThreeNumber(String betThreeNumber) {
            this.betThreeNumber = betThreeNumber;
        }

        public int getBetRightPersonCount() {
            return betRightPersonCount;
        }

        public void setBetRightPersonCount(int betRightPersonCount) {
            this.betRightPersonCount = betRightPersonCount;
        }

        public int getBetResult() {
            return betResult;
        }

        public void setBetResult(int betResult) {
            this.betResult = betResult;
        }

        public double getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(double returnRate) {
            this.returnRate = returnRate;
        }
    }
}
