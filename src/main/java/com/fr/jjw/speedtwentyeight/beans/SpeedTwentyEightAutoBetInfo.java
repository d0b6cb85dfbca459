/*
 * Holds the data for an auto-bet setup as plain fields with getters and setters: a balance, one
 * user setting record, and two lists of nested records for templates and start bet numbers. The
 * nested static classes USERSET, STARTTEMPLATE and STARTBETNUMBER have no link to an outer
 * instance and are tied to it only through the fields below. No method validates or derives
 * anything. Each getter returns what the matching setter last stored, or the Java default (0 or
 * null) if nothing was set.
 */
package com.fr.jjw.speedtwentyeight.beans;

import java.util.List;

public class SpeedTwentyEightAutoBetInfo {

    private long leftbeans;
    private USERSET userset;
    /**
     * Both lists are stored by reference. The setter keeps the caller's list object, so later
     * changes to that list show through the getter, and the field stays null until a setter runs.
     */
    private List<STARTTEMPLATE> starttemplate;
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
        // Only leftbeans, starttemplate and userset go into the text, and startBetNumber is left
        // out. Each list prints through the toString of its elements.
        return "SpeedTwentyEightAutoBetInfo{" +
                "leftbeans=" + leftbeans +
                ", starttemplate=" + starttemplate +
                ", userset=" + userset +
                '}';
    }

    /**
     * One user setting record whose fields are independent. None is checked against another, so
     * for example lowbeans may be set above highbeans.
     */
    public static class USERSET {

        private int betcount;
        private int betstartnumber;
        private long highbeans;
        private int lossmodel;
        /**
         * Held as an int while highbeans and totalbeans are longs, so values beyond 2147483647
         * cannot be stored here.
         */
        private int lowbeans;
        private String name;
        private int winmodel;
        private int bettotalcount;
        private long totalbeans;
        private long id;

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

        public int getBetcount() {
            return betcount;
        }

        public void setBetcount(int betcount) {
            this.betcount = betcount;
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
            // The text covers seven of the ten fields; bettotalcount, totalbeans and id are not
            // printed.
            return "USERSET{" +
                    "betcount=" + betcount +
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
     * A named template record whose id is an int, unlike the long id in USERSET.
     */
    public static class STARTTEMPLATE {

        private int id;
        private String name;
        private long totalbeans;
        private int winmodel;
        private int lossmodel;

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
            // Prints id, name and totalbeans only; winmodel and lossmodel are omitted.
            return "STARTTEMPLATE{" +
                    "id=" + id +
                    ", name=" + name +
                    ", totalbeans=" + totalbeans +
                    '}';
        }
    }

    /**
     * Pairs an id with a bet number. It declares no toString, so printing it gives the default
     * Object text of class name and hash.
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
