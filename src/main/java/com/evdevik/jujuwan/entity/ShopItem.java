/*
 * Holds one page of goods: a total count, the ShopItemBean entries, a long maxDisBeans figure and
 * a jewel list of ShopDetail.JewelBean pairs. The nested JewelBean at the end has the same two
 * fields as ShopDetail.JewelBean but is a distinct type. There are only getters and setters, with
 * no checks.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ShopItem {
    /**
     * total is set apart from list, so it need not equal list.size(), and either one may be set
     * without the other.
     */
    private int total;
    private List<ShopItemBean> list;
    /**
     * Held as long, unlike total. It has the same name and type as ShopOrder.maxDisBeans, but the
     * two are separate fields.
     */
    private long maxDisBeans;
    /**
     * The element type is ShopDetail.JewelBean, not the nested ShopItem.JewelBean below, so a
     * List<ShopItem.JewelBean> cannot be passed to setJewel.
     */
    private List<ShopDetail.JewelBean> jewel;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShopItemBean> getList() {
        return list;
    }

    public void setList(List<ShopItemBean> list) {
        this.list = list;
    }

    public long getMaxDisBeans() {
        return maxDisBeans;
    }

    public void setMaxDisBeans(long maxDisBeans) {
        this.maxDisBeans = maxDisBeans;
    }

    public List<ShopDetail.JewelBean> getJewel() {
        return jewel;
    }

    public void setJewel(List<ShopDetail.JewelBean> jewel) {
        this.jewel = jewel;
    }

    /**
     * Also the element type of the hot goods list in ShopHot, so field changes here affect both
     * lists.
     */
    public static class ShopItemBean {

        private int id;
        private int goodtype;
        private String name;
        private String fullname;
        private String logoimg;
        /**
         * gooddescribe is Object here, while ShopDetail.ExchGoodsBean declares it a String, so
         * check the type before casting.
         */
        private Object gooddescribe;
        /**
         * prize and realprize are plain ints, and no link between them is enforced.
         */
        private int prize;
        private int realprize;
        private int clickcount;
        /**
         * count and nowapplycount are independent, and neither bounds the other.
         */
        private int count;
        private int nowapplycount;
        /**
         * ontime and offtime are stored as strings, so parsing and comparing them is up to the
         * caller.
         */
        private String ontime;
        private String offtime;
        private String linksource;
        /**
         * isverycheap, uuid and ishot are Object, so each read needs a runtime type check before a
         * cast. Note that ishot is an int in ShopDetail.ExchGoodsBean.
         */
        private Object isverycheap;
        /**
         * isvirtual stays an int, and any mapping to true or false is done by callers.
         */
        private int isvirtual;
        private Object uuid;
        private Object ishot;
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

        public Object getGooddescribe() {
            return gooddescribe;
        }

        public void setGooddescribe(Object gooddescribe) {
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

        public Object getIshot() {
            return ishot;
        }

        public void setIshot(Object ishot) {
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
     * Separate from ShopDetail.JewelBean despite having identical fields. Neither class extends
     * the other, so an instance of one cannot be cast to the other.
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
