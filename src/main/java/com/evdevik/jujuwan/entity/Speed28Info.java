/*
 * Groups a total, the current bet, the previous bet's outcome and two lists of bet records split
 * into awarded and not yet awarded. The three nested static types are plain mutable records
 * reached through the outer getters. The outer class does no computation and never keeps the two
 * lists in step with each other or with total. Its nested NowBetBean and BeforeBetBean are
 * separate classes from the same-named ones in Speed28TopBean, so instances cannot be passed
 * between the two.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class Speed28Info {

    private int total;
    private NowBetBean nowBet;
    private BeforeBetBean beforeBet;
    /**
     * awarded and unAward share the element type AwardedBean, so one record type describes both
     * groups. Which list an entry belongs to is decided by whoever fills them; nothing here reads
     * openState to sort entries.
     */
    private List<AwardedBean> awarded;
    private List<AwardedBean> unAward;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NowBetBean getNowBet() {
        return nowBet;
    }

    public void setNowBet(NowBetBean nowBet) {
        this.nowBet = nowBet;
    }

    public BeforeBetBean getBeforeBet() {
        return beforeBet;
    }

    public void setBeforeBet(BeforeBetBean beforeBet) {
        this.beforeBet = beforeBet;
    }

    public List<AwardedBean> getAwarded() {
        return awarded;
    }

    public void setAwarded(List<AwardedBean> awarded) {
        this.awarded = awarded;
    }

    public List<AwardedBean> getUnAward() {
        return unAward;
    }

    public void setUnAward(List<AwardedBean> unAward) {
        this.unAward = unAward;
    }

    /**
     * Holds the current bet number and openSec as ints. Both read 0 when unset, so 0 cannot signal
     * absence.
     */
    public static class NowBetBean {

        private int betNumber;
        private int openSec;

        public int getOpenSec() {
            return openSec;
        }

        public void setOpenSec(int openSec) {
            this.openSec = openSec;
        }

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }
    }

    /**
     * Holds the previous bet's result record. betBeans and getBeans are Strings here but ints in
     * AwardedBean, so copying values between the two needs parsing.
     */
    public static class BeforeBetBean {
        private String betBeans;
        private String getBeans;
        /**
         * BetNumber, BetThreeNumber and BetResult start with a capital, while their accessors use
         * the usual getBetNumber form. A mapper that reads fields directly therefore matches
         * capitalised keys, and one that reads accessors matches lower-case ones. Renaming either
         * side changes which keys bind.
         */
        private int BetNumber;
        private String BetThreeNumber;
        private int id;
        private int BetResult;

        public String getBetBeans() {
            return betBeans;
        }

        public void setBetBeans(String betBeans) {
            this.betBeans = betBeans;
        }

        public String getGetBeans() {
            return getBeans;
        }

        public void setGetBeans(String getBeans) {
            this.getBeans = getBeans;
        }

        public int getBetNumber() {
            return BetNumber;
        }

        public void setBetNumber(int betNumber) {
            BetNumber = betNumber;
        }

        public String getBetThreeNumber() {
            return BetThreeNumber;
        }

        public void setBetThreeNumber(String betThreeNumber) {
            BetThreeNumber = betThreeNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBetResult() {
            return BetResult;
        }

        public void setBetResult(int betResult) {
            BetResult = betResult;
        }
    }

    /**
     * One bet record type, used for both outer lists. All counters are ints that read 0 when
     * unset. returnRate is typed Object and needs a type check before use.
     */
    public static class AwardedBean {

        private int id;
        private int betAmount;
        private int betNumber;
        private int openState;
        private Object returnRate;
        private String betOpenTime;
        private int betBeans;
        private int getBeans;
        private int betResult;
        private String betThreeNumber;
        private int betRightPersonCount;
        /**
         * countdown is a long and timeFlag a boolean read through isTimeFlag. Neither is computed
         * here, so a caller that wants the countdown to change over time must update it itself.
         */
        private long countdown;
        private boolean timeFlag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(int betAmount) {
            this.betAmount = betAmount;
        }

        public int getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(int betNumber) {
            this.betNumber = betNumber;
        }

        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public Object getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(Object returnRate) {
            this.returnRate = returnRate;
        }

        public String getBetOpenTime() {
            return betOpenTime;
        }

        public void setBetOpenTime(String betOpenTime) {
            this.betOpenTime = betOpenTime;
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

        public int getBetResult() {
            return betResult;
        }

        public void setBetResult(int betResult) {
            this.betResult = betResult;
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

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public boolean isTimeFlag() {
            return timeFlag;
        }

        public void setTimeFlag(boolean timeFlag) {
            this.timeFlag = timeFlag;
        }
    }
}
