/*
 * Inflates a player title bar that starts hidden and shows itself in response to controller
 * visibility changes and certain play states. It also pads its title container to clear a display
 * cutout, depending on the Activity's requested orientation. attach stores the ControlWrapper, and
 * onPlayerStateChanged reads it for the cutout checks, so attach must be called before player
 * state callbacks arrive. Progress and lock updates are accepted but ignored.
 */
package com.evdevik.jujuwan.logic.advertisement.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.evdevik.jujuwan.R;

/**
 * 点播界面顶部播放标题栏
 */

public class VideoTitleView extends FrameLayout implements IControlComponent {

    /**
     * Holds the title row; onPlayerStateChanged shifts its padding so the text stays clear of a
     * cutout.
     */
    private LinearLayout mTitleContainer;

    private TextView mTitle;

    /**
     * Set only by attach; onPlayerStateChanged dereferences it, so it must be attached first.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Every constructor does the same three things: start hidden, inflate the title layout into
     * this view itself, then look up the children from that inflated layout.
     */
    public VideoTitleView(Context context) {
        super(context);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);

        FrameLayout mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title);
    }

    public VideoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        FrameLayout mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title);
    }

    public VideoTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        FrameLayout mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title);
    }

    /**
     * Works only after construction, because mTitle is found during inflation.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                if (anim != null) {
                    setVisibility(GONE);
                    this.startAnimation(anim);

                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 仅处理以下播放状态，其余状态不改变显示
        switch (playState) {

            case -1:
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case 0:
            case 8:
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;

            case 1:
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case 2:
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case 5:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Walks the context to find the hosting Activity; with no Activity or no cutout, the
        // padding is left as it was.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !mControlWrapper.hasCutout()) {
            return;
        }
        // The requested orientation picks the padded edge: portrait clears the padding, landscape
        // pads the left and reverse landscape pads the right, while any other orientation keeps
        // the last padding. For example, a cutout height of 80 px in landscape gives padding (80,
        // 0, 0, 0).
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = mControlWrapper.getCutoutHeight();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mTitleContainer.setPadding(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            mTitleContainer.setPadding(0, 0, cutoutHeight, 0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public View getView() {
        return this;
    }

}
