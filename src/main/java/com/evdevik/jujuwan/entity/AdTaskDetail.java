/*
 * Serializable data holder for one task's detail: an embedded AdvertTaskBean plus several ints and
 * an end time string, with only getters and setters. Both classes implement Serializable, so the
 * whole object, nested bean included, can go through Java serialization.
 */
package com.evdevik.jujuwan.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes earlier serialized forms fail to read back.
 */
public class AdTaskDetail implements Serializable {

    /**
     * Null until set; serializing this object also serializes the nested bean, which is why
     * AdvertTaskBean implements Serializable as well.
     */
    private AdvertTaskBean advertTask;
    private int countbrowser;
    /**
     * This states is an int while AdvertTaskBean.states is an Object; they are separate values and
     * nothing copies one into the other.
     */
    private int states;
    private int beans;
    private int coins;
    /**
     * This endtime is a String, separate from AdvertTaskBean.endtime, which is an Object; setting
     * one leaves the other unchanged.
     */
    private String endtime;
    private int add;

    public AdvertTaskBean getAdvertTask() {
        return advertTask;
    }

    public void setAdvertTask(AdvertTaskBean advertTask) {
        this.advertTask = advertTask;
    }

    public int getCountbrowser() {
        return countbrowser;
    }

    public void setCountbrowser(int countbrowser) {
        this.countbrowser = countbrowser;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getAdd() {
        return add;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    /**
     * Static nested, so it holds no reference to an outer instance and can be created or
     * serialized on its own.
     */
    public static class AdvertTaskBean implements Serializable {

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
         * Ints default to 0 when never set, so 0 also stands for a missing value.
         */
        private int isvalid;
        private int requiredays;
        /**
         * requiredays and days are independent; nothing keeps days within requiredays.
         */
        private int days;
        private int penalshell;
        private int sort;
        /**
         * states, starttime and endtime are typed Object; any non-null value stored there must
         * itself be serializable, or writing the outer object throws NotSerializableException.
         */
        private Object states;
        private Object starttime;
        private Object endtime;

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

        public Object getStates() {
            return states;
        }

        public void setStates(Object states) {
            this.states = states;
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
    }
}
