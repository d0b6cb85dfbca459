/*
 * Screen that links a WeChat account to the signed-in user after an SMS check on their phone
 * number. It reuses the phone-binding layout, hides the password rows, and prefills and locks the
 * phone field when the stored user already has a number. Tapping the code view requests an SMS and
 * starts an on-screen countdown, and while it runs a text watcher keeps the view disabled. Tapping
 * the main button verifies the phone and code with the server, runs a WeChat login through
 * UmengClient, and posts the returned id and token to bindwx, finishing with RESULT_OK on success.
 */
package com.evdevik.jujuwan.logic.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fr.jjw.umeng.Platform;
import com.fr.jjw.umeng.UmengClient;
import com.fr.jjw.umeng.UmengLogin;
import com.evdevik.common.utils.LogUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.entity.UserEntity;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindWeChatActivity extends BaseActivity {
    /**
     * Countdown length in seconds. countDown emits timeCount + 1 values from this number down to
     * 0, so 60 gives 61 ticks over about a minute.
     */
    private int timeCount = 60;
    @BindView(R.id.et_phone)
    PhoneEditText phoneEdit;
    @BindView(R.id.et_code)
    ClearEditText codeEdit;
    @BindView(R.id.code_tv)
    TextView codeView;
    @BindView(R.id.layout_psd)
    LinearLayout layoutPsd;
    @BindView(R.id.et_psd)
    PassWordEditText psdEdit;
    @BindView(R.id.confirm_psd_layout)
    LinearLayout confirmPsd;
    @BindView(R.id.confirm_et_psd)
    PassWordEditText confirmPsdEdit;
    @BindView(R.id.reg_btn)
    AppCompatButton regBtn;

    /**
     * Runs on every change to the phone field. The code view is enabled only when the phone text
     * is exactly 11 characters and no countdown subscription is live.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() != 11) {
                codeView.setEnabled(false);

            } else {
                // While a countdown is running the view stays disabled even for a valid number, so
                // editing the phone cannot allow an early second SMS request.
                if (mdDisposable != null && !mdDisposable.isDisposed()) {
                    LogUtil.i(BindWeChatActivity.this, "倒计时进行中");
                } else {
                    codeView.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initView() {
        getTitleBar().setTitle(R.string.set_wechat);
        // Binding WeChat does not use the password and confirm-password rows, so both are set to
        // GONE, which takes them out of the layout instead of leaving blank space.
        layoutPsd.setVisibility(View.GONE);
        confirmPsd.setVisibility(View.GONE);
        regBtn.setText(R.string.set_wechat_hint);
    }

    @Override
    protected void initData() {
        UserEntity userEntity = UserUtil.getInstance(this).getUserEntity();
        // The watcher is attached before the prefill so that setText below triggers it and enables
        // the code view for a stored 11-character number.
        phoneEdit.addTextChangedListener(mTextWatcher);
        if (!TextUtils.isEmpty(userEntity.getSubScriber().getPhone())) {
            phoneEdit.setText(userEntity.getSubScriber().getPhone());
            // These four calls stop the user from focusing, editing or long-pressing the prefilled
            // number, so the SMS always goes to the stored phone.
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            phoneEdit.setClickable(false);
            phoneEdit.setLongClickable(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    public boolean keyboardEnable() {
        return true;
    }

    /**
     * Both clickable views share this handler and are told apart by id. Each branch checks its
     * input and returns with a toast before any network request.
     */
    @OnClick({R.id.reg_btn, R.id.code_tv})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.code_tv) {//获取验证码
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                ToastUtil.shortshow(BindWeChatActivity.this, getResources().getString(R.string.register_tip_phone));
                return;
            } else {
                // The countdown starts only after the server reports success, so a failed send
                // leaves the code view usable for another try.
                NetWorkManager
                        .ApiPost("auth/public/app/sms")
                        .tag(this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .request(new ACallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.shortshow(BindWeChatActivity.this, getString(R.string.reg_code_tip));
                                countDown();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                // Every failure path on this screen passes the error code and
                                // message to the inherited checkCode first, then shows the server
                                // message as a toast.
                                checkCode(errCode, errMsg);
                                Toast.makeText(BindWeChatActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else if (id == R.id.reg_btn) {//绑定微信
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                ToastUtil.shortshow(BindWeChatActivity.this, getResources().getString(R.string.register_tip_phone));
                return;
            }
            if (TextUtils.isEmpty(codeEdit.getText())) {
                ToastUtil.shortshow(BindWeChatActivity.this, getResources().getString(R.string.register_tip_code_null));
                return;
            }
            // Binding is a chain of three steps, and each starts only from the previous step's
            // success: check phone and code with the server, get a WeChat login, then post that
            // login to bindwx.
            NetWorkManager
                    .ApiGet("user/api/personalcenter/modifycode")
                    .tag(this)
                    .addParam("phone", phoneEdit.getPhoneText().trim())
                    .addParam("code", codeEdit.getText().toString().trim())
                    .request(new ACallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // A login error or a cancel is only logged. The screen stays open and
                            // shows no toast, so the user can tap again.
                            UmengClient.login(BindWeChatActivity.this, Platform.WEIXIN, new UmengLogin.OnLoginListener() {
                                @Override
                                public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                                    LogUtil.e(BindWeChatActivity.this, "登陆成功:" + data.toString());
                                    // Inside this listener, data is the login result, and its id
                                    // and token are sent as uId and accToken.
                                    NetWorkManager
                                            .ApiPost("user/api/app/bindwx")
                                            .tag(this)
                                            .addParam("uId", data.getId())
                                            .addParam("accToken", data.getToken())
                                            .request(new ACallback<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    Toast.makeText(BindWeChatActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                                    // RESULT_OK tells the calling screen that the bind
                                                    // went through before this screen closes.
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onFail(int errCode, String errMsg) {
                                                    checkCode(errCode, errMsg);
                                                    Toast.makeText(BindWeChatActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                                @Override
                                public void onError(Platform platform, Throwable t) {
                                    LogUtil.e(BindWeChatActivity.this, "登录失败:" + t.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform) {
                                    LogUtil.e(BindWeChatActivity.this, "登录取消");
                                }
                            });
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            checkCode(errCode, errMsg);
                            Toast.makeText(BindWeChatActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Holds the countdown subscription. The watcher and onDestroy read it to tell whether a
     * countdown may still be running.
     */
    private Disposable mdDisposable;

    private void countDown() {
        // Disabled at once so that a second tap cannot request another SMS before the first tick
        // arrives.
        codeView.setEnabled(false);
        // interval emits 0, 1, 2 and so on each second, starting immediately. The map turns these
        // into 60, 59 and down to 0, and take stops after 61 values, after which onComplete runs.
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
                        // Captured here because subscribe with an Observer returns nothing, and
                        // this is the only handle for cancelling the countdown later.
                        mdDisposable = d;

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each tick shows the remaining seconds through the register_code_down
                        // format, for example 60 on the first tick and 0 on the last. It also
                        // switches the label to the sp_14 size.
                        String s = String.format(getResources().getString(R.string.register_code_down), integer);
                        codeView.setText(s);
                        codeView.setEnabled(false);
                        int size = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 0 tick, the normal label and the sp_16 size are restored and
                        // the code view can be tapped again.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));
                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText()) && phoneEdit.getPhoneText().length() == 11) {
                            codeView.setEnabled(true);
                        }
                        int size = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks from updating the views of an activity that has been
        // destroyed.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }

    }


}
