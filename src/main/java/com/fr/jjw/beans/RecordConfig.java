/*
 * Plain data holder for a configuration set made of one daily-wages summary and two lists of level
 * and medal definitions. Every member is reached through a getter and setter pair with no checks
 * or conversion, so a field that is never set stays null, 0 or 0.0. The nested types are static,
 * so each can be built on its own without a RecordConfig instance. Unlike
 * RecordConfigDaily.MedalConfigBean, no type here implements Serializable.
 */
package com.fr.jjw.beans;

import java.util.List;

public class RecordConfig {

    /**
     * Shares its simple name with RecordConfigDaily.DailyWagesBean but is a separate class without
     * the wages entry, so code importing both must qualify one of them.
     */
    private DailyWagesBean dailyWages;
    private List<ExpConfigBean> expConfig;
    private List<MedalConfigBean> medalConfig;

    public DailyWagesBean getDailyWages() {
        return dailyWages;
    }

    public void setDailyWages(DailyWagesBean dailyWages) {
        this.dailyWages = dailyWages;
    }

    /**
     * Both list getters hand back the stored list itself, so a caller that sorts or filters the
     * result changes this object's state.
     */
    public List<ExpConfigBean> getExpConfig() {
        return expConfig;
    }

    public void setExpConfig(List<ExpConfigBean> expConfig) {
        this.expConfig = expConfig;
    }

    public List<MedalConfigBean> getMedalConfig() {
        return medalConfig;
    }

    public void setMedalConfig(List<MedalConfigBean> medalConfig) {
        this.medalConfig = medalConfig;
    }

    /**
     * Holds a day count and a sum as ints, so a sum beyond 2,147,483,647 would wrap to a negative
     * value.
     */
    public static class DailyWagesBean {

        private int days;
        private int sum;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

    /**
     * Describes one level entry and matches RecordConfigDaily.ExpInfoBean field for field, less
     * apexpimg. expminvalue and expmaxvalue are two independent ints stored as given, so any
     * ordering between them rests on whoever fills the bean.
     */
    public static class ExpConfigBean {

        /**
         * The reward fields are doubles while coins is an int, so mixing them in arithmetic
         * promotes the result to double, e.g. coins 5 plus cardreward 0.5 gives 5.5.
         */
        private double cardreward;
        private int coins;
        private String expimg;
        private int explevel;
        private int expmaxvalue;
        private int expminvalue;
        private String expname;
        private String expsubname;
        private int id;
        /**
         * isvalid is an int rather than a boolean, so code testing it compares numeric codes.
         */
        private int isvalid;
        private double pagereward;
        private double taskreward;

        public double getCardreward() {
            return cardreward;
        }

        public void setCardreward(double cardreward) {
            this.cardreward = cardreward;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getExpimg() {
            return expimg;
        }

        public void setExpimg(String expimg) {
            this.expimg = expimg;
        }

        public int getExplevel() {
            return explevel;
        }

        public void setExplevel(int explevel) {
            this.explevel = explevel;
        }

        public int getExpmaxvalue() {
            return expmaxvalue;
        }

        public void setExpmaxvalue(int expmaxvalue) {
            this.expmaxvalue = expmaxvalue;
        }

        public int getExpminvalue() {
            return expminvalue;
        }

        public void setExpminvalue(int expminvalue) {
            this.expminvalue = expminvalue;
        }

        public String getExpname() {
            return expname;
        }

        public void setExpname(String expname) {
            this.expname = expname;
        }

        public String getExpsubname() {
            return expsubname;
        }

        public void setExpsubname(String expsubname) {
            this.expsubname = expsubname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public double getPagereward() {
            return pagereward;
        }

        public void setPagereward(double pagereward) {
            this.pagereward = pagereward;
        }

        public double getTaskreward() {
            return taskreward;
        }

        public void setTaskreward(double taskreward) {
            this.taskreward = taskreward;
        }
    }

    /**
     * Describes one medal entry with the same fields as RecordConfigDaily.MedalConfigBean except
     * apmedalimg, and unlike that class it is not Serializable.
     */
    public static class MedalConfigBean {

        private int coins;
        private int id;
        private int isvalid;
        private String medalimg;
        private String medalinfo;
        private int medallevel;
        /**
         * medalltype keeps its doubled letter in the field, getter and setter alike, so any
         * name-based mapping must use that exact spelling.
         */
        private int medalltype;
        private String medalname;
        private int tasktype;

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public String getMedalimg() {
            return medalimg;
        }

        public void setMedalimg(String medalimg) {
            this.medalimg = medalimg;
        }

        public String getMedalinfo() {
            return medalinfo;
        }

        public void setMedalinfo(String medalinfo) {
            this.medalinfo = medalinfo;
        }

        public int getMedallevel() {
            return medallevel;
        }

        public void setMedallevel(int medallevel) {
            this.medallevel = medallevel;
        }

        public int getMedalltype() {
            return medalltype;
        }

        public void setMedalltype(int medalltype) {
            this.medalltype = medalltype;
        }

        public String getMedalname() {
            return medalname;
        }

        public void setMedalname(String medalname) {
            this.medalname = medalname;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }
    }
}
