// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): only the members the app calls.
// It applies the chosen status/navigation bar colours, icon modes, full screen and keyboard mode to
// the activity's window, and pads title/status views by the status bar height.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity mActivity;
    private final Window mWindow;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean transparentStatusBar;
    private boolean transparentNavigationBar;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean navigationBarDarkIcon;
    private boolean autoDarkMode;
    private float autoDarkModeAlpha;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private boolean fullScreen;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private Boolean fitsSystemWindows;
    private View titleBar;
    private int titleBarId;
    private View statusBarView;
    private int statusBarViewId;
    private OnKeyboardListener keyboardListener;
    private boolean keyboardShown;
    private android.view.ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** Dark status bar icons can be asked of the system from Android 6.0 on. */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Pushes a title bar down by the status bar height, once per view. */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null) return;
        if (PUSHED.containsKey(view)) return;
        int h = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        PUSHED.put(view, Boolean.TRUE);
    }

    /** The title bars already pushed down (View.setTag takes only app-specific ids as keys). */
    private static final java.util.Map<View, Boolean> PUSHED = new java.util.WeakHashMap<>();

    static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(mActivity, colorRes);
        transparentStatusBar = false;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha darkens the bar colour where dark icons are not supported. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        statusBarDarkFont = isDarkFont;
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean enable, float alpha) {
        autoDarkMode = enable;
        autoDarkModeAlpha = alpha;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        transparentNavigationBar = false;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon = dark;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigationBar = true;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    public ImmersionBar fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    /** Reports the soft keyboard opening and closing, from now on. */
    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        if (keyboardWatcher == null && mWindow != null) {
            final View decor = mWindow.getDecorView();
            keyboardWatcher = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    android.graphics.Rect r = new android.graphics.Rect();
                    decor.getWindowVisibleDisplayFrame(r);
                    int height = decor.getRootView().getHeight() - r.bottom;
                    boolean shown = height > decor.getRootView().getHeight() / 5;
                    if (shown != keyboardShown && keyboardListener != null) {
                        keyboardShown = shown;
                        keyboardListener.onKeyboardChange(shown, shown ? height : 0);
                    }
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
        return this;
    }

    /** Applies everything set so far to the window. */
    public void init() {
        if (mWindow == null) return;
        View decor = mWindow.getDecorView();
        int ui = decor.getSystemUiVisibility();
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        boolean dark = statusBarDarkFont && isSupportStatusBarDarkFont();
        int color = transparentStatusBar || statusBarColor == null ? Color.TRANSPARENT : statusBarColor;
        if (statusBarDarkFont && !isSupportStatusBarDarkFont() && statusBarAlpha > 0) {
            color = ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha);
        }
        if (autoDarkMode && !statusBarDarkFont && statusBarColor != null
                && ColorUtils.calculateLuminance(statusBarColor) > 0.5) {
            dark = isSupportStatusBarDarkFont();
            if (!dark) color = ColorUtils.blendARGB(color, Color.BLACK, autoDarkModeAlpha);
        }
        mWindow.setStatusBarColor(color);
        if (statusBarColor == null || transparentStatusBar) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        ui = dark ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (transparentNavigationBar) {
            mWindow.setNavigationBarColor(Color.TRANSPARENT);
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else if (navigationBarColor != null) {
            mWindow.setNavigationBarColor(navigationBarColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ui = navigationBarDarkIcon ? ui | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : ui & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (fullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        switch (barHide) {
            case FLAG_HIDE_STATUS_BAR:
                ui |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_BAR:
                ui |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                ui &= ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        decor.setSystemUiVisibility(ui);
        if (keyboardEnable) {
            mWindow.setSoftInputMode(keyboardMode);
        }
        if (fitsSystemWindows != null) {
            ViewGroup content = mWindow.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
        View title = titleBar != null ? titleBar : titleBarId != 0 ? mActivity.findViewById(titleBarId) : null;
        setTitleBar(mActivity, title);
        View bar = statusBarView != null ? statusBarView : statusBarViewId != 0 ? mActivity.findViewById(statusBarViewId) : null;
        if (bar != null) {
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            if (lp != null) {
                lp.height = getStatusBarHeight(mActivity);
                bar.setLayoutParams(lp);
            }
            bar.setBackgroundColor(color);
        }
    }

    /** Stops the keyboard watch, if any. */
    public void destroy() {
        if (keyboardWatcher != null && mWindow != null) {
            mWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }
}
