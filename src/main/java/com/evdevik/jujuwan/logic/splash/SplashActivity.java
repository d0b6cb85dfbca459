/*
 * Shows a full-screen splash page whose image runs a one-second animation, after which
 * startActivityFinish is called with MainActivity. Separately, initData calls closeAndroidPDialog
 * on Android 9 and later. It then reads the stored user, installs its Spm, Authorization and
 * bscred values as global request headers, and requests fresh member info. A successful reply
 * replaces the stored user, reinstalls the headers and calls LoginChat. Setup runs through
 * BaseActivity hooks: initImmersion for the bars, getLayoutId for the layout, then initView and
 * initData.
 */
package com.evdevik.jujuwan.logic.splash;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.entity.UserEntity;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpGetRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    ImageView imageView;

    @Override
    protected void initImmersion() {
        // Full-screen mode with the status bar hidden and a transparent navigation bar lets the
        // splash image fill the whole screen.
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentNavigationBar().init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, for example when the launcher starts it
        // again while the app already has a task, it finishes at once instead of stacking a second
        // splash on top.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void initView() {
        imageView = (ImageView) findViewById(R.id.image);
        startAnimation(imageView);
    }

    @Override
    protected void initData() {
        // 启动解决android9.0上的打开弹框问题
        if(Build.VERSION.SDK_INT >= 28){
            closeAndroidPDialog();
        }

        // The header setup and member-info request only run when a user is stored; with a null
        // entity the splash just animates and moves on.
        UserEntity entity = UserUtil.getInstance(this).getUserEntity();
        if (entity != null) {
            String spm = entity.getSpm();
            String token = entity.getToken();
            String bscred = entity.getAppcred();
            // All three values must be non-empty, otherwise the global headers are left as they
            // were. Setting them before the request below means the member-info call itself goes
            // out with the stored credentials.
            if (!TextUtils.isEmpty(spm) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(bscred)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Spm", spm);
                headerMap.put("Authorization", token);
                headerMap.put("bscred", bscred);
                NetWorkManager.CONFIG().globalHeaders(headerMap);
            }

            //每次刷新用户信息
            ((HttpGetRequest) NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this))
                    .request(new ACallback<UserEntity>() {
                        @Override
                        public void onSuccess(UserEntity entity) {
                            // A null reply is ignored, so the stored user and headers stay
                            // unchanged and LoginChat is not called.
                            if (entity != null) {
                                // The reply overwrites the stored user, and its own credentials
                                // replace the global headers, so later requests use what the
                                // server just returned.
                                UserUtil.getInstance(SplashActivity.this).setUserEntity(entity);
                                String spm = entity.getSpm();
                                String token = entity.getToken();
                                String bscred = entity.getAppcred();
                                if (!TextUtils.isEmpty(spm) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(bscred)) {
                                    Map<String, String> headerMap = new HashMap<>();
                                    headerMap.put("Spm", spm);
                                    headerMap.put("Authorization", token);
                                    headerMap.put("bscred", bscred);
                                    NetWorkManager.CONFIG().globalHeaders(headerMap);
                                }

                                LoginChat();
                            }
                        }

                        @Override
                        public void onFail(int e, String message) {
                        }
                    });
        }
    }

    private void startAnimation(View view) {
        AnimationSet as = new AnimationSet(true);

        // Scaling from 1 to 1 on both axes around the centre leaves the view's size unchanged, so
        // this animation acts as a one-second timer whose end triggers navigation.
        ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        as.addAnimation(animation);

        as.setFillAfter(true);
        view.startAnimation(as);
        //设置动画监听器，在动画执行完后跳到主页
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag defaults to true when it was never saved; either branch moves on to
                // MainActivity.
                Boolean firstInApp = sharedPreferences.getBoolean("first_in_app", true);
                if (firstInApp) {
                    //首次点击app
                    startActivityFinish(MainActivity.class);
                } else {
                    startActivityFinish(MainActivity.class);
                }
            }
        });
    }

    /**
     * Suppresses the hidden API warning dialog shown on Android 9.0.
     */
    private void closeAndroidPDialog(){
        try {
            // Each reflective step has its own try block, so a failure in the first, such as the
            // class or constructor being absent, still lets the second run; errors are only
            // printed.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver to get the
            // process's ActivityThread, on which the flag is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
