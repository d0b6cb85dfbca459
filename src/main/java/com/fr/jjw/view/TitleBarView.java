/*
 * Builds a fixed title bar in code. The constructor adds a left icon, a centred single-line title
 * and two right-side views in the same spot, then hides all but the title. Each init method shows
 * only the parts it is given, and the private helpers keep at most one right view visible by
 * hiding the other. No init call hides the left icon, so once shown it stays shown.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the older screens: an icon on the left, a title in the middle, and an icon or a
 * text on the right. A part left out of an init call stays hidden.
 */
public class TitleBarView extends RelativeLayout {
    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final ImageView ivRight;
    private final TextView tvRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels for this screen's density, used as side padding so each side
        // view's click area is wider than its content.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        ivLeft = new ImageView(context);
        ivLeft.setPadding(pad, 0, pad, 0);
        // Each side view fills the bar's height, so its click area spans the whole bar vertically.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(ivLeft, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar rather than between the side views, so the title stays centred
        // whichever side views are shown.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        ivRight = new ImageView(context);
        ivRight.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(ivRight, lp);

        // Same layout rules as ivRight, so the text sits in the icon's place; rightIcon and
        // rightText make sure only one of them shows.
        tvRight = new TextView(context);
        tvRight.setPadding(pad, 0, pad, 0);
        tvRight.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(tvRight, lp);

        // All optional parts start hidden; only the title is visible until an init call shows the
        // others.
        ivLeft.setVisibility(GONE);
        ivRight.setVisibility(GONE);
        tvRight.setVisibility(GONE);
    }

    private void left(int icon, OnClickListener click) {
        ivLeft.setImageResource(icon);
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(click);
    }

    /**
     * Hides the text so a bar switched from a right text to a right icon does not show both.
     */
    private void rightIcon(int icon, OnClickListener click) {
        ivRight.setImageResource(icon);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        ivRight.setOnClickListener(click);
    }

    private void rightText(String text, OnClickListener click) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        tvRight.setOnClickListener(click);
    }

    /**
     * Sets only the title; the side views keep whatever state earlier calls left them in.
     */
    public void initTitleBar(int centerTextRes) {
        tvTitle.setText(centerTextRes);
    }

    public void initTitleBar(int leftIconRes, String title, OnClickListener leftClick) {
        left(leftIconRes, leftClick);
        tvTitle.setText(title);
    }

    /**
     * The left icon is shown but its click listener is left as it was; setLeftListener can set
     * one.
     */
    public void initTitleBar(int leftIconRes, int centerTextRes, int rightIconRes, OnClickListener rightClick) {
        ivLeft.setImageResource(leftIconRes);
        ivLeft.setVisibility(VISIBLE);
        tvTitle.setText(centerTextRes);
        rightIcon(rightIconRes, rightClick);
    }

    public void initTitleBar(int leftIconRes, int centerTextRes, int rightIconRes, OnClickListener leftClick, OnClickListener rightClick) {
        left(leftIconRes, leftClick);
        tvTitle.setText(centerTextRes);
        rightIcon(rightIconRes, rightClick);
    }

    public void initTitleBar(int leftIconRes, int titleRes, String rightText, OnClickListener leftClick, OnClickListener rightClick) {
        // Resolves the title resource to a string and delegates, so both overloads behave the
        // same.
        initTitleBar(leftIconRes, getResources().getString(titleRes), rightText, leftClick, rightClick);
    }

    public void initTitleBar(int leftIconRes, String title, String rightText, OnClickListener leftClick, OnClickListener rightClick) {
        left(leftIconRes, leftClick);
        tvTitle.setText(title);
        rightText(rightText, rightClick);
    }

    public void initLeftTitleBar(int leftIconRes, int centerTextRes) {
        initLeftTitleBar(leftIconRes, getResources().getString(centerTextRes));
    }

    /**
     * Like the overload with a listener, but the left icon keeps whatever click listener it
     * already had.
     */
    public void initLeftTitleBar(int leftIconRes, String title) {
        ivLeft.setImageResource(leftIconRes);
        ivLeft.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void initLeftTitleBar(int leftIconRes, int centerTextRes, OnClickListener leftClick) {
        initLeftTitleBar(leftIconRes, getResources().getString(centerTextRes), leftClick);
    }

    public void initLeftTitleBar(int leftIconRes, String title, OnClickListener leftClick) {
        left(leftIconRes, leftClick);
        tvTitle.setText(title);
    }

    public void initRightTitleBar(int rightIconRes, int centerTextRes, OnClickListener rightClick) {
        tvTitle.setText(centerTextRes);
        rightIcon(rightIconRes, rightClick);
    }

    public void initRightTitleBar(int centerTextRes, String rightText, OnClickListener rightClick) {
        tvTitle.setText(centerTextRes);
        rightText(rightText, rightClick);
    }

    public void setLeftListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    /**
     * Changes only the text; the right text stays hidden unless an init call showed it through
     * rightText.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * Reads the view's current text, even while it is hidden.
     */
    public String getRightText() {
        return tvRight.getText().toString();
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }
}
