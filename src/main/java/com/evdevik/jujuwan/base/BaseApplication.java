/*
 * Runs once per process, before any activity. It stores the application context in a static field,
 * then sets up the activity stack, the network client, crash handling and the start-up service, in
 * that order. NetWorkManager.init must come before the base-URL call that configures it, and the
 * stack manager is what BaseActivity.checkCode asks for the top activity.
 */
package com.evdevik.jujuwan.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.evdevik.common.helper.ActivityStackManager;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.logic.util.CrashActivity;
import com.evdevik.jujuwan.service.ApplicationInitializeService;
import com.http.network.NetWorkManager;

/**
 * The program's Application. At start it points the network layer at the server, tracks the
 * activity stack, routes crashes to CrashActivity and starts ApplicationInitializeService for
 * the push and share set-up.
 */
public class BaseApplication extends Application {
    /** The advertising id (OAID) once MiitHelper reported it, and whether the device has one. */
    public static String oaid = "";
    public static boolean supportOaid = false;
    /**
     * Set first thing in onCreate, so it is null until that point.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        ActivityStackManager.getInstance().init(this);
        NetWorkManager.init(this);
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        initCrash();
        startInitializeService();
    }

    private void initCrash() {
        // BACKGROUND_MODE_SHOW_CUSTOM shows CrashActivity even when the crash happens while the
        // app is in the background.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .errorActivity(CrashActivity.class)
                .apply();
    }

    /** From Android 8 on a service started in the background must run in the foreground. */
    private void startInitializeService() {
        Intent intent = new Intent(this, ApplicationInitializeService.class);
        intent.setAction(ApplicationInitializeService.ACTION_INIT_WHEN_APP_CREATE);
        // On Android 8 (API 26) and later, the started service must call startForeground soon
        // after it starts, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
