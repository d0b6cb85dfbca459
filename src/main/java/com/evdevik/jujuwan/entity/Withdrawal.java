/*
 * Holds a list of per-request records together with an int total, using plain getters and setters
 * and no logic of its own. The total is stored separately and is never computed from the list
 * here, so it stays whatever the caller set, even if the list changes.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class Withdrawal {

    /**
     * Null until setPayList is called, and the getter returns the same list object it was given,
     * not a copy.
     */
    private List<PayListBean> payList;
    /**
     * As an int, totalMoney holds whole numbers only and reads 0 when unset.
     */
    private int totalMoney;

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    public static class PayListBean {

        /**
         * Most fields in this record are typed Object, so they can hold a value of any type or
         * null. Code that reads id, userid, paymoney and the rest must check the runtime type
         * before casting, or a wrong cast throws ClassCastException.
         */
        private Object id;
        private Object assetid;
        private Object userid;
        private String username;
        private Object loginname;
        /**
         * paytype and payplat are ints with no check on their range, so any int can be stored.
         */
        private int paytype;
        private int payplat;
        /**
         * applymoney is an int while paymoney is an Object, so the two cannot be compared or
         * subtracted without first converting paymoney.
         */
        private int applymoney;
        private Object ip;
        /**
         * applytime is a String, whereas archivetime is an Object, so only the first can be read
         * as text without a type check.
         */
        private String applytime;
        private Object paymoney;
        private Object archivetime;
        /**
         * alipaystate and wxpaystate are two separate ints, and nothing here keeps them consistent
         * with each other or with paytype.
         */
        private int alipaystate;
        private int wxpaystate;
        private String paydescribe;
        private Object zhifubao;
        private Object weixin;
        private Object wxoppenid;
        /**
         * username and realname are Strings that stay null until set.
         */
        private String realname;
        private Object viplevel;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getAssetid() {
            return assetid;
        }

        public void setAssetid(Object assetid) {
            this.assetid = assetid;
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

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public int getPayplat() {
            return payplat;
        }

        public void setPayplat(int payplat) {
            this.payplat = payplat;
        }

        public int getApplymoney() {
            return applymoney;
        }

        public void setApplymoney(int applymoney) {
            this.applymoney = applymoney;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public Object getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(Object paymoney) {
            this.paymoney = paymoney;
        }

        public Object getArchivetime() {
            return archivetime;
        }

        public void setArchivetime(Object archivetime) {
            this.archivetime = archivetime;
        }

        public int getAlipaystate() {
            return alipaystate;
        }

        public void setAlipaystate(int alipaystate) {
            this.alipaystate = alipaystate;
        }

        public int getWxpaystate() {
            return wxpaystate;
        }

        public void setWxpaystate(int wxpaystate) {
            this.wxpaystate = wxpaystate;
        }

        public String getPaydescribe() {
            return paydescribe;
        }

        public void setPaydescribe(String paydescribe) {
            this.paydescribe = paydescribe;
        }

        public Object getZhifubao() {
            return zhifubao;
        }

        public void setZhifubao(Object zhifubao) {
            this.zhifubao = zhifubao;
        }

        public Object getWeixin() {
            return weixin;
        }

        public void setWeixin(Object weixin) {
            this.weixin = weixin;
        }

        public Object getWxoppenid() {
            return wxoppenid;
        }

        public void setWxoppenid(Object wxoppenid) {
            this.wxoppenid = wxoppenid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public Object getViplevel() {
            return viplevel;
        }

        public void setViplevel(Object viplevel) {
            this.viplevel = viplevel;
        }
    }
}
