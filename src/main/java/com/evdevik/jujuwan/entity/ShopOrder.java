/*
 * Holds a page of exchange orders with a total count, a list of expEnum name/value pairs and a
 * long maxDisBeans figure. Order carries one record's goods, user, address, timing, shipment and
 * state fields, and ExpEnumBean pairs a name with an int value. Many Order fields are typed
 * Object, so callers must check the runtime type before casting them. There is no logic beyond
 * getters and setters.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ShopOrder {

    /**
     * total is independent of list and may differ from list.size().
     */
    private int total;
    private List<Order> list;
    /**
     * Null until set. Each entry is a name with an int value, and nothing here keeps names or
     * values unique.
     */
    private List<ExpEnumBean> expEnum;
    /**
     * Same name and long type as ShopItem.maxDisBeans, but the two are separate fields with no
     * link between them.
     */
    private long maxDisBeans;
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public List<ExpEnumBean> getExpEnum() {
        return expEnum;
    }

    public void setExpEnum(List<ExpEnumBean> expEnum) {
        this.expEnum = expEnum;
    }

    public long getMaxDisBeans() {
        return maxDisBeans;
    }

    public void setMaxDisBeans(long maxDisBeans) {
        this.maxDisBeans = maxDisBeans;
    }

    /**
     * Only id, goodid, prize, applycount, state, goodtype and isvirtual are int. Every other field
     * is a String or an untyped Object, and each of those starts null.
     */
    public static class Order {

        private int id;
        /**
         * userid, username, headurl and loginname are all Object, so any of them may hold a
         * number, a string or another type. Read them through a type check.
         */
        private Object userid;
        private Object  username;
        private Object headurl;
        private Object loginname;
        /**
         * goodid, goodname, logoimg and prize are stored on the order itself as plain values, with
         * no reference to a ShopItemBean or ExchGoodsBean object.
         */
        private int goodid;
        private String goodname;
        private String logoimg;
        private int prize;
        /**
         * addressid and addressdetail are Object, so cast them only after checking what was
         * stored.
         */
        private Object addressid;
        /**
         * applycount is an int while applymoney is Object, so the two cannot be combined without
         * converting applymoney first.
         */
        private int applycount;
        private Object applymoney;
        private Object addressdetail;
        /**
         * Of the four time fields, askexchtime and firstreceivetime are Strings but audittime and
         * sendtime are Object, so one code path cannot handle all four without type checks.
         */
        private Object audittime;
        private String askexchtime;
        private Object sendtime;
        private String firstreceivetime;
        /**
         * expname and trackingnumber are Strings and stay null until a setter runs.
         */
        private String expname;
        private String trackingnumber;
        /**
         * state is an int code and statedesc a separate String. Nothing here keeps them in
         * agreement, so updating one leaves the other as it was.
         */
        private int state;
        private String statedesc;
        /**
         * applyinfo, securityinfo, isvalid, rechargeurl, islottery, ordertype and vipname are
         * Object, so each read needs an instanceof check before a cast.
         */
        private Object applyinfo;
        private Object securityinfo;
        private Object isvalid;
        private Object rechargeurl;
        /**
         * goodtype and isvirtual are ints, and the meaning of each number is decided by code that
         * reads them.
         */
        private int goodtype;
        private int isvirtual;
        private Object islottery;
        private Object ordertype;
        private Object vipname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The vipname accessors sit next to id even though the field is declared last. Method
         * order here has no effect on behaviour.
         */
        public Object getVipname() {
            return vipname;
        }

        public void setVipname(Object vipname) {
            this.vipname = vipname;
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

        public Object getHeadurl() {
            return headurl;
        }

        public void setHeadurl(Object headurl) {
            this.headurl = headurl;
        }

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public int getGoodid() {
            return goodid;
        }

        public void setGoodid(int goodid) {
            this.goodid = goodid;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public void setLogoimg(String logoimg) {
            this.logoimg = logoimg;
        }

        public int getPrize() {
            return prize;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public Object getAddressid() {
            return addressid;
        }

        public void setAddressid(Object addressid) {
            this.addressid = addressid;
        }

        public int getApplycount() {
            return applycount;
        }

        public void setApplycount(int applycount) {
            this.applycount = applycount;
        }

        public Object getApplymoney() {
            return applymoney;
        }

        public void setApplymoney(Object applymoney) {
            this.applymoney = applymoney;
        }

        public Object getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(Object addressdetail) {
            this.addressdetail = addressdetail;
        }

        public Object getAudittime() {
            return audittime;
        }

        public void setAudittime(Object audittime) {
            this.audittime = audittime;
        }

        public String getAskexchtime() {
            return askexchtime;
        }

        public void setAskexchtime(String askexchtime) {
            this.askexchtime = askexchtime;
        }

        public Object getSendtime() {
            return sendtime;
        }

        public void setSendtime(Object sendtime) {
            this.sendtime = sendtime;
        }

        public String getFirstreceivetime() {
            return firstreceivetime;
        }

        public void setFirstreceivetime(String firstreceivetime) {
            this.firstreceivetime = firstreceivetime;
        }

        public String getExpname() {
            return expname;
        }

        public void setExpname(String expname) {
            this.expname = expname;
        }

        public String getTrackingnumber() {
            return trackingnumber;
        }

        public void setTrackingnumber(String trackingnumber) {
            this.trackingnumber = trackingnumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatedesc() {
            return statedesc;
        }

        public void setStatedesc(String statedesc) {
            this.statedesc = statedesc;
        }

        public Object getApplyinfo() {
            return applyinfo;
        }

        public void setApplyinfo(Object applyinfo) {
            this.applyinfo = applyinfo;
        }

        public Object getSecurityinfo() {
            return securityinfo;
        }

        public void setSecurityinfo(Object securityinfo) {
            this.securityinfo = securityinfo;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getRechargeurl() {
            return rechargeurl;
        }

        public void setRechargeurl(Object rechargeurl) {
            this.rechargeurl = rechargeurl;
        }

        public int getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(int goodtype) {
            this.goodtype = goodtype;
        }

        public int getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(int isvirtual) {
            this.isvirtual = isvirtual;
        }

        public Object getIslottery() {
            return islottery;
        }

        public void setIslottery(Object islottery) {
            this.islottery = islottery;
        }

        public Object getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(Object ordertype) {
            this.ordertype = ordertype;
        }
    }
    /**
     * Has the same two fields as ShopDetail.JewelBean but is a separate type. It does not override
     * equals or hashCode, so two instances with equal name and value are not equal.
     */
    public static class ExpEnumBean {

        private String name;
        /**
         * value is an int that defaults to 0, so an unset entry cannot be told apart from one set
         * to 0.
         */
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
