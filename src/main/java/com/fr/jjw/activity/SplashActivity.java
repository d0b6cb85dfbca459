/*
 * Starts the app. It records the app status, asks the Sophix patch manager to find and load a new
 * patch, and restores a saved session from shared preferences. It then opens MainActivity and
 * finishes at once, so the splash layout appears only briefly. Restoring copies the stored cookie
 * into ConfigInfo and, when both spm and authorization are stored, adds them as headers on every
 * OkGo request.
 */
package com.fr.jjw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.AppStatusManager;
import com.fr.jjw.base.BaseActivity;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.taobao.sophix.SophixManager;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView imageView;
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status is already set when the base activity's setup
        // runs.
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        loadPatch();
        // Runs before MainActivity starts, so the common headers are in place for any later
        // request.
        restoreSession();
        startActivity(new Intent(this , MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void restoreSession() {
        String cookieStr = sp.getString("cookie", null);
        if (!TextUtils.isEmpty(cookieStr)) {
            ConfigInfo.cookieStr = cookieStr;
        }

        String spm = sp.getString("spm", null);
        String auth = sp.getString("authorization", null);
        // Headers are added only when both values are non-empty; having just one of them restores
        // neither.
        if (!TextUtils.isEmpty(spm) && !TextUtils.isEmpty(auth)) {
            HttpHeaders session = new HttpHeaders();
            session.put("spm", spm);
            session.put("Authorization", auth);
            OkGo.getInstance().addCommonHeaders(session);
        }
    }

    private void loadPatch() {
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app; the first press only shows the "press again to
        // exit" toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }else{
            exitApp();
        }
    }

    //退出主程序
    private void exitApp(){
        // Notifies Umeng before the process ends. The code then finishes the activity, calls
        // System.exit and finally kills its own process id.
        MobclickAgent.onKillProcess(this);
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
