/*
 * Holds a list of application records, each an ApplyListBean with getter and setter pairs and no
 * other behaviour. Only applygrade, ishandle, handleinfo, rewardcoins and operationtime have
 * concrete types. The remaining thirteen fields are Object, so they keep any value the setter
 * receives, and callers must check its runtime type before use.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ExpandApplyHistory {

    /**
     * Null until setApplyList runs. The getter exposes the stored list directly, so callers share
     * it and can modify it.
     */
    private List<ApplyListBean> applyList;

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    public static class ApplyListBean {

        /**
         * Because id is an Object, two rows can hold ids of different runtime types, and equals
         * only matches when the types agree: Integer 5 and Long 5 are not equal.
         */
        private Object id;
        private Object phone;
        private Object qq;
        /**
         * applygrade and ishandle are primitive ints, so rows that never had them set report 0
         * rather than null.
         */
        private int applygrade;
        private int ishandle;
        /**
         * handleinfo and operationtime are the only String fields; they are stored verbatim with
         * no trimming or parsing.
         */
        private String handleinfo;
        /**
         * rewardcoins is an int while the related totalcoins and royaltycoins are Object, so
         * adding them together requires the Object values to be unboxed or converted first.
         */
        private int rewardcoins;
        private Object invitecount;
        private Object validcount;
        private Object royaltycoins;
        private Object royaltybeans;
        private Object isvalid;
        private Object userid;
        private Object username;
        private Object totalcoins;
        private Object totalbeans;
        /**
         * handletime is an Object whereas operationtime is a String, so the two times are read
         * through different types.
         */
        private Object handletime;
        private String operationtime;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getQq() {
            return qq;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public int getApplygrade() {
            return applygrade;
        }

        public void setApplygrade(int applygrade) {
            this.applygrade = applygrade;
        }

        public int getIshandle() {
            return ishandle;
        }

        public void setIshandle(int ishandle) {
            this.ishandle = ishandle;
        }

        public String getHandleinfo() {
            return handleinfo;
        }

        public void setHandleinfo(String handleinfo) {
            this.handleinfo = handleinfo;
        }

        public int getRewardcoins() {
            return rewardcoins;
        }

        public void setRewardcoins(int rewardcoins) {
            this.rewardcoins = rewardcoins;
        }

        public Object getInvitecount() {
            return invitecount;
        }

        public void setInvitecount(Object invitecount) {
            this.invitecount = invitecount;
        }

        public Object getValidcount() {
            return validcount;
        }

        public void setValidcount(Object validcount) {
            this.validcount = validcount;
        }

        public Object getRoyaltycoins() {
            return royaltycoins;
        }

        public void setRoyaltycoins(Object royaltycoins) {
            this.royaltycoins = royaltycoins;
        }

        public Object getRoyaltybeans() {
            return royaltybeans;
        }

        public void setRoyaltybeans(Object royaltybeans) {
            this.royaltybeans = royaltybeans;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getTotalcoins() {
            return totalcoins;
        }

        public void setTotalcoins(Object totalcoins) {
            this.totalcoins = totalcoins;
        }

        public Object getTotalbeans() {
            return totalbeans;
        }

        public void setTotalbeans(Object totalbeans) {
            this.totalbeans = totalbeans;
        }

        public Object getHandletime() {
            return handletime;
        }

        public void setHandletime(Object handletime) {
            this.handletime = handletime;
        }

        public String getOperationtime() {
            return operationtime;
        }

        public void setOperationtime(String operationtime) {
            this.operationtime = operationtime;
        }
    }
}
