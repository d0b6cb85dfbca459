/*
 * Keeps one process-wide int status behind a lazily created singleton. The status starts at -1 and
 * changes only through setAppStatus.
 */
package com.fr.jjw.base;

/**
 * Remembers whether the app went through its splash screen in this process: the status stays -1
 * (process started anew, e.g. after the system killed it) until SplashActivity sets 2.
 */
public class AppStatusManager {
    private static AppStatusManager instance;
    private int appStatus = -1;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized AppStatusManager getInstance() {
        if (instance == null) instance = new AppStatusManager();
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
