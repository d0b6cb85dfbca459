/*
 * Adds status bar immersion and title bar wiring to lazily loaded fragments. Each time the
 * fragment becomes visible, initImmersionBar builds an ImmersionBar from the overridable
 * statusBarDarkFont and statusBarColor hooks, applies it, and registers this fragment as a global
 * layout listener on the activity's decor view; onDestroy destroys the stored bar. The title bar
 * is looked up once from getTitleId and cached, gets this fragment as its click listener in
 * initFragment, and is fitted under the status bar in onViewCreated.
 */
package com.evdevik.jujuwan.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevik.common.title.TitleBar;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.action.TitleBarAction;
import com.gyf.barlibrary.ImmersionBar;

/**
 *   公共的UILazyFragment
 */
public  abstract class UILazyFragment<A extends BaseActivity> extends BaseLazyFragment<A> implements TitleBarAction,
        ViewTreeObserver.OnGlobalLayoutListener{


    /**
     * Return values for statusBarDarkFont: true asks for dark status bar text, false for light.
     */
    public static final boolean STATUS_TEXT_WHITE = false;
    public static final boolean STATUS_TEXT_BLACK = true;
    public ImmersionBar mImmersionBar;
    private TitleBar mTitleBar;

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        //设置共同沉浸式样式
        if (isStatusBarEnabled()) {
            // Built from the overridable hooks and then applied with init().
            statusBarConfig().init();
        }
    }


    @Override
    protected void initFragment() {
        // The listener is attached before super.initFragment runs.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        super.initFragment();
    }

    /**
     * Null until initImmersionBar has built a configuration.
     */
    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }
    /**
     * 当前fragment是否启动沉浸式
     */
    public boolean isStatusBarEnabled() {
        // Subclasses return false to skip immersion entirely.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置标题栏沉浸
        if (getTitleBar() != null) {
            ImmersionBar.setTitleBar(mActivity,getTitleBar());
        }
    }


    /**
     * 状态栏字体深色模式
     */
    public boolean statusBarDarkFont() {
        return STATUS_TEXT_BLACK;
    }

    /**
     * 状态栏颜色
     */
    public int statusBarColor(){
        // A color resource id, not a resolved color value.
        return R.color.white;
    }

    /**
     * 设置共同沉浸式样式
     */
    private ImmersionBar statusBarConfig() {
        // keyboardMode combines adjust-pan with starting with the keyboard hidden.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .statusBarColor(statusBarColor())
                .autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers onGlobalLayout of this fragment on the hosting activity's decor view.
        getBindingActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;
    }
    @Override
    public TitleBar getTitleBar() {
        // Looks up only while nothing is cached and the id is positive; a view that is not a
        // TitleBar leaves null, so the lookup runs again on the next call.
        if (mTitleBar == null && getTitleId() > 0) {
            final View v = findViewById(getTitleId());
            if (v instanceof TitleBar) {
                mTitleBar = (TitleBar) v;
            }
        }
        return mTitleBar;
    }

    @Override
    public void onGlobalLayout() {

    }
    public void onTitleClick(View v) {

    }

    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied on every visibility change, so fragments sharing an activity each restore
        // their own status bar style.
        initImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initImmersionBar never ran or immersion was disabled.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
