/*
 * Wraps a list of reward records in a mutable bean. The nested static type holds one record's
 * fields behind plain getters and setters. No value is computed or checked, and the list is null
 * until setReturnList runs.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class InvationRegister {

    /**
     * Stored and returned by reference, so edits to the list a caller passed in or received show
     * up here too.
     */
    private List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    /**
     * Static nested type, so a record can be built without an outer instance. All but two fields
     * are typed Object: they read null until set and must be cast before use. rewardmoney and
     * grantime are Strings.
     */
    public static class ReturnListBean {
        /**
         * id : null
         * userid : null
         * extendrewardtype : null
         * invitecount : null
         * rewardmoney : 5.0
         * rewardbeans : null
         * extendgrade : null
         * extendstarttime : null
         * extendendtime : null
         * operatetime : null
         * isvalid : null
         * loginname : null
         * username : null
         * regfriend : 0
         * regblack : 0
         * validfriend : 0
         * validblack : 0
         * additionfriend : null
         * isgrant : null
         * assetid : null
         * subtractmoney : 5
         */

        private Object id;
        private Object userid;
        private Object extendrewardtype;
        private Object invitecount;
        /**
         * rewardmoney is a String, so the sample value 5.0 is held as text and must be parsed
         * before arithmetic. By contrast, subtractmoney, with sample 5, is an Object that may hold
         * any type.
         */
        private String rewardmoney;
        private Object rewardbeans;
        private Object extendgrade;
        private Object extendstarttime;
        private Object extendendtime;
        private Object operatetime;
        private Object isvalid;
        private Object loginname;
        private Object username;
        /**
         * regfriend, regblack, validfriend and validblack show 0 in the sample but are typed
         * Object. Reading them needs a cast, and an unset one reads null rather than 0.
         */
        private Object regfriend;
        private Object regblack;
        private Object validfriend;
        private Object validblack;
        private Object additionfriend;
        private Object isgrant;
        /**
         * grantime does not appear in the sample list above, and is held as plain text with no
         * parsing in this class.
         */
        private String grantime;
        private Object assetid;
        private Object subtractmoney;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getExtendrewardtype() {
            return extendrewardtype;
        }

        public void setExtendrewardtype(Object extendrewardtype) {
            this.extendrewardtype = extendrewardtype;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getInvitecount() {
            return invitecount;
        }

        public void setInvitecount(Object invitecount) {
            this.invitecount = invitecount;
        }

        /**
         * Returns the stored text unchanged, so an unset value comes back null and a caller
         * parsing it must handle that case.
         */
        public String getRewardmoney() {
            return rewardmoney;
        }

        public void setRewardmoney(String rewardmoney) {
            this.rewardmoney = rewardmoney;
        }

        public Object getRewardbeans() {
            return rewardbeans;
        }

        public void setRewardbeans(Object rewardbeans) {
            this.rewardbeans = rewardbeans;
        }

        public Object getExtendgrade() {
            return extendgrade;
        }

        public void setExtendgrade(Object extendgrade) {
            this.extendgrade = extendgrade;
        }

        public Object getExtendstarttime() {
            return extendstarttime;
        }

        public void setExtendstarttime(Object extendstarttime) {
            this.extendstarttime = extendstarttime;
        }

        public Object getExtendendtime() {
            return extendendtime;
        }

        public void setExtendendtime(Object extendendtime) {
            this.extendendtime = extendendtime;
        }

        public Object getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(Object operatetime) {
            this.operatetime = operatetime;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getRegfriend() {
            return regfriend;
        }

        public void setRegfriend(Object regfriend) {
            this.regfriend = regfriend;
        }

        public Object getRegblack() {
            return regblack;
        }

        public void setRegblack(Object regblack) {
            this.regblack = regblack;
        }

        public Object getValidfriend() {
            return validfriend;
        }

        public void setValidfriend(Object validfriend) {
            this.validfriend = validfriend;
        }

        public Object getValidblack() {
            return validblack;
        }

        public void setValidblack(Object validblack) {
            this.validblack = validblack;
        }

        public Object getAdditionfriend() {
            return additionfriend;
        }

        public void setAdditionfriend(Object additionfriend) {
            this.additionfriend = additionfriend;
        }

        public Object getIsgrant() {
            return isgrant;
        }

        public void setIsgrant(Object isgrant) {
            this.isgrant = isgrant;
        }

        /**
         * Returns the stored text as is; any format check or conversion is left to the caller.
         */
        public String getGrantime() {
            return grantime;
        }

        public void setGrantime(String grantime) {
            this.grantime = grantime;
        }

        public Object getAssetid() {
            return assetid;
        }

        public void setAssetid(Object assetid) {
            this.assetid = assetid;
        }

        /**
         * Returns whatever object was set, possibly null, so callers must check its runtime type
         * before treating it as a number.
         */
        public Object getSubtractmoney() {
            return subtractmoney;
        }

        public void setSubtractmoney(Object subtractmoney) {
            this.subtractmoney = subtractmoney;
        }
    }
}
