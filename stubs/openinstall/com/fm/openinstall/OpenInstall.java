// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall): no install came from a promotion link, so the
// install parameters are empty and no start is a wake-up.
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Answers with empty install parameters (no channel, no data). */
    public static void getInstall(final AppInstallAdapter adapter) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.onInstall(new AppData("", ""));
            }
        });
    }

    /** True when the intent woke the app from a link; never here, and the adapter is not called. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
