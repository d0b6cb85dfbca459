/*
 * Status overlay that inflates layout_loading into itself and shows one of three panels (loading,
 * failure or empty), or hides itself entirely on success. loadingStatus records the current state.
 * Each state method does nothing when its state is already current; otherwise it shows the overlay
 * and makes its own panel the only visible one. Callers either call the state methods directly or
 * pass a code to setLoadingStatus, and attach tap listeners to the failure and empty panels.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fr.jjw.R;

public class LoadingView extends RelativeLayout {

    public static int LOADING_EXCEPTION = -1;
    public static int LOADING = 0;
    public static int LOADING_SUCCESS = 1;
    public static int LOADING_FAILURE = 2;
    public static int LOADING_NONE = 3;

    protected String tip;
    /**
     * Starts as LOADING, so a first onLoading() call changes nothing and the panels keep whatever
     * visibility layout_loading gives them.
     */
    private int loadingStatus = LOADING;

    protected LinearLayout ll_loading;
    protected LinearLayout ll_failure;
    protected LinearLayout ll_none;

    public LoadingView(Context context) {
        super(context);
        inflate(context, R.layout.layout_loading, this);
        // In the layout editor the panel lookups are skipped, leaving the three panel fields null.
        if (isInEditMode()) {
            return;
        }
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        ll_failure = (LinearLayout) findViewById(R.id.ll_failure);
        ll_none = (LinearLayout) findViewById(R.id.ll_none);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_loading, this);
        if (isInEditMode()) {
            return;
        }
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        ll_failure = (LinearLayout) findViewById(R.id.ll_failure);
        ll_none = (LinearLayout) findViewById(R.id.ll_none);
    }


    /**
     * The four overrides below only delegate to the superclass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public int getLoadingStatues() {
        return loadingStatus;
    }

    /**
     * The literal cases equal LOADING through LOADING_NONE; any other code, LOADING_EXCEPTION (-1)
     * included, changes nothing.
     */
    public void setLoadingStatus(int status) {
        switch (status) {
            case 0:
                onLoading();
                break;
            case 1:
                onSuccess();
                break;
            case 2:
                onFailure();
                break;
            case 3:
                onNone();
                break;
        }
    }

    public boolean isLoading() {
        return loadingStatus == LOADING;
    }

    public void onLoading() {
        if (loadingStatus != LOADING) {
            if (getVisibility() != VISIBLE)
                setVisibility(View.VISIBLE);
            loadingStatus = LOADING;
            ll_loading.setVisibility(View.VISIBLE);
            ll_failure.setVisibility(View.GONE);
            ll_none.setVisibility(View.GONE);
        }
    }

    public void onSuccess() {
        if (loadingStatus != LOADING_SUCCESS) {
            // Only the overlay is hidden; the panels keep their last visibility, and the next
            // failure, empty or loading call resets them.
            if (getVisibility() != View.GONE)
                setVisibility(View.GONE);
            loadingStatus = LOADING_SUCCESS;
        }
    }

    public void onFailure() {
        if (loadingStatus != LOADING_FAILURE) {
            if (getVisibility() != VISIBLE)
                setVisibility(View.VISIBLE);
            loadingStatus = LOADING_FAILURE;
            ll_failure.setVisibility(VISIBLE);
            ll_loading.setVisibility(View.GONE);
            ll_none.setVisibility(View.GONE);
        }
    }

    public void setOnFailureListener(OnClickListener onClickListener) {
        // Null is rejected with a RuntimeException; the listener fires on taps anywhere on the
        // failure panel.
        if (onClickListener == null) throw new RuntimeException("监听不能为空");
        ll_failure.setOnClickListener(onClickListener);
    }

    public void onNone() {
        if (loadingStatus != LOADING_NONE) {
            if (getVisibility() != VISIBLE)
                setVisibility(View.VISIBLE);
            loadingStatus = LOADING_NONE;
            ll_none.setVisibility(View.VISIBLE);
            ll_failure.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
        }
    }

    public void setOnNoneListener(OnClickListener noneListener) {
        if (noneListener == null) throw new RuntimeException("监听不能为空");
        ll_none.setOnClickListener(noneListener);
    }

    /**
     * The failure listener is attached first, so a null noneListener throws after the failure
     * listener is already in place.
     */
    public void initLoadingListener(OnClickListener onFailureListener, OnClickListener noneListener) {
        setOnFailureListener(onFailureListener);
        setOnNoneListener(noneListener);
    }
}
