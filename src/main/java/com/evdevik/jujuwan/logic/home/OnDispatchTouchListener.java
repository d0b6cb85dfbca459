/*
 * Callback for receiving a MotionEvent as it is dispatched.
 */
package com.evdevik.jujuwan.logic.home;

import android.view.MotionEvent;

public interface OnDispatchTouchListener {
    void dispatchTouchEvent(MotionEvent ev);
}
