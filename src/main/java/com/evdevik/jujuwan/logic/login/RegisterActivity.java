/*
 * Registers a new account with phone, SMS code and password. The phone text watcher colours the
 * code view, and a tap on the view asks the server for an SMS code and starts a one-minute
 * countdown. The register button checks the fields in order before posting them together with
 * extendId. Until a registration has succeeded on this install, initData asks OpenInstall for
 * install data to fill extendId. On success the phone and password are handed back to the caller
 * as the activity result.
 */
package com.evdevik.jujuwan.logic.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.evdevik.common.utils.LogUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.entity.ExtendOpenimstallData;
import com.evdevik.jujuwan.utils.TextUtil;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 功能：注册
 *
 */

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    PhoneEditText phoneEdit;

    @BindView(R.id.et_code)
    ClearEditText codeEdit;

    @BindView(R.id.code_tv)
    TextView codeView;

    @BindView(R.id.et_psd)
    PassWordEditText psdEdit;

    @BindView(R.id.reg_btn)
    AppCompatButton regBtn;

    /**
     * Countdown length in seconds; countDown() turns each tick into the number shown on the code
     * view.
     */
    private int timeCount = 60;

    /**
     * Handle of the live countdown. The watcher uses it to keep the waiting colour while counting,
     * and onDestroy disposes it.
     */
    private Disposable mdDisposable;
    //安装app后从openinstall平台获取到有关数据(传入)
    private String extendId = null;


    @Override
    protected void initView() {

    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public int statusBarColor() {
        return R.color.white;
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initData() {
        // The flag defaults to true and is set to false only after a successful registration, so
        // the install lookup repeats on every visit until then.
        if (sharedPreferences.getBoolean("first_register_app", true)) {
            //在此页面中初始化openinstall相关代码
            getInstallData();
        }
        // No phone is prefilled here, so the watcher first fires when the user types.
        phoneEdit.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.code_tv, R.id.reg_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.code_tv:
                // An empty phone, or one shorter than 11 characters, only shows a toast; no
                // request is sent.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_phone));
                    return;
                }
                ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").tag(RegisterActivity.this)
                        .addParam("phone", phoneEdit.getPhoneText().trim()))
                        .request(new ACallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.shortshow(RegisterActivity.this, getString(R.string.reg_code_tip));
                                // The countdown starts only after the server accepts the SMS
                                // request.
                                countDown();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                // The server's failure message is shown as it is, and the code
                                // view stays usable for a retry.
                                Toast.makeText(RegisterActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.reg_btn:
                // Validation stops at the first failing check and shows its own toast. There is no
                // confirmation field here, so the last check is the six-character minimum. Once
                // all checks pass, the form is posted with extendId, which is null if the install
                // lookup was skipped, failed or hasn't answered yet.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_phone));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_code_null));
                    return;
                }
                if (TextUtils.isEmpty(psdEdit.getText())) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_psd_null));
                    return;
                }
                if (TextUtil.compileExChar(psdEdit.getText().toString())) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_psd_error));
                    return;
                }
                if (TextUtil.compileSimple(psdEdit.getText().toString())) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_psd_simple));
                    return;
                }
                if (psdEdit.getText().toString().trim().length() < 6) {
                    ToastUtil.shortshow(RegisterActivity.this, getResources().
                            getString(R.string.register_tip_psd_short));
                    return;
                }

                ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").tag(RegisterActivity.this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .addParam("code", codeEdit.getText().toString().trim())
                        .addParam("pwd", psdEdit.getText().toString().trim())
                        .addParam("extendId", extendId))
                        .request(new ACallback<String>() {
                            // Clears the first-registration flag so later visits skip the install
                            // lookup. It then returns the phone text and the trimmed password in a
                            // RESULT_OK intent under the keys phone and password before closing.
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.shortshow(RegisterActivity.this, getResources()
                                        .getString(R.string.register_tip_success));
                                String phone = phoneEdit.getPhoneText();
                                String psd = psdEdit.getText().toString().trim();
                                sharedPreferences.put("first_register_app", false);
                                Intent data1 = new Intent();
                                data1.putExtra("phone", phone);
                                data1.putExtra("password", psd);
                                setResult(Activity.RESULT_OK, data1);
                                finish();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                Toast.makeText(RegisterActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    private void countDown() {
        // Disables the view and ticks once a second, starting now. Tick n shows timeCount - n, so
        // the view reads 60, 59 … 0, and take(61) ends right after 0, about a minute later.
        codeView.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return timeCount - aLong.intValue();
                    }
                }).take(timeCount + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mdDisposable = d;

                    }

                    @Override
                    public void onNext(Integer integer) {
                        String content = String.format(getResources()
                                .getString(R.string.register_code_down), integer);
                        codeView.setText(content);
                        // The grey colour marks the waiting state; the disabled flag set at the
                        // start keeps taps out.
                        codeView.setTextColor(getResources().getColor(R.color.gray_21));
                        int fontSize = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the view with the normal label. The blue ready colour comes
                        // back only when the phone still has exactly 11 characters; otherwise the
                        // view keeps the grey from the ticks.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));
                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText()) && phoneEdit.getPhoneText().length() == 11) {
                            codeView.setTextColor(getResources().getColor(R.color.blue_5));
                        }
                        int fontSize = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    }
                });
    }

    /**
     * 获取安装app时openinstall数据传递的数据
     */
    private void getInstallData() {
        // The callback sets extendId asynchronously, so a registration sent before it arrives
        // posts null.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                ExtendOpenimstallData result = null;
                try {
                    //此处获取到的即为 推广跳转数据传来的data，此示例传来"{"extendId":"xxx"}",即result中存着可以取到extendId存储值
                    result = JSON.toJavaObject(JSONObject.parseObject(appData.data), ExtendOpenimstallData.class);
                    extendId = result.getExtendId();
                } catch (Exception e) {
                }

            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher changes only the colour: grey when the phone isn't 11 characters, blue
            // when it is and no countdown is live. Enabling and disabling the view is left to
            // countDown().
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() != 11) {
                codeView.setTextColor(getResources().getColor(R.color.gray_21));
                return;
            }
            if (mdDisposable != null && !mdDisposable.isDisposed()) {
                LogUtil.i(RegisterActivity.this, "倒计时进行中");
                return;
            }
            codeView.setTextColor(getResources().getColor(R.color.blue_5));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so no callback touches views after the activity is destroyed.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_reg_title;
    }
}
