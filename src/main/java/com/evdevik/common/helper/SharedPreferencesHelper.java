/*
 * Wraps one private SharedPreferences file. put picks the editor method from the value's runtime
 * type and saves with apply. Each getter reads a value of its own type and returns the default
 * when the key is absent.
 */
package com.evdevik.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * One named preferences file: put stores any simple value, the getters read it back.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores the value under the key; null removes the key. */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // The runtime type decides how a value is stored, and reading it with another type's
        // getter throws ClassCastException, so an Integer that was put must be read with getInt,
        // not getLong.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so the set must hold only strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type, such as a Double, is stored as its text, so put("k", 1.5) is read
            // back with getString as "1.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
