/*
 * Models a two-level tab tree. The root holds a list of ListBeanX top tabs, each with an int key,
 * a display value and its own list of ListBean sub tabs carrying the same key and value pair. Only
 * the sub tab type is Serializable, so a single sub tab can travel as a Serializable extra on its
 * own, while the outer types cannot.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Shop tabs: each title has a key and may hold sub tabs.
 */
public class ShopTitleNew {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {
        /**
         * A primitive int, so a key that is never set reads as 0 rather than null.
         */
        private int key;
        private String value;
        /**
         * Null until set, so a tab with no sub tabs may hold null rather than an empty list.
         */
        private List<ListBean> list;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements java.io.Serializable {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
