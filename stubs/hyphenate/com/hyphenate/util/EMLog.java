// Stand-in for the Easemob IM SDK (com.hyphenate.util): log helper writing to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static boolean debugMode = false;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debugMode) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
