// Stand-in for BasePopup 2.x BasePopupWindow (razerdp.basepopup), written from the app's calls: a
// popup whose content comes from onCreateContentView(). Shown without an anchor it covers the
// window with a dim layer and places the content by the popup gravity (a tap outside dismisses);
// shown at an anchor it drops down below it, moved by the x offset. Show and dismiss animations
// come from onCreateShowAnimation / onCreateDismissAnimation.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The x offset is used only when shown at an anchor, and the popup gravity only when shown without
 * one; BasePopup applies both in either mode.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.CENTER;
    private int mOffsetX;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    /** Moves between fractions of the view's own height, e.g. (1, 0) slides up into place. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    private View detachedContent() {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    private View rootOf(View anchor) {
        if (anchor != null) return anchor.getRootView();
        if (mContext instanceof Activity) return ((Activity) mContext).getWindow().getDecorView();
        return null;
    }

    /** Shows over the whole window, content placed by the popup gravity. */
    public void showPopupWindow() {
        if (isShowing()) return;
        View root = rootOf(null);
        if (root == null) return;
        FrameLayout container = new FrameLayout(mContext);
        container.setBackgroundColor(0x80000000);
        ViewGroup.LayoutParams clp = mContentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                clp != null ? clp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                clp != null ? clp.height : ViewGroup.LayoutParams.WRAP_CONTENT, mPopupGravity);
        container.addView(detachedContent(), lp);
        container.setOnClickListener(v -> dismiss());
        mContentView.setClickable(true);
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        open(root, null);
    }

    /** Shows below the anchor, moved by the x offset. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) return;
        // An anchored popup gets no dim layer here, while BasePopup dims the screen behind
        // anchored popups too by default.
        mPopupWindow = new PopupWindow(detachedContent(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        open(anchor, anchor);
    }

    private void open(View root, View anchor) {
        mDismissing = false;
        if (anchor != null) {
            mPopupWindow.showAsDropDown(anchor, mOffsetX, 0);
        } else {
            mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
        Animation show = onCreateShowAnimation();
        if (show != null) mContentView.startAnimation(show);
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) return;
        Animation out = onCreateDismissAnimation();
        if (out == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.post(() -> {
                    mDismissing = false;
                    if (mPopupWindow != null) mPopupWindow.dismiss();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(out);
    }
}
