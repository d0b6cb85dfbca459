/*
 * Requests Android runtime permissions through RxPermissions and reports one outcome to the
 * listener. The listener gets agree only when the combined result is true, and refuse on a denial
 * or on an error in the stream.
 */
package com.evdevik.jujuwan.utils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks the host for permissions through RxPermissions and answers the listener.
 */
public class PermissionUtil {

    public static void requestPermission(RxPermissions rxPermissions, final IPermissionListener listener, String... permissions) {
        // request folds all the permissions into a single Boolean, true only when every one of
        // them was granted.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // A null listener is accepted, and the result is then dropped.
                if (listener == null) return;
                if (Boolean.TRUE.equals(granted)) {
                    listener.agree();
                } else {
                    listener.refuse();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (listener != null) listener.refuse();
            }
        });
    }
}
