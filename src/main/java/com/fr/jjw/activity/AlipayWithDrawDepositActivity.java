/*
 * Lets the user withdraw coin balance to the stored withdrawal account and payee shown on screen.
 * initView fills those fields from shared preferences and puts the available amount, taken from
 * the launching intent's "coin" extra, in the amount hint. The confirm click runs checkInput, then
 * posts the amount, finance password and device identifier through OkGo to a shared
 * StringCallback. The button stays disabled while a request is in flight, and a successful
 * response closes the screen. The checkbox switches the password field between masked and plain
 * text.
 */
package com.fr.jjw.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现到支付宝
 */
public class AlipayWithDrawDepositActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	@BindView(R.id.tv_account)
	TextView tv_account;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.et_money)
	EditText et_money;
	@BindView(R.id.et_password)
	EditText et_password;
	@BindView(R.id.bt_confirm)
	Button bt_confirm;
	@BindView(R.id.cb_password)
	CheckBox cb_password;

	/**
	 * "0.#" keeps at most one decimal and drops a trailing zero, so 25.0 formats as "25" and 12.5
	 * as "12.5".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.#");
	
	/**
	 * The launching intent's extras; both the hint and the limit check read the "coin" balance
	 * from it, defaulting to 0.
	 */
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay_with_draw_deposit);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);
		initView();
	}

	private void initView() {
		initDefaultTitleBar(R.string.title_AlipayWithDrawDepositActivity);
		extras = getIntent().getExtras();
		tv_account.setText(sp.getString("alipayAccount", null));
		tv_name.setText(sp.getString("alipayName", null));
		String str = context.getResources().getString(R.string.tiaixan_weichat_money);
		// The coin balance is divided by 10000 to get money, e.g. coin 250000 gives 25.0, shown as
		// "25" in the hint.
		String coin = String.format(str,moneyFormat.format(extras.getLong("coin", 0) / 10000.0 * 1.0));
		et_money.setHint(coin);
		cb_password.setOnCheckedChangeListener(this);
		// Without a stored finance password, submission is blocked for the whole visit by
		// disabling the confirm button.
		if(TextUtils.isEmpty(sp.getString("financePassword", null))){
			et_password.setHint("请先设置金融密码");
			ToastUtils.showLong(context, "请先设置金融密码");
			bt_confirm.setEnabled(false);
		}
	}

	@OnClick(R.id.bt_confirm)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_confirm:
			submitWithdraw();
			break;
		}
	}

	StringCallback submitCallback;

	private void submitWithdraw() {
		if (!checkInput()) {
			return;
		}
		// The callback is created on the first submit and reused for later ones, so every request
		// reports to the same handlers.
		if (submitCallback == null) {
			submitCallback = new StringCallback() {

				@Override
				public void onSuccess(String t, Call call, Response response) {
					onSubmitSuccess(t, call, response);
				}

				public void onSubmitSuccess(String data, Call call, Response response) {
					// Re-enabling the button here and in onError undoes the disable made right
					// after the request is sent.
					bt_confirm.setEnabled(true);
					JSONObject json = parseObject(data);
					// When onCodes returns true, the screen stays open and the success toast is
					// skipped.
					if (onCodes(json))
						return;
					ToastUtils.show(context, "提交成功");	
					finish();
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					bt_confirm.setEnabled(true);
					LogUtils.d("enter onError=" + e.getMessage());
					ToastUtils.show(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}
		String imei = "";
		// The device identifier is only read when phone-state permission is granted; otherwise an
		// empty string is sent.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			imei = PhoneUtils.getIMEI() == null ? "" : PhoneUtils.getIMEI();
		}
		String url = "http://gate.example/api/user/withdraw/zhifubao";
		HttpParams params = new HttpParams();
		// The amount is sent in hundredths, rounded, e.g. "20.5" becomes Math.round(2050.0) =
		// 2050.
		params.put("money", Math.round(Double.parseDouble(et_money.getText().toString()) * 100));
		params.put("financepwd", et_password.getText().toString());
		params.put("flag", 1);
		params.put("ip", imei);
		OkGo.post(url).tag(this).params(params).execute(submitCallback);
		// Disabling after execute blocks repeat taps until a callback re-enables the button.
		bt_confirm.setEnabled(false);
	}

	private boolean checkInput() {
		if (TextUtils.isEmpty(tv_account.getText())) {
			ToastUtils.show(context, "支付宝账号不能为空");
			return false;
		}
		if (TextUtils.isEmpty(tv_name.getText())) {
			ToastUtils.show(context, "收款人不能为空");
			return false;
		}
		if (TextUtils.isEmpty(et_money.getText())) {
			ToastUtils.show(context, "金额不能为空");
			return false;
		}
		try {
			Double.parseDouble(et_money.getText().toString());
		} catch (NumberFormatException ex) {
			ToastUtils.show(context, "金额格式不正确");
			return false;
		}
		// The checks run in order and stop at the first failure. With coin 150000 the limit is 15,
		// so an amount of 20 passes the minimum check but fails the limit check below.
		if (Double.parseDouble(et_money.getText().toString()) < 20) {
			ToastUtils.show(context, "金额必须≥20");
			return false;
		}
		if (Double.parseDouble(et_money.getText().toString()) > 10000) {
			ToastUtils.show(context, "金额必须≤10000");
			return false;
		}
		// The amount may not exceed coin / 10000; a missing "coin" extra gives a limit of 0, which
		// rejects any amount.
		if (Double.parseDouble(et_money.getText().toString()) > (extras.getLong("coin", 0) * 1.0 / 10000)) {
			ToastUtils.show(context, "超出限额");
			return false;
		}
		if (TextUtils.isEmpty(et_password.getText())) {
			ToastUtils.show(this,"请输入密码");
			return false;
		}
		// The password length must be 6 to 16 characters, inclusive.
		if(et_password.length()<6||et_password.length()>16){
			ToastUtils.show(this, "密码为6-16位");
			return false;
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A checked box shows the password in plain text; an unchecked box masks it again.
		if (cb_password.isChecked()) {
			//显示密码
			et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			//隐藏密码
			et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

}
