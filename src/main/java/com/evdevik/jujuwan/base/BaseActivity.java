/*
 * Gives every screen one start-up order, shared helpers and a common logout path. onCreate builds
 * the preferences helper, the layout and its bindings, the title bar hook and the status bar
 * before it calls the subclass's initView and initData, so those two can rely on all of them. The
 * title bar is found lazily and then cached, and all status views go through one StatusManager per
 * activity. checkCode and the chat login share the stored user through UserUtil, so a forced
 * logout also makes LoginChat do nothing until a user is stored again.
 */
package com.evdevik.jujuwan.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdevik.common.helper.ActivityStackManager;
import com.evdevik.common.helper.SharedPreferencesHelper;
import com.evdevik.common.title.TitleBar;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.StatusManager;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.action.TitleBarAction;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.entity.eventbus.LogoutSuccess;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.http.network.NetWorkManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: sets the layout from getLayoutId(), binds views, hooks the title bar found by
 * getTitleId() (0 = none), applies the status bar style, then calls initView() and initData().
 * The activity side of the hooks base/BaseFragment.java and UILazyFragment.java give fragments.
 */
public abstract class BaseActivity extends SupportActivity implements TitleBarAction {
    /** Subclasses may build their own bar style into this field in statusBarConfig/initImmersion. */
    public ImmersionBar mImmersionBar;
    public SharedPreferencesHelper sharedPreferences;
    private TitleBar mTitleBar;
    /**
     * Null when getLayoutId() is 0 or less, because nothing was bound; onDestroy checks for this.
     */
    private Unbinder mButterKnife;
    /**
     * There is one per activity; every show call goes through it, and onDestroy closes it.
     */
    private final StatusManager mStatusManager = new StatusManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before the layout is set, so initView and initData can already read it.
        sharedPreferences = new SharedPreferencesHelper(this, ConfigInfo.USER_INFO);
        // A layout id of 0 or less skips setContentView, so the subclass sets its own content and
        // no ButterKnife binding is made. The binding must come after setContentView because the
        // views exist only from then on.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mButterKnife = ButterKnife.bind(this);
        }
        // The bar can only be found once the layout is set, which is why this step follows it;
        // with no bar, nothing listens for clicks.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // The order is fixed: bar style first, then views, then data. An override of initImmersion
        // still runs before initView.
        initImmersion();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /** Id of the TitleBar in the layout, 0 when there is none. */
    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    /** Applies the status bar style and pads the title bar below the status bar. */
    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            // statusBarConfig must not return null, because init() is called on its result
            // straight away.
            mImmersionBar = statusBarConfig();
            mImmersionBar.init();
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /** True: dark status bar text. */
    public boolean statusBarDarkFont() {
        return true;
    }

    public int statusBarColor() {
        return R.color.white;
    }

    public boolean keyboardEnable() {
        return false;
    }

    public boolean autoDarkModeEnable() {
        return true;
    }

    /** The common bar style; subclasses return their own. */
    protected ImmersionBar statusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .statusBarColor(statusBarColor())
                .autoDarkModeEnable(autoDarkModeEnable(), 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .keyboardEnable(keyboardEnable())
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    @Override
    public TitleBar getTitleBar() {
        // The bar is looked up once and then cached. With getTitleId() at 0 it stays null, and a
        // view of some other type is looked up again on every call.
        if (mTitleBar == null && getTitleId() > 0) {
            View v = findViewById(getTitleId());
            if (v instanceof TitleBar) {
                mTitleBar = (TitleBar) v;
            }
        }
        return mTitleBar;
    }

    /** The screen's title is shown in its title bar. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /** The title bar's back button goes back. */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        // The new activity starts before finish(), so this one leaves the back stack and pressing
        // back on the new screen does not return here.
        startActivity(cls);
        finish();
    }

    public void startActivityRequestCode(Class<? extends Activity> cls, int requestCode) {
        // The result comes back in onActivityResult with this requestCode.
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showToast(CharSequence text) {
        ToastUtil.shortshow(this, text);
    }

    public void showLoading() {
        mStatusManager.showLoading(this);
    }

    public void showLoading(String text) {
        mStatusManager.showLoading(this, text);
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    public void showEmpty() {
        // Passes the window's content frame (android.R.id.content) as the place for the empty
        // view.
        mStatusManager.showEmpty(findViewById(android.R.id.content));
    }

    public void showError() {
        mStatusManager.showError(findViewById(android.R.id.content));
    }

    /**
     * The "please log in again" reply (code -1 with this message) logs the user out, as
     * BaseFragment.checkCode does: blank request headers, no stored user, back to the main screen,
     * and a LogoutSuccess event. Not when the login screen is already on top.
     */
    public void checkCode(int code, String msg) {
        // Both the code and the exact message must match; code -1 with any other text is left to
        // the caller.
        if (code == -1 && "请重新登录！".equals(msg)) {
            // The top activity comes from ActivityStackManager, which BaseApplication initialises
            // at start.
            if (!(ActivityStackManager.getInstance().getTopActivity() instanceof LoginActivity)) {
                Map<String, String> map = new HashMap<>();
                map.put("Spm", "");
                map.put("Authorization", "");
                map.put("bscred", "");
                NetWorkManager.CONFIG().globalHeaders(map);
                // Clearing the stored user also makes LoginChat return early until a user is
                // stored again.
                UserUtil.getInstance(this).setUserEntity(null);
                // Starts MainActivity from here without finishing this activity.
                startActivity(MainActivity.class);
                EventBus.getDefault().post(new LogoutSuccess());
            }
        }
    }

    /**
     * Logs the stored user in to the chat with its hxid and password, as BetListFragment does before it opens a
     * chat room; a failure only leaves the chat offline.
     */
    public void LoginChat() {
        UserEntity user = UserUtil.getInstance(this).getUserEntity();
        // Does nothing when there is no stored user, when hxid is blank, or when the chat SDK
        // already holds a session, so repeat calls after a login have no effect.
        if (user == null || TextUtils.isEmpty(user.getHxid()) || EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        // The user name is set before the login starts, so it is already in place while the login
        // is pending or if it fails.
        DemoHelper.getInstance().setCurrentUserName(user.getHxid());
        EMClient.getInstance().login(user.getHxid(), user.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // After a successful login, groups and conversations are loaded from the SDK's
                // local store so the chat lists can show them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Logs the chat out when the user logs out. */
    public void LogOutChat() {
        // Passing true also unbinds the device's push token from the chat account.
        EMClient.getInstance().logout(true);
    }

    @Override
    protected void onDestroy() {
        // Closes any loading state before super.onDestroy(), while the window still exists.
        mStatusManager.showComplete();
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        // Null when isStatusBarEnabled() is false, because then no bar style was built.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
