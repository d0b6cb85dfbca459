/*
 * Holds a list of QQ entries, each an int id with a qq string and a key string.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * QQ groups and numbers (by id).
 */
public class QqInfo {
    /**
     * Null until set, and getQqInfo returns the live list.
     */
    private List<QqInfoBean> qqInfo;

    public List<QqInfoBean> getQqInfo() {
        return qqInfo;
    }

    public void setQqInfo(List<QqInfoBean> qqInfo) {
        this.qqInfo = qqInfo;
    }

    /**
     * Lookup by id is left to callers. The list is not indexed, and duplicate ids are stored as
     * given.
     */
    public static class QqInfoBean {
        private int id;
        private String qq;
        /**
         * Stored as given, with no check.
         */
        private String key;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
