/*
 * Runs the login screen: a phone-and-password login, a WeChat login through UmengClient, and an
 * SMS-code login that replaces the password field when the server answers -999. Each successful
 * path saves the UserEntity as JSON in sharedPreferences, hands it to UserUtil, calls LoginChat,
 * posts LoginSuccess on EventBus, sets RESULT_OK and finishes. The password and WeChat paths set
 * NetWorkManager's global headers from the returned spm, token and appcred before that happens.
 * The register, forget-password and phone-binding screens report back through onActivityResult,
 * which either logs in with the returned credentials or completes or undoes a WeChat login. On
 * first run an OpenInstall lookup fills extendId, which the WeChat login sends to the server.
 */
package com.evdevik.jujuwan.logic.login;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fr.jjw.umeng.Platform;
import com.fr.jjw.umeng.UmengClient;
import com.fr.jjw.umeng.UmengLogin;
import com.evdevik.common.utils.LogUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.CodePhone;
import com.evdevik.jujuwan.entity.ExtendOpenimstallData;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.entity.eventbus.LoginSuccess;
import com.evdevik.jujuwan.logic.webview.CommomWebView;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.http.network.util.GsonUtil;

import diy.HttpGetRequest;
import diy.HttpPostRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    /**
     * Request code for the register screen and also for forget-password; onActivityResult treats a
     * RESULT_OK from either one as carrying a phone and password, and logs in with them.
     */
    private static final int REGISTER_REQUEST_CODE = 10001;
    /**
     * Request code for BindPhoneActivity, which opens when a WeChat account has no phone; its
     * result either finishes that login or undoes it.
     */
    private static final int PHONE_REQUEST_CODE = 10002;
    @BindView(R.id.et_login_phone)
    ClearEditText editPhone;
    @BindView(R.id.et_login_password)
    PassWordEditText editPassword;
    @BindView(R.id.et_code)
    ClearEditText codeEdit;
    @BindView(R.id.register)
    LinearLayout registerLayout;
    /**
     * Subscription of the running SMS countdown. When it is null or disposed, no countdown is
     * running, and the phone TextWatcher uses that to decide whether code_tv may turn blue.
     */
    private Disposable mdDisposable;
    @BindView(R.id.close_layout)
    FrameLayout closeLayout;
    @BindView(R.id.forget)
    LinearLayout forgetLayout;
    /**
     * Countdown start in seconds; countDown emits timeCount+1 values, 60 down to 0.
     */
    private int timeCount = 60;
    @BindView(R.id.wx_login_layout)
    FrameLayout wechatLayout;
    @BindView(R.id.ruler)
    TextView rulerTv;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.code_tv)
    TextView codeView;
    /**
     * Set when the server rejects a password login with code -999.
     */
    private boolean oldUser = false;
    @BindView(R.id.warn_tv)
    TextView warnTv;
    /**
     * Filled from OpenInstall data on first run and sent with the WeChat login; stays null if the
     * lookup did not run or could not be parsed.
     */
    private String extendId = null;
    @BindView(R.id.password_layout)
    LinearLayout PasswordLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Watching the phone field lets code_tv switch between gray and blue as the field empties
        // or fills.
        editPhone.addTextChangedListener(mTextWatcher);

        // Makes the part of login_ruler from the first 《 to the end of the string blue and
        // tappable. For example, in a 20-character string with 《 at index 8, characters 8 to 19
        // form the link, which opens the agreement page in CommomWebView.
        String content = getString(R.string.login_ruler);
        int blue_right_startIndex = content.indexOf("《");
        int blue_right_endIndex = content.length();
        SpannableStringBuilder builder_right = new SpannableStringBuilder(content);
        builder_right.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_5)), blue_right_startIndex, blue_right_endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder_right.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, CommomWebView.class);
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "示例应用服务协议");
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.sample-app.example/#/android/userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text without the underline ClickableSpan adds by default.
                ds.setUnderlineText(false);
            }
        }, blue_right_startIndex, blue_right_endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        rulerTv.setMovementMethod(LinkMovementMethod.getInstance());
        rulerTv.setText(builder_right);
    }

    @Override
    protected void initData() {
        // The flag defaults to true and is cleared only after a WeChat login whose user already
        // has a phone, so OpenInstall is queried on every visit until then.
        Boolean first_register = (Boolean) sharedPreferences.getBoolean("first_register_app", true);
        if (first_register) {
            getInstallData();
        }
    }

    /**
     * Posts phone, password and SMS code to the login endpoint once checkEdit passes; all three
     * values are trimmed, and the code is sent whether or not its field is shown.
     */
    private void doLogin() {

        if (checkEdit())
        {
            ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login")
                    .tag(this)
                    .addParam("name", editPhone.getText().toString().trim())
                    .addParam("pwd", editPassword.getText().toString().trim())
                    .addParam("vercode", codeEdit.getText().toString().trim())
            ).request(new ACallback<UserEntity>() {
                @Override
                public void onSuccess(UserEntity data) {
                    Log.d("MainActivity", "configs:" + data.getSpm());
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // The user is saved as JSON under USER_INFO before the headers are set and the
                    // screen closes.
                    sharedPreferences.put(ConfigInfo.USER_INFO, GsonUtil.gson().toJson(data));
                    String spm = data.getSpm();
                    String authorization = data.getToken();
                    String bscred = data.getAppcred();

                    // Global headers are replaced only when spm and token are both non-empty;
                    // bscred is added as it comes, even if empty.
                    if (!TextUtils.isEmpty(spm) && !TextUtils.isEmpty(authorization)) {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Spm", spm);
                        headers.put("Authorization", authorization);
                        headers.put("bscred", bscred);
                        NetWorkManager.CONFIG().globalHeaders(headers);
                    }
                    UserUtil.getInstance(LoginActivity.this).setUserEntity(data);
                    LoginChat();
                    EventBus.getDefault().post(new LoginSuccess());
                    // Returns the starting intent with RESULT_OK so the caller can tell the login
                    // succeeded.
                    setResult(RESULT_OK,getIntent());
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {
                    // Old account: show the server warning and switch to verification code input
                    if (code == -999) {
                        oldUser = true;
                        warnTv.setText(msg);
                        warnTv.setVisibility(View.VISIBLE);
                        codeLayout.setVisibility(View.VISIBLE);
                        // Only the layout is hidden: checkEdit still checks the password field,
                        // and doLogin still sends it along with the code.
                        PasswordLayout.setVisibility(View.GONE);
                    } else
                        ToastUtil.shortshow(LoginActivity.this, msg);
                }
            });
        }
    }

    /**
     * Completes a WeChat login whose user has a phone, either directly or after BindPhoneActivity.
     * The headers were already set in the wxlogin callback, so this only saves the user, notifies
     * listeners and closes with RESULT_OK.
     */
    private void doLoginAfterByWeChat(UserEntity data) {

        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
        sharedPreferences.put(ConfigInfo.USER_INFO, GsonUtil.gson().toJson(data));
        UserUtil.getInstance(LoginActivity.this).setUserEntity(data);
        LoginChat();
        EventBus.getDefault().post(new LoginSuccess());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Dispatches by view id; taps on login, register, forget, close, WeChat and the SMS-code
     * button all arrive here through the ButterKnife binding.
     */
    @OnClick({R.id.close_layout, R.id.login_btn, R.id.register, R.id.forget, R.id.wx_login_layout, R.id.code_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                doLogin();
                break;
            case R.id.register:
                // Opened for a result so that a completed registration can fill the fields and log
                // in at once.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent, REGISTER_REQUEST_CODE);
                break;
            case R.id.forget:
                // Reuses REGISTER_REQUEST_CODE, so a RESULT_OK from ForgetActivity is handled
                // exactly like one from registration.
                startActivityForResult(new Intent(LoginActivity.this, ForgetActivity.class), REGISTER_REQUEST_CODE);
                break;
            case R.id.close_layout:
                finish();
                break;
            case R.id.wx_login_layout:
                // UmengClient performs the WeChat authorisation; the uid and access token it
                // returns are then exchanged with the server for a UserEntity.
                UmengClient.login(this, Platform.WEIXIN, new UmengLogin.OnLoginListener() {
                    @Override
                    public void onSucceed(Platform plat, UmengLogin.LoginData data) {
                        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/wxlogin")
                                .tag(this)
                                .addParam("uId", data.getId())
                                .addParam("accToken", data.getToken())
                                .addParam("extendId", extendId)
                        ).request(new ACallback<UserEntity>() {
                            @Override
                            public void onSuccess(UserEntity data) {
                                String spm = data.getSpm();
                                String authorization = data.getToken();
                                String bscred = data.getAppcred();

                                // Here spm, token and appcred must all be non-empty before the
                                // lower-case headers are installed.
                                if (!TextUtils.isEmpty(spm) && !TextUtils.isEmpty(authorization) && !TextUtils.isEmpty(bscred)) {
                                    Map<String, String> headers = new HashMap<>();
                                    headers.put("spm", spm);
                                    headers.put("authorization", authorization);
                                    headers.put("bscred", bscred);
                                    NetWorkManager.CONFIG().globalHeaders(headers);
                                }

                                // If the subscriber has no phone, login pauses in
                                // BindPhoneActivity, which receives the user as JSON;
                                // PHONE_REQUEST_CODE brings its result back.
                                if (TextUtils.isEmpty(data.getSubScriber().getPhone())) {
                                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                    intent.putExtra(ConfigInfo.USER_INFO, GsonUtil.gson().toJson(data));
                                    startActivityForResult(intent, PHONE_REQUEST_CODE);
                                } else {
                                    // Clearing first_register_app stops initData from querying
                                    // OpenInstall on later visits.
                                    sharedPreferences.put("first_register_app", false);
                                    doLoginAfterByWeChat(data);
                                }

                            }

                            @Override
                            public void onFail(int code, String msg) {
                                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform plat, Throwable error) {
                        LogUtil.e(LoginActivity.this, "登录失败:" + error.getMessage());
                    }

                    @Override
                    public void onCancel(Platform plat) {
                        LogUtil.e(LoginActivity.this, "登录取消");
                    }
                });
                break;
            // Requests the SMS verification code used by the old-account login.
            case R.id.code_tv:
                // A phone is required before a code can be requested; the toast reuses the login
                // prompt.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtil.shortshow(LoginActivity.this, getResources().getString(R.string.login_tip_user));
                    return;
                }
                ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms")
                        .tag(this)
                        .addParam("phone", editPhone.getText().toString().trim())
                ).request(new ACallback<CodePhone>() {
                    @Override
                    public void onSuccess(CodePhone data) {
                        String phone = data.getPhone();
                        // Masks the middle digits for the toast. For example, 13812345678 becomes
                        // 138****5678: the first three characters, four stars, then everything
                        // from index 7 on. The countdown starts only for numbers longer than seven
                        // characters.
                        if (phone.length() > 7) {
                            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                            ToastUtil.shortshow(LoginActivity.this, String.format(getString(R.string.reg_code_toast), phone));
                            countDown();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;

        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: phone missing or
     * blank, password missing or blank, then password shorter than six characters after trimming.
     * For example, " 12345 " trims to 5 characters and fails.
     */
    private boolean checkEdit() {
        if (editPhone.getText() == null) {
            Toast.makeText(this, getResources().getString(R.string.login_tip_user), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (editPhone.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.login_tip_user), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (editPassword.getText() == null) {
            Toast.makeText(this, getResources().getString(R.string.register_tip_psd_null), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (editPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.register_tip_psd_null), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (editPassword.getText().toString().trim().length() < 6) {
            Toast.makeText(this, getResources().getString(R.string.register_tip_psd_short), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取openinstall的拉取回来的参数列表
     */
    private void getInstallData() {
        // Asks OpenInstall for the install parameters; the callback parses appData.data as JSON
        // into ExtendOpenimstallData and keeps its extendId.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Any parse failure is swallowed, leaving extendId as it was.
                try {
                    ExtendOpenimstallData data = JSON.toJavaObject(JSONObject.parseObject(appData.data), ExtendOpenimstallData.class);
                    extendId = data.getExtendId();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also passed to UmengClient so the WeChat authorisation started in OnClick
        // can complete.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REGISTER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The phone and password extras fill the fields, and doLogin then submits them
                // through checkEdit as usual.
                String phone = data.getExtras().getString("phone");
                String password = data.getExtras().getString("password");
                editPhone.setText(phone);
                editPassword.setText(password);
                doLogin();
            }
        } else if (requestCode == PHONE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Rebuilds the user from the JSON sent to BindPhoneActivity and adds the returned
                // phone before finishing the login.
                String userInfo = data.getExtras().getString(ConfigInfo.USER_INFO);
                UserEntity entity = GsonUtil.gson().fromJson(userInfo, UserEntity.class);
                String phone = data.getExtras().getString("phone");
                entity.getSubScriber().setPhone(phone);
                doLoginAfterByWeChat(entity);
            } else {
                // Phone binding not completed: drop the session headers and log out
                Map<String, String> headers = new HashMap<>();
                // Overwrites the three header names set by the WeChat path with empty strings.
                headers.put("spm", "");
                headers.put("authorization", "");
                headers.put("bscred", "");
                NetWorkManager.CONFIG().globalHeaders(headers);
                UserUtil.getInstance(this).setUserEntity(null);
                ((HttpGetRequest) NetWorkManager.ApiGet("user/api/app/appexit")
                        .tag(this)).request(new ACallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        }
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A filled phone field turns code_tv blue unless a countdown is running; an empty one
            // turns it gray.
            if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                if (mdDisposable == null || mdDisposable.isDisposed())
                    codeView.setTextColor(getResources().getColor(R.color.blue_5));
                else {
                    LogUtil.i(LoginActivity.this, "倒计时进行中");
                }
            } else
                codeView.setTextColor(getResources().getColor(R.color.gray_21));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Disables code_tv and ticks once a second on the main thread. The map turns tick n into
     * timeCount - n, so with 60 it shows 60, 59 … 0, and take(61) completes after the 0 tick.
     * onComplete re-enables the button, restores its label and 16sp size, and turns it blue only
     * if a phone has been entered.
     */
    private void countDown() {
        codeView.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return timeCount - aLong.intValue();
                    }
                })
                .take(timeCount + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets the TextWatcher see that a countdown is
                        // running.
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        String countTime = String.format(getResources().getString(R.string.register_code_down), value);
                        codeView.setText(countTime);
                        // Each tick reapplies gray text and the 14sp size while the remaining
                        // seconds are shown.
                        codeView.setTextColor(getResources().getColor(R.color.gray_21));
                        int dimen_pix_14 = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen_pix_14);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));
                        if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                            codeView.setTextColor(getResources().getColor(R.color.blue_5));
                        }
                        int dimen_pix_16 = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen_pix_16);
                    }
                });
    }


    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    public int statusBarColor() {
        return R.color.white;
    }
}
