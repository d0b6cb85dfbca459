/*
 * Holds one auto-bet setup as plain mutable data: a USERSET, a list of STARTTEMPLATE entries, a
 * list of STARTBETNUMBER entries and a leftbeans amount. Each field is read and written through
 * its getter and setter. No setter checks ranges, nulls or relations between fields, so values
 * come back exactly as they were set. The nested static classes hold data only, with accessors
 * and, for two of them, toString. Until a setter runs, object fields read as null and numbers as
 * 0.
 */
package com.fr.jjw.happythirtysix.beans;

import java.util.List;

public class HappyThirtySixAutoBetInfo {

    private USERSET userset;
    /**
     * The list getters return the stored list reference itself rather than a copy, so a caller
     * that adds or removes entries changes what this object holds.
     */
    private List<STARTTEMPLATE> starttemplate;
    private long leftbeans;
    private List<STARTBETNUMBER> startBetNumber;

    public long getLeftbeans() {
        return leftbeans;
    }

    public void setLeftbeans(long leftbeans) {
        this.leftbeans = leftbeans;
    }

    public List<STARTBETNUMBER> getStartBetNumber() {
        return startBetNumber;
    }

    public void setStartBetNumber(List<STARTBETNUMBER> startBetNumber) {
        this.startBetNumber = startBetNumber;
    }

    public List<STARTTEMPLATE> getStarttemplate() {
        return starttemplate;
    }

    public void setStarttemplate(List<STARTTEMPLATE> starttemplate) {
        this.starttemplate = starttemplate;
    }

    public USERSET getUserset() {
        return userset;
    }

    public void setUserset(USERSET userset) {
        this.userset = userset;
    }

    @Override
    public String toString() {
        // The text shows leftbeans, then starttemplate and userset, each rendered through its own
        // toString; startBetNumber does not appear, and an unset list or user setting prints as
        // null.
        return "LuckyTwentyEightAutoBetInfo{" +
                "leftbeans=" + leftbeans +
                ", starttemplate=" + starttemplate +
                ", userset=" + userset +
                '}';
    }

    /**
     * A template entry with an id, a name, a totalbeans amount and two int mode codes; its
     * toString prints id, name and totalbeans, leaving both mode codes out of the text.
     */
    public static class STARTTEMPLATE {

        private int id;
        private String name;
        private long totalbeans;
        /**
         * The mode fields are raw int codes, and nothing here limits which values they may take.
         */
        private int lossmodel;
        private int winmodel;


        public int getLossmodel() {
            return lossmodel;
        }

        public int getWinmodel() {
            return winmodel;
        }

        public void setWinmodel(int winmodel) {
            this.winmodel = winmodel;
        }

        public void setLossmodel(int lossmodel) {
            this.lossmodel = lossmodel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTotalbeans() {
            return totalbeans;
        }

        public void setTotalbeans(long totalbeans) {
            this.totalbeans = totalbeans;
        }

        @Override
        public String toString() {
            return "STARTTEMPLATE{" +
                    "id=" + id +
                    ", name=" + name +
                    ", totalbeans=" + totalbeans +
                    '}';
        }
    }

    /**
     * A user setting with a bet number range, high and low bean bounds, two mode codes, a name, an
     * id, a totalbeans amount and a bet count. highbeans and totalbeans are long while lowbeans is
     * int, so lowbeans only accepts values within int range.
     */
    public static class USERSET {
        /**
         * No check ties the two bounds together, so betstartnumber may be set above betendnumber
         * and both are stored as given.
         */
        private int betendnumber;
        private int betstartnumber;
        private long highbeans;
        private long id;
        private int lossmodel;
        private int lowbeans;
        private String name;
        private int winmodel;
        private long totalbeans;
        private int bettotalcount;


        public int getBettotalcount() {
            return bettotalcount;
        }

        public void setBettotalcount(int bettotalcount) {
            this.bettotalcount = bettotalcount;
        }

        public long getTotalbeans() {
            return totalbeans;
        }

        public void setTotalbeans(long totalbeans) {
            this.totalbeans = totalbeans;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getBetendnumber() {
            return betendnumber;
        }

        public void setBetendnumber(int betendnumber) {
            this.betendnumber = betendnumber;
        }

        public int getBetstartnumber() {
            return betstartnumber;
        }

        public void setBetstartnumber(int betstartnumber) {
            this.betstartnumber = betstartnumber;
        }

        public long getHighbeans() {
            return highbeans;
        }

        public void setHighbeans(long highbeans) {
            this.highbeans = highbeans;
        }

        public int getLossmodel() {
            return lossmodel;
        }

        public void setLossmodel(int lossmodel) {
            this.lossmodel = lossmodel;
        }

        public int getLowbeans() {
            return lowbeans;
        }

        public void setLowbeans(int lowbeans) {
            this.lowbeans = lowbeans;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWinmodel() {
            return winmodel;
        }

        public void setWinmodel(int winmodel) {
            this.winmodel = winmodel;
        }

        @Override
        public String toString() {
            // Prints seven fields in the order shown; id, totalbeans and bettotalcount are not
            // part of the text, so two settings that differ only in those print identically.
            return "USERSET{" +
                    "betendnumber=" + betendnumber +
                    ", betstartnumber=" + betstartnumber +
                    ", highbeans=" + highbeans +
                    ", lossmodel=" + lossmodel +
                    ", lowbeans=" + lowbeans +
                    ", name=" + name +
                    ", winmodel=" + winmodel +
                    '}';
        }
    }

    /**
     * Pairs an id with a betnumber; without a toString override, printing an instance gives
     * Object's default type-name-and-hash text.
     */
    public static class STARTBETNUMBER {

        private int betnumber;
        private int id;

        public int getBetnumber() {
            return betnumber;
        }

        public void setBetnumber(int betnumber) {
            this.betnumber = betnumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
