package com.evdevik.common.action;

import com.evdevik.common.R;

/**
 * Window animation styles for dialogs, passed to BaseDialog.Builder.setAnimStyle.
 */
public interface AnimAction {
    /** Grows from the middle. */
    int SCALE = R.style.base_ScaleAnimStyle;
    /** Fades in like an iOS alert. */
    int IOS = R.style.base_IOSAnimStyle;
    /** Slides up from the bottom. */
    int BOTTOM = R.style.base_BottomAnimStyle;
}
