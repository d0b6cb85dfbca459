/*
 * Runs after a login to register the user with the same SDKs that application init handles. It
 * takes "phone" and "row_id" from the intent extras into fields and then calls each SDK's user
 * setter in a fixed order. The phone goes to the Umeng profile, and "row_id" is used as the user
 * id for the others.
 */
package com.fr.jjw.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dc.wall.DianCai;
import com.dlnetwork.DevInit;
import com.fr.jjw.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zy.phone.SDKInit;

import ddd.eee.fff.c.d;

/**
 * Description : IntentService
 */
public class LoginInitializeService extends IntentService {

    public static final String ACTION_INIT_LOGIN = "com.fr.jjw.service.action.init_login";
    /**
     * Overwritten from the extras of each handled intent before initLogin reads them.
     */
    private String phone = null, rowId = null;
    private Context context;

    public LoginInitializeService() {
        super("LoginInitializeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_LOGIN.equals(action)) {
                final Bundle bundle = intent.getExtras();
                phone = bundle.getString("phone");
                rowId = bundle.getString("row_id");
                initLogin();
            }
        }
    }

    /**
     * The steps run in order on the worker thread. Only the DianCai step catches exceptions, so a
     * failure in an earlier step skips the later ones.
     */
    private void initLogin() {
        setUmengAccount();
        initSdkAd();
        initChatLogin();
        setDevUser();
        setDianCaiUser();
    }

    private void setUmengAccount() {
        MobclickAgent.onProfileSignIn(phone);
    }

    private void setDianCaiUser() {
        try {
            DianCai.setUserId(rowId);
        } catch (Exception e) {
            LogUtils.log(this, "点财初始化异常:" + e.getMessage());
        }
    }

    private void initChatLogin() {
        d.a(context).a(rowId);   // 用户ID
        d.a(context).a(true);
        d.a(context).a();
    }

    private void setDevUser() {
        DevInit.setCurrentUserID(this,rowId);
    }

    // 登录后才初始化功能
    private void initSdkAd() {
        SDKInit.initAd(this, "YOUR_AD_SDK_KEY", rowId);
    }
}
