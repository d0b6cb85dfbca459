/*
 * Wraps a single list of ranking rows, each row a mutable bean with getter and setter pairs and no
 * other logic. Most row fields are typed Object, so they accept a value of any type and callers
 * must check or cast what they read; only gamerolename, rank, reachrankid, gamecoins and
 * rewradmoney have concrete types. Unset references stay null and unset numbers stay 0.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class CycleRank {

    /**
     * Null until setCycle_ranks runs. The getter returns this exact list, not a copy, so a caller
     * must tell an absent list apart from an empty one.
     */
    private List<CycleRanksBean> cycle_ranks;

    public List<CycleRanksBean> getCycle_ranks() {
        return cycle_ranks;
    }

    public void setCycle_ranks(List<CycleRanksBean> cycle_ranks) {
        this.cycle_ranks = cycle_ranks;
    }

    public static class CycleRanksBean {

        /**
         * Object-typed fields like this one store whatever the setter is handed, from a boxed
         * number to a String or null, with no conversion.
         */
        private Object id;
        private Object raceid;
        private Object cycleid;
        private Object gameuserid;
        private Object gameusername;
        private String gamerolename;
        private Object reachuserid;
        private Object reachusername;
        /**
         * A primitive int, so a row whose rank was never set reads as 0, and that cannot be told
         * apart from an explicit rank of 0.
         */
        private int rank;
        /**
         * Held as a String even though rank beside it is an int, so comparing the two needs an
         * explicit conversion.
         */
        private String reachrankid;
        private Object ispick;
        private Object picktime;
        private Object issettle;
        private Object settletime;
        private Object updatetime;
        private Object linkid;
        /**
         * Declared long rather than int so totals above 2,147,483,647 fit; for example,
         * 3,000,000,000 is stored exactly here but would overflow an int.
         */
        private long gamecoins;
        /**
         * Also a long with the same range as gamecoins; if never set it reads as 0.
         */
        private long rewradmoney;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getRaceid() {
            return raceid;
        }

        public void setRaceid(Object raceid) {
            this.raceid = raceid;
        }

        public Object getCycleid() {
            return cycleid;
        }

        public void setCycleid(Object cycleid) {
            this.cycleid = cycleid;
        }

        public Object getGameuserid() {
            return gameuserid;
        }

        public void setGameuserid(Object gameuserid) {
            this.gameuserid = gameuserid;
        }

        public Object getGameusername() {
            return gameusername;
        }

        public void setGameusername(Object gameusername) {
            this.gameusername = gameusername;
        }

        public String getGamerolename() {
            return gamerolename;
        }

        public void setGamerolename(String gamerolename) {
            this.gamerolename = gamerolename;
        }

        public Object getReachuserid() {
            return reachuserid;
        }

        public void setReachuserid(Object reachuserid) {
            this.reachuserid = reachuserid;
        }

        public Object getReachusername() {
            return reachusername;
        }

        public void setReachusername(Object reachusername) {
            this.reachusername = reachusername;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getReachrankid() {
            return reachrankid;
        }

        public void setReachrankid(String reachrankid) {
            this.reachrankid = reachrankid;
        }

        public Object getIspick() {
            return ispick;
        }

        public void setIspick(Object ispick) {
            this.ispick = ispick;
        }

        public Object getPicktime() {
            return picktime;
        }

        public void setPicktime(Object picktime) {
            this.picktime = picktime;
        }

        public Object getIssettle() {
            return issettle;
        }

        public void setIssettle(Object issettle) {
            this.issettle = issettle;
        }

        public Object getSettletime() {
            return settletime;
        }

        public void setSettletime(Object settletime) {
            this.settletime = settletime;
        }

        public Object getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }

        public Object getLinkid() {
            return linkid;
        }

        public void setLinkid(Object linkid) {
            this.linkid = linkid;
        }

        public long getGamecoins() {
            return gamecoins;
        }

        public void setGamecoins(long gamecoins) {
            this.gamecoins = gamecoins;
        }

        public long getRewradmoney() {
            return rewradmoney;
        }

        public void setRewradmoney(long rewradmoney) {
            this.rewradmoney = rewradmoney;
        }
    }
}
