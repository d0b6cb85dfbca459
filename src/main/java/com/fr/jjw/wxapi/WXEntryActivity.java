/*
 * Receives WeChat callbacks through Umeng's WXCallbackActivity, adding only a log line on
 * creation.
 */
package com.fr.jjw.wxapi;

import android.os.Bundle;

import com.fr.jjw.util.LogUtils;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(this, "进入微信回调界面");

    }

}
