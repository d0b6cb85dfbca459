/*
 * Holds auto-bet data as plain get/set fields, with no logic beyond toString. The outer object
 * carries a remaining-bean count, a list of start bet numbers, a list of start templates and a
 * single user setting. Each of these is one of the nested static classes STARTBETNUMBER,
 * STARTTEMPLATE and USERSET. The getters return the stored references directly, so callers share
 * and may modify the same lists and objects.
 */
package com.fr.jjw.luckysixteen.beans;

import java.util.List;

public class LuckySixteenAutoBetInfo {
    /**
     * Bean count kept as long, so totals beyond the int range of 2,147,483,647 still fit.
     */
    private long leftbeans;
    /**
     * Stays null until setStartBetNumber is called; nothing here creates an empty list by default.
     */
    private List<STARTBETNUMBER> startBetNumber;
    private List<STARTTEMPLATE> starttemplate;
    /**
     * A single setting object rather than a list, and null until set.
     */
    private USERSET userset;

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
        // The text covers leftbeans, starttemplate and userset. startBetNumber is not included, so
        // its contents never show up in this output.
        return "LuckyTwentyEightAutoBetInfo{" +
                "leftbeans=" + leftbeans +
                ", starttemplate=" + starttemplate +
                ", userset=" + userset +
                '}';
    }



    /**
     * One start template: an int id, a name, a long total of beans and two int model codes. The
     * code here gives those codes no meaning or range.
     */
    public static class STARTTEMPLATE {
        private int id;
        private String name;
        /**
         * Long, like the outer leftbeans and USERSET.totalbeans, so large bean totals do not
         * overflow.
         */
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
            // Prints id, name and totalbeans only; winmodel and lossmodel are left out of the
            // text.
            return "STARTTEMPLATE{" +
                    "id=" + id +
                    ", name=" + name +
                    ", totalbeans=" + totalbeans +
                    '}';
        }
    }

    /**
     * A user's saved auto-bet setting, with its own long id, distinct from the int ids of the two
     * other nested classes. It holds bet counters, a start number, bean bounds and totals, and the
     * same two model codes as STARTTEMPLATE.
     */
    public static class USERSET {
        private long id;
        private int betcount;
        private String name;
        private int betstartnumber;
        /**
         * highbeans is long while lowbeans is int, so lowbeans can hold at most 2,147,483,647.
         */
        private long highbeans;
        private long totalbeans;
        private int lossmodel;
        private int lowbeans;
        private int winmodel;
        /**
         * Kept separately from betcount; this class only stores the two counters and never relates
         * them.
         */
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
            // The text omits id, totalbeans and bettotalcount, so two settings that differ only in
            // those fields print identically.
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
     * Pairs a bet number with an int id; both default to 0 until set.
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
