/*
 * Wraps a list of PumpkinRankBean records; the list reference is stored and returned unchanged, so
 * it is null until setPumpkinRank runs and is shared with whoever set it. PumpkinRankBean uses the
 * same field names as HalloweenDanmu.LatestPumpkinBean but does not extend Model. Its types also
 * differ: here iswin is an int while id, coins and pumpkinid are Object.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class HalloweenHistory {

    private List<PumpkinRankBean> pumpkinRank;

    public List<PumpkinRankBean> getPumpkinRank() {
        return pumpkinRank;
    }

    public void setPumpkinRank(List<PumpkinRankBean> pumpkinRank) {
        this.pumpkinRank = pumpkinRank;
    }

    /**
     * Every field is Object except username, a String, and iswin, an int, so an unset iswin reads
     * 0 and everything else reads null.
     */
    public static class PumpkinRankBean {
        private Object id;
        private Object dictid;
        private Object chipstep;
        private Object obtaintype;
        /**
         * Object rather than int, so a number stored here comes back as whatever type was set and
         * must be cast before arithmetic.
         */
        private Object coins;
        private Object userid;
        private String username;
        /**
         * Being an int, any integer is accepted and nothing limits it to 0 or 1; a missing value
         * cannot be told apart from 0.
         */
        private int iswin;
        private Object wincoins;
        private Object isconvert;
        private Object issys;
        private Object isvalid;
        private Object createtime;
        private Object pumpkinid;
        private Object headurl;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getDictid() {
            return dictid;
        }

        public void setDictid(Object dictid) {
            this.dictid = dictid;
        }

        public Object getChipstep() {
            return chipstep;
        }

        public void setChipstep(Object chipstep) {
            this.chipstep = chipstep;
        }

        public Object getObtaintype() {
            return obtaintype;
        }

        public void setObtaintype(Object obtaintype) {
            this.obtaintype = obtaintype;
        }

        public Object getCoins() {
            return coins;
        }

        public void setCoins(Object coins) {
            this.coins = coins;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIswin() {
            return iswin;
        }

        public void setIswin(int iswin) {
            this.iswin = iswin;
        }

        public Object getWincoins() {
            return wincoins;
        }

        public void setWincoins(Object wincoins) {
            this.wincoins = wincoins;
        }

        public Object getIsconvert() {
            return isconvert;
        }

        public void setIsconvert(Object isconvert) {
            this.isconvert = isconvert;
        }

        public Object getIssys() {
            return issys;
        }

        public void setIssys(Object issys) {
            this.issys = issys;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public Object getPumpkinid() {
            return pumpkinid;
        }

        public void setPumpkinid(Object pumpkinid) {
            this.pumpkinid = pumpkinid;
        }

        public Object getHeadurl() {
            return headurl;
        }

        /**
         * Stores the value as given, null included, without checks, like every setter in this
         * class.
         */
        public void setHeadurl(Object headurl) {
            this.headurl = headurl;
        }
    }
}
