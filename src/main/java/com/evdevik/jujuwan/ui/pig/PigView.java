/*
 * A FrameLayout that inflates view_pig and drives two looping animations on its images. The icon
 * repeatedly drops by the dp_50 dimension, speeding up as it falls, and the light image fades in
 * from transparent every second. startAnimation creates both, starts them and keeps them in
 * fields; cancelAnimation cancels whichever exist and clears the fields, so repeated cancels do
 * nothing.
 */
package com.evdevik.jujuwan.ui.pig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevik.jujuwan.R;

public class PigView extends FrameLayout {

    private ImageView icon;

    private ImageView pig;

    private ImageView light;

    Animation translateAnim;
    Animation alphaAnimation;

    private Context mContext = null;
    private FrameLayout mRootView = null;

    public PigView(@NonNull Context context) {
        this(context, null);
    }

    public PigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_pig,this);
        mRootView = view.findViewById(R.id.frame_layout);
        icon = view.findViewById(R.id.icon_img);
        pig = view.findViewById(R.id.pig_img);
        light = view.findViewById(R.id.pig_light);
    }

    /**
     * 开始动画
     */
    public void startAnimation(){
        // The icon moves along y only, from 0 to dp_50 converted to pixels by getDimension. The
        // other deltas are 0 absolute pixels.
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,0,
                Animation.ABSOLUTE,mContext.getResources().getDimension(R.dimen.dp_50));
        // The icon starts slowly and is fastest at the bottom, then RESTART snaps it back to the
        // top.
        translateAnim.setInterpolator(new AccelerateInterpolator());
        // The icon waits 500 ms after start before it begins its 800 ms drop.
        translateAnim.setStartOffset(500);
        translateAnim.setRepeatMode(Animation.RESTART);
        translateAnim.setRepeatCount(Animation.INFINITE);
        translateAnim.setDuration(800);
        icon.startAnimation(translateAnim);

        // Only one fade runs here: light goes from invisible to full over 1000 ms and jumps back
        // on each restart.
        alphaAnimation = new AlphaAnimation(0f,1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        light.startAnimation(alphaAnimation);
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if(translateAnim != null) {
            // Nulling lets cancelAnimation be called again, or before any start, without effect.
            translateAnim.cancel();
            translateAnim = null;
        }
        if(alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}
