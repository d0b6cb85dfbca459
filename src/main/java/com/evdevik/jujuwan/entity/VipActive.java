/*
 * Holds a list of per-entry records, each a flat set of fields that is read and written only
 * through plain getters and setters, with no checks or conversion. A caller fills an instance
 * through the setters and reads it back later. Nothing here computes, validates or orders the
 * entries.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class VipActive {


    /**
     * Null until setUserVipInfoList is called. The getter hands back the very list it was given,
     * so changes made through either reference show up in the other.
     */
    private List<UserVipInfoListBean> userVipInfoList;

    public List<UserVipInfoListBean> getUserVipInfoList() {
        return userVipInfoList;
    }

    public void setUserVipInfoList(List<UserVipInfoListBean> userVipInfoList) {
        this.userVipInfoList = userVipInfoList;
    }

    public static class UserVipInfoListBean {

        private String name;
        private String begintime;
        private String vipimg;
        private String viplogo;
        /**
         * wagescoin, wagebean and endTimeStr are typed Object, so they accept any value or null,
         * and a reader has to test the runtime type with instanceof before casting.
         */
        private Object wagescoin;
        private Object wagebean;
        private Object endTimeStr;
        private String endTime;
        private String stateInfo;
        /**
         * Primitive ints default to 0 when never set, so 0 cannot be told apart from absent.
         */
        private int vipcount;
        private int vipid;

        /**
         * Stored and returned as the same reference, and null until set.
         */
        private List<String> privilegeInfo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getWagescoin() {
            return wagescoin;
        }

        public void setWagescoin(Object wagescoin) {
            this.wagescoin = wagescoin;
        }

        public Object getWagebean() {
            return wagebean;
        }

        public void setWagebean(Object wagebean) {
            this.wagebean = wagebean;
        }

        public int getVipcount() {
            return vipcount;
        }

        public void setVipcount(int vipcount) {
            this.vipcount = vipcount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(String stateInfo) {
            this.stateInfo = stateInfo;
        }

        public Object getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(Object endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public String getViplogo() {
            return viplogo;
        }

        public void setViplogo(String viplogo) {
            this.viplogo = viplogo;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public List<String> getPrivilegeInfo() {
            return privilegeInfo;
        }

        public void setPrivilegeInfo(List<String> privilegeInfo) {
            this.privilegeInfo = privilegeInfo;
        }

        public String getVipimg() {
            return vipimg;
        }

        public void setVipimg(String vipimg) {
            this.vipimg = vipimg;
        }
    }
}
