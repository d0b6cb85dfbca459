/*
 * Reports no device ids. getDeviceIds calls back once, synchronously, with isSupport false and
 * three empty strings, then returns the not-supported code. Every device therefore gets the same
 * result, and callers must handle the unsupported path.
 */
package com.evdevik.jujuwan.utils;

import android.content.Context;

/**
 * Stand-in for the device-identifier (OAID) helper over the MSA SDK, which is not served: it
 * answers that the device does not support the advertising id.
 */
public class MiitHelper {
    /** Error code of the identifier SDK: the device is not supported. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private final AppIdsUpdater mListener;

    public MiitHelper(AppIdsUpdater listener) {
        mListener = listener;
    }

    /** Reports "unsupported" with empty ids to the updater and returns the SDK's error code. */
    public int getDeviceIds(Context context) {
        // A null listener only skips the callback; the code is returned either way.
        if (mListener != null) {
            mListener.OnIdsAvalid(false, "", "", "");
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean isSupport, String oaid, String vaid, String aaid);
    }
}
