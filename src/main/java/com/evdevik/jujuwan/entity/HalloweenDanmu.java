/*
 * Wraps a list of LatestPumpkinBean records, and each record extends Model from the danmu UI
 * package, so it can be passed to code that takes a Model. The outer class only stores and returns
 * the list reference. getLatestPumpkin returns exactly what setLatestPumpkin stored, null before
 * that, and changes any holder makes to the list are seen by all.
 */
package com.evdevik.jujuwan.entity;

import com.evdevik.jujuwan.ui.danmu.Model;

import java.util.List;

public class HalloweenDanmu {
    private List<LatestPumpkinBean> latestPumpkin;

    public List<LatestPumpkinBean> getLatestPumpkin() {
        return latestPumpkin;
    }

    public void setLatestPumpkin(List<LatestPumpkinBean> latestPumpkin) {
        this.latestPumpkin = latestPumpkin;
    }

    /**
     * Adds its own fields on top of whatever Model provides. id and coins are ints and default to
     * 0, username and pumpkinid are Strings, and the rest are Object and default to null.
     */
    public static class LatestPumpkinBean extends Model{

        private int id;
        private Object dictid;
        private Object chipstep;
        private Object obtaintype;
        private int coins;
        private Object userid;
        private String username;
        /**
         * Typed Object here but int in HalloweenHistory.PumpkinRankBean, so code moving values
         * between the two records must convert.
         */
        private Object iswin;
        private Object wincoins;
        private Object isconvert;
        private Object issys;
        private Object isvalid;
        private Object createtime;
        /**
         * A String here, while the history record keeps pumpkinid as Object, so the two read back
         * with different types.
         */
        private String pumpkinid;
        private Object headurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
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

        public Object getIswin() {
            return iswin;
        }

        public void setIswin(Object iswin) {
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

        public String getPumpkinid() {
            return pumpkinid;
        }

        public void setPumpkinid(String pumpkinid) {
            this.pumpkinid = pumpkinid;
        }

        /**
         * Returns the stored value uncast, null until setHeadurl runs.
         */
        public Object getHeadurl() {
            return headurl;
        }

        public void setHeadurl(Object headurl) {
            this.headurl = headurl;
        }
    }
}
