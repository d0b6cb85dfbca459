/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code
 * and submits it. A reply that passes onCode opens ForgetPassordResetActivity with the phone
 * number in a bundle. Requesting a code starts a one-second Timer that counts countdownSeconds
 * from 60 down to 0. The timer thread sends each value to a Handler, which writes it into tv_sms,
 * and further requests are refused while the count is below 60. onDestroy cancels the tagged
 * requests and the timer.
 */
package com.fr.jjw.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPasswordSMSActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.tv_sms)
    TextView tv_sms;

    /**
     * Created on the main thread in setupTitleBarAndHandler, so its messages are handled on the
     * main thread, where tv_sms may be changed; the Timer thread cannot touch views directly.
     */
    private Handler handler;
    /**
     * Holds the activity as the Context for toasts shown from the callbacks.
     */
    private Context toastContext = this;

    StringCallback nextCallback;
    StringCallback codeCallback;

    /**
     * The value 60 means idle, and any lower value means a countdown is running. The timer resets
     * it to 60 after sending 0, and a failed code request resets it as well.
     */
    int countdownSeconds = 60;
    Timer countdownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_forget_password_sms);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        setupTitleBarAndHandler();

    }

    private void setupTitleBarAndHandler() {
        initDefaultTitleBar(R.string.title_ForgetPasswordSMSActivity);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the seconds left. At 0 the label returns to its "get code" text
                // instead of a seconds count.
                if (msg.what == 0) {
                    tv_sms.setText("获取验证码");
                } else {
                    tv_sms.setText(msg.what + "秒");
                }
            }
        };
    }

    @OnClick({R.id.bt_next, R.id.tv_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                submitNext();
                break;
            case R.id.tv_sms:
                requestSmsCode();
                break;
        }
    }

    private void submitNext(){

        // validateForm shows its own toast on failure, so nothing more is needed before returning.
        if (!validateForm()) return;

        if (nextCallback == null) {
            nextCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleNextResponse(s, call, response);
                }

                public void handleNextResponse(String s, Call call, Response response) {

                    JSONObject object = JSON.parseObject(s);
                    // If onCode returns true, the user stays on this screen with the button
                    // re-enabled.
                    if(onCode(object.getIntValue("httpCode"))){
                        bt_next.setEnabled(true);
                        return;
                    }

                    bt_next.setEnabled(true);
                    Bundle bundle = new Bundle();
                    // The phone is passed on because the reset screen reads it from its extras to
                    // build its update request.
                    bundle.putString("phone", et_phone.getText().toString());
                    startActivity(ForgetPassordResetActivity.class, bundle);
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                    bt_next.setEnabled(true);
                    LogUtils.log("enter onError="+e.getMessage());
                    ToastUtils.show(toastContext, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // The entered code and the phone number go into the path in that order.
        OkGo.get("http://m.app-server.example/verifyCode/" + et_sms.getText().toString() + "/"
                + et_phone.getText().toString()).tag(this).execute(nextCallback);

        bt_next.setEnabled(false);
    }

    private void requestSmsCode() {

        // Any value below 60 means a countdown is still running. For example, with 42 seconds left
        // the toast names 42 and no request is sent.
        if (countdownSeconds < 60) {
            ToastUtils.show(toastContext, "请在" + countdownSeconds + "秒后获取验证码");
            return;
        }

        if (TextUtils.isEmpty(et_phone.getText())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }

        // The phone must be exactly 11 characters long, the same rule validateForm applies.
        if(et_phone.getText().length()!=11){
            ToastUtils.show(this, "手机号长度为11位");
            return;
        }

        if (codeCallback == null) {
            codeCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    handleCodeResponse(s, call, response);
                }

                public void handleCodeResponse(String s, Call call, Response response) {

                    JSONObject object = JSON.parseObject(s);
                    // Whatever the outcome, the countdown started before the request keeps
                    // running.
                    if(onCode(object.getIntValue("httpCode"))){
                        return;
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError="+e.getMessage());
                    ToastUtils.show(toastContext, R.string.net_fail);
                    // A network failure stops the countdown and resets it to 60, so the user can
                    // ask for a new code straight away.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    countdownSeconds = 60;
                    super.onError(call, response, e);
                }
            };
        }

        // The countdown starts before the request is sent, so the 60-second block also covers the
        // time the reply is pending.
        startCountdown();

        OkGo.get("http://m.app-server.example/smsVerification/" + et_phone.getText().toString()).tag(this).execute(codeCallback);
    }

    private void startCountdown() {
        // The task's own cancel at the end stops only that task, so the same Timer is reused for
        // the next countdown. onError and onDestroy null the Timer after cancelling it, because a
        // cancelled Timer accepts no new tasks.
        if (countdownTimer == null) countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Sends the current value and then decrements it. The first tick fires at once and
                // sends 60; the 61st tick sends 0 and leaves -1, which ends the task and resets
                // the count to 60.
                ForgetPasswordSMSActivity.this.handler.sendEmptyMessage(countdownSeconds--);
                if (countdownSeconds == -1) {
                    cancel();
                    countdownSeconds = 60;
                }
            }
        }, 0, 1000);
    }

    /**
     * Checks run in order and stop at the first failure: phone present, phone exactly 11
     * characters, code present, code exactly 6 characters. For example, a valid phone with a
     * 5-digit code fails only at the last check.
     */
    private boolean validateForm() {


        if (TextUtils.isEmpty(et_phone.getText())) {
            ToastUtils.show(this, "请输入手机号");
            return false;
        }

        if(et_phone.getText().length()!=11){
            ToastUtils.show(this, "手机号长度为11位");
            return false;
        }

        if(TextUtils.isEmpty(et_sms.getText())){
            ToastUtils.show(this, "请输入验证码");
            return false;
        }

        if(et_sms.length()!=6){
            ToastUtils.show(this, "验证码长度为6位");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);

        // Cancelling the Timer stops its thread, so no countdown messages arrive after the
        // activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }
}
