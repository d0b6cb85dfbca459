// Stand-in for DKVideoPlayer 3.x BaseVideoController: holds the control components over the
// video, passes them the player's states and progress, and shows or hides them on a tap.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();
    protected VideoView mVideoView;
    protected final ControlWrapper mControlWrapper;
    private boolean mShowing;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mVideoView == null || !mVideoView.isPlaying()) return;
            int duration = (int) mVideoView.getDuration();
            int position = (int) mVideoView.getCurrentPosition();
            for (IControlComponent c : mControlComponents) c.setProgress(duration, position);
            mHandler.postDelayed(this, 1000);
        }
    };

    public BaseVideoController(Context context) {
        super(context);
        mControlWrapper = new ControlWrapper(this);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) {
            mControlComponents.add(c);
            c.attach(mControlWrapper);
            addView(c.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMediaPlayer(VideoView videoView) {
        mVideoView = videoView;
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : mControlComponents) c.onPlayStateChanged(playState);
        mHandler.removeCallbacks(mProgress);
        if (playState == VideoView.STATE_PLAYING) mHandler.post(mProgress);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : mControlComponents) c.onPlayerStateChanged(playerState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // In this stub each tap only flips visibility, and nothing hides the controls again.
            // DKVideoPlayer's controller also hides them by itself after a timeout.
            mShowing = !mShowing;
            AlphaAnimation anim = mShowing ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            anim.setDuration(300);
            for (IControlComponent c : mControlComponents) c.onVisibilityChanged(mShowing, anim);
        }
        return true;
    }
}
