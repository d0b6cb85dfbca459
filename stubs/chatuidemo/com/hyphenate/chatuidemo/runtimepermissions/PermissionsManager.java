// Stand-in for the Easemob demo app's PermissionsManager (com.hyphenate.chatuidemo.runtimepermissions): keeps the
// results of runtime permission requests that the activity hands on.
package com.hyphenate.chatuidemo.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final Set<String> granted = new HashSet<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else granted.remove(permissions[i]);
        }
    }

    public synchronized boolean hasPermission(String permission) {
        return granted.contains(permission);
    }
}
