/*
 * Lets the user set or change a six-digit funds password, confirmed by a voice verification code
 * sent to their phone. initView reads the cached user profile and chooses the title, and initData
 * fills in and locks the phone field from that profile. So initData relies on initView having run
 * first. The code button posts a voice-code request and, on success, starts a 60-second countdown.
 * Its disposable is shared with the phone TextWatcher and onDestroy. The confirm button checks
 * every field in turn, posts the new password, marks the cached profile as having a funds
 * password, and closes the screen.
 */
package com.evdevik.jujuwan.logic.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evdevik.jujuwan.entity.SubResult;
import com.evdevik.jujuwan.entity.UserEntity;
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
 * 功能：修改资金密码
 *
 */

public class MoneyPsdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    PhoneEditText phoneEdit;

    @BindView(R.id.et_code)
    ClearEditText codeEdit;

    @BindView(R.id.code_tv)
    TextView codeView;

    @BindView(R.id.et_psd)
    PassWordEditText psdEdit;

    @BindView(R.id.confirm_psd_layout)
    LinearLayout confirmPsd;
    @BindView(R.id.confirm_et_psd)
    PassWordEditText confirmPsdEdit;

    @BindView(R.id.reg_btn)
    AppCompatButton regBtn;

    /**
     * Countdown length in seconds; it also sets how many ticks countDown takes.
     */
    private int timeCount = 60;

    /**
     * Handle for the running countdown; non-null and not disposed means a countdown is active,
     * which the TextWatcher checks before re-enabling the code button.
     */
    private Disposable mdDisposable;

    /**
     * Cached profile snapshot taken in initView; initData reads it, so it must be set first.
     */
    private UserEntity userEntity;

    @Override
    protected void initView() {
        userEntity = UserUtil.getInstance(MoneyPsdActivity.this).getUserEntity();
        // The same screen handles both cases: if the profile already has a funds password the
        // title says modify, otherwise set.
        if (userEntity.getSubScriber().isIsMoneyPass()) {
            getTitleBar().setTitle(R.string.modify_money_psd_title);
        } else {
            getTitleBar().setTitle(R.string.set_money_psd_title);
        }
        codeView.setText(getString(R.string.reg_code_voice));
        psdEdit.setHint(R.string.money_psd);
        // The length filter and digit-only key listener restrict input to at most six digits, so
        // the later length check below effectively demands exactly six.
        psdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        psdEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        confirmPsdEdit.setHint(R.string.money_psd_confirm);
        confirmPsdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        confirmPsdEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));



        regBtn.setText(R.string.confirm);


    }

    @Override
    protected void initData() {
        // The listener is attached before the prefilled setText below so that filling an 11-digit
        // phone number fires onTextChanged and enables the code button.
        phoneEdit.addTextChangedListener(mTextWatcher);
        // With a phone on file, the field is locked against focus, clicks and long clicks, so
        // codes are only requested for that number; with none, the user types one.
        if (!TextUtils.isEmpty(userEntity.getSubScriber().getPhone())) {
            phoneEdit.setText(userEntity.getSubScriber().getPhone());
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
                // Fewer than 11 characters from getPhoneText is rejected before any request is
                // sent.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_phone));
                    return;
                }
                ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/smsvoice").tag(MoneyPsdActivity.this)
                        .addParam("phone", phoneEdit.getPhoneText().trim()))
                        .request(new ACallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the button usable.
                                ToastUtil.shortshow(MoneyPsdActivity.this, getString(R.string.reg_code_tip));
                                countDown();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                ToastUtil.shortshow(MoneyPsdActivity.this, errMsg);
                            }
                        });
                break;
            case R.id.reg_btn:
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_phone));
                    return;
                }
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // code present, password present, TextUtil.compileExChar and compileSimple both
                // false, trimmed length at least 6, then equal to the confirmation. For example,
                // "12345" passes the first checks and is stopped by the length check.
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_code_null));
                    return;
                }
                if (TextUtils.isEmpty(psdEdit.getText())) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_psd_null));
                    return;
                }
                if (TextUtil.compileExChar(psdEdit.getText().toString())) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_psd_error));
                    return;
                }
                if (TextUtil.compileSimple(psdEdit.getText().toString())) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_psd_simple));
                    return;
                }
                if (psdEdit.getText().toString().trim().length() < 6) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_psd_short));
                    return;
                }
                if (!psdEdit.getText().toString().trim().equals(confirmPsdEdit.getText().toString().trim())) {
                    ToastUtil.shortshow(MoneyPsdActivity.this, getResources().
                            getString(R.string.register_tip_psd_));
                    return;
                }

                ((HttpPostRequest) NetWorkManager.ApiPost("user/api/personalcenter/modifyfinancial").tag(MoneyPsdActivity.this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .addParam("code", codeEdit.getText().toString().trim())
                        .addParam("pwd", psdEdit.getText().toString().trim()))
                        .request(new ACallback<SubResult>() {
                            @Override
                            public void onSuccess(SubResult data) {
                                // Flags the profile as having a funds password and writes it back,
                                // so the next time this screen opens initView picks the modify
                                // title.
                                UserEntity userEntity = UserUtil.getInstance(MoneyPsdActivity.this).getUserEntity();
                                userEntity.getSubScriber().setIsMoneyPass(true);
                                UserUtil.getInstance(MoneyPsdActivity.this).setUserEntity(userEntity);
                                ToastUtil.shortshow(MoneyPsdActivity.this, data.getMsg());
                                finish();

                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                ToastUtil.shortshow(MoneyPsdActivity.this, errMsg);
                            }
                        });
                break;
        }
    }

    private void countDown() {
        codeView.setEnabled(false);
        // Ticks 0, 1, 2 … are mapped to timeCount minus the tick, and take(timeCount + 1) keeps 61
        // values, 60 down to 0, about a second apart, then completes. observeOn main thread
        // delivers them where the views can be touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // With timeCount 60, tick 0 gives 60 and tick 60 gives 0.
                        return timeCount - aLong.intValue();
                    }
                }).take(timeCount + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so the TextWatcher and onDestroy can see whether the
                        // countdown is still running.
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The remaining seconds are formatted into the register_code_down string;
                        // the button stays disabled on every tick.
                        String content = String.format(getResources()
                                .getString(R.string.register_code_down), integer);
                        codeView.setText(content);
                        codeView.setEnabled(false);
                        // getDimensionPixelSize already returns pixels, so the size is applied in
                        // COMPLEX_UNIT_PX to avoid scaling it twice.
                        int fontSize = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the last value the button is re-enabled, gets its voice-code label
                        // back and returns to the larger sp_16 size.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_voice));
                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText()) && phoneEdit.getPhoneText().length() == 11) {
                            codeView.setEnabled(true);
                        }
                        int fontSize = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    }
                });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any phone text that is not exactly 11 characters disables the code button.
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() != 11) {
                codeView.setEnabled(false);
                return;
            }
            // A valid number does not re-enable the button while a countdown is active; onComplete
            // enables it when the countdown finishes.
            if (mdDisposable != null && !mdDisposable.isDisposed()) {
                LogUtil.i(MoneyPsdActivity.this, "倒计时进行中");
                return;
            }
            codeView.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks from updating views of a destroyed activity.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        // The ButterKnife bindings above, including confirm_psd_layout and reg_btn, must exist in
        // this layout.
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
}
