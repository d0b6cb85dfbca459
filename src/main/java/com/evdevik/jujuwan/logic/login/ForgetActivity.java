/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code and a new password. A TextWatcher on the phone field turns the "get code" link blue or
 * grey. The click handler first posts the SMS request, and only on success does countDown start a
 * 60-second label countdown. The same handler validates the form and posts the reset; on success
 * it returns the phone and password to the caller as the activity result. The countdown's
 * Disposable is shared by the watcher (to tell a countdown is running), countDown (which sets it)
 * and onDestroy (which stops it).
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

import com.evdevik.common.utils.LogUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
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
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity
{
    /**
     * The five bound views are assigned by ForgetActivity_ViewBinding from their layout ids, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.et_phone) PhoneEditText   phoneEdit;//手机号
    @BindView(R.id.et_code)  ClearEditText   codeEdit;//验证码
    @BindView(R.id.code_tv)  TextView        codeView;//获取验证码
    @BindView(R.id.et_psd)   PassWordEditText         psdEdit;//密码
    @BindView(R.id.reg_btn)  AppCompatButton          regBtn;//完成

    /**
     * Handle of the running countdown. A non-null, undisposed value means a countdown is in
     * progress; the phone watcher then leaves the link grey, and onDestroy disposes it.
     */
    private Disposable mdDisposable;
    /**
     * Starting second of the countdown. countDown never changes it, so every countdown starts
     * again from 60, and with take(timeCount + 1) it shows 60 down to 0.
     */
    private int        timeCount = 60;//倒计时60秒

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected int getTitleId()
    {
        return R.id.tb_reg_title;
    }

    @Override
    protected void initView()
    {
    }

    @Override
    protected void initData()
    {
        // Only the phone field is watched, because the code link's color depends on the phone
        // length alone.
        phoneEdit.addTextChangedListener(mTextWatcher);
    }

    @Override
    public boolean isStatusBarEnabled()
    {
        return true;
    }

    TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // A number counts as complete only at exactly 11 characters; any other length,
            // including empty, greys the link.
            if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() != 11)
            {
                codeView.setTextColor(getResources().getColor(R.color.gray_21));
            }
            else
            {
                // While a countdown runs, the link is disabled and grey, so typing a valid number
                // must not turn it blue; here the change is only logged.
                if (mdDisposable != null && !mdDisposable.isDisposed())
                {
                    LogUtil.i(ForgetActivity.this, "倒计时进行中");
                }
                else
                {
                    codeView.setTextColor(getResources().getColor(R.color.blue_5));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.code_tv, R.id.reg_btn})
    public void click(View view)
    {
        switch (view.getId())
        {
            case R.id.code_tv:
                // Anything shorter than 11 characters is refused with a toast before any network
                // request; the request is tagged with this activity.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11)
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                    return;
                }
                ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms")
                        .tag(this)
                        .addParam("phone", phoneEdit.getPhoneText().trim()))
                        .request(new ACallback<String>()
                        {
                            @Override
                            public void onSuccess(String data)
                            {
                                ToastUtil.shortshow(ForgetActivity.this, getString(R.string.reg_code_tip));
                                // The countdown starts only after the server accepts the SMS
                                // request, so a failed send leaves the link enabled for another
                                // try.
                                countDown();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg)
                            {
                                Toast.makeText(ForgetActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.reg_btn:
                // Checks run in a fixed order and stop at the first failure, with one toast each:
                // phone length, code present, password present, the two TextUtil password checks
                // (rejected when they return true), then at least 6 characters after trimming.
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()) || phoneEdit.getPhoneText().length() < 11)
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_phone));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText()))
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_code_null));
                    return;
                }
                if (TextUtils.isEmpty(psdEdit.getText()))
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_null));
                    return;
                }
                if (TextUtil.compileExChar(psdEdit.getText().toString()))
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_error));
                    return;
                }
                if (TextUtil.compileSimple(psdEdit.getText().toString()))
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_simple));
                    return;
                }
                if (psdEdit.getText().toString().trim().length() < 6)
                {
                    ToastUtil.shortshow(this, getResources().getString(R.string.register_tip_psd_short));
                    return;
                }
                ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/retrpwd")
                        .tag(this)
                        .addParam("phone", phoneEdit.getPhoneText().trim())
                        .addParam("code", codeEdit.getText().toString().trim())
                        .addParam("pwd", psdEdit.getText().toString().trim()))
                        .request(new ACallback<String>()
                        {
                            @Override
                            public void onSuccess(String data)
                            {
                                ToastUtil.shortshow(ForgetActivity.this, getResources().getString(R.string.forget_tip_success));
                                // The phone is taken as getPhoneText returns it, without the trim
                                // used in the request; the password is the trimmed text that was
                                // sent.
                                String phone = phoneEdit.getPhoneText();
                                String psd = psdEdit.getText().toString().trim();
                                Intent intent = new Intent();
                                intent.putExtra("phone", phone);
                                intent.putExtra("password", psd);
                                // RESULT_OK plus the extras "phone" and "password" go back to
                                // whichever screen started this activity for a result.
                                setResult(Activity.RESULT_OK, intent);
                                ForgetActivity.this.finish();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg)
                            {
                                Toast.makeText(ForgetActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    private void countDown()
    {
        // Disabling the link blocks repeat SMS requests until onComplete enables it again.
        codeView.setEnabled(false);
        // interval(0, 1, SECONDS) emits 0 at once, then 1, 2, and so on. The map turns tick n into
        // 60 - n, and take(61) stops after the value 0, so the label reads 60, 59, … 0 over about
        // 60 seconds before onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>()
                {
                    @Override
                    public Integer apply(Long aLong) throws Exception
                    {
                        return timeCount - aLong.intValue();
                    }
                })
                .take(timeCount + 1)
                .subscribe(new Observer<Integer>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Stored so the phone watcher can tell that a countdown is running and
                        // onDestroy can stop it.
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        // The remaining seconds fill the register_code_down format string; while
                        // counting, the link is kept grey and shrunk to the sp_14 size in pixels.
                        String down = String.format(getResources().getString(R.string.register_code_down), integer);
                        codeView.setText(down);
                        codeView.setTextColor(getResources().getColor(R.color.gray_21));
                        int size = getResources().getDimensionPixelSize(R.dimen.sp_14);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {
                        // Restores the normal label and the sp_16 size. The link turns blue only
                        // if the phone still has exactly 11 characters; otherwise it keeps the
                        // grey set on each tick.
                        codeView.setEnabled(true);
                        codeView.setText(getResources().getString(R.string.reg_code_nor));
                        if (!TextUtils.isEmpty(phoneEdit.getPhoneText()) && phoneEdit.getPhoneText().length() == 11)
                        {
                            codeView.setTextColor(getResources().getColor(R.color.blue_5));
                        }
                        int size = getResources().getDimensionPixelSize(R.dimen.sp_16);
                        codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Disposing stops the interval, so no further ticks touch the views of a destroyed
        // activity.
        if (mdDisposable != null && !mdDisposable.isDisposed())
        {
            mdDisposable.dispose();
        }
    }
}
