/*
 * Holds a list of used cards, each with a use time, the goods name and two ids.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Used exchange cards.
 */
public class ExchangeCards {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as the string sent; nothing here parses it.
         */
        private String usetime;
        private String goodname;
        /**
         * Both ids are long, so values beyond int's range still fit, and they read 0 when absent.
         */
        private long applyid;
        private long useid;

        public String getUsetime() {
            return usetime;
        }

        public void setUsetime(String usetime) {
            this.usetime = usetime;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public long getApplyid() {
            return applyid;
        }

        public void setApplyid(long applyid) {
            this.applyid = applyid;
        }

        public long getUseid() {
            return useid;
        }

        public void setUseid(long useid) {
            this.useid = useid;
        }
    }
}
