// Stand-in for XXPermissions (pre-10 API): XXPermissions.with(activity).permission(..)
// .request(OnPermission) asks the host activity through a headless fragment and reports the
// answer; constantRequest() asks again while the user refuses without "don't ask again".
// REQUEST_INSTALL_PACKAGES is granted in the system's unknown-sources screen, opened for it.
package com.hjq.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String TAG = "XXPermissions";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    static boolean isGranted(Activity activity, String permission) {
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || activity.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermission callback) {
        // Unlike XXPermissions, this does not check that the named permissions are declared in the
        // app's manifest before asking.
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.constant = constant;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
    }

    /** Headless fragment that asks, collects the answers and removes itself. */
    public static class RequestFragment extends android.app.Fragment {
        String[] permissions;
        boolean constant;
        OnPermission callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                finish();
                return;
            }
            if (Arrays.asList(permissions).contains(Permission.REQUEST_INSTALL_PACKAGES)
                    && !isGranted(getActivity(), Permission.REQUEST_INSTALL_PACKAGES)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getActivity().getPackageName())), 1);
                return;
            }
            askRuntime();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            askRuntime();
        }

        private void askRuntime() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!Permission.REQUEST_INSTALL_PACKAGES.equals(permission) && !isGranted(getActivity(), permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) report();
            else requestPermissions(missing.toArray(new String[0]), 2);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (constant) {
                for (String permission : asked) {
                    if (!isGranted(getActivity(), permission)
                            && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        askRuntime();
                        return;
                    }
                }
            }
            report();
        }

        private void report() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (String permission : permissions) {
                if (isGranted(getActivity(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    quick |= !Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                }
            }
            OnPermission answer = callback;
            finish();
            if (!granted.isEmpty()) answer.hasPermission(granted, denied.isEmpty());
            if (!denied.isEmpty()) answer.noPermission(denied, quick);
        }

        private void finish() {
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
