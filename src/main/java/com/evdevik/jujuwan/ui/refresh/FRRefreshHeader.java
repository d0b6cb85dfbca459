/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout. The constructor inflates a layout
 * holding one image and builds an endless rotation. While the user drags, onMoving scales the
 * image with the drag fraction. When the state becomes Refreshing, onStateChanged starts the
 * rotation, and onFinish clears it. The other RefreshHeader callbacks are left empty.
 */
package com.evdevik.jujuwan.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evdevik.jujuwan.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class FRRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mImage;
    private Animation refreshAnim;
    private RotateAnimation rotateAnimation;

    public FRRefreshHeader(Context context) {
        this(context, null);
    }

    public FRRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FRRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so the image lookup below finds the child.
        View inflate = View.inflate(context, R.layout.layout_refresh, this);
        mImage = inflate.findViewById(R.id.iv_refresh_header);
        refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        refreshAnim.setInterpolator(new LinearInterpolator());

        // Spins a full 0 to 360 degrees around the image's own center (pivots at half its width
        // and height). It makes one turn per 1000 ms and repeats without end until onFinish clears
        // it.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        // 设置为true，动画转化结束后被应用
        rotateAnimation.setFillAfter(true);
        // 设置重复模式为从头开始
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // 设置为线性旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // 设置重复次数, -1表示一直转
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the Refreshing state starts the spin; every other state change is ignored here, so
        // stopping depends on onFinish.
        switch (newState) {
            case Refreshing:
                mImage.startAnimation(rotateAnimation);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int max) {
        // Scale tracks the drag fraction of the header height, e.g. percent 0.4 draws the image at
        // 40% size. From 1.0 upward the scale stays at the last value set below 1.
        if (percent < 1.0f) {
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clears only when an animation is attached, which removes the endless rotation started in
        // onStateChanged.
        if (mImage.getAnimation() != null) {
            mImage.clearAnimation();
        }
        // Returning 0 asks the layout for no extra delay before it retracts the header.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
