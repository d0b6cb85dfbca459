/*
 * Holds the reply to an update check: a code, a force flag and a nested bean with the download
 * link, version name, update notes and version code.
 */
package com.evdevik.jujuwan.entity;

/**
 * The newest app version (code 1 = there is one).
 */
public class DownLoadEntity {
    private int code;
    /**
     * This flag sits beside data rather than inside it, so it can be read even when data is null.
     */
    private boolean forceUpgrade;
    /**
     * Null until set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as the string sent; nothing here checks that it is a valid link.
         */
        private String downloadUrl;
        private String versionName;
        private String updateMsg;
        /**
         * Versions are ordered by this number; versionName is only text for display.
         */
        private int versionCode;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUpdateMsg() {
            return updateMsg;
        }

        public void setUpdateMsg(String updateMsg) {
            this.updateMsg = updateMsg;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
