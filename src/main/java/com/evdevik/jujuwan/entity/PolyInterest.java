/*
 * Holds a list of keyed groups, and each group holds a list of rate entries. Data is read in that
 * order: weekVault, then one WeekVaultBean per key, then that bean's ValueBean entries. All three
 * classes are plain getter/setter holders with no checks.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class PolyInterest {

    /**
     * Starts as null, and nothing here creates an empty list, so callers must check for null
     * before iterating.
     */
    private List<WeekVaultBean> weekVault;

    public List<WeekVaultBean> getWeekVault() {
        return weekVault;
    }

    public void setWeekVault(List<WeekVaultBean> weekVault) {
        this.weekVault = weekVault;
    }

    public static class WeekVaultBean {

        /**
         * Nothing merges groups by key, so two WeekVaultBean entries may share a key and each
         * keeps its own value list.
         */
        private String key;
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {

            private int markid;
            /**
             * Held as long, wider than markid, id and vaultrate, so values above 2,147,483,647 fit
             * here but would not fit in those int fields.
             */
            private long markstarttime;
            private int id;
            private int vaultrate;

            public int getMarkid() {
                return markid;
            }

            public void setMarkid(int markid) {
                this.markid = markid;
            }

            public long getMarkstarttime() {
                return markstarttime;
            }

            public void setMarkstarttime(long markstarttime) {
                this.markstarttime = markstarttime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVaultrate() {
                return vaultrate;
            }

            public void setVaultrate(int vaultrate) {
                this.vaultrate = vaultrate;
            }
        }
    }
}
