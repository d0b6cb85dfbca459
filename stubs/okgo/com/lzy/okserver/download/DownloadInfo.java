// Stand-in for OkServer's DownloadInfo: one download task's url (getUrl()), progress 0..1
// (getProgress()) and state (getState(), one of the constants below; 2 = downloading).
package com.lzy.okserver.download;

public class DownloadInfo {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final String url;
    private volatile float progress;
    private volatile int state = NONE;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public float getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }
}
