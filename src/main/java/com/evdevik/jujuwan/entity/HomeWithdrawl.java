/*
 * Wraps a single list of payment records in a mutable bean. A nested static type holds one entry's
 * fields, with one plain getter and setter per field. Nothing is computed or validated: values are
 * stored as given and read back unchanged. The list stays null until setPayPaymentLists runs.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class HomeWithdrawl {

    /**
     * id : null
     * assetid : null
     * userid : null
     * loginname : null
     * paytype : null
     * payplat : 0
     * applymoney : 580
     * ip : null
     * paymoney : null
     * archivetime : null
     * alipaystate : 0
     * wxpaystate : 0
     * paydescribe : null
     * zhifubao : null
     * weixin : null
     * wxoppenid : null
     * realname : null
     * viplevel : null
     */

    private List<PayPaymentListsBean> payPaymentLists;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to the
     * returned list also show in this object. It is null until the setter runs.
     */
    public List<PayPaymentListsBean> getPayPaymentLists() {
        return payPaymentLists;
    }

    public void setPayPaymentLists(List<PayPaymentListsBean> payPaymentLists) {
        this.payPaymentLists = payPaymentLists;
    }

    /**
     * Static nested type, so entries can be created without an outer HomeWithdrawl instance.
     * Fields typed Object accept a value of any type and read null until set, so a caller must
     * check and cast before using them as numbers or text.
     */
    public static class PayPaymentListsBean {
        private Object id;
        private Object assetid;
        private Object userid;
        private String username;
        private Object loginname;
        private Object paytype;
        /**
         * payplat, applymoney, alipaystate and wxpaystate are int, so an unset value reads 0 and
         * cannot be told apart from an explicit 0. In the sample above, applymoney is 580 while
         * payplat and both state fields are 0.
         */
        private int payplat;
        private int applymoney;
        private Object ip;
        /**
         * applytime is kept as a String with no parsing here, so any conversion of its text
         * happens in the caller. It and username are absent from the sample list above, so no
         * example value is recorded for either.
         */
        private String applytime;
        private Object paymoney;
        private Object archivetime;
        private int alipaystate;
        private int wxpaystate;
        private Object paydescribe;
        private Object zhifubao;
        private Object weixin;
        private Object wxoppenid;
        private Object realname;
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

        public Object getPaytype() {
            return paytype;
        }

        public void setPaytype(Object paytype) {
            this.paytype = paytype;
        }

        public int getPayplat() {
            return payplat;
        }

        public void setPayplat(int payplat) {
            this.payplat = payplat;
        }

        /**
         * Returns the stored int unchanged, with no rounding or unit conversion: the sample value
         * 580 comes back as 580.
         */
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

        public Object getPaydescribe() {
            return paydescribe;
        }

        public void setPaydescribe(Object paydescribe) {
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

        public Object getRealname() {
            return realname;
        }

        public void setRealname(Object realname) {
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
