// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall): the install service records the promotion link
// the phone's browser opened (linkOpened) and keeps the parameters it carries; getInstall hands them to the app as
// its install data (e.g. {"extendId":"10001"}), empty when no link was opened. No start is a wake-up.
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The parameters of the last promotion link opened, as JSON ("" when none was). */
    private static String installData = "";

    /** The phone's browser opened a promotion link: its query parameters (in the page's address, also after a '#')
     *  are kept as the install data. */
    public static void linkOpened(String url) {
        JSONObject data = new JSONObject();
        String query = url.indexOf('?') < 0 ? "" : url.substring(url.lastIndexOf('?') + 1);
        try {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    data.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(url, e);
        }
        installData = data.toString();
    }

    /** A new device: no promotion link was opened on it yet. */
    public static void reset() {
        installData = "";
    }

    /** Answers with the install parameters: those of the promotion link opened, or empty (no channel either). */
    public static void getInstall(final AppInstallAdapter adapter) {
        final String data = installData;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.onInstall(new AppData("", data));
            }
        });
    }

    /** True when the intent woke the app from a link; never here, and the adapter is not called. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
