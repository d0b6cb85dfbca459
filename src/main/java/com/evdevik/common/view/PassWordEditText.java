/*
 * Password input field that shows a right-hand eye icon while it is focused and holds text, and
 * switches between masked and plain text when that icon is tapped. initialize registers the view
 * as its own touch, focus and text listener. The public listener setters are overridden to only
 * store a caller's listener, which each handler then forwards to after its own work. mRightIcon
 * and isHidePsd are the shared state that onTouch swaps together, while onTextChanged decides
 * whether the icon is shown at all.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.evdevik.common.R;

public final class PassWordEditText extends EditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Replaced with a fresh drawable on each toggle; its own visible flag is what onTouch checks
     * before treating a right-edge touch as an icon tap.
     */
    private Drawable mRightIcon;
    private View.OnFocusChangeListener mOnFocusChangeListener;
    private View.OnTouchListener mOnTouchListener;
    private Context context;
    /**
     * True while the text is masked; onTouch flips it together with the transformation method and
     * the icon image.
     */
    private boolean isHidePsd = true;

    public PassWordEditText(Context context) {
        super(context, null);
        initialize(context);
    }

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PassWordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public PassWordEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }


    private void initialize(Context context) {
        this.context = context;
        this.mRightIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.login_eye_close));
        mRightIcon.setBounds(0, 0, mRightIcon.getIntrinsicWidth(), mRightIcon.getIntrinsicHeight());
        // Starts hidden, so no icon appears until onTextChanged sees text in a focused field.
        setRightIconVisible(false);
        // The super calls are needed because the overridden setters below only store a caller's
        // listener and would never attach this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }


    /**
     * The drawable's own visible flag records the state, so a repeated call with the same value
     * returns early; only the right compound slot changes, and the left, top and bottom drawables
     * are kept.
     */
    private void setRightIconVisible(boolean visible) {
        if (this.mRightIcon.isVisible() == visible) return;
        this.mRightIcon.setVisible(visible, false);
        Drawable[] existingCompounds = getCompoundDrawables();
        setCompoundDrawables(existingCompounds[0], existingCompounds[1], visible ? mRightIcon : null, existingCompounds[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Clears any entered password whenever the field regains focus
        if (hasFocus && getText() != null && getText().length() > 0) setText("");
        // The caller's listener runs after the clearing, so it sees the already emptied text.
        if (mOnFocusChangeListener != null) mOnFocusChangeListener.onFocusChange(view, hasFocus);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        // A touch on the right icon toggles password visibility
        if (mRightIcon.isVisible() && x > getWidth() - getPaddingRight() - mRightIcon.getIntrinsicWidth()) {
            // Only ACTION_UP toggles, but down and move events in the icon area still return true,
            // so the caller's listener never receives them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isHidePsd) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHidePsd = false;
                    mRightIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.login_eye_open));
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHidePsd = true;
                    mRightIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.login_eye_close));
                }
                // Bounds must be set on each new drawable because setCompoundDrawables draws it at
                // its current bounds.
                mRightIcon.setBounds(0, 0, mRightIcon.getIntrinsicWidth(), mRightIcon.getIntrinsicHeight());
                Drawable[] existingCompounds = getCompoundDrawables();
                setCompoundDrawables(existingCompounds[0], existingCompounds[1],
                                mRightIcon, existingCompounds[3]);
                // Puts the cursor back at the end of the text after the transformation change.
                setSelection(getText().toString().length());
            }
            return true;
        }
        // Touches outside the icon go to the caller's listener; with none set, this returns false
        // and the event is not consumed.
        return mOnTouchListener != null && mOnTouchListener.onTouch(view, event);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Icon visibility follows the text only while the field is focused; changes made while it
        // is unfocused leave the icon as it is.
        if (isFocused()) setRightIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

}
