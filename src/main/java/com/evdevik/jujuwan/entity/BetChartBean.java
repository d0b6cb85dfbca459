/*
 * Holds a list of chart rows, one ListBean each, with no logic beyond field access. Each row mixes
 * int codes and String values. The list is null until setList is called, and the stored reference
 * is returned as is, so edits through either side change the same list.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class BetChartBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * betResult and betNumber are ints with no range check, and setting either one does not
         * update any other field in the row.
         */
        private int betResult;
        private int betNumber;
        /**
         * The is- and remainder fields are plain ints rather than booleans, so any int value is
         * accepted and nothing here limits them to 0 or 1.
         */
        private int isDouble;
        private int isEdge;
        private int isSmall;
        private int remainderOne;
        private int remainderTwo;
        private int remainderThree;
        /**
         * The interval and times values are Strings, so any numeric use needs parsing by the
         * caller, and that parse fails on null or non-numeric text.
         */
        private String standardInterval;
        private String currentInterval;
        private String standardTimes;
        private String actualTimes;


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


        public int getIsDouble() {
            return isDouble;
        }

        public void setIsDouble(int isDouble) {
            this.isDouble = isDouble;
        }

        public int getIsEdge() {
            return isEdge;
        }

        public void setIsEdge(int isEdge) {
            this.isEdge = isEdge;
        }

        public int getIsSmall() {
            return isSmall;
        }

        public void setIsSmall(int isSmall) {
            this.isSmall = isSmall;
        }

        public int getRemainderOne() {
            return remainderOne;
        }

        public void setRemainderOne(int remainderOne) {
            this.remainderOne = remainderOne;
        }

        public int getRemainderTwo() {
            return remainderTwo;
        }

        public void setRemainderTwo(int remainderTwo) {
            this.remainderTwo = remainderTwo;
        }

        public int getRemainderThree() {
            return remainderThree;
        }

        public void setRemainderThree(int remainderThree) {
            this.remainderThree = remainderThree;
        }

        public String getStandardInterval() {
            return standardInterval;
        }

        public void setStandardInterval(String standardInterval) {
            this.standardInterval = standardInterval;
        }

        public String getCurrentInterval() {
            return currentInterval;
        }

        public void setCurrentInterval(String currentInterval) {
            this.currentInterval = currentInterval;
        }

        public String getStandardTimes() {
            return standardTimes;
        }

        public void setStandardTimes(String standardTimes) {
            this.standardTimes = standardTimes;
        }

        public String getActualTimes() {
            return actualTimes;
        }

        public void setActualTimes(String actualTimes) {
            this.actualTimes = actualTimes;
        }
    }
}
