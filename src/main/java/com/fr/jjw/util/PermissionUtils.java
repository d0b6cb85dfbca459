/*
 * Reports whether a permission is currently granted, by asking ContextCompat about the app's grant
 * for the named permission.
 */
package com.fr.jjw.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Whether the app holds a runtime permission.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED gives false; the check never prompts the user,
        // so a false result still has to be followed by a permission request.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }
}
