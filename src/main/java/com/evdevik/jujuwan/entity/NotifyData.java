/*
 * Holds the user's notices as a list of records. Each record has an id, a type, a read flag and
 * four strings: message, notice time, title and publish date.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The user's notices (type 1.. typed notices, others system notices).
 */
public class NotifyData {
    /**
     * Null until set, and getRecords returns the stored list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int id;
        /**
         * A plain int with no range check, 0 when never set.
         */
        private int type;
        /**
         * An int rather than a boolean, so test it against a number. It defaults to 0 when never
         * set.
         */
        private int isread;
        /**
         * Message body text, null when never set.
         */
        private String msginfo;
        /**
         * Kept as text, as is pubdate. Neither is parsed or compared here.
         */
        private String noticetime;
        private String title;
        private String pubdate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public String getMsginfo() {
            return msginfo;
        }

        public void setMsginfo(String msginfo) {
            this.msginfo = msginfo;
        }

        public String getNoticetime() {
            return noticetime;
        }

        public void setNoticetime(String noticetime) {
            this.noticetime = noticetime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPubdate() {
            return pubdate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }
    }
}
