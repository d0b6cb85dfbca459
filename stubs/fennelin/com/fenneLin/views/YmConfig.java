// Stand-in for the Ym novel-reader and ads SDK (com.fenneLin.views.YmConfig): the reader is a web service that is
// not rebuilt; opening it counts as a finished reading task, which the task observer hears of.
package com.fenneLin.views;

import android.os.Handler;
import android.os.Looper;

public class YmConfig {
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) observer.onTaskComplete();
            }
        });
    }

    public interface MNovelTaskObserver {
        void onTaskComplete();
    }
}
