package com.cyvaza.opensdk;

import android.view.MotionEvent;

/**
 * 拖动事件监听接口
 */
public interface CusDragViewListener {
    /**
     * 拖动View时，回调方法
     */
    void onMove(MotionEvent e);

}
