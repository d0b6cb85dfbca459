/*
 * Binds a payment account. The user enters an account, a payee name and an SMS code, while the
 * phone number comes from sp under "phone"; confirm then posts everything as query parameters to a
 * bind endpoint. Requesting a code starts a one-second Timer countdown, and each tick goes through
 * smsHandler to relabel tv_sms on the main thread while a GET asks the server to send the SMS. The
 * countdown field is shared by the timer thread, requestSms and the SMS error callback, and any
 * value below 60 means a countdown is running. On a successful bind the entered account and name
 * are saved in sp and the activity finishes.
 */
package com.fr.jjw.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：绑定支付宝
 */

public class BindAlipayActivity extends BaseActivity {
    @BindView(R.id.et_alipay_account)
    EditText et_alipayAccount;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * Created lazily by startCountdown, and cancelled in onDestroy and when the SMS request fails.
     */
    Timer timer = null;
    /**
     * 60 means idle; the timer task decrements it once per second and sets it back to 60 after it
     * has posted 0.
     */
    int countdown = 60;
    private Handler smsHandler;
    StringCallback bindCallback, smsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initViews();
    }

    private void initViews() {
        initDefaultTitleBar(R.string.title_BindAlipayActivity);
        tv_phone.setText(sp.getString("phone", null));
        // Timer tasks run off the main thread, so they post the seconds left as msg.what and this
        // handler updates the label; 0 restores the "get code" prompt.
        smsHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 0){
                    tv_sms.setText("获取验证码");
                }else{
                    tv_sms.setText(msg.what+"秒");
                }
            }
        };
    }

    @OnClick({R.id.tv_sms, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                requestSms();
                break;
            case R.id.bt_confirm:
                submitBind();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread from posting further ticks to a handler whose screen is being
        // destroyed.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void submitBind() {
        boolean isValid = checkInput();
        if(!isValid){
            return;
        }
        // Built on the first submit and reused for every later one.
        if(bindCallback == null){
            bindCallback = new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    handleResponse(data, call, response);
                }

                public void handleResponse(String data, Call call, Response response) {
                    // getIntValue yields 0 when httpCode is absent; when onCode returns true,
                    // handling stops, so nothing is saved and the screen stays open.
                    JSONObject json = JSON.parseObject(data);
                    // Re-enabled before the code check, so any response lets the user submit
                    // again.
                    bt_confirm.setEnabled(true);
                    int httpCode = json.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        return;
                    }
                    // Saved locally only after the server accepts the bind;
                    // BindAlipayDetailActivity reads these same two keys.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("alipayAccount", et_alipayAccount.getText().toString());
                    editor.putString("alipayName", et_name.getText().toString());
                    editor.commit();
                    ToastUtils.showText(context, "绑定成功");
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // After a network failure the button is re-enabled so the user can retry.
                    bt_confirm.setEnabled(true);
                    LogUtils.log("enter onError=" + e
                            .getMessage());
                    ToastUtils.showTextRes(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The typed name, code and account go through encodeParam, while phone, uid (0 when sp has
        // no "id") and spm are concatenated directly.
        PostRequest request = OkGo.post("https://m.mall.example/bindZfb?phone=" + tv_phone.getText().toString() +
                "&realName=" + encodeParam(et_name.getText().toString()) +
                "&uid=" + sp.getLong("id", 0) +
                "&spm=" + sp.getString("row_id", null) + "&verifiCode=" +
                encodeParam(et_sms.getText().toString()) + "&zhiFuBao=" + encodeParam(et_alipayAccount.getText()
                .toString()))
                .tag(this);
        request.execute(bindCallback);
        // Disabled until one of the callbacks runs, which blocks duplicate submits while a request
        // is pending.
        bt_confirm.setEnabled(false);
    }

    // URL-encodes a user-typed query value
    private static String encodeParam(String value) {
        // For example, "a b&c" encodes to "a+b%26c"; if the charset is rejected, the raw value is
        // returned instead.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return value;
        }
    }

    private void requestSms() {
        // Any value below 60 means a countdown is still running; at 42, for example, the toast
        // asks the user to wait 42 seconds.
        if(countdown<60){
            ToastUtils.showText(context, "请在"+countdown+"秒后获取验证码");
            return;
        }
        // The phone comes from tv_phone, which was filled from sp, and it must be exactly 11
        // characters.
        if(TextUtils.isEmpty(tv_phone.getText())){
            ToastUtils.showText(this, "请输入手机号");
            return;
        }
        if(tv_phone.getText().length()!=11){
            ToastUtils.showText(this, "手机号长度为11位");
            return;
        }
        if(smsCallback == null){
            smsCallback = new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    handleResponse(data, call, response);
                }

                // On success only the code check runs; the countdown keeps going and nothing else
                // changes.
                public void handleResponse(String data, Call call, Response response) {
                    JSONObject json = JSON.parseObject(data);
                    int httpCode = json.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        return;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e
                            .getMessage());
                    ToastUtils.showTextRes(context, R.string.net_fail);
                    // Resets the label, stops the timer and sets countdown back to 60 so a new
                    // code can be requested right away.
                    smsHandler.sendEmptyMessage(0);
                    if(timer!=null){
                        timer.cancel();
                        timer = null;
                    }
                    countdown = 60;
                    super.onError(call, response, e);
                }
            };
        }

        // The countdown starts before the request is sent, so the label is already ticking while
        // the GET is in flight.
        startCountdown();

        GetRequest getRequest = OkGo.get("https://m" +
                ".mall.example/smsVerification/"+tv_phone.getText().toString())
                .tag(BindAlipayActivity.this);
        getRequest.execute(smsCallback);
    }

    /**
     * Schedules a task that fires immediately and then every 1000 ms, reusing the existing Timer
     * when there is one.
     */
    private void startCountdown() {
        if(timer == null){
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posts the current value and then decrements it. The first tick shows 60; after
                // the tick that posts 0 the value is -1, so the task cancels itself and countdown
                // returns to 60. That is 61 ticks over about 60 seconds.
                smsHandler.sendEmptyMessage(countdown--);
                if(countdown == -1){
                    // This cancels only the task; the Timer stays alive and can be reused by the
                    // next startCountdown.
                    cancel();//cancel this countdown task
                    countdown = 60;
                }
            }
        },0,1000);
    }

    /**
     * Checks the fields in order and stops at the first empty or invalid one, so the user sees
     * only one toast at a time.
     */
    private boolean checkInput() {
        if(TextUtils.isEmpty(et_alipayAccount.getText())){
            ToastUtils.showText(context, "支付宝账号不能为空");
            return false;
        }
        if(TextUtils.isEmpty(et_name.getText())){
            ToastUtils.showText(context, "收款人不能为空");
            return false;
        }
        if(TextUtils.isEmpty(tv_phone.getText())){
            ToastUtils.showText(context, "手机号不能为空");
            return false;
        }
        if(tv_phone.getText().length()!=11){
            ToastUtils.showText(context, "手机号长度为11位");
            return false;
        }
        if(TextUtils.isEmpty(et_sms.getText())){
            ToastUtils.showText(context, "验证码不能为空");
            return false;
        }
        return true;
    }
}
