/*
 * Red-packet home screen: four tabs swap fragments into R.id.content, and a marquee flips through
 * entries loaded from a list endpoint. On create it builds a loading dialog and logs in to the
 * EMClient chat service. onResume asks for the area data each time and hands it to the type
 * fragment. The dialog is dismissed only when both the area request has succeeded and the login
 * has ended, either way. Whichever of the two finishes last performs the dismissal, so the same
 * check appears in three callbacks. onDestroy stops the marquee, clears pending messages and logs
 * out.
 */
package com.fr.jjw.redpacket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.factory.RedPacketMarqueeAdapter;
import com.fr.jjw.redpacket.beans.RedPacketActivityInfo;
import com.fr.jjw.redpacket.fragment.RedPacketRecordGetFragment;
import com.fr.jjw.redpacket.fragment.RedPacketRecordRuleFragment;
import com.fr.jjw.redpacket.fragment.RedPacketRecordSendFragment;
import com.fr.jjw.redpacket.fragment.RedPacketTypeFragment;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.gongwen.marqueen.MarqueeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 红包首页页
 */

public class RedPacketHomeActivity extends BaseActivity {
    /**
     * Static login state shared by all instances and other code: isLoggedIn is true after a
     * successful login and loginFailed after a failed one.
     */
    public static boolean isLoggedIn = false;
    public static boolean loginFailed = false;
    /**
     * Static, so it is nulled in onDestroy to keep no reference to a destroyed activity.
     */
    public static MaterialDialog loadingDialog;
    /**
     * Set true by a successful area response and false by a failed one; onDestroy does not reset
     * it.
     */
    public static boolean areaLoaded = false;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rl_sign_up)
    RelativeLayout rl_sign_up;
    @BindView(R.id.rl_get)
    RelativeLayout rl_get;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.rl_rule)
    RelativeLayout rl_rule;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    public String easemobAccount;
    /**
     * Created on the UI thread in setupViews; the login error callback sends it message codes
     * instead of showing toasts itself.
     */
    private Handler messageHandler;

    public String userId;

    private RedPacketTypeFragment typeFragment;
    private RedPacketRecordGetFragment recordGetFragment;
    private RedPacketRecordSendFragment recordSendFragment;
    private RedPacketRecordRuleFragment recordRuleFragment;
    /**
     * Each callback is built on first use and reused by later requests.
     */
    private StringCallback areaCallback, marqueeCallback;
    private RedPacketMarqueeAdapter marqueeAdapter;
    /**
     * Last marquee data; onResume restarts flipping only when it holds items.
     */
    private List<RedPacketActivityInfo> activityList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_home);
        ButterKnife.bind(this);

        initSystembar(R.color.red_9);

        // setupViews must precede loginEasemob because the login error callback uses
        // messageHandler.
        setupViews();
        restoreFragments(savedInstanceState);

        // The dialog is built before login and area loading start, so their callbacks find it
        // non-null.
        showLoadingDialog();
        easemobAccount = sp.getString("easemobAccount", null);
        // The stored id as text, "0" when absent. A long always renders as digits, so this is
        // never empty, and only an empty account stops the login. It is passed as the second
        // argument of EMClient.login.
        userId = sp.getLong("id", 0L) + "";
        loginEasemob(easemobAccount, userId);

        // The marquee loads once per create, while areas reload on every resume.
        loadMarquee();
    }

    private void setupViews() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.red_9));
        initDefaultTitleBar(R.string.title_RedPacketActivity);

        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Codes 300 and 301 are passed through from the login error; every other failing
                // code arrives as 1.
                switch (msg.what) {
                    case 1:
                        ToastUtils.show(context, R.string.err_account);
                        break;
                    case 300:
                        ToastUtils.show(context, "无法访问到服务器");
                        break;
                    case 301:
                        ToastUtils.show(context, "服务器响应超时");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 重建
     *
     * @param savedInstanceState
     */
    private void restoreFragments(Bundle savedInstanceState) {
        // After recreation the FragmentManager already holds fragments added before, so they are
        // found by tag and reused instead of being added twice.
        if (savedInstanceState != null) {
            //重建各Fragment
            if (getSupportFragmentManager().findFragmentByTag("redPacketTypeFragment") != null) {
                typeFragment = (RedPacketTypeFragment) getSupportFragmentManager().findFragmentByTag("redPacketTypeFragment");
            }

            if (getSupportFragmentManager().findFragmentByTag("redPacketRecordGetFragment") != null) {
                recordGetFragment = (RedPacketRecordGetFragment) getSupportFragmentManager().findFragmentByTag("redPacketRecordGetFragment");
            }

            if (getSupportFragmentManager().findFragmentByTag("redPacketRecordSendFragment") != null) {
                recordSendFragment = (RedPacketRecordSendFragment) getSupportFragmentManager().findFragmentByTag("redPacketRecordSendFragment");
            }

            if (getSupportFragmentManager().findFragmentByTag("redPacketRecordRuleFragment") != null) {
                recordRuleFragment = (RedPacketRecordRuleFragment) getSupportFragmentManager().findFragmentByTag("redPacketRecordRuleFragment");
            }
        } else {
            //初始化各Fragment
            typeFragment = new RedPacketTypeFragment();
            recordGetFragment = new RedPacketRecordGetFragment();
            recordSendFragment = new RedPacketRecordSendFragment();
            recordRuleFragment = new RedPacketRecordRuleFragment();
        }

        // Any fragment not found by tag, such as one never shown before recreation, is created
        // fresh here.
        if (typeFragment == null) typeFragment = new RedPacketTypeFragment();
        if (recordGetFragment == null) recordGetFragment = new RedPacketRecordGetFragment();
        if (recordSendFragment == null) recordSendFragment = new RedPacketRecordSendFragment();
        if (recordRuleFragment == null) recordRuleFragment = new RedPacketRecordRuleFragment();

        //显示首页
        switchFragment(R.id.content, typeFragment);
    }

    /**
     * 监听事件
     */
    @OnClick({R.id.rl_sign_up, R.id.rl_get, R.id.rl_send, R.id.rl_rule})
    public void onClick(View v) {
        // Each tab first highlights itself, then swaps its fragment into the content area.
        switch (v.getId()) {
            case R.id.rl_sign_up://报名红包
                switchTab(v);
                switchFragment(R.id.content, typeFragment);
                break;
            case R.id.rl_get://收到记录页面
                switchTab(v);
                switchFragment(R.id.content, recordGetFragment);
                break;
            case R.id.rl_send://发出记录页面
                switchTab(v);
                switchFragment(R.id.content, recordSendFragment);
                break;
            case R.id.rl_rule://红包规则页面
                switchTab(v);
                switchFragment(R.id.content, recordRuleFragment);
                break;
        }
    }


    public void switchTab(View v) {
        // Exactly one tab gets the yellow background, and the other three turn white.
        switch (v.getId()) {
            case R.id.rl_sign_up:
                rl_sign_up.setBackgroundResource(R.mipmap.iv_red_packet_yellow);
                rl_get.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_send.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_rule.setBackgroundResource(R.mipmap.iv_red_packet_white);
                break;
            case R.id.rl_get:
                rl_get.setBackgroundResource(R.mipmap.iv_red_packet_yellow);
                rl_sign_up.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_send.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_rule.setBackgroundResource(R.mipmap.iv_red_packet_white);
                break;
            case R.id.rl_send:
                rl_send.setBackgroundResource(R.mipmap.iv_red_packet_yellow);
                rl_get.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_sign_up.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_rule.setBackgroundResource(R.mipmap.iv_red_packet_white);
                break;
            case R.id.rl_rule:
                rl_rule.setBackgroundResource(R.mipmap.iv_red_packet_yellow);
                rl_get.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_sign_up.setBackgroundResource(R.mipmap.iv_red_packet_white);
                rl_send.setBackgroundResource(R.mipmap.iv_red_packet_white);
                break;
        }
    }

    public void loginEasemob(String easemobAccount, String userId) {
        // Only isLoggedIn is reset here; loginFailed keeps its earlier value until a callback sets
        // it.
        isLoggedIn = false;
        // An empty account marks the login failed without calling EMClient, so a later successful
        // area response will dismiss the dialog.
        if (TextUtils.isEmpty(easemobAccount) || TextUtils.isEmpty(userId)) {
            //填写环信账号或密码为空
            LogUtils.log(getClass().getName(), "环信账号或密码为空");
            loginFailed = true;
            ToastUtils.show(context, "账号异常");
            MobclickAgent.reportError(context, "自定义Error:环信账号或密码为空");
            return;
        }

        // Exceptions thrown by the login call itself are only reported to MobclickAgent; neither
        // flag changes then.
        try {
            EMClient.getInstance().login(easemobAccount, userId, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    isLoggedIn = true;
                    loginFailed = false;
                    // Loads the locally stored groups and conversations into EMClient after the
                    // login.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // If areas are still pending, the area callback does this dismissal later
                    // instead.
                    if (areaLoaded && (isLoggedIn || loginFailed) && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(final int code, final String message) {
                    isLoggedIn = false;
                    loginFailed = true;
                    // Code 200 sets the logged-in state and returns before the toast and the
                    // dismissal check, so the area callback must close the dialog.
                    switch (code) {
                        case 300:
                            messageHandler.sendEmptyMessage(300);
                            break;
                        case 301:
                            messageHandler.sendEmptyMessage(301);
                            break;
                        case 200:
                            isLoggedIn = true;
                            loginFailed = false;
                            return;
                        default:
                            messageHandler.sendEmptyMessage(1);
                            break;
                    }
                    // Reasserted after the switch for every code except 200.
                    isLoggedIn = false;
                    loginFailed = true;
                    LogUtils.log(tag, "登录失败" + code + "=" + message);

                    if (areaLoaded && (isLoggedIn || loginFailed) && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(context, e);
        }
    }

    /**
     * Only builds an indeterminate progress dialog; the dismissal checks test isShowing before
     * closing it.
     */
    private void showLoadingDialog() {
        loadingDialog = new MaterialDialog.Builder(this)
                .content("加载中,请稍等......")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
    }


    public void loadAreas() {
        if (areaCallback == null) {
            areaCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // Set before parsing, so any successful HTTP response counts as loaded, even
                    // when its body is unusable.
                    areaLoaded = true;
                    if (areaLoaded && (isLoggedIn || loginFailed) && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    JSONObject obj = parseObject(s);
                    if (obj == null) {
                        LogUtils.log("obj==null");
                        return;
                    }

                    JSONArray array = obj.getJSONArray("area");
                    // A missing or empty area array leaves typeFragment unchanged.
                    if (obj == null || array == null || array.size() == 0) {
                        LogUtils.log("array==null");
                        return;
                    }

                    // The same array feeds both the activity info and the person counts of the
                    // type fragment.
                    typeFragment.setActivityInfo(array);
                    typeFragment.updatePersonCount(array);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Unlike success, an error dismisses the dialog once the login has ended
                    // without requiring areaLoaded.
                    areaLoaded = false;
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    if ((isLoggedIn || loginFailed) && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    super.onError(call, response, e);
                }
            };
        }

        // Uses the stored id, 0 when absent, and the stored row_id as the spm parameter.
        OkGo.get("http://ap.portal.example/app/packet/Allarea/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null))
                .tag(this)
                .execute(areaCallback);
    }

    public void loadMarquee() {
        // The adapter is created and attached to the marquee once; later calls only reuse it.
        if (marqueeAdapter == null) {
            marqueeAdapter = new RedPacketMarqueeAdapter(context);
            marqueeView.setMarqueeFactory(marqueeAdapter);
        }

        if (marqueeCallback == null) {
            marqueeCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    if (onRefreshProtect(s)) {
                        return;
                    }

                    JSONObject obj = parseObject(s);
                    if (obj == null) {
                        return;
                    }

                    int httpCode = obj.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        return;
                    }

                    // An empty data array keeps the marquee's current items and flipping state.
                    if (obj.getJSONArray("data").size() == 0) {
                        return;
                    }

                    activityList = JSON.parseArray(obj.getString("data"), RedPacketActivityInfo.class);
                    marqueeAdapter.updateData(activityList);
                    // Flipping starts only after the new items are in the adapter.
                    marqueeView.startFlipping();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        OkGo.get("http://ap.portal.example/app/packet/main/list")
                .tag(this)
                .execute(marqueeCallback);
    }

    @Override
    protected void onPause() {
        // Paused screens stop flipping; onResume restarts it only when data is present.
        marqueeView.stopFlipping();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (marqueeAdapter != null && activityList != null && activityList.size() > 0) {
            marqueeView.startFlipping();
        }

        // Runs on every resume, including the first one right after onCreate, so areas refresh
        // whenever the screen returns.
        loadAreas();
    }

    @Override
    protected void onDestroy() {
        loadingDialog = null;
        marqueeView.stopFlipping();
        isLoggedIn = false;
        // Drops pending toast messages so none are handled after the activity is gone.
        messageHandler.removeCallbacksAndMessages(null);

        try {
            // Logout failures are reported to MobclickAgent with a custom message and do not stop
            // destruction.
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            MobclickAgent.reportError(context, "自定义Error:环信退出异常");
        }
        super.onDestroy();
    }
}
