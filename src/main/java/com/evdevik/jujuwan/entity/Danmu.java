/*
 * Carries a list of record rows for the danmu feature. Each row is a RecordListBean, which is also
 * a Model from the danmu UI package, so the same objects can be stored here and handed to code
 * that expects that Model type. The beans only store and return values; no field is validated or
 * derived from another.
 */
package com.evdevik.jujuwan.entity;

import com.evdevik.jujuwan.ui.danmu.Model;

import java.util.List;

public class Danmu {

    /**
     * Null until setRecordList is called. The getter returns the stored list itself, so edits made
     * through it affect this object.
     */
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * Because it extends Model, anything Model declares is inherited here, and the fields below
     * are added on top.
     */
    public static class RecordListBean extends Model {

        private int id;
        private int userid;
        private String username;
        private String headerurl;
        /**
         * granttime and receivetime are kept as raw Strings with no parsing, so their format is
         * whatever the setter received.
         */
        private String granttime;
        private int rankdata;
        /**
         * The wage counters vipwage, rewardwage, pagewage, cardwage and totalwage are stored
         * independently; totalwage is not computed from the others, so setting one does not change
         * it.
         */
        private int vipwage;
        private int rewardwage;
        private int pagewage;
        private int cardwage;
        private int totalwage;
        /**
         * A plain int rather than a boolean, so any int value is accepted, and a row where it was
         * never set reads as 0.
         */
        private int isreceive;
        private String receivetime;
        private int rewardcoins;
        private int isvalid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }

        public String getGranttime() {
            return granttime;
        }

        public void setGranttime(String granttime) {
            this.granttime = granttime;
        }

        public int getRankdata() {
            return rankdata;
        }

        public void setRankdata(int rankdata) {
            this.rankdata = rankdata;
        }

        public int getVipwage() {
            return vipwage;
        }

        public void setVipwage(int vipwage) {
            this.vipwage = vipwage;
        }

        public int getRewardwage() {
            return rewardwage;
        }

        public void setRewardwage(int rewardwage) {
            this.rewardwage = rewardwage;
        }

        public int getPagewage() {
            return pagewage;
        }

        public void setPagewage(int pagewage) {
            this.pagewage = pagewage;
        }

        public int getCardwage() {
            return cardwage;
        }

        public void setCardwage(int cardwage) {
            this.cardwage = cardwage;
        }

        public int getTotalwage() {
            return totalwage;
        }

        public void setTotalwage(int totalwage) {
            this.totalwage = totalwage;
        }

        public int getIsreceive() {
            return isreceive;
        }

        public void setIsreceive(int isreceive) {
            this.isreceive = isreceive;
        }

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public int getRewardcoins() {
            return rewardcoins;
        }

        public void setRewardcoins(int rewardcoins) {
            this.rewardcoins = rewardcoins;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }
    }
}
