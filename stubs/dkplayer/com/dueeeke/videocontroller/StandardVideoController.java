// Stand-in for DKVideoPlayer 3.x StandardVideoController: the app's controller; it may forbid
// seeking.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    private boolean mCanChangePosition = true;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public boolean canChangePosition() {
        return mCanChangePosition;
    }
}
