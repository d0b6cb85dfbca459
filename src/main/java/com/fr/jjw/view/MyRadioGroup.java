/*
 * Makes RadioButtons anywhere under this layout act as one group, including buttons inside nested
 * rows, which a plain RadioGroup does not handle. Every RadioButton found when a child is added,
 * and again after inflation, gets one shared listener. When a button turns on, that listener
 * unchecks every other RadioButton in the tree, records the button's id and then notifies the
 * group listener.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose buttons may sit inside nested layouts: checking one button unchecks the
 * others anywhere below the group, and the listener gets the id of the checked one.
 */
public class MyRadioGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    /**
     * Id of the checked button, or NO_ID; it is set from buttons that start checked and on each
     * later check.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, so the change events that pass causes cannot start another
     * pass.
     */
    private boolean protect;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecked events return early, so only the button turning on drives the group; the
            // onCheckedChanged(false) events raised by uncheckOthers are dropped here too.
            if (protect || !isChecked) return;
            protect = true;
            uncheckOthers(MyRadioGroup.this, button);
            protect = false;
            // checkedId and the listener are updated only after the others are off, so the
            // listener always sees a single checked button.
            checkedId = button.getId();
            if (listener != null) listener.onCheckedChanged(MyRadioGroup.this, checkedId);
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation adds each child through addView with its subtree already built, so this second
        // walk mostly repeats the hooking; setOnCheckedChangeListener replaces the earlier
        // listener, so no button is hooked twice.
        hook(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Covers buttons added in code as well as during inflation; a RadioButton added later into
        // a nested layout, rather than through this group, is not hooked.
        hook(child);
    }

    /**
     * Overwrites any listener already set on a button. If several buttons start checked, the last
     * one visited sets checkedId and none of them is unchecked.
     */
    private void hook(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            if (((RadioButton) view).isChecked()) checkedId = view.getId();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) hook(group.getChildAt(i));
        }
    }

    /**
     * For example, with rows A and B of three buttons each, checking B2 visits A1 to A3 and B1 to
     * B3 and calls setChecked(false) on every button except B2.
     */
    private void uncheckOthers(View view, CompoundButton keep) {
        if (view instanceof RadioButton) {
            if (view != keep) ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) uncheckOthers(group.getChildAt(i), keep);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
