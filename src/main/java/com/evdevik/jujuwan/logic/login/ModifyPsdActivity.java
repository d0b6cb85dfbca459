/*
 * Lets a user reset their password by phone verification. initData fills in and locks the phone
 * field from the stored user, the text watcher enables the code button only for an 11-character
 * phone while no countdown runs, and click sends either the SMS request or the password-change
 * request. A successful SMS request starts countDown, whose subscription is kept in mdDisposable
 * so the watcher can tell a countdown is running and onDestroy can stop it. A successful change
 * returns the phone and new password to the caller with RESULT_OK and closes the screen.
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

public class ModifyPsdActivity extends BaseActivity {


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
     * Holds the current countdown subscription; non-null and not yet disposed means a countdown is
     * running, which the watcher checks before re-enabling the code button.
     */
    private Disposable mdDisposable;
    /**
     * Starting second of the countdown; it is never changed, so every countdown shows 60 down to
     * 0.
     */
    private int timeCount = 60;

    @Override
    protected int getLayoutId() {
        // Uses the activity_bind_phone layout; initView swaps its title and button text for this
        // screen.
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle(R.string.modify_psd);
        regBtn.setText(R.string.confirm);
    }

    @Override
    protected void initData() {
        UserEntity userEntity = UserUtil.getInstance(this).getUserEntity();
        // The watcher is attached before setText below, so filling in a stored number also runs
        // onTextChanged and enables the code button when that number has 11 characters.
        phoneEdit.addTextChangedListener(mTextWatcher);

        if(userEntity != null && userEntity.getSubScriber()!= null && !TextUtils.isEmpty(userEntity.getSubScriber().getPhone())){
            phoneEdit.setText(userEntity.getSubScriber().getPhone());
            // Locking the field keeps the reset tied to the number stored for the account.
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            phoneEdit.setClickable(false);
            phoneEdit.setLongClickable(false);
        }
    }

    @OnClick({R.id.code_tv, R.id.reg_btn})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.code_tv) {
            // Fewer than 11 characters is rejected here, while the watcher only enables the button
            // for exactly 11.
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                return;
            }

            ((HttpPostRequest) NetWorkManager.
                    ApiPost("auth/public/app/sms")
                    .tag(this)
                    .addParam("phone", phoneEdit.getPhoneText().trim()))
                    .request(new ACallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtil.shortshow(ModifyPsdActivity.this, getString(R.string.reg_code_tip));
                            // The countdown starts only after the server accepts the request; on
                            // failure the button stays usable for another try.
                            countDown();
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // checkCode is given the error before the message is shown to the
                            // user.
                            checkCode(errCode, errMsg);
                            ToastUtil.shortshow(ModifyPsdActivity.this, errMsg);
                        }
                    });

        } else if (id == R.id.reg_btn) {
            // Checks run in order and the first failure shows its toast and returns, so the user
            // sees one message at a time.
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                return;
            }
            if (TextUtils.isEmpty(codeEdit.getText())) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_code_null));
                return;
            }
            if (TextUtils.isEmpty(psdEdit.getText())) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_null));
                return;
            }
            // A true result from compileExChar means the password is rejected.
            if (TextUtil.compileExChar(psdEdit.getText().toString())) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_error));
                return;
            }
            // A true result from compileSimple means the password is rejected as too simple.
            if (TextUtil.compileSimple(psdEdit.getText().toString())) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_simple));
                return;
            }

            // Length is measured after trimming, so "abc123 " counts as 6 and passes.
            if (psdEdit.getText().toString().trim().length() < 6) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_short));
                return;
            }
            // Both entries are trimmed before comparing, so trailing spaces in either do not cause
            // a mismatch.
            if (!psdEdit.getText().toString().trim().equals(confirmPsdEdit.getText().toString().trim())) {
                ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_));
                return;
            }

            ((HttpPostRequest) NetWorkManager.
                    ApiPost("user/api/personalcenter/modifypwd")
                    .tag(this)
                    .addParam("phone", phoneEdit.getPhoneText().trim())
                    .addParam("code", codeEdit.getText().toString().trim())
                    .addParam("pwd", psdEdit.getText().toString().trim()))
                    .request(new ACallback<SubResult>() {
                        @Override
                        public void onSuccess(SubResult subResult) {
                            ToastUtil.shortshow(ModifyPsdActivity.this, subResult.getMsg());
                            // The returned phone is not trimmed, unlike the value sent in the
                            // request.
                            String phone = phoneEdit.getPhoneText();
                            String password = psdEdit.getText().toString().trim();
                            Intent intent = new Intent();
                            intent.putExtra("phone",phone);
                            intent.putExtra("password", password);
                            // The caller reads "phone" and "password" from this result.
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            checkCode(errCode, errMsg);
                            Toast.makeText(ModifyPsdActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 监听
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable edit) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Any length other than exactly 11 disables the code button.
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() != 11) {
                codeView.setEnabled(false);
                return;
            }
            // While a countdown runs, edits to the phone leave the button disabled so a second SMS
            // cannot be requested.
            if (mdDisposable != null && !mdDisposable.isDisposed()) {
                LogUtil.i(ModifyPsdActivity.this, "倒计时进行中");
                return;
            }

            codeView.setEnabled(true);
        }
    };

    private void countDown() {
        codeView.setEnabled(false);
        // interval(0, 1s) emits 0, 1, 2, … starting at once; map turns n into 60 - n and take(61)
        // keeps 60 through 0, so completion comes about 60 seconds after the start.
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
                        // The disposable is stored at subscription time, before the first tick, so
                        // the watcher sees the countdown as active at once.
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        String str = String.format(getResources().getString(R.string.register_code_down), integer);
                        codeView.setText(str);
                        // Disabled again on every tick so the button stays off for the whole
                        // countdown.
                        codeView.setEnabled(false);
                        int px = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the button is re-enabled and its default label and
                        // 16sp size are restored.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));

                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText()) && phoneEdit.getPhoneText().length() == 11) {
                            codeView.setEnabled(true);
                        }
                        int px = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the interval keeps its callbacks from touching views after the activity is
        // destroyed.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }

    @Override
    public boolean keyboardEnable() {
        return true;
    }
}
