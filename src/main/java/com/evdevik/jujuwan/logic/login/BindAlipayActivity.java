/*
 * First step of Alipay binding: it verifies the user's phone with an SMS code and then moves on to
 * BindAlipay2Activity. It reuses the phone-binding layout, hiding the two password rows. When the
 * stored user already has a number, it prefills the phone field and locks it. Tapping code_tv asks
 * the auth SMS endpoint to send a code and, on success, starts a countdown on that button; tapping
 * reg_btn sends phone and code to the modify-code endpoint and, on success, opens the second step
 * and finishes. The text watcher and the countdown share mdDisposable to decide whether the code
 * button may be re-enabled while the phone text changes.
 */
package com.evdevik.jujuwan.logic.login;

import android.content.Intent;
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

public class BindAlipayActivity extends BaseActivity {

    /**
     * Seconds shown at the start of each countdown. It also sets how many values the countdown
     * emits (timeCount + 1).
     */
    private int timeCount = 60;
    /**
     * Subscription of the current countdown. The text watcher reads it to keep the code button
     * disabled mid-countdown, and onDestroy disposes it.
     */
    private Disposable mdDisposable;

    @Override
    protected void initView() {
        getTitleBar().setTitle(R.string.set_alipay_before);
        // The shared layout also holds password and confirm-password rows that this screen does
        // not use.
        layoutPsd.setVisibility(View.GONE);
        confirmPsd.setVisibility(View.GONE);
        regBtn.setText(R.string.set_alipay_hint);
    }

    @Override
    protected void initData() {
        // Requires UserUtil to hold a user entity whose getSubScriber() is non-null; otherwise the
        // next lines throw a NullPointerException.
        UserEntity userEntity = UserUtil.getInstance(this).getUserEntity();
        // The watcher is attached before setText, so prefilling the phone fires onTextChanged.
        // That enables the code button when getPhoneText returns 11 characters.
        phoneEdit.addTextChangedListener(mTextWatcher);
        if (!TextUtils.isEmpty(userEntity.getSubScriber().getPhone())) {
            phoneEdit.setText(userEntity.getSubScriber().getPhone());
            // Locking the view makes the prefilled number uneditable, so the SMS code goes to the
            // number already on the account.
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            phoneEdit.setClickable(false);
            phoneEdit.setLongClickable(false);
        }
    }

    @OnClick({R.id.code_tv, R.id.reg_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.code_tv:
                // Reads getPhoneText rather than getText and rejects anything shorter than 11
                // characters; longer input passes this check.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText())
                        || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                    return;
                }
                // The countdown starts only after the server reports success, so a failed send
                // leaves no countdown running.
                NetWorkManager.ApiPost("auth/public/app/sms")
                        .tag(this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .request(new ACallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.shortshow(BindAlipayActivity.this, getString(R.string.reg_code_tip));
                                countDown();
                            }

                            @Override
                            public void onFail(int errCode, String errorMsg) {
                                checkCode(errCode, errorMsg);
                                Toast.makeText(BindAlipayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.reg_btn:
                // The phone check is repeated because reg_btn can be tapped without requesting a
                // code first.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText())
                        || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_code_null));
                    return;
                }

                // Phone and code are checked together through a GET request; the Alipay account
                // itself is entered only on the next screen.
                NetWorkManager.ApiGet("user/api/personalcenter/modifycode")
                        .tag(this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .addParam("code", codeEdit.getText().toString().trim())
                        .request(new ACallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                Intent intent = new Intent(BindAlipayActivity.this, BindAlipay2Activity.class);
                                // finish() after startActivity removes this step from the back
                                // stack, so pressing back on the second screen does not return
                                // here.
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFail(int errCode, String errorMsg) {
                                checkCode(errCode, errorMsg);
                                Toast.makeText(BindAlipayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
        }
    }

    // Disables the code button and counts the remaining seconds down once per second
    private void countDown() {
        codeView.setEnabled(false);
        // With timeCount 60, interval emits ticks 0, 1, 2, ... starting at once, and map turns
        // tick n into 60 - n. take(61) stops after the value 0, so the button shows 60 down to 0
        // over about 60 seconds and then completes.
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
                        // Stored so that the text watcher and onDestroy can see whether a
                        // countdown is live.
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // register_code_down is a format string that receives the remaining
                        // seconds as an integer argument.
                        String str = String.format(getResources().getString(R.string.register_code_down), integer);
                        codeView.setText(str);
                        codeView.setEnabled(false);
                        // The smaller sp_14 size is applied on every tick; onComplete restores the
                        // larger sp_16 size.
                        int sp14 = (int) getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp14);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion follows the value 0. It re-enables the button and restores
                        // its normal label.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));
                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText())
                                && phoneEdit.getPhoneText().length() == 11) {
                            codeView.setEnabled(true);
                        }
                        int sp16 = (int) getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16);
                    }
                });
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so its callbacks no longer touch views of a destroyed
        // activity.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }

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
     * Keeps code_tv enabled only while the phone text has exactly 11 characters and no countdown
     * is live. For example, deleting one digit disables it, and retyping the digit re-enables it
     * unless the countdown is still running.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(phoneEdit.getPhoneText())
                    && phoneEdit.getPhoneText().length() == 11) {
                // While a countdown is live it owns the button's state, so only a log entry is
                // written here.
                if (mdDisposable != null && !mdDisposable.isDisposed()) {
                    LogUtil.i(BindAlipayActivity.this, "倒计时进行中");
                } else {
                    codeView.setEnabled(true);
                }
            } else {
                codeView.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
