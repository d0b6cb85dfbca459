/*
 * A FrameLayout that inflates view_sleep_pig into itself and loops a crossfade between two images.
 * startAnimation fades the small image out while it fades the big one in, each over one second,
 * and restarts them forever. cancelAnimation stops both and clears the references; because of the
 * null checks it does nothing when no animation is held.
 */
package com.evdevik.jujuwan.ui.pig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevik.jujuwan.R;

public class PigSleepView extends FrameLayout {

    private ImageView pig_zz_big;

    private ImageView pig_zz_small;

    /**
     * These are held only so cancelAnimation can stop them. They are null before the first start
     * and after a cancel.
     */
    Animation alphaAnimation1;
    Animation alphaAnimation2;

    private Context mContext = null;
    private FrameLayout mRootView = null;

    public PigSleepView(@NonNull Context context) {
        this(context, null);
    }

    public PigSleepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every shorter constructor chains down to here, so initView runs exactly once however the
     * view is created.
     */
    public PigSleepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PigSleepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout as children and returns this view, so the
        // lookups below search the inflated tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sleep_pig,this);
        mRootView = view.findViewById(R.id.frame_layout);
        pig_zz_small = view.findViewById(R.id.pig_zz_small);
        pig_zz_big = view.findViewById(R.id.pig_zz_big);
    }

    /**
     * 开始动画
     */
    public void startAnimation(){

        // The two fades have opposite alpha ranges, the same duration and RESTART mode. When the
        // small image is fully hidden, the big one is fully shown, and then both jump back
        // together.
        alphaAnimation1 = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation1.setDuration(1000);
        alphaAnimation1.setRepeatMode(Animation.RESTART);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        // Calling startAnimation again builds new animations and replaces these references.
        pig_zz_small.startAnimation(alphaAnimation1);

        alphaAnimation2 = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation2.setDuration(1000);
        alphaAnimation2.setRepeatMode(Animation.RESTART);
        alphaAnimation2.setRepeatCount(Animation.INFINITE);
        pig_zz_big.startAnimation(alphaAnimation2);
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if(alphaAnimation1 != null) {
            // Nulling after cancel makes a second cancel skip this block.
            alphaAnimation1.cancel();
            alphaAnimation1 = null;
        }
        if(alphaAnimation2 != null) {
            alphaAnimation2.cancel();
            alphaAnimation2 = null;
        }
    }

}
