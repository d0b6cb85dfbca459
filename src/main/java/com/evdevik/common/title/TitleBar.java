package com.evdevik.common.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left, the title in the middle and an optional text on the
 * right; clicks go to the OnTitleBarListener. The title may be given in layout XML as
 * android:title (text or string resource), the right text as app:rightTitle.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        }
        mLeftView = newText(context, 18, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mLeftView.setText("<");
        mTitleView = newText(context, 17, Gravity.CENTER, pad);
        mRightView = newText(context, 14, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mRightView.setVisibility(GONE);
        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "title", 0);
            if (titleRes != 0) {
                mTitleView.setText(titleRes);
            } else {
                mTitleView.setText(attrs.getAttributeValue(ANDROID_NS, "title"));
            }
            // a text on the right as app:rightTitle (text or string resource)
            int rightRes = attrs.getAttributeResourceValue(APP_NS, "rightTitle", 0);
            setRightTitle(rightRes != 0 ? context.getText(rightRes) : attrs.getAttributeValue(APP_NS, "rightTitle"));
        }
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private TextView newText(Context context, int sp, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setSingleLine(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int stringId) {
        setTitle(getResources().getString(stringId));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        mRightView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public interface OnTitleBarListener {
        void onLeftClick(View v);

        void onTitleClick(View v);

        void onRightClick(View v);
    }
}
