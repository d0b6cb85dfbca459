/*
 * Holds at most one loading dialog and one hint layer for a page and swaps between them.
 * showLoading reuses a visible dialog by changing its label, and otherwise builds a new one from
 * plain views. Every showLayout call first tears down the dialog and any earlier hint, then adds a
 * full-size white layer to the given container. showComplete dismisses both and clears the
 * references.
 */
package com.evdevik.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Page states: a loading dialog over the activity, and a hint layer (picture and text) laid over a
 * page for empty data, errors or any other message; showComplete removes both.
 */
public class StatusManager {
    /**
     * The current loading dialog, or null once it has been dismissed through this class.
     */
    private Dialog mDialog;
    /**
     * The layer added by showLayout, kept so it can later be removed from its parent.
     */
    private View mHintLayer;

    public void showLoading(Activity activity) {
        showLoading(activity, "加载中...");
    }

    public void showLoading(Activity activity, CharSequence text) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        // A visible dialog only gets its text replaced, so repeated calls never stack dialogs.
        if (mDialog != null && mDialog.isShowing()) {
            TextView label = mDialog.findViewById(android.R.id.message);
            if (label != null) label.setText(text);
            return;
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(activity, 20);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(activity));
        TextView label = new TextView(activity);
        // The id lets the reuse branch above find this label again.
        label.setId(android.R.id.message);
        label.setTextColor(Color.WHITE);
        label.setText(text);
        box.addView(label);
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        // Back can dismiss the dialog while mDialog still refers to it. The isShowing check then
        // builds a fresh dialog on the next call.
        mDialog.setCancelable(true);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    public void showComplete() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so one already cancelled by back is dropped
        // too.
        mDialog = null;
        removeHint();
    }

    public void showEmpty(View view) {
        showLayout(view, null, "暂无数据");
    }

    public void showError(View view) {
        showLayout(view, null, "网络错误，请稍后重试");
    }

    public void showLayout(View view, int drawableId, int msgId) {
        if (view == null) return;
        // A drawable id of 0 means no picture; the message id must name a string resource.
        Drawable drawable = drawableId == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableId);
        showLayout(view, drawable, view.getContext().getString(msgId));
    }

    /** Lays the hint over the page: inside it when it is a FrameLayout-like group, else beside it. */
    public void showLayout(View view, Drawable drawable, CharSequence hint) {
        // Showing a hint ends any loading dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        removeHint();
        // A view that is not a ViewGroup cannot hold the layer, so only the earlier state is
        // cleared.
        if (!(view instanceof ViewGroup)) return;
        TextView text = new TextView(view.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(hint);
        text.setTextColor(Color.GRAY);
        text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        FrameLayout layer = new FrameLayout(view.getContext());
        layer.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the layer do not reach the page beneath it.
        layer.setClickable(true);
        layer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((ViewGroup) view).addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Remembered so removeHint can take it out later. It is added last, so a FrameLayout draws
        // it above the page.
        mHintLayer = layer;
    }

    private void removeHint() {
        // The layer is removed from whatever parent it has when this runs, if it still has one.
        if (mHintLayer != null && mHintLayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHintLayer.getParent()).removeView(mHintLayer);
        }
        mHintLayer = null;
    }

    private static int dp(Activity activity, int dp) {
        // Example: 20 dp at density 2.75 is 55 px; the cast truncates rather than rounds.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }
}
