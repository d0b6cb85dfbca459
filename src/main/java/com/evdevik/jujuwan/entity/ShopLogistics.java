/*
 * Holds the tracking reply for a shop order as plain getters and setters. The outer object wraps
 * one LogisticDetailBean, which carries the carrier name, the tracking number, a phone and a list
 * of DataBean entries. Each DataBean is a context text paired with a time string. Nothing here
 * parses, sorts or checks the values, and any field that is never set stays null, the data list
 * included, so callers must check before iterating.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The logistics of a shop order.
 */
public class ShopLogistics {
    private LogisticDetailBean logisticDetail;

    public LogisticDetailBean getLogisticDetail() {
        return logisticDetail;
    }

    public void setLogisticDetail(LogisticDetailBean logisticDetail) {
        this.logisticDetail = logisticDetail;
    }

    public static class LogisticDetailBean {
        private String expTextName;
        private String mailNo;
        private String tel;
        /**
         * May be null when never set. Entries keep whatever order the setter received, and nothing
         * here sorts them by time.
         */
        private List<DataBean> data;

        public String getExpTextName() {
            return expTextName;
        }

        public void setExpTextName(String expTextName) {
            this.expTextName = expTextName;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String context;
            /**
             * Kept as a string, so no date parsing or time zone handling happens in this class.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
