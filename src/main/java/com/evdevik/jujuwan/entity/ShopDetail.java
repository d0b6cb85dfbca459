/*
 * Holds one goods record, a discount and a list of name/value pairs. ExchGoodsBean carries the
 * goods fields and JewelBean the pairs, and ShopItem reuses this JewelBean for its own jewel list.
 * Only discount has an initial value: every other reference starts null and every int starts at 0.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ShopDetail {

    /**
     * Null until set, so callers reading its fields must check it first.
     */
    private ExchGoodsBean exchGoods;
    /**
     * A boxed Double starting at 0.0, so getDiscount returns 0.0 when no setter has run. After
     * setDiscount(null) it returns null, and unboxing that into a double throws
     * NullPointerException.
     */
    private Double discount=0.0;
    private List<JewelBean> jewel;

    public ExchGoodsBean getExchGoods() {
        return exchGoods;
    }

    public void setExchGoods(ExchGoodsBean exchGoods) {
        this.exchGoods = exchGoods;
    }

    public Double getDiscount() {
        return discount;
    }

    /**
     * Accepts null and stores any value as is, with no range check, so a negative value or one
     * above 1 is kept unchanged.
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public List<JewelBean> getJewel() {
        return jewel;
    }

    public void setJewel(List<JewelBean> jewel) {
        this.jewel = jewel;
    }

    /**
     * Matches ShopItem.ShopItemBean field for field, except that gooddescribe is a String and
     * ishot an int here, while both are Object there. Values moved between the two types need
     * conversion.
     */
    public static class ExchGoodsBean {

        private int id;
        private int goodtype;
        private String name;
        private String fullname;
        private String logoimg;
        private String gooddescribe;
        /**
         * prize and realprize are separate ints, and nothing here ties one to the other.
         */
        private int prize;
        private int realprize;
        private int clickcount;
        /**
         * count and nowapplycount are independent ints, and nothing here stops nowapplycount from
         * exceeding count.
         */
        private int count;
        private int nowapplycount;
        /**
         * ontime and offtime are strings, so ordering or comparing them is left to the caller.
         */
        private String ontime;
        private String offtime;
        private String linksource;
        /**
         * isverycheap and uuid are typed Object, so check the runtime type before casting either
         * one.
         */
        private Object isverycheap;
        /**
         * isvirtual and ishot are ints rather than booleans, so callers decide which numbers count
         * as set.
         */
        private int isvirtual;
        private Object uuid;
        private int ishot;
        private String applogoimg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(int goodtype) {
            this.goodtype = goodtype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public void setLogoimg(String logoimg) {
            this.logoimg = logoimg;
        }

        public String getGooddescribe() {
            return gooddescribe;
        }

        public void setGooddescribe(String gooddescribe) {
            this.gooddescribe = gooddescribe;
        }

        public int getPrize() {
            return prize;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public int getRealprize() {
            return realprize;
        }

        public void setRealprize(int realprize) {
            this.realprize = realprize;
        }

        public int getClickcount() {
            return clickcount;
        }

        public void setClickcount(int clickcount) {
            this.clickcount = clickcount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNowapplycount() {
            return nowapplycount;
        }

        public void setNowapplycount(int nowapplycount) {
            this.nowapplycount = nowapplycount;
        }

        public String getOntime() {
            return ontime;
        }

        public void setOntime(String ontime) {
            this.ontime = ontime;
        }

        public String getOfftime() {
            return offtime;
        }

        public void setOfftime(String offtime) {
            this.offtime = offtime;
        }

        public String getLinksource() {
            return linksource;
        }

        public void setLinksource(String linksource) {
            this.linksource = linksource;
        }

        public Object getIsverycheap() {
            return isverycheap;
        }

        public void setIsverycheap(Object isverycheap) {
            this.isverycheap = isverycheap;
        }

        public int getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(int isvirtual) {
            this.isvirtual = isvirtual;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public int getIshot() {
            return ishot;
        }

        public void setIshot(int ishot) {
            this.ishot = ishot;
        }

        public String getApplogoimg() {
            return applogoimg;
        }

        public void setApplogoimg(String applogoimg) {
            this.applogoimg = applogoimg;
        }

    }

    /**
     * Does not override equals or hashCode, so two instances with the same name and value are not
     * equal. List contains and indexOf therefore match only the same object.
     */
    public static class JewelBean {

        private String name;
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
