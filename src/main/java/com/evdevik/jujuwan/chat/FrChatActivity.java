/*
 * Hosts one chat screen: it reads the peer id and chat type from the launching intent, loads a
 * FrChatFragment into the container, and keeps a static handle to itself while alive. initView
 * registers with the default EventBus and onDestroy unregisters, so a UserException event posted
 * in between logs the user out of EMClient and closes the screen. A new intent for a different
 * peer restarts the screen instead of reusing it.
 */
package com.evdevik.jujuwan.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.evdevik.common.utils.LogUtil;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.event.UserException;
import com.hyphenate.chatuidemo.runtimepermissions.PermissionsManager;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrChatActivity extends BaseActivity {
    String toChatUsername;
    /**
     * The default of 2 is replaced in initView, and when the intent has no chatType extra the
     * value becomes 3, not 2.
     */
    int chatType = 2;
    /**
     * Set in initView and cleared in onDestroy, so other code sees null once the screen is
     * destroyed.
     */
    public static FrChatActivity activityInstance = null;

    @Override
    protected void initImmersion() {

        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy, because onMessageEvent only fires
        // while this instance is registered.
        EventBus.getDefault().register(this);
        activityInstance = this;
        // 请求忽略电池优化，避免后台被系统限制
        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Skips the prompt when the package is already exempt, so the settings dialog is not
            // raised on every launch.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                // Any failure to open the settings screen, such as no activity handling the
                // action, is swallowed and setup continues.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception ignored) {
                }


            }
        }
        // Requires extras on the intent: getExtras() returns null without them, and this line
        // would then throw.
        toChatUsername = getIntent().getExtras().getString("userId");
        chatType = getIntent().getExtras().getInt("chatType", 3);

        SupportFragment fragment = findFragment(FrEaseChatFragment.class);
        if (fragment == null) {
            loadMultipleRootFragment(R.id.container, 0, FrChatFragment.Companion.newInstance(chatType, toChatUsername));
        }

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserException message) {
        LogUtil.e("FrChatActivity", " UserException：" + message.getException());
        EMClient.getInstance().logout(true);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        final String newToChatUsername = intent.getStringExtra("userId");
        // The same peer keeps this instance. A different peer finishes it and starts a fresh one
        // with the new intent, which runs initView again with the new extras.
        if (toChatUsername.equals(newToChatUsername))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to PermissionsManager, and super is not called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
        EventBus.getDefault().unregister(this);
    }
}
