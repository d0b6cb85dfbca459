/*
 * Static holder of the Application. getApplication returns null until NetWorkManager.init has run,
 * and init is package-private, so only this package sets it.
 */
package com.http.network;

import android.app.Application;

/**
 * Holds the Application the network layer was initialised with (NetWorkManager.init).
 */
public class RxRetrofitApp {
    private static Application application;

    static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
