/*
 * Wraps one list of ListBean rows. Each row bundles a count, several time fields and amounts, with
 * getters and setters only and no validation or conversion. Most time fields are kept as strings,
 * so any parsing or comparison is done by the caller.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class PolylistBean {

    /**
     * Null until set, and nothing here supplies an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int folwNumber;
        private String deposiTime;
        private String ouTime;
        /**
         * Unlike the String time fields beside it, oTime is typed Object. A caller must check the
         * runtime type before casting, because a cast to String fails if it holds anything else.
         */
        private Object oTime;
        private String cycle;
        private String expiryTime;
        private String eTime;
        /**
         * money and cumRevenue are int, so they hold whole numbers only, up to 2,147,483,647.
         */
        private int money;
        private int cumRevenue;
        private String details;
        private int type;
        private String dtime;

        public int getFolwNumber() {
            return folwNumber;
        }

        public void setFolwNumber(int folwNumber) {
            this.folwNumber = folwNumber;
        }

        public String getDeposiTime() {
            return deposiTime;
        }

        public void setDeposiTime(String deposiTime) {
            this.deposiTime = deposiTime;
        }

        public String getOuTime() {
            return ouTime;
        }

        public void setOuTime(String ouTime) {
            this.ouTime = ouTime;
        }

        /**
         * Under the JavaBeans naming rules, the properties read through getOTime and getETime are
         * named OTime and ETime, not oTime and eTime. Tools that match by accessor name and tools
         * that match by field name therefore see different keys.
         */
        public Object getOTime() {
            return oTime;
        }

        public void setOTime(Object oTime) {
            this.oTime = oTime;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }

        public String getETime() {
            return eTime;
        }

        public void setETime(String eTime) {
            this.eTime = eTime;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getCumRevenue() {
            return cumRevenue;
        }

        public void setCumRevenue(int cumRevenue) {
            this.cumRevenue = cumRevenue;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }
    }
}
