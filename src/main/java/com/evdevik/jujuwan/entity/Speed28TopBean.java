/*
 * Carries only the current bet number and the previous bet's result, a reduced form of what
 * Speed28Info holds, through two plain mutable nested records with no logic. The nested classes
 * are distinct types from Speed28Info's same-named ones, and this BeforeBetBean has no betBeans or
 * getBeans fields.
 */
package com.evdevik.jujuwan.entity;

public class Speed28TopBean {

    private NowBetBean nowBet;
    private BeforeBetBean beforeBet;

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

    public static class NowBetBean {

        /**
         * Both ints read 0 when unset, so a zero bet number or openSec cannot be told apart from a
         * missing one.
         */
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

    public static class BeforeBetBean {

        /**
         * These capitalised field names differ from the lower-case property names of their
         * accessors, so field-based and accessor-based mapping bind to different keys.
         */
        private int BetNumber;
        private String BetThreeNumber;
        private int id;
        private int BetResult;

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
}
