/*
 * Holds two lists for a card feature: ComposeListBean rows and RecordListBean rows, each a flat
 * set of fields with matching getters and setters. Nothing links the two lists or checks their
 * contents. Each list is null until its setter runs, and it is stored and returned by reference.
 * RecordListBean here is a separate type from the nested class of the same name in CardDetail,
 * even though their fields match, so an instance of one cannot be assigned to the other.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class CardData {

    /**
     * Declared before recordList, though the accessors below appear in the opposite order, and
     * that order has no effect on behavior.
     */
    private List<ComposeListBean> composeList;
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public List<ComposeListBean> getComposeList() {
        return composeList;
    }

    public void setComposeList(List<ComposeListBean> composeList) {
        this.composeList = composeList;
    }

    public static class ComposeListBean {
        private int id;
        private int userid;
        private String username;

        /**
         * headurl is stored as given, and isreceive below is a plain int, so nothing restricts it
         * to the two values its comment lists.
         */
        private String headurl;
        /*0=wait for receive；1=has received*/
        private int isreceive;
        /**
         * The time fields are Strings with no enforced format, and rewardcoins and isvalid read 0
         * when unset.
         */
        private String composetime;
        private String receivetime;
        private int rewardcoins;
        private int isvalid;
        /**
         * pageCount sits on each row rather than on CardData, so every row carries its own value
         * and nothing keeps them equal.
         */
        private int pageCount;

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

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getComposetime() {
            return composetime;
        }

        public void setComposetime(String composetime) {
            this.composetime = composetime;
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

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }

    public static class RecordListBean {
        private int id;
        private int userid;
        private String username;
        /*1=来访官卡券，2=回访官卡券*/
        private int cardtype;
        /*发放时间*/
        private String granttime;
        /*发放时间的日期显示*/
        private String granttimeStr;
        /*有效时间，截止时间*/
        private String validtime;
        /*有效时间的日期显示*/
        private String validtimeStr;
        /*0=wait for activate；1=has activated*/
        private int cardstate;
        /*激活时间*/
        private String activatetime;
        /**
         * gainname and gainid are independent plain values, and setting one never updates the
         * other.
         */
        private String gainname;
        /*获得时间*/
        private String gaintime;

        /**
         * Each raw time field has a parallel Str field, and the two are set separately, so nothing
         * keeps a Str value in step with its raw counterpart.
         */
        private String gaintimeStr;
        /*0=not used；1=has used*/
        private int isuse;
        /*使用时间*/
        private String usetime;
        /**
         * isvalid is an int flag with no range check, like cardstate and isuse.
         */
        private int isvalid;
        private int gainid;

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

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getGranttime() {
            return granttime;
        }

        public void setGranttime(String granttime) {
            this.granttime = granttime;
        }

        public String getValidtime() {
            return validtime;
        }

        public void setValidtime(String validtime) {
            this.validtime = validtime;
        }

        public int getCardstate() {
            return cardstate;
        }

        public void setCardstate(int cardstate) {
            this.cardstate = cardstate;
        }

        public String getActivatetime() {
            return activatetime;
        }

        public void setActivatetime(String activatetime) {
            this.activatetime = activatetime;
        }

        public int getGainid() {
            return gainid;
        }

        public void setGainid(int gainid) {
            this.gainid = gainid;
        }

        public String getGainname() {
            return gainname;
        }

        public void setGainname(String gainname) {
            this.gainname = gainname;
        }

        public String getGaintime() {
            return gaintime;
        }

        public void setGaintime(String gaintime) {
            this.gaintime = gaintime;
        }

        public int getIsuse() {
            return isuse;
        }

        public void setIsuse(int isuse) {
            this.isuse = isuse;
        }

        public String getUsetime() {
            return usetime;
        }

        public void setUsetime(String usetime) {
            this.usetime = usetime;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public String getGranttimeStr() {
            return granttimeStr;
        }

        public void setGranttimeStr(String granttimeStr) {
            this.granttimeStr = granttimeStr;
        }

        public String getValidtimeStr() {
            return validtimeStr;
        }

        public void setValidtimeStr(String validtimeStr) {
            this.validtimeStr = validtimeStr;
        }

        public String getGaintimeStr() {
            return gaintimeStr;
        }

        public void setGaintimeStr(String gaintimeStr) {
            this.gaintimeStr = gaintimeStr;
        }

        /**
         * Declared after the accessors but still a field of RecordListBean, and it reads 0 until
         * setIsown is called.
         */
        private int isown;

        public int getIsown() {
            return isown;
        }

        public void setIsown(int isown) {
            this.isown = isown;
        }
    }
}
