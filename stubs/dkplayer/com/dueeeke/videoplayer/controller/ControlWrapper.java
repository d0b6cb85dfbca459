// Stand-in for DKVideoPlayer 3.x ControlWrapper: what a control component may ask of the player
// and its controller (here: the display cutout it has to keep clear of).
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class ControlWrapper {
    private final View mControllerView;

    public ControlWrapper(View controllerView) {
        mControllerView = controllerView;
    }

    private DisplayCutout cutout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        Activity activity = PlayerUtils.scanForActivity(mControllerView.getContext());
        if (activity == null) return null;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public boolean hasCutout() {
        return cutout() != null;
    }

    public int getCutoutHeight() {
        DisplayCutout c = cutout();
        return c == null ? 0 : c.getSafeInsetTop();
    }
}
