// Stand-in for the Ym SDK's preference store (com.fenneLin.store.SpStore): reads and pending writes on
// AdSdkManager's preferences, written by commit() or apply(). Before AdSdkManager.init there are no preferences:
// reads give the default and writes are dropped.
package com.fenneLin.store;

import android.content.SharedPreferences;

import com.fenneLin.core.AdSdkManager;

public class SpStore {
    private static SharedPreferences.Editor editor;

    private static synchronized SharedPreferences.Editor edit() {
        SharedPreferences prefs = AdSdkManager.getPrefs();
        if (prefs == null) return null;
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public static String get(String key, String defValue) {
        SharedPreferences prefs = AdSdkManager.getPrefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences prefs = AdSdkManager.getPrefs();
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static synchronized void put(String key, String value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putString(key, value);
    }

    public static synchronized void put(String key, long value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putLong(key, value);
    }

    /** Removes the keys; with no keys, clears the store. */
    public static synchronized void remove(String... keys) {
        SharedPreferences.Editor e = edit();
        if (e == null) return;
        if (keys == null || keys.length == 0) e.clear();
        else for (String key : keys) e.remove(key);
    }

    public static synchronized void commit() {
        if (editor != null) editor.commit();
        editor = null;
    }

    public static synchronized void apply() {
        if (editor != null) editor.apply();
        editor = null;
    }
}
