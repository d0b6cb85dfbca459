/*
 * Plain data holder for a list of MyAdvertBean records with only getters and setters, so every
 * value is stored and returned exactly as set. Times are kept as strings and several fields are
 * typed Object, so parsing and type checks fall to the code that reads them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class AdMineEntity {
    /**
     * Null until setMyAdvert is called; the given list is stored as is, not copied.
     */
    private List<MyAdvertBean> myAdvert;

    public List<MyAdvertBean> getMyAdvert() {
        return myAdvert;
    }

    public void setMyAdvert(List<MyAdvertBean> myAdvert) {
        this.myAdvert = myAdvert;
    }

    public static class MyAdvertBean {
        private int id;
        private Object assetid;
        private Object userid;
        /**
         * taskid is a primitive int here, so an absent value reads 0 rather than null.
         */
        private int taskid;
        /**
         * starttime and endtime are Strings with no parsing or ordering check, so nothing keeps
         * endtime after starttime.
         */
        private String starttime;
        private String endtime;
        /**
         * iscold and coldreason are typed Object; readers must check the runtime type, and either
         * may be null regardless of the other.
         */
        private Object iscold;
        private Object coldreason;
        private Object username;
        private Object taskname;
        private String name;
        /**
         * shell is an Object while pledgeshell and penalshell are ints, so only the latter two
         * default to 0.
         */
        private Object shell;
        private int pledgeshell;
        /**
         * rewadcoins and rewadbeans are separate ints; nothing derives them from pledgeshell or
         * from each other.
         */
        private int rewadcoins;
        private int rewadbeans;
        /**
         * states is a primitive int, so an unset value reads 0 and cannot be told apart from a
         * stored 0.
         */
        private int states;
        /**
         * requiredays and days are independent; no check keeps days at or below requiredays.
         */
        private int requiredays;
        private int days;
        private int penalshell;
        /**
         * isreturnshell is typed Object, not boolean, so its value must be type-checked before
         * use.
         */
        private Object isreturnshell;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public Object getIscold() {
            return iscold;
        }

        public void setIscold(Object iscold) {
            this.iscold = iscold;
        }

        public Object getColdreason() {
            return coldreason;
        }

        public void setColdreason(Object coldreason) {
            this.coldreason = coldreason;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getTaskname() {
            return taskname;
        }

        public void setTaskname(Object taskname) {
            this.taskname = taskname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getShell() {
            return shell;
        }

        public void setShell(Object shell) {
            this.shell = shell;
        }

        public int getPledgeshell() {
            return pledgeshell;
        }

        public void setPledgeshell(int pledgeshell) {
            this.pledgeshell = pledgeshell;
        }

        public int getRewadcoins() {
            return rewadcoins;
        }

        public void setRewadcoins(int rewadcoins) {
            this.rewadcoins = rewadcoins;
        }

        public int getRewadbeans() {
            return rewadbeans;
        }

        public void setRewadbeans(int rewadbeans) {
            this.rewadbeans = rewadbeans;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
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

        public Object getIsreturnshell() {
            return isreturnshell;
        }

        public void setIsreturnshell(Object isreturnshell) {
            this.isreturnshell = isreturnshell;
        }
    }
}
