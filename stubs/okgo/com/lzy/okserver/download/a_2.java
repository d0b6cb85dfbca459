// Stand-in for OkServer's DownloadInfo under its obfuscated name com.lzy.okserver.download.a_2:
// one download task's url (c()), progress 0..1 (g()) and state (k(); 2 = downloading).
package com.lzy.okserver.download;

public class a_2 {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final String url;
    private volatile float progress;
    private volatile int state = NONE;

    public a_2(String url) {
        this.url = url;
    }

    public String c() {
        return url;
    }

    public float g() {
        return progress;
    }

    public int k() {
        return state;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }
}
