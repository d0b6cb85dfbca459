/*
 * Wraps one config dictionary entry: a numeric key paired with a text value.
 */
package com.evdevik.jujuwan.entity;

/**
 * App config entry: comDict holds the chat room (key 16 / 17, info the room id).
 */
public class AppConInfo {
    private ComDictBean comDict;

    public ComDictBean getComDict() {
        return comDict;
    }

    public void setComDict(ComDictBean comDict) {
        this.comDict = comDict;
    }

    public static class ComDictBean {
        /**
         * An int, so an entry without a key reads 0 and matches neither room key.
         */
        private int key;
        private String info;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
