/*
 * Detects the soft keyboard showing and hiding by comparing the window's visible frame with the
 * display height on every global layout pass. onCreate records the screen height and registers the
 * layout listener, and onDestroy removes that same listener instance. keyboardHeight is the shared
 * state: it is nonzero while the keyboard counts as open, so each change is reported once.
 */
package com.evdevik.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible area and reports the soft keyboard opening (with its height) and
 * closing.
 */
public class KeyBoardHelper {
    private final Activity activity;
    /**
     * Set in onCreate and read by the layout listener, so onCreate must run before layouts are
     * reported.
     */
    private int screenHeight;
    private int keyboardHeight;
    private OnKeyBoardStatusChangeListener listener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Example: screen 2000 and visible bottom 1200 give 800, which is above 2000 / 5 =
            // 400, so it counts as a keyboard; a 100-pixel gap stays below the threshold and
            // counts as closed.
            int height = screenHeight - r.bottom;
            if (height > screenHeight / 5) {
                // Only a change in height is reported, so repeated layouts with the same keyboard
                // do not repeat the callback.
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    if (listener != null) listener.OnKeyBoardPop(height);
                }
            } else if (keyboardHeight > 0) {
                // The last height goes to the close callback, and the field is then cleared so the
                // close fires only once.
                int old = keyboardHeight;
                keyboardHeight = 0;
                if (listener != null) listener.OnKeyBoardClose(old);
            }
        }
    };

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        View decor = activity.getWindow().getDecorView();
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void onDestroy() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardPop(int keyBoardheight);

        void OnKeyBoardClose(int oldKeyBoardheight);
    }
}
