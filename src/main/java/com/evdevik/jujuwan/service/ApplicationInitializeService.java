/*
 * Background IntentService that, when started with ACTION_INIT_WHEN_APP_CREATE, initializes the
 * JPush SDK and then UmengClient on its worker thread. Before that, onCreate registers a
 * notification channel and, on Android O and later, promotes the service to the foreground with a
 * notification on that channel. Intents with any other action are ignored.
 */
package com.evdevik.jujuwan.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.fr.jjw.umeng.UmengClient;
import com.evdevik.common.helper.SharedPreferencesHelper;
import com.evdevik.common.utils.LogUtil;
import com.evdevik.jujuwan.config.ConfigInfo;

/**
 * 自定义的IntentService，启动app时初始化极光推送和友盟
 */
public class ApplicationInitializeService extends IntentService {
    /**
     * Only intents carrying this exact action trigger initialization in onHandleIntent.
     */
    public static final String ACTION_INIT_WHEN_APP_CREATE = "evdevik.service.action.init_application";
    private SharedPreferencesHelper sharedPreferences;
    private Context context;


        /**
         * IntentService needs a name for its worker thread.
         */
        public ApplicationInitializeService() {
            super("ApplicationInitializeService");
        }
        @Override
        public void onCreate() {
            super.onCreate();
            // The channel has to exist before the foreground notification below refers to
            // CHANNEL_ID_LACATION.
            initChannel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID_LACATION)
                        .build();//Build出Notification对象
                // The notification ID passed to startForeground must not be zero.
                startForeground(1, notification);//将前台服务通知栏显示在手机状态栏。
            }
            sharedPreferences=new SharedPreferencesHelper(getApplicationContext(), ConfigInfo.USER_INFO);
            context=this;
        }

        /**
         * initChannel and the notification builder must use this same ID.
         */
        public static final String CHANNEL_ID_LACATION = "evdevik.service.Channel";

        public void initChannel() {
            // Notification channels exist only from Android O; older versions skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_LACATION, "location", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);//在系统中注册通知渠道（注意如果通知渠道已存在，则不会重新创建）

            }
        }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unknown action does nothing.
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            LogUtil.i(ApplicationInitializeService.this,"开始初始化了");
            // Runs on the IntentService worker thread, so SDK setup does not block the UI thread.
            performInit();
        }
    }

    /**
     * 在这里执行任务代码
     */
    private void performInit() {
        // Push setup runs first, then the Umeng setup, one after the other on the same thread.
        initJG();
        initUmengConfig();
    }
    private void initJG() {//初始化极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
    }

    private void initUmengConfig() {
        UmengClient.init(getApplication());
    }
}
