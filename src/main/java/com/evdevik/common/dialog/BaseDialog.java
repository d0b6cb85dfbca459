/*
 * The generic Builder collects the dialog's setup before the dialog exists, and create copies it
 * onto a new dialog; setters called after create also update the live dialog. Click listeners are
 * kept by view id and attached again whenever the content view changes. Dismiss listeners wait in
 * the builder until create hands them over. The dialog is its own dismiss listener and passes each
 * dismiss on to every added listener, and show creates the dialog on first use.
 */
package com.evdevik.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.evdevik.common.R;
import com.evdevik.common.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: built by a Builder that holds the content view, window size, gravity and
 * animation, click listeners by view id and dismiss listeners.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Registering the dialog as its own platform dismiss listener is how a dismiss reaches
        // onDismiss and the list.
        super.setOnDismissListener(this);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        if (listener != null) {
            mDismissListeners.add(listener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Iterates over a copy so that a listener which adds another listener during the callback
        // does not break the loop.
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /** A click on a view of the dialog. */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Each setter returns this through an unchecked cast to B, so a chain keeps a subclass's type
     * when B names that subclass.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B> {
        private final Context mContext;
        private final Activity mActivity;
        private BaseDialog mDialog;
        private View mContentView;
        private int mThemeId = R.style.base_DialogStyle;
        private int mAnimStyle = AnimAction.SCALE;
        private int mGravity = Gravity.CENTER;
        /**
         * Zero in mWidth or mHeight means no explicit size, and applySize then falls back to the
         * content view's layout params.
         */
        private int mWidth = 0;
        private int mHeight = 0;
        private boolean mCancelable = true;
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
        /**
         * Click listeners by view id, kept so they can be attached to a content view that is set
         * later.
         */
        private final SparseArray<OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
            // Null when the context wraps no activity, for example an application context; show
            // then skips the finishing check.
            mActivity = findActivity(context);
        }

        private static Activity findActivity(Context context) {
            // Unwraps nested ContextWrapper layers until an Activity turns up; an Activity is
            // itself a ContextWrapper, so it is tested before unwrapping.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching gives the root view
            // layout params from its XML width and height, which applySize reads when no explicit
            // size is set.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // Listeners registered before any view existed, or for an earlier view, are attached
            // here to the views of the new one.
            for (int i = 0; i < mClickArray.size(); i++) {
                setOnClickListener(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView first");
            }
            return mContentView.findViewById(id);
        }

        public B setAnimStyle(int style) {
            mAnimStyle = style;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(style);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            // applySize does nothing until create, which calls it again with both stored values.
            applySize();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applySize();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /** Calls the listener with the dialog when the view with this id is clicked. */
        public B setOnClickListener(int id, final OnClickListener<?> listener) {
            // A second listener for the same id replaces the first, both in the array and on the
            // view.
            mClickArray.put(id, listener);
            View view = mContentView == null ? null : mContentView.findViewById(id);
            if (view != null) {
                // The wrapper reads mDialog at click time, not when the listener is set, so
                // listeners added before create still receive the created dialog.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((OnClickListener<View>) listener).onClick(mDialog, v);
                    }
                });
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            // After create the listener goes straight to the dialog; before that it waits in the
            // builder's list, and null is ignored either way.
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else if (listener != null) {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView first");
            }
            // Every call builds a new dialog from the stored settings and replaces mDialog.
            mDialog = new BaseDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // One flag controls both cancelling by the back key and cancelling by a touch outside
            // the window.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            // Cleared so that a later create does not hand the same listeners to a second dialog.
            mDismissListeners.clear();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(mAnimStyle);
                window.setGravity(mGravity);
            }
            applySize();
            return mDialog;
        }

        private void applySize() {
            if (mDialog == null || mDialog.getWindow() == null) return;
            ViewGroup.LayoutParams lp = mContentView == null ? null : mContentView.getLayoutParams();
            // An explicit size wins, then the layout params, then WRAP_CONTENT; MATCH_PARENT (-1)
            // and WRAP_CONTENT (-2) are nonzero, so they count as explicit, and a root with
            // layout_width match_parent also yields -1.
            int width = mWidth != 0 ? mWidth : lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = mHeight != 0 ? mHeight : lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = width;
            params.height = height;
            mDialog.getWindow().setAttributes(params);
        }

        /** Creates the dialog on first use and shows it, unless the activity is closing. */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            // When the activity is finishing, the dialog is still created and returned, just not
            // shown.
            if (mActivity == null || !mActivity.isFinishing()) {
                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        public Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(mContext, id);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(mContext, id);
        }
    }
}
