// Stand-in for XXPermissions' Permission names used by the code.
package com.hjq.permissions;

/**
 * Only the three names and the one group shown here are defined, far fewer than in XXPermissions.
 */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private Permission() {
    }

    public static final class Group {
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

        private Group() {
        }
    }
}
