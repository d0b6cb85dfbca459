/*
 * Overlays a countdown label on a video player as one of its control components. The player feeds
 * playback progress through setProgress, which writes the seconds left. State changes arrive
 * through onPlayStateChanged, which swaps in the completion text, or hides the label on idle or
 * error. The other component callbacks are empty, so locking, controller visibility and player
 * mode changes do not affect the label.
 */
package com.evdevik.jujuwan.logic.advertisement.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The ad player's countdown: while the ad plays it shows the seconds left in the top right
 * corner, and "观看完成" once it has played to the end.
 */
public class AdControlView extends FrameLayout implements IControlComponent {

    /**
     * Built in code rather than inflated, and hidden until the first progress or completion call.
     */
    private final TextView mCountdown;

    public AdControlView(Context context) {
        super(context);
        mCountdown = new TextView(context);
        mCountdown.setTextColor(Color.WHITE);
        mCountdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mCountdown.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        // 8dp converted to pixels for this screen's density. Every margin and padding below is a
        // multiple of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mCountdown.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // The top margin is six paddings, so the label sits 48dp below the top edge.
        params.setMargins(padding, padding * 6, padding, padding);
        addView(mCountdown, params);
        mCountdown.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // The component's view is the layout itself, with the countdown label inside it.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            mCountdown.setText("观看完成");
            mCountdown.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            mCountdown.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skips updates while the duration is zero or unknown, so no countdown is shown before the
        // length is known.
        if (duration > 0) {
            // Rounds the remaining milliseconds up to whole seconds. With duration 15000 and
            // position 14200, 800 remain, and (800 + 999) / 1000 gives 1s. A position past the
            // duration clamps to 0s.
            mCountdown.setText((Math.max(0, duration - position) + 999) / 1000 + "s");
            mCountdown.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
