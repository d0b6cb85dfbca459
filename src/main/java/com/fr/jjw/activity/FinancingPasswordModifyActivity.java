/*
 * Sets or changes the user's finance password. The title reads "set" or "modify" depending on
 * whether sp holds a stored financePassword. Confirm runs checkInput (a six-character SMS code, a
 * password of 6–16 characters, and a matching confirmation). It then POSTs the user id from sp,
 * the new password and the code as an int, keeping the button disabled until the callback answers.
 * Success refreshes user data via the base class and closes the screen. onDestroy cancels requests
 * tagged with this activity.
 */
package com.fr.jjw.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class FinancingPasswordModifyActivity extends BaseActivity {

	@BindView(R.id.titleBarView)		TitleBarView titleBarView;
	@BindView(R.id.et_sms)				EditText et_sms;
	@BindView(R.id.et_password)			EditText et_password;
	@BindView(R.id.et_confirmPassword)	EditText et_confirmPassword;
	@BindView(R.id.bt_confirm)			Button bt_confirm;

	/**
	 * Holds the activity so the anonymous callback can pass it to ToastUtils without qualifying
	 * this.
	 */
	private Context selfContext = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financing_password_modify);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);
		initTitleBar5();
	}

	private void initTitleBar5() {
		//尚未设置金融密码时显示“设置”，否则显示“修改”
		if (TextUtils.isEmpty(sp.getString("financePassword", null))) {
			titleBarView.initLeftTitleBar(R.mipmap.iv_back, "设置金融密码", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		else {
			titleBarView.initLeftTitleBar(R.mipmap.iv_back, "修改金融密码", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	@OnClick(R.id.bt_confirm)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_confirm:
				submitModify();
				break;
		}
	}

	StringCallback submitCallback;
	/**
	 * Nothing is sent when validation fails. The callback is created once and reused on later
	 * submissions.
	 */
	private void submitModify() {
		if (!checkInput())
			return;

		if (submitCallback == null) {
			submitCallback = new StringCallback() {
				@Override
				public void onSuccess(String t, Call call, Response response) {
					handleResponse(t, call, response);
				}

				public void handleResponse(String s, Call call, Response response) {
					JSONObject jo = JSON.parseObject(s);
					// Every exit path re-enables the button, including a failing httpCode.
					if (onCode(jo.getIntValue("httpCode"))) {
						bt_confirm.setEnabled(true);
						return;
					}
					getCurrentUserInfo();
					ToastUtils.show(selfContext, "修改成功");
					bt_confirm.setEnabled(true);
					finish();
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					bt_confirm.setEnabled(true);
					LogUtils.print("enter onError=" + e.getMessage());
					ToastUtils.showRes(selfContext, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}

		HttpParams params = new HttpParams();
		// Falls back to 0 when sp has no stored id.
		params.put("userid", sp.getLong("id", 0), new boolean[0]);
		params.put("fbasemodexxc", et_password.getText().toString(), new boolean[0]);
		// checkInput has already required exactly six characters, so the value handed to parseInt
		// is that six-character code.
		params.put("verifpara", Integer.parseInt(et_sms.getText().toString()), new boolean[0]);
		com.lzy.okgo.OkGo.post("http://m.earnsite.example/updateFinance").tag(this)
				.params(params).execute(submitCallback);

		// Disabled after execute. The response always arrives later on the main thread, where one
		// of the callback paths re-enables it.
		bt_confirm.setEnabled(false);
	}

	private boolean checkInput()
	{
		if (TextUtils.isEmpty(et_sms.getText())) {
			ToastUtils.show(this, "请输入验证码");
			return false;
		}
		// The check is on character count only. Example: "12345" fails, while "123456" passes to
		// the password checks.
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
		if (TextUtils.isEmpty(et_confirmPassword.getText())) {
			ToastUtils.show(this, "请再次确认密码");
			return false;
		}
		if (et_confirmPassword.length() < 6 || et_confirmPassword.length() > 16) {
			ToastUtils.show(this, "密码为6-16位");
			return false;
		}
		// Both fields are compared as strings only after each has passed the 6–16 length rule on
		// its own.
		if (!et_password.getText().toString().equals(et_confirmPassword.getText().toString())) {
			ToastUtils.show(selfContext, "两次输入密码不一致");
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Cancelling by tag stops pending requests, so their callbacks do not touch views or call
		// finish after the activity is gone.
		com.lzy.okgo.OkGo.getInstance().cancelTag(this);
		super.onDestroy();
	}
}
