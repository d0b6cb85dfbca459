// Stand-in for SmartRefreshLayout 1.x RefreshHeader: a pull-down header view told of the drag,
// the state changes and the end of a refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int max);

    void onReleased(RefreshLayout refreshLayout, int headHeight, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int headHeight, int maxDragHeight);

    /** Returns how long (ms) the header wants to stay after the refresh ends. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
