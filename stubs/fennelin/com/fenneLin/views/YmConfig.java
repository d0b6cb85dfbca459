// Stand-in for the Ym novel-reader and ads SDK (com.fenneLin.views.YmConfig): the reader is a web service that is
// not rebuilt; opening it counts as a finished reading task, which the reader's service reports to the app's server
// (the task callback set for the app on the reader's platform) for the user of setOutUserId; then the task observer
// hears of it.
package com.fenneLin.views;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class YmConfig {
    static final String TASK_CALLBACK = "http://gate.appsite.example/api/extend/public/api/ym/novelreward";
    private static MNovelTaskObserver novelTaskObserver;
    private static int titleBarBackgroundColor;
    private static int titleBarTextColor;
    private static String outUserId;

    public static void setNovelTaskObserver(MNovelTaskObserver observer) {
        novelTaskObserver = observer;
    }

    public static void setTitleBarColors(int backgroundColor, int textColor) {
        titleBarBackgroundColor = backgroundColor;
        titleBarTextColor = textColor;
    }

    public static void setOutUserId(String userId) {
        outUserId = userId;
    }

    public static void openReader() {
        final MNovelTaskObserver observer = novelTaskObserver;
        final String user = outUserId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(TASK_CALLBACK + "?user_id="
                            + URLEncoder.encode(user == null ? "" : user, "UTF-8")).openConnection();
                    c.getInputStream().close();
                } catch (java.io.IOException e) {
                    // the app's server is out of reach: the task stays done on the reader's side only
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (observer != null) observer.onTaskComplete();
                    }
                });
            }
        }).start();
    }

    public interface MNovelTaskObserver {
        void onTaskComplete();
    }
}
