/*
 * Reads the phone's device identifier from the telephony service and turns a missing service, a
 * null id or a runtime failure into an empty string, so callers never get null.
 */
package com.evdevik.jujuwan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers.
 */
public class MobileInfoUtil {

    /** The device IMEI, or "" when the system gives none (no permission, Android 10 and up). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            // A refused permission or a system that withholds the id throws a SecurityException,
            // which is a RuntimeException, so the caller gets "" instead of a crash.
            return "";
        }
    }
}
