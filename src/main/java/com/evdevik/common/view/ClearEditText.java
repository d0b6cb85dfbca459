/*
 * Edit text that adds a clear icon at its end, shown only while the field has focus and holds
 * text. It listens to its own focus and text changes to recompute the icon. Taps landing on the
 * icon empty the field, and the other compound drawables are kept.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear button at its end, shown while it has focus and text.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is a square 1.2 times the text size, so text of 40 px gives a 48 px icon.
        mClearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearIcon != null) {
            int size = (int) (getTextSize() * 1.2f);
            mClearIcon.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The start, top and bottom drawables are passed back unchanged, so only the end slot
        // changes.
        setCompoundDrawablesRelative(d[0], d[1], show ? mClearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit area is a strip as wide as the icon, inside the right padding. With width 600,
        // padding 20 and a 48 px icon, taps right of x 532 clear the field. Only ACTION_UP counts,
        // so the down and move events still reach the base class.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped when the drawable could not be loaded.
        if (mClearIcon != null) updateIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
