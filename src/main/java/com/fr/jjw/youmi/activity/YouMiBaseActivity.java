/*
 * Base activity that subclasses extend for login checks, result-code toasts, system-bar tinting,
 * title-bar setup, fragment switching and analytics page tracking. onCreate has to run first,
 * because it fills context, app and preferences, and requireLogin and handleResultCode read
 * preferences. The title-bar helpers look up R.id.titleBarView in the current layout, so they only
 * work after a layout holding it has been set. switchFragment records the shown fragment in
 * currentFragment. It also stores WaterMeterFragment and WaterMeterAddressFragment instances in
 * the two protected callback fields. onResume and onPause report page and session timing to
 * MobclickAgent as a matched pair.
 */
package com.fr.jjw.youmi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.jujuwan.base.BaseApplication;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.fr.jjw.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装一些基本方法
 */
public class YouMiBaseActivity extends AppCompatActivity {

    /**
     * Tag used only for the log line written when switchFragment adds a new fragment.
     */
    private static final String logTag = "YouMiBaseActivity";
    protected Context context;
    protected BaseApplication app;
    /**
     * Activities registered through addActivity, kept in insertion order for finishAllActivities;
     * the list belongs to this activity instance and is not shared with other activities.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    protected SharedPreferences preferences;
    /**
     * Not assigned in this class; while it is null, the loading helpers below do nothing and
     * getLoadingStatus returns -1.
     */
    protected LoadingView loadingView;

    /**
     * Set by switchFragment when a WaterMeterFragment is first added or shown again; null until
     * then.
     */
    protected WaterMeterCallback waterMeterCallback;
    /**
     * Set by switchFragment only when a WaterMeterAddressFragment is first added; showing that
     * fragment again does not reassign it.
     */
    protected WaterMeterAddressCallback addressCallback;

    /**
     * switchFragment casts the fragment tagged WaterMeterFragment to this type, and calls
     * onFragmentShown only when that fragment is shown again, not when it is first added.
     */
    public interface WaterMeterCallback {
        void onFragmentShown();
    }

    /**
     * switchFragment casts the fragment tagged WaterMeterAddressFragment to this type; no method
     * in this class calls onAddressReady.
     */
    public interface WaterMeterAddressCallback {
        void onAddressReady();
    }



    /**
     * Reads the isLogin flag from the USER_INFO preferences, which counts as false when absent. On
     * false it shows a toast and starts LoginActivity without finishing this activity, so a false
     * return means the login screen is already opening.
     */
    public boolean requireLogin() {
        boolean isLogin = preferences.getBoolean("isLogin", false);
        if (isLogin) {
            //已经登陆
            return true;
        } else {
            ToastUtils.show(this,"未登陆");
            openActivity(LoginActivity.class);
            return false;
        }
    }

    /**
     * Returns false for 200 and 410 with no message, and false for unlisted codes after logging
     * and toasting them. Each listed error code returns true after its toast. For example, 303
     * toasts the wrong-credentials message and returns true, while 999 toasts "未知结果码:999" and
     * returns false.
     */
    public boolean handleResultCode(int resultCode) {
        boolean result = true;
        switch (resultCode) {
            case 200:
                return false;
            case 224:
                ToastUtils.show(context, "手机号已注册");
                break;
            case 303:
                ToastUtils.show(context, "用户名或密码错误");
                break;
            case 404:
                ToastUtils.show(context, R.string.net_fail);
                break;
            case 410:
                return false;
            case 500:
                ToastUtils.show(context, "服务器出错");
                break;
            case 601:
                ToastUtils.show(context, "卡号已失效");
                break;
            case 602:
                ToastUtils.show(context, "密码错误");
                break;
            case 401:
                // The stored login flag is cleared before LoginActivity opens, so later
                // requireLogin calls also return false until a new login sets the flag again.
                preferences.edit().putBoolean("isLogin", false).apply();
                openActivity(LoginActivity.class);
                ToastUtils.show(context, "请登录");
                break;
            default:
                LogUtils.log("未知结果码=" + resultCode);
                ToastUtils.show(this,"未知结果码:"+resultCode);
                result = false;
                break;

        }
        return result;
    }

    /**
     * Does nothing below API 19. The translucent flags let content draw behind the status and
     * navigation bars, and a new SystemBarTintManager, created on each call, then tints both bars
     * with the same color.
     */
    public void setStatusBarColor(int color) {
        // 状态栏和导航栏设置为同一颜色
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
            tintManager.setNavigationBarTintColor(color);
        }
    }

    /**
     * Same steps as setStatusBarColor, except that the status bar and the navigation bar each take
     * their own color.
     */
    public void setStatusAndNavBarColor(int statusColor, int navColor) {
        // 分别设置状态栏和导航栏颜色
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(statusColor);
            tintManager.setNavigationBarTintColor(navColor);
        }
    }

    /**
     * Each loading helper forwards to loadingView and returns quietly while it is null.
     */
    public void showLoadingSuccess() {
        if (loadingView == null) return;
        loadingView.onSuccess();
    }

    public void showLoadingFailure() {
        if (loadingView == null) return;
        loadingView.onFailure();
    }

    public void showLoading() {
        if (loadingView == null) return;
        loadingView.onLoading();
    }

    /**
     * Here -1 stands for "no loadingView"; otherwise the value is whatever getLoadingStatues
     * reports.
     */
    public int getLoadingStatus() {
        if (loadingView == null) return -1;
        return loadingView.getLoadingStatues();
    }

    public void setLoadingFailureListener(View.OnClickListener listener) {
        if (loadingView == null) return;
        loadingView.setOnClickListener(listener);
    }

    /**
     * Each title-bar helper finds R.id.titleBarView in the current content view. If the layout
     * lacks that id, findViewById returns null and the next call throws NullPointerException, so
     * these helpers belong after setContentView.
     */
    public void setTitleBar(int leftDrawable, int centerId, int rightDrawable, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initTitleBar(leftDrawable, centerId, rightDrawable, leftListener, rightListener);
    }

    public void setLeftTitleBar(int res, int centerId, View.OnClickListener listener) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initLeftTitleBar(res, centerId, listener);
    }

    /**
     * Puts the iv_back icon on the left and wires it to finish(), which closes only this activity.
     */
    public void setBackTitle(int centerId) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, centerId);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * String overload of setBackTitle, for titles that are not string resources.
     */
    public void setBackTitle(String center) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, center);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Like setBackTitle, but it also sets a right icon and listener; the back listener is attached
     * after initTitleBar has built the bar.
     */
    public void setTitleBarWithBack(int centerId, int rightDrawable, View.OnClickListener rightListener) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initTitleBar(R.mipmap.iv_back, centerId, rightDrawable, rightListener);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightTitleBar(int res, int centerId, View.OnClickListener listener) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initRightTitleBar(res, centerId, listener);
    }

    public void setTitleBarTitle(int centerId) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initTitleBar(centerId);
    }

    /**
     * Starts the target through an explicit intent and leaves this activity on the back stack.
     */
    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * The bundle's entries reach the started activity as its intent extras.
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Queries only the MediaStore DATA column for the uri, with the given optional selection, and
     * returns the first row's value. It returns null when the resolver returns no cursor or the
     * cursor has no rows. The finally block closes the cursor even when getColumnIndexOrThrow
     * throws because the column is missing.
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection,
                                            String[] selectionArgs) {
        String result = null;
        String[] columns = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(columns[0]);
                result = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Empty hook with no caller in this class.
     */
    public void initViews() {

    }

    /**
     * Fragment last shown through switchFragment; null before the first switch, so that call hides
     * nothing.
     */
    private Fragment currentFragment;


    /**
     * 切换fragment
     */
    public void switchFragment(int viewId, Fragment to) {
        Log.d("YouMiBaseActivity", "switchFragment");
        // Passing the fragment that is already current returns without a transaction. Otherwise
        // the old fragment is hidden rather than removed, so its view state remains for a later
        // switch back.
        if (currentFragment == to) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // The tag is the simple class name, so this manager keeps at most one fragment per class.
        // Passing a new instance of a class already added shows the earlier instance, and the new
        // instance is ignored.
        String newFragmentName = to.getClass().getSimpleName();
        // A fragment found by tag was added earlier and is the one shown; showing a
        // WaterMeterFragment again fires its callback, taken from that found instance.
        Fragment existing = fm.findFragmentByTag(newFragmentName);
        if (existing != null) {
            to = existing;
            transaction.show(to);
            if (newFragmentName.equals("WaterMeterFragment")) {
                waterMeterCallback = (WaterMeterCallback) to;
                waterMeterCallback.onFragmentShown();
            }
        } else {
            Log.d(logTag, "add newimg");
            // The callbacks are captured when the fragment is added, so the cast needs these
            // fragments to implement the matching interface.
            transaction.add(viewId, to, newFragmentName);
            if (newFragmentName.equals("WaterMeterFragment")) {
                waterMeterCallback = (WaterMeterCallback) to;
            }
            if (newFragmentName.equals("WaterMeterAddressFragment")) {
                addressCallback = (WaterMeterAddressCallback) to;
            }
        }
        // commit runs the transaction asynchronously, but currentFragment changes right away, so
        // the next switch hides this fragment. commit throws IllegalStateException if it is called
        // after the activity's state has been saved.
        transaction.commit();
        currentFragment = to;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preferences opens the private USER_INFO file, the same store whose isLogin flag
        // requireLogin reads and handleResultCode clears.
        super.onCreate(savedInstanceState);
        context = this;
        app = (BaseApplication) getApplication();
        preferences = getSharedPreferences(ConfigInfo.USER_INFO, MODE_PRIVATE);
        getCallingActivity();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Calls finish on each registered activity in insertion order; the list keeps its entries
     * afterward.
     */
    public void finishAllActivities() {
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page-name check compares only the simple class name, so any subclass named
        // OfferWallAdListActivity, in any package, skips page tracking while still reporting
        // session timing. onPause applies the same check, so starts and ends stay paired.
        if (!this.getClass().getSimpleName().equals("OfferWallAdListActivity")) {
            MobclickAgent.onPageStart(this.getClass().getName());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume: the same exclusion and the same full class name, so each page end
        // matches its page start.
        if (!this.getClass().getSimpleName().equals("OfferWallAdListActivity")) {
            MobclickAgent.onPageEnd(this.getClass().getName());
        }
        MobclickAgent.onPause(this);
    }

    /**
     * Chooses a title from the concrete subclass's simple name. For example,
     * OfferWallAdDetailActivity gets "有米详情页"; every other subclass gets null.
     */
    public String getPageTitle() {
        String name = this.getClass().getSimpleName();
        String title = null;
        switch (name) {
            case "OfferWallAdListActivity":
                title = getString(R.string.title_OfferWallListActivity);
                break;
            case "OfferWallAdDetailActivity":
                title = "有米详情页";
                break;
        }
        return title;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
