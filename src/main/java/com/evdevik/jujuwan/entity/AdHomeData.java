/*
 * Plain data holder for a list of entries; each ListBean has the same fields as
 * AdTaskDetail.AdvertTaskBean, except that state takes the place of states, and adds penaljewel,
 * maxcount, joincount and add. Only getters and setters exist, so nothing is validated, derived or
 * kept in step between fields.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class AdHomeData {
    /**
     * Null until set; the setter keeps the caller's list, so no copy shields it from later
     * changes.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Every int field reads 0 when never set and every String or Object field reads null, so 0
         * and null also stand for a missing value.
         */
        private int id;
        private String name;
        private String imgurl;
        private int pledgeshell;
        private int awardbeans;
        private int awardcoins;
        private String videourl;
        private int videotime;
        private String info;
        /**
         * isvalid is a plain int with no range check; any value set is kept.
         */
        private int isvalid;
        private int requiredays;
        /**
         * requiredays and days are independent ints; nothing here keeps days within requiredays or
         * computes one from the other.
         */
        private int days;
        private int penalshell;
        /**
         * sort is only held; this class does not order the list by it.
         */
        private int sort;
        /**
         * state, starttime, endtime and penaljewel are typed Object, so they accept any value and
         * must be type-checked before use, for example before starttime is treated as a date.
         */
        private Object state;
        private Object starttime;
        private Object endtime;
        private Object penaljewel;
        /**
         * maxcount and joincount are stored separately; no check keeps joincount at or below
         * maxcount.
         */
        private int maxcount;
        private int joincount;
        /**
         * getAdd and setAdd only read and write the field; they do no arithmetic.
         */
        private int add;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getPledgeshell() {
            return pledgeshell;
        }

        public void setPledgeshell(int pledgeshell) {
            this.pledgeshell = pledgeshell;
        }

        public int getAwardbeans() {
            return awardbeans;
        }

        public void setAwardbeans(int awardbeans) {
            this.awardbeans = awardbeans;
        }

        public int getAwardcoins() {
            return awardcoins;
        }

        public void setAwardcoins(int awardcoins) {
            this.awardcoins = awardcoins;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public int getVideotime() {
            return videotime;
        }

        public void setVideotime(int videotime) {
            this.videotime = videotime;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public int getRequiredays() {
            return requiredays;
        }

        public void setRequiredays(int requiredays) {
            this.requiredays = requiredays;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getPenalshell() {
            return penalshell;
        }

        public void setPenalshell(int penalshell) {
            this.penalshell = penalshell;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getStarttime() {
            return starttime;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public Object getEndtime() {
            return endtime;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public Object getPenaljewel() {
            return penaljewel;
        }

        public void setPenaljewel(Object penaljewel) {
            this.penaljewel = penaljewel;
        }

        public int getMaxcount() {
            return maxcount;
        }

        public void setMaxcount(int maxcount) {
            this.maxcount = maxcount;
        }

        public int getJoincount() {
            return joincount;
        }

        public void setJoincount(int joincount) {
            this.joincount = joincount;
        }

        public int getAdd() {
            return add;
        }

        public void setAdd(int add) {
            this.add = add;
        }
    }
}
