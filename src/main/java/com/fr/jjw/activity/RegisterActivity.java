/*
 * Registers an account from an 11-digit phone number, a 6-character SMS code and a 6 to 16
 * character password. Requesting a code starts a one-second Timer that counts from 60 down to 0
 * and posts each value through countdownHandler, which updates the SMS label on the main thread;
 * while the countdown runs, new code requests are refused. Submitting validates the fields and
 * disables the register button until the server replies. On success the screen shows a toast,
 * calls logout and finishes. onDestroy cancels requests tagged with this activity and stops the
 * timer.
 */
package com.fr.jjw.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.IpUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_sms)
	EditText et_sms;
	@BindView(R.id.et_password)
	EditText et_password;
	@BindView(R.id.bt_register)
	Button bt_register;
	@BindView(R.id.tv_sms)
	TextView tv_sms;
	@BindView(R.id.cb_password)
	CheckBox cb_password;
	/**
	 * Holds the activity itself so the anonymous callbacks can pass it to ToastUtils.
	 */
	private Context context = this;
	/**
	 * Created in initViews on the main thread, so its messages are handled there even though the
	 * TimerTask sends them from the Timer's own thread.
	 */
	private Handler countdownHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it, so the soft keyboard slides the form up rather
		// than shrinking it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_register);
		// Must run after setContentView so the annotated fields find their views; initViews below
		// depends on them.
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);
		initViews();
	}


	private void initViews() {
		titleBarView.initLeftTitleBar(R.mipmap.iv_back, R.string.title_RegisterActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Shows the remaining seconds on the SMS button, or the default label when the countdown hits 0
		countdownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					tv_sms.setText("获取验证码");
				} else {
					tv_sms.setText(msg.what + "秒");
				}
			}
		};
		// Sends toggle events to onCheckedChanged, which switches the password field between plain
		// and masked text.
		cb_password.setOnCheckedChangeListener(this);
	}

	/**
	 * Called by the binding's click listeners for all three views.
	 */
	@OnClick({R.id.bt_register, R.id.tv_sms, R.id.tv_protocol})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_register:
				submitRegister();
				break;
			case R.id.tv_sms:
				requestSmsCode();
				break;
			case R.id.tv_protocol:
				startActivity(ProtocolActivity.class);
				break;
		}
	}

	/**
	 * Created on the first submit and reused for every later one.
	 */
	StringCallback loginCallback;

	private void submitRegister() {
		// Stops before any request is sent; validateInputs has already shown the toast for the
		// first failing field.
		if (!validateInputs()){
			return;
		}

		if (loginCallback == null) {
			loginCallback = new StringCallback() {
				@Override
				public void onSuccess(String body, Call call, Response response) {
					handleResponse(body, call, response);
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					bt_register.setEnabled(true);
					LogUtils.log("enter onError=" + e.getMessage());
					ToastUtils.show(context, R.string.net_fail);
					super.onError(call, response, e);
				}

				public void handleResponse(String data, Call call, Response response) {
					JSONObject jsonObject = JSON.parseObject(data);
					// This branch runs when onCode returns false for the response's httpCode, and
					// the code treats that as success. fastjson's getIntValue yields 0 when
					// httpCode is absent.
					if (!onCode(jsonObject.getIntValue("httpCode"))) {

						ToastUtils.show(context, "注册成功");
						bt_register.setEnabled(true);
						// Reports sign-off to analytics and posts a logout request before this
						// screen closes.
						logout();
						finish();
						return;
					}
					// Any other code re-enables the button so the user can retry.
					bt_register.setEnabled(true);
				}
			};
		}

		HttpParams params = new HttpParams();
		// The IMEI is read only when READ_PHONE_STATE is granted. If permission is missing or the
		// IMEI is null, the literal string "null" is sent, so the devices parameter is always
		// present.
		if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			params.put("devices", PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI());
		} else {
			params.put("devices", "null");
		}
		// Uses the same "null" fallback, so ipaddress is always sent.
		params.put("ipaddress", IpUtils.getIpAddress(this) == null ? "null" : IpUtils.getIpAddress(this));
		params.put("password", et_password.getText().toString());
		params.put("phone", et_phone.getText().toString());
		params.put("verifpara", et_sms.getText().toString());
		com.lzy.okgo.OkGo.post("http://m.appserver.example/regin").tag(this).params(params).execute(loginCallback);
		// Disabled after the request is enqueued and re-enabled on both the error path and the
		// reply path, which blocks a second submit while one is in flight.
		bt_register.setEnabled(false);
	}

	Timer timer = null;
	StringCallback smsCallback;
	/**
	 * Seconds left: 60 means no countdown is running, and any lower value means one is. The Timer
	 * thread changes it and the UI thread reads it.
	 */
	int countdown = 60;

	private void requestSmsCode() {


		// For example, with 42 seconds left this shows "请在42秒后获取验证码" and sends nothing.
		if (countdown < 60) {
			ToastUtils.show(context, "请在" + countdown + "秒后获取验证码");
			return;
		}


		if (TextUtils.isEmpty(et_phone.getText())) {
			ToastUtils.show(this, "请输入手机号");
			return;
		}

		// Applies the same length rule as validateInputs; only the length is checked here.
		if (et_phone.getText().length() != 11) {
			ToastUtils.show(this, "手机号长度为11位");
			return;
		}


		if (smsCallback == null) {
			smsCallback = new StringCallback() {
				@Override
				public void onSuccess(String body, Call call, Response response) {
					handleResponse(body, call, response);
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					LogUtils.log("enter onError=" + e.getMessage());
					ToastUtils.show(context, R.string.net_fail);
					// On failure, stops the timer, resets the count to 60 and posts 0. The label
					// returns to its default and a new request is allowed at once.
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					countdown = 60;
					countdownHandler.sendEmptyMessage(0);
					super.onError(call, response, e);
				}

				public void handleResponse(String data, Call call, Response response) {
					JSONObject jsonObject = JSON.parseObject(data);
					if (!onCode(jsonObject.getIntValue("httpCode"))) {
						return;
					}
				}
			};
		}

		// The countdown starts before the request is sent, so the label is locked while the
		// request is pending.
		startCountdown();
		com.lzy.okgo.OkGo.get("http://m.appserver.example/smsVerification/" + et_phone.getText().toString()).tag(this)
				.execute(smsCallback);
	}

	StringCallback logoutCallback;

	/**
	 * Tells Umeng the profile signed off, then posts a logout request. Its reply is ignored and
	 * errors are only logged.
	 */
	private void logout() {
		MobclickAgent.onProfileSignOff();
		if (logoutCallback == null) {
			logoutCallback = new StringCallback() {
				@Override
				public void onSuccess(String body, Call call, Response response) {
					handleResponse(body, call, response);
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					LogUtils.log("enter onError=" + e.getMessage());
					super.onError(call, response, e);
				}

				public void handleResponse(String data, Call call, Response response) {}
			};
		}

		com.lzy.okgo.OkGo.post("http://m.appserver.example/logout").tag(this).execute(logoutCallback);
	}


	private void startCountdown() {
		// When the countdown ends, the task cancels only itself, so this Timer survives and is
		// reused. onError and onDestroy cancel the Timer and null it, so a fresh one is created
		// next time.
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Posts the current value and then decrements it. The first tick, sent at once,
				// carries 60, then 59 down to 0; after 0 is sent the count is -1, which cancels
				// the task and resets it to 60. That makes 61 ticks over 60 seconds.
				countdownHandler.sendEmptyMessage(countdown--);
				if (countdown == -1) {
					cancel();
					countdown = 60;
				}
			}
		}, 0, 1000);
	}

	/**
	 * Checks the fields in screen order and stops at the first failure, showing one toast. For
	 * example, a correct phone and code with a 5-character password fail the last check.
	 */
	private boolean validateInputs() {
		if (TextUtils.isEmpty(et_phone.getText())) {
			ToastUtils.show(this, "请输入手机号");
			return false;
		}
		if (et_phone.getText().length() != 11) {
			ToastUtils.show(this, "手机号长度为11位");
			return false;
		}
		if (TextUtils.isEmpty(et_sms.getText())) {
			ToastUtils.show(this, "请输入验证码");
			return false;
		}
		// EditText.length() is the text length, the same as getText().length() above.
		if (et_sms.length() != 6) {
			ToastUtils.show(this, "验证码长度为6位");
			return false;
		}
		if (TextUtils.isEmpty(et_password.getText())) {
			ToastUtils.show(this, "请输入密码");
			return false;
		}
		if (et_password.length() < 6 || et_password.length() > 16) {
			ToastUtils.show(this, "密码位6-16位");
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Cancels every OkGo request tagged with this activity, so no callback runs against views
		// that are being torn down.
		com.lzy.okgo.OkGo.getInstance().cancelTag(this);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows the password as plain text; unchecked masks it.
		if (cb_password.isChecked()){
			et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}else{
			et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
}
