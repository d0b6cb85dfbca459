/*
 * Wraps a list of card records in its own RecordListBean type, whose fields match
 * CardData.RecordListBean but form a distinct class. The code only stores and returns values. The
 * list is kept by reference, and nothing validates individual records.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class CardDetail {


    /**
     * The field is named list while its accessors are getRecordList and setRecordList. Code that
     * matches by field name therefore sees list, and code that matches by accessor name sees
     * recordList.
     */
    private List<RecordListBean> list;

    public List<RecordListBean> getRecordList() {
        return list;
    }

    public void setRecordList(List<RecordListBean> list) {
        this.list = list;
    }

    /**
     * Same field set as CardData.RecordListBean except for where gainid is declared, so converting
     * between the two types means copying each field by hand.
     */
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
         * gainid is only an int here, and nothing in this class checks it against any compose list
         * entry.
         */
        private int gainid; //0=自己，>0=卡券composelist的id
        private String gainname;
        /*获得时间*/
        private String gaintime;

        /**
         * As in CardData, each Str field is set on its own, so it can disagree with the raw time
         * string it accompanies.
         */
        private String gaintimeStr;
        /*0=not used；1=has used*/
        private int isuse;
        /*使用时间*/
        private String usetime;
        /**
         * isvalid, like cardstate and isuse, accepts any int value.
         */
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
         * Declared last but an ordinary field that reads 0 until setIsown runs.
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
