/*
 * Hosts the app's five-tab bottom navigation: each tab swaps one reused fragment into the content
 * frame, restyles the status bar and recolors the tab icons and labels. onCreate binds views,
 * restores or creates the fragments, applies any launch intent and queries the version endpoint;
 * 500 ms later it fetches user info and asks for runtime permissions. A newer version opens
 * updateDialog, or goes straight to downloadDialog and downloadApk when forced. The download saves
 * the apk under Download, starts the installer and ends the process, and any failure opens
 * retryDialog, which rechecks or exits. The resumed flag, set in onResume and cleared in onPause,
 * keeps the update prompt off screen while the activity is in the background.
 */
package com.fr.jjw.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.beans.MessageEvent;
import com.evdevik.jujuwan.config.ServerAPIConfig;
import com.fr.jjw.fragment.FifthFragment;
import com.fr.jjw.fragment.FirstFragment;
import com.fr.jjw.fragment.FourthFragment;
import com.fr.jjw.fragment.SecondFragment;
import com.fr.jjw.fragment.ThirdFragment;
import com.fr.jjw.service.DownloadService;
import com.fr.jjw.service.TimeService;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.PermissionUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import image.loader.glide.util.GlideBuiles;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BaseFragment.FragmentCallBack, BaseFragment.FragmentOnClick {
    /**
     * Read by the version callback, which sets the dialog content but returns before showing
     * anything while this is false.
     */
    private boolean resumed = false;
    /**
     * Each tab keeps one fragment instance, created in restoreFragments or lazily on first tap, so
     * switching tabs reuses it instead of building a new one.
     */
    private FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourthFragment fourthFragment;
    private FifthFragment fifthFragment;
    /**
     * 应用最后一次点击返回键的时间,用于连续两次点击退出应用
     */
    private long lastBackPressTime = 0;
    private LayoutInflater layoutInflater;
    private FrameLayout contentFrame;
    private View parentCover;
    /**
     * These views are filled by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.iv_second)
    ImageView iv_second;
    @BindView(R.id.iv_third)
    ImageView iv_third;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.iv_fifth)
    ImageView iv_fifth;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_third)
    TextView tv_third;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.tv_fifth)
    TextView tv_fifth;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.ll_fifth)
    LinearLayout ll_fifth;
    /**
     * Created in initImmersionBar and reconfigured by every tab switch; onDestroy destroys it and
     * sets it to null.
     */
    protected ImmersionBar immersionBar;
    /**
     * Built once in initDialogs and chained: updateDialog leads to downloadDialog, and a failed or
     * refused download leads to retryDialog, which reruns checkAppUpdate.
     */
    MaterialDialog updateDialog, retryDialog, downloadDialog;
    private MaterialDialog permissionDialog;
    /**
     * Built on the first checkAppUpdate and cached, so a retry reuses the same callback object.
     */
    private StringCallback versionCallback;
    /**
     * Built on the first downloadApk with a fixed target of Download/<app_name>.apk, the same file
     * checkAppUpdate deletes before each check.
     */
    FileCallback downloadCallback;
    //apk下载地址
    private String downloadUrl;
    /**
     * Looked up lazily in hideSoftKeyboard and set to null in onDestroy.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Created in onCreate and used by both the delayed permission request and the permission
     * dialog's retry.
     */
    RxPermissions rxPermissions;
    /**
     * 接收事件后更新第二个Tab的可见性
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event's contents are ignored; any posted MessageEvent reruns the tab rule. It is
        // delivered on the main thread because the rule changes view visibility.
        updateSecondTabVisibility();
    }

    /**
     * 更新第二个Tab的可见性
     */
    private void updateSecondTabVisibility() {
        LogUtils.debug(MainActivity.this, "获取到用户信息了哦");
        // When the user is not logged in, the stored values are never read and the tab is hidden.
        if (!isLogin()) { // 未登录时隐藏第二个Tab
            ll_second.setVisibility(View.GONE);
            return;
        }
        float ExperienceValue = sp.getFloat("experiencevalue", 0);  // 获取到的类型是 float
        int betPower = sp.getInt("betPower", 0);
        int gradePower = sp.getInt("gradePower", 0);
        // 经验值>2500 或者 具有权限时显示第二个Tab
        if (ExperienceValue > 2500 || betPower == 1 || gradePower == 1) {
            ll_second.setVisibility(View.VISIBLE);
        } else {
            ll_second.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with the unregister call in onDestroy; a missing unregister would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
        // Must run before the chained call below, because immersionBar is null until
        // initImmersionBar assigns it.
        initImmersionBar();
        immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(false).
//                以下设置状态栏字体为深色模式
                        statusBarDarkFont(true, 0.2f).
//                以下设置透明状态栏
                        transparentStatusBar().init();
        // Binding has to come before restoreFragments, which sets iv_first and tv_first directly.
        ButterKnife.bind(this);
        initViews();
        // Always ends by showing the first tab. handleIntent below may switch to it again when the
        // launch intent carries code 1.
        restoreFragments(savedInstanceState);
        initBottomTabs();
        initDialogs();
        handleIntent(getIntent());
        // The update check does not depend on rxPermissions; downloadApk checks the storage
        // permission itself through PermissionUtils.
        checkAppUpdate();
        rxPermissions=new RxPermissions(this);
        // Posted on ll_first's message queue, so the user-info request and the permission prompt
        // start 500 ms after onCreate returns rather than during it.
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCurrentUserInfo();
                LogUtils.debug(MainActivity.this, "开始请求用户信息了哦");
                requestAppPermissions();
            }
        }, 500);
    }

    /**
     * requestEach emits one Permission result per name, in the order given, and each result goes
     * to handlePermission. Errors and completion are ignored.
     */
    private void requestAppPermissions() {
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(Permission permission) {
                handlePermission(permission);
            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Splits each result three ways: granted, denied but still askable, and denied with "don't ask
     * again". Only the middle case opens the explanation dialog.
     */
    private void handlePermission(Permission permission) {
        if (permission.granted) {
            LogUtils.info(MainActivity.this, permission.name + " 权限 已打开");
        } else if (permission.shouldShowRequestPermissionRationale) {
            LogUtils.info(MainActivity.this, permission.name + " 权限 已取消 没有『不再询问』");
            // Several permissions can be denied in one pass, so this may be called once per
            // denial; showPermissionDialog keeps a single dialog on screen.
            showPermissionDialog();
        } else {
            // Permanently denied permissions are only logged; the dialog is not shown for them.
            LogUtils.info(MainActivity.this, permission.name + " 权限 已取消 打开『不再询问』");

        }
    }

    /**
     * Builds the explanation dialog lazily and shows it only if it is not already visible.
     * autoDismiss(false) and cancelable(false) mean only its two buttons close it, so each branch
     * of handlePermissionDialogAction dismisses it explicitly.
     */
    private void showPermissionDialog() {
        if (permissionDialog==null){
            permissionDialog=new MaterialDialog.Builder(context)
                    .title(R.string.permission_request_title)
                    .content(R.string.permission_request_content)
                    .autoDismiss(false)
                    .cancelable(false)
                    .positiveText("同意")
                    .negativeText("拒绝")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            handlePermissionDialogAction(dialog,action);
                        }
                    })
                    .build();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Agreeing asks for the same seven permissions again, but the new results are only logged when
     * granted and never reopen this dialog, so a second denial cannot loop. Refusing just closes
     * the dialog and logs the camera permission state.
     */
    private void handlePermissionDialogAction(MaterialDialog dialog, DialogAction action) {
        if (DialogAction.POSITIVE == action) {
            dialog.dismiss();
            rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(new Observer<Permission>() {
                @Override
                public void onSubscribe(Disposable d) {
                }
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        LogUtils.info(MainActivity.this, permission.name + " 权限 已打开");
                    }
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onComplete() {
                }
            });
        } else {// 取消
            dialog.dismiss();
            LogUtils.info(this, "Manifest.permission.CAMERA 权限 " + PermissionUtils.isGranted(this, Manifest.permission.CAMERA));
        }
    }

    /**
     * Builds the three update dialogs once. Because each uses autoDismiss(false), their onAny
     * callbacks decide when to dismiss. The shared key listener stops the back key from closing
     * them.
     */
    private void initDialogs() {
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event, with a repeat count of 0, is consumed; repeats
                // and every other key return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        updateDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "更新")
                .positiveText("确定")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        // Dismissed on both buttons. Only the positive button moves on to the
                        // progress dialog and starts the download; the negative one just closes
                        // the prompt.
                        dialog.dismiss();
                        if (action == DialogAction.POSITIVE) {
                            downloadDialog.show();
                            downloadApk();
                        }
                    }
                })
                .build();
        downloadDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        // The button only shows a toast. The dialog stays open until the download
                        // callback dismisses it on success or error.
                        if (action == DialogAction.POSITIVE) {
                            ToastUtils.show(context, "更新中,请稍等");
                        }
                    }
                })
                .build();
        retryDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        dialog.dismiss();
                        // Retry starts again from the version query rather than the download, so a
                        // new downloadUrl is fetched. Cancel ends the whole process through
                        // exitApp.
                        if (action == DialogAction.POSITIVE) {
                            checkAppUpdate();
                        } else {
                            exitApp();
                        }
                    }
                }).build();
        // The same listener goes on all three dialogs, so back cannot dismiss any of them.
        updateDialog.setOnKeyListener(keyListener);
        downloadDialog.setOnKeyListener(keyListener);
        retryDialog.setOnKeyListener(keyListener);
    }

    /**
     * 检查更新
     */
    public void checkAppUpdate() {
        // Any apk left from an earlier download is removed on every check. This happens even when
        // update prompts are turned off below.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", getString(R.string.app_name) + ".apk");
        if (file.exists()) {
            file.delete();
        }
        // The flag defaults to true and is written by onCheckedChanged as the negation of a
        // checkbox. When it is false, no version request is sent at all.
        if (!sp.getBoolean("updateNote", true)) {
            return;
        }
        if (versionCallback == null) {
            versionCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    onVersionResponse(s, call, response);
                }

                public void onVersionResponse(String response, Call call, Response response1) {
                    // When onRefreshProtect returns true the response is dropped, and so is a body
                    // that parseObject cannot turn into an object.
                    if (onRefreshProtect(response)) {
                        return;
                    }
                    JSONObject jsonObject = parseObject(response);
                    if (jsonObject != null) {
                        // The version fields are only read when onCode returns false for the
                        // server's httpCode.
                        if (!onCode(jsonObject.getIntValue("httpCode"))) {
                            // Falls back to 1 if the package lookup fails, so any server
                            // versionCode above 1 will still offer an update.
                            int currentVersion = 1;
                            try {
                                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                LogUtils.debugWithTag("enter catch", e.getMessage());
                                e.printStackTrace();
                            }
                            // For example, an installed versionCode of 12 and a server value of 13
                            // leads to an update, while a server value of 12 does nothing.
                            if (jsonObject.getIntValue("versionCode") > currentVersion) {
                                downloadUrl = jsonObject.getString("downloadUrl");

                                // downloadUrl and the message are stored before the resumed check,
                                // so they are set even when the prompt is skipped.
                                updateDialog.setContent((CharSequence) TextFormatter.format("" + jsonObject.getString("updateMsg")));
                                if (!resumed) { //Activity不在前台时不显示更新对话框
                                    return;
                                }
                                if (jsonObject.getBooleanValue("forceUpgrade")) { //该版本是否为强制更新的版本
                                    // The forced path skips updateDialog, leaving the user no
                                    // cancel button, and starts the download at once.
                                    downloadDialog.show();
                                    downloadApk();
                                } else {
                                    updateDialog.show();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed version request is only logged; no retry dialog is shown for it.
                    LogUtils.debug(context, "enter onFailure ");
                }
            };
        }
        OkGo.get(ServerAPIConfig.QUERY_APP_VERSION).tag(this)
                .execute(versionCallback);
    }

    /**
     * Checks the storage permission first, builds the file callback once, and then fetches
     * downloadUrl only if external storage is mounted. Progress, success and failure are all
     * reported through the shared dialogs.
     */
    public void downloadApk() {
        // Without write access the progress dialog closes and retryDialog appears. Its retry
        // button reruns checkAppUpdate, not this method.
        if (!PermissionUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //外置存储未授予读写权限
            downloadDialog.dismiss();
            retryDialog.setContent((CharSequence) "下载失败,请授予读写权限");
            retryDialog.show();
            return;
        }
        if (downloadCallback == null) {
            downloadCallback = new FileCallback(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", getString(R.string.app_name) + ".apk") {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    onDownloaded(file, call, response);
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    downloadDialog.setContent((CharSequence) "下载中,请稍后...");
                    // progress is a fraction from 0 to 1, and the cast truncates it: 0.375 becomes
                    // 37 on the 100-step bar.
                    downloadDialog.setProgress((int) (progress * 100));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Ends a failed download by hiding the progress dialog and offering retry or
                    // exit through retryDialog.
                    super.onError(call, response, e);
                    LogUtils.debugMessage("下载失败=" + e.toString());
                    ToastUtils.show(context, "下载失败");
                    downloadDialog.setContent((CharSequence) "下载失败");
                    downloadDialog.dismiss();

                    retryDialog.setContent((CharSequence) "下载失败...");
                    retryDialog.show();
                }

                public void onDownloaded(File file, Call call, Response response) {
                    ToastUtils.show(context, "下载成功");
                    downloadDialog.setContent((CharSequence) "下载成功");
                    downloadDialog.dismiss();
                    Intent intent = new Intent();
                    //Android 7.0之前（不包括7.0）URI是file:///...，而Android 7.0之后的FileProvider URI是content://...。
                    final Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws.
                        uri = FileProvider.getUriForFile(context, "com.fr.jjw.fileProvider", file);
                        //只需要在生成intent的时候，添加一个flag即可：
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // setFlags is called first and addFlags second, so the read-grant flag
                    // survives. Reversing the order would let setFlags erase
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The installer is started in a new task, and then exitApp ends this process.
                    startActivity(intent);
                    exitApp();
                }
            };
        }
        // The mounted check comes after the callback is built. When storage is not mounted, the
        // user gets a toast and the progress dialog closes without a retry offer.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡已挂载
            OkGo.get(downloadUrl).tag(this)
                    .execute(downloadCallback);
        } else {
            ToastUtils.show(this, "存储器异常");
            downloadDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fifth tab's label is refreshed from the login state every time the activity becomes
        // visible.
        if (isLogin()) {
            tv_fifth.setText("我的");
        } else {
            tv_fifth.setText("未登录");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the tab rule runs, so a version response arriving now may show its dialog.
        resumed = true;
        updateSecondTabVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The value defaults to 6 when the extra is absent, and only the value 9 acts. Even then
        // handleIntent still runs on the finishing activity.
        int action = intent.getIntExtra("key_home_action", 6);
        switch (action) {
            case 9:
                protectApp();
                break;
            default:
                break;
        }
        handleIntent(intent);
    }

    @Override
    protected void protectApp() {
        // Restarts the flow through SplashActivity and finishes this activity.
        startActivity(SplashActivity.class);
        finish();
    }

    /**
     * Does nothing unless the extras carry a code. Only code 1 has an effect: it restores the
     * first tab's transparent status bar, shows the first fragment and highlights its tab.
     */
    private void handleIntent(@NonNull Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("code", -1) == -1) {
            return;
        }
        if (extras.getInt("code", -1) == 1) {
            immersionBar.
//                以下设置状态栏属性
                    fitsSystemWindows(false).
//                以下设置状态栏字体为深色模式
                    statusBarDarkFont(true, 0.2f).
//                以下设置透明状态栏
                    transparentStatusBar().init();
            if (firstFragment == null) {
                firstFragment = new FirstFragment();
            }
           switchFragment(R.id.content, firstFragment);
            changeBottomColor(ll_first);
        }
    }

    /**
     * This activity handles all five tab clicks itself in onClick, by view id.
     */
    private void initBottomTabs() {
        ll_first.setOnClickListener(this);
        ll_second.setOnClickListener(this);
        ll_third.setOnClickListener(this);
        ll_fourth.setOnClickListener(this);
        ll_fifth.setOnClickListener(this);
    }

    private void initViews() {
        layoutInflater = this.getLayoutInflater();
        contentFrame = (FrameLayout) findViewById(R.id.content);
        parentCover = findViewById(R.id.v_Parent_Cover);
        // Started here and stopped in onDestroy, so the service's lifetime follows this activity.
        startService(new Intent(this, DownloadService.class));
    }

    @Override
    protected void onDestroy() {
        GlideBuiles.getInstance(this).clear();
        stopService(new Intent(this, DownloadService.class));
        if (refreshUserInfoListener != null) {
            refreshUserInfoListener = null;
        }
        inputMethodManager=null;
        if (immersionBar!=null){
            immersionBar.destroy();
            immersionBar=null;
        }

        // Unregistered before super.onDestroy, to match the register call in onCreate.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        /**
         * 点击返回键，如果距离前一次点击的时间间隔大于2秒那么就弹出提示，如果小于2秒钟就直接退出。
         */
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            /*--------------退出程序-----------*/
            //结束服务
            Intent intent1 = new Intent("com.fr.jjw.TimeService");
            // Sends a broadcast with the action "com.fr.jjw.TimeService" and isStop set to true
            // before the process is ended.
            intent1.putExtra("isStop", true);
            sendBroadcast(intent1);
            TimeService.stopped = false;
            // The analytics agent is told about the shutdown before finish and the process exit.
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * With a saved state, each fragment is looked up by its class-name tag, and any that is not
     * found stays null to be created lazily on tap. Without one, all five are created up front.
     * Either way the first tab is shown.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("FirstFragment") != null) {
                firstFragment = (FirstFragment) getSupportFragmentManager().findFragmentByTag("FirstFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("SecondFragment") != null) {
                secondFragment = (SecondFragment) getSupportFragmentManager().findFragmentByTag("SecondFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ThirdFragment") != null) {
                thirdFragment = (ThirdFragment) getSupportFragmentManager().findFragmentByTag("ThirdFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("FourthFragment") != null) {
                fourthFragment = (FourthFragment) getSupportFragmentManager().findFragmentByTag("FourthFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("FifthFragment") != null) {
                fifthFragment = (FifthFragment) getSupportFragmentManager().findFragmentByTag("FifthFragment");
            }
        } else {
            firstFragment = new FirstFragment();
            secondFragment = new SecondFragment();
            thirdFragment = new ThirdFragment();
            fourthFragment = new FourthFragment();
            fifthFragment = new FifthFragment();
        }
        if (firstFragment == null) {
            firstFragment = new FirstFragment();
        }
        switchFragment(R.id.content, firstFragment);
        // Only the first tab's icon and text are set here; the other tabs keep the look defined in
        // the layout.
        iv_first.setImageResource(R.mipmap.img_main_bottom01_pre);
        tv_first.setTextColor(getResources().getColor(R.color.red_1));
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {
        // Every tab repeats the same steps: style the status bar, create the fragment if needed,
        // swap it in, then recolor the bottom bar. The first tab uses a transparent bar with dark
        // text, the fourth a white bar with dark text, and the rest a red bar with light text.
        switch (v.getId()) {
            case R.id.ll_first:
                immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(false).
//                以下设置状态栏字体为深色模式
                        statusBarDarkFont(true, 0.2f).
//                以下设置透明状态栏
                        transparentStatusBar().init();
                if (firstFragment == null) {
                    firstFragment = new FirstFragment();
                }
               switchFragment(R.id.content, firstFragment);
                changeBottomColor(ll_first);
                break;
            case R.id.ll_second:
                immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(true).
//                以下设置状态栏字体为浅色模式
                        statusBarDarkFont(false).
                        statusBarColor(R.color.title_bar_background_red)
                        .init();
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                }
               switchFragment(R.id.content, secondFragment);
                changeBottomColor(ll_second);
                break;
            case R.id.ll_third:
                immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(true).
//                以下设置状态栏字体为浅色模式
                        statusBarDarkFont(false).
//                以下设置状态栏颜色
                        statusBarColor(R.color.title_bar_background_red)
                        .init();
                if (thirdFragment == null) {
                    thirdFragment = new ThirdFragment();
                }
               switchFragment(R.id.content, thirdFragment);
                changeBottomColor(ll_third);
                break;
            case R.id.ll_fourth:
                immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(true).
//                以下设置状态栏字体为深色模式
                        statusBarDarkFont(true, 0.2f).
                        statusBarColor(R.color.title_bar_background_white)
                        .init();
                if (fourthFragment == null) {
                    fourthFragment = new FourthFragment();
                }
               switchFragment(R.id.content, fourthFragment);
                changeBottomColor(ll_fourth);
                break;
            case R.id.ll_fifth:
                immersionBar.
//                以下设置状态栏属性
                        fitsSystemWindows(true).
//                以下设置状态栏字体为浅色模式
                        statusBarDarkFont(false).
//                以下设置状态栏颜色
                        statusBarColor(R.color.title_bar_background_red)
                        .init();
                if (fifthFragment == null) {
                    fifthFragment = new FifthFragment();
                }
                // 添加切换到第四个Tab的监听器（只需设置一次）
                if (fifthFragment.getBeanClickListener() == null) {
                    // Opens the fourth tab from inside the fifth, but styles the status bar like
                    // the red tabs instead of the fourth tab's own white style.
                    fifthFragment.setBeanClickListener(new FifthFragment.BeanClickListener() {
                        @Override
                        public void onBeanClick() {
                            immersionBar.
//                以下设置状态栏属性
                                    fitsSystemWindows(true).
//                以下设置状态栏字体为浅色模式
                                    statusBarDarkFont(false).
                                    statusBarColor(R.color.title_bar_background_red)
                                    .init();
                            if (fourthFragment == null) {
                                fourthFragment = new FourthFragment();
                            }
                          switchFragment(R.id.content, fourthFragment);
                            changeBottomColor(ll_fourth);
                        }
                    });
                }
                //这里添加登陆监听器
                if (fifthFragment.getLoginStateListener() == null) {
                    // Keeps the fifth tab's label in step with login changes reported by the
                    // fragment, in addition to the check in onStart.
                    fifthFragment.setLoginStateListener(new FifthFragment.LoginStateListener() {
                        @Override
                        public void onLoginStateChanged(boolean isLogin) {
                            if (isLogin) {
                                tv_fifth.setText("我的");
                            } else {
                                tv_fifth.setText("未登录");
                            }
                        }
                    });
                }
               switchFragment(R.id.content, fifthFragment);
                changeBottomColor(ll_fifth);
                // User info is requested again every time the fifth tab is opened.
                getCurrentUserInfo();
                break;
        }
    }

    @Override
    public void setCallBackLisener(int methods, Bundle bundle) {

    }

    /**
     * Sets all five icons to their _nor image and all labels to black, then gives the tab whose id
     * matches the view its _pre image and red_1 text. A view with any other id changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_first: {
                iv_second.setImageResource(R.mipmap.img_main_bottom02_nor);
                iv_third.setImageResource(R.mipmap.img_main_bottom03_nor);
                iv_fourth.setImageResource(R.mipmap.img_main_bottom04_nor);
                iv_first.setImageResource(R.mipmap.img_main_bottom01_pre);
                iv_fifth.setImageResource(R.mipmap.img_main_bottom05_nor);
                //设置文字颜色
                tv_second.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_third.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.red_1));
                tv_fifth.setTextColor(getResources().getColor(R.color.text_color_black));
                break;
            }
            case R.id.ll_second: {
                iv_second.setImageResource(R.mipmap.img_main_bottom02_pre);
                iv_third.setImageResource(R.mipmap.img_main_bottom03_nor);
                iv_fourth.setImageResource(R.mipmap.img_main_bottom04_nor);
                iv_first.setImageResource(R.mipmap.img_main_bottom01_nor);
                iv_fifth.setImageResource(R.mipmap.img_main_bottom05_nor);
                //设置文字颜色
                tv_second.setTextColor(getResources().getColor(R.color.red_1));
                tv_third.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fifth.setTextColor(getResources().getColor(R.color.text_color_black));
                break;
            }
            case R.id.ll_third: {
                iv_second.setImageResource(R.mipmap.img_main_bottom02_nor);
                iv_third.setImageResource(R.mipmap.img_main_bottom03_pre);
                iv_fourth.setImageResource(R.mipmap.img_main_bottom04_nor);
                iv_first.setImageResource(R.mipmap.img_main_bottom01_nor);
                iv_fifth.setImageResource(R.mipmap.img_main_bottom05_nor);
                //设置文字颜色
                tv_second.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_third.setTextColor(getResources().getColor(R.color.red_1));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fifth.setTextColor(getResources().getColor(R.color.text_color_black));
                break;
            }
            case R.id.ll_fourth: {
                iv_second.setImageResource(R.mipmap.img_main_bottom02_nor);
                iv_third.setImageResource(R.mipmap.img_main_bottom03_nor);
                iv_fourth.setImageResource(R.mipmap.img_main_bottom04_pre);
                iv_first.setImageResource(R.mipmap.img_main_bottom01_nor);
                iv_fifth.setImageResource(R.mipmap.img_main_bottom05_nor);
                //设置文字颜色
                tv_second.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_third.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.red_1));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fifth.setTextColor(getResources().getColor(R.color.text_color_black));
                break;
            }
            case R.id.ll_fifth: {
                iv_second.setImageResource(R.mipmap.img_main_bottom02_nor);
                iv_third.setImageResource(R.mipmap.img_main_bottom03_nor);
                iv_fourth.setImageResource(R.mipmap.img_main_bottom04_nor);
                iv_first.setImageResource(R.mipmap.img_main_bottom01_nor);
                iv_fifth.setImageResource(R.mipmap.img_main_bottom05_pre);
                //设置文字颜色
                tv_second.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_third.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fifth.setTextColor(getResources().getColor(R.color.red_1));
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the inverse of the checkbox: checked writes false, which makes checkAppUpdate
        // return without a request. commit writes synchronously.
        sp.edit()
                .putBoolean("updateNote", !isChecked)
                .commit();
    }

    /**
     * 结束 Activity 时隐藏键盘
     */
    @Override
    public void finish() {
        // The focused view is read after super.finish, and its window token is still used to hide
        // the keyboard.
        super.finish();
        hideSoftKeyboard();
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        View currentFocus = getCurrentFocus();
        // The service lookup happens at most once; both it and the focused view must be non-null
        // before hiding.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * 初始化状态栏
     */
    private void initImmersionBar() {
        // init runs twice, once with defaults and again after keyboardEnable. Every later style
        // chain calls init on this same instance.
        immersionBar = ImmersionBar.with(this);
        //初始化状态栏
        immersionBar.init();
        //键盘适配
        immersionBar
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void setClickLisener(int id) {

    }

    /**
     * 退出应用
     */
    private void exitApp() {
        /*--------------友盟统计--------------*/
        MobclickAgent.onKillProcess(this);
        // Used by retryDialog's cancel button and after the installer starts; finish also hides
        // the keyboard before the process is ended.
        finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }


}
