/*
 * Screen where a user converts their coin balance into beans by typing an amount and a finance
 * password. onCreate binds the views and starts two independent GET requests: one fills the coin
 * and bean labels and refreshes cached profile values in the shared preferences, and the other
 * sets the isFirst flag. The text and radio listeners keep the preview labels and the confirm
 * button's enabled state in step with the input. Confirm runs checkInput, which reads the coin
 * label and isFirst filled in by those responses, and only then posts the exchange.
 */
package com.fr.jjw.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.beans.CurrentUserInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.CircleImageView;
import com.fr.jjw.view.MyRadioGroup;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ExchangeCoinToBeanActivity extends BaseActivity implements TextWatcher
		, MyRadioGroup.OnCheckedChangeListener
{

	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.iv_headImg)
	CircleImageView iv_headImg;
	@BindView(R.id.tv_userName)
	TextView tv_userName;

	@BindView(R.id.tv_coin)
	TextView tv_coin;
	@BindView(R.id.tv_forget)
	TextView tv_forget;
	@BindView(R.id.tv_bean)
	TextView tv_bean;
	@BindView(R.id.tv_coin_spend)
	TextView tv_coin_spend;
	@BindView(R.id.tv_bean_incoming)
	TextView tv_bean_incoming;

	@BindView(R.id.et_number)
	EditText et_number;
	@BindView(R.id.et_password)
	EditText et_password;
	@BindView(R.id.bt_confirm)
	Button bt_confirm;
	@BindView(R.id.rg)
	MyRadioGroup rg;
	@BindViews({R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6, R.id.rb_7})
	RadioButton[] rbs;

	/**
	 * Starts false and is changed only by the loadIsFirst response, so the exchange is not blocked
	 * by this flag until that response arrives.
	 */
	boolean isFirst = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_to_beans);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);
		initViews();
		// Both loads are asynchronous with no ordering between them; tv_coin keeps its layout text
		// until the user-info response arrives.
		loadUserInfo();
		loadIsFirst();
	}

	private void initViews()
	{
		titleBarView.setBackgroundColor(getResources().getColor(R.color.transparent));
		titleBarView.setRightTextColor(getResources().getColor(R.color.text_color_white));
		titleBarView.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//加载头像
		Picasso.with(context).load("https://www.gameportal.example" + sp.getString("imageUrl", null))
				.tag(this).placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head)
				.into(iv_headImg);
		//加载用户名
		tv_userName.setText(sp.getString("userName", "请登录"));

		// Both fields share this listener, so a change in either one re-evaluates both fields
		// together in afterTextChanged.
		et_number.addTextChangedListener(this);
		et_password.addTextChangedListener(this);
		rg.setOnCheckedChangeListener(this);
	}

	@OnClick({R.id.tv_forget, R.id.bt_confirm})
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.tv_forget:
				startActivity(FinancingPasswordSMSActivity.class);
				break;
			case R.id.bt_confirm:{
				exchange();
			}
				break;
		}
	}

	/**
	 * 查询是否可以兑换聚豆
	 */
	private StringCallback isFirstCallback;
	public void loadIsFirst() {
		// The callback is built on the first call and reused on later calls.
		if (isFirstCallback == null) {
			isFirstCallback = new StringCallback() {
				@Override
				public void onSuccess(String t, Call call, Response response) {
					handleResponse(t, call, response);
				}

				public void handleResponse(String s, Call call, Response response) {
					LogUtils.log(tag, s);
					// Returns early whenever the base-class checks report true, before the body is
					// parsed.
					if (onRefreshProtect(s))
						return;

					JSONObject jo = JSON.parseObject(s);
					if (onCodes(jo)) {
						return;
					}

					JSONObject data = jo.getJSONObject("data");
					// getBooleanValue yields false when the key is absent, which leaves exchanging
					// allowed.
					isFirst = data.getBooleanValue("isFirst");
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					LogUtils.print("enter onError=" + e.getMessage());
					ToastUtils.showRes(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}
		GetRequest getRequest = OkGo.get("http://gate.gameportal.example/api/user/withdraw/isfirst").tag(this);
		getRequest.execute(isFirstCallback);
	}

	/**
	 * 聚币兑换聚豆请求
	 */
	StringCallback exchangeCallback;
	public void exchange() {
		// Validation runs first, so invalid input sends no request and does not disable the
		// button.
		if (!checkInput())
			return;

		if (exchangeCallback == null) {
			exchangeCallback = new StringCallback() {
				@Override
				public void onSuccess(String t, Call call, Response response) {
					handleResponse(t, call, response);
				}

				public void handleResponse(String s, Call call, Response response) {
					// Re-enabling here and in onError undoes the disable at the end of exchange on
					// every completed request.
					bt_confirm.setEnabled(true);

					JSONObject jo = JSON.parseObject(s);
					if (onCodes(jo)) {
						return;
					}

					// After a successful exchange the shared user info is refreshed through the
					// base class before the screen closes.
					getCurrentUserInfo();
					ToastUtils.show(context, "兑换成功");
					finish();
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					bt_confirm.setEnabled(true);

					LogUtils.print("enter onError=" + e.getMessage());
					ToastUtils.showRes(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}

		String url = "http://gate.gameportal.example" + "/api/user/personal/moneyswopbeans";
		com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
		// The amount and password are sent as the raw text of their fields; checkInput has already
		// required the amount to parse as a long.
		params.put("money", et_number.getText().toString(), new boolean[0]);
		params.put("financepwd", et_password.getText().toString(), new boolean[0]);

		PostRequest postRequest = OkGo.post(url).tag(this).params(params);
		postRequest.execute(exchangeCallback);

		// Disabled after dispatch so repeated taps cannot send a second request until a callback
		// re-enables it.
		bt_confirm.setEnabled(false);
	}

	StringCallback userInfoCallback;
	private void loadUserInfo()
	{
		if (userInfoCallback == null) {
			userInfoCallback = new StringCallback() {
				@Override
				public void onSuccess(String t, Call call, Response response) {
					handleResponse(t, call, response);
				}
				public void handleResponse(String s, Call call, Response response) {
					JSONObject jo = JSON.parseObject(s);
					// This check uses onCode on the httpCode field, unlike the onCodes(jo) checks
					// in the other two callbacks.
					if (onCode(jo.getIntValue("httpCode")))
						return;

					CurrentUserInfo res = JSON.parseObject(s, CurrentUserInfo.class);
					// If either part is missing, only a toast is shown; the labels and cached
					// preferences stay unchanged.
					if (res.getManagement() == null || res.getUser() == null) {
						ToastUtils.show(context, "账号异常");
					}
					else {
						//刷新聚币和聚豆
						tv_coin.setText(res.getManagement().getLeftmoney() + "");
						tv_bean.setText(res.getManagement().getLeftbeans() + "");

						//更新sp的值
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("isLogin", true);
						editor.putString("imageUrl", res.getImageUrl());
						editor.putLong("leftBeans", res.getManagement().getLeftbeans());
						editor.putLong("leftMoney", res.getManagement().getLeftmoney());
						editor.putLong("id", res.getUser().getId());
						editor.putString("phone", res.getUser().getPhone());
						editor.putString("userName", res.getUser().getUsername());
						editor.putString("vipLogo", res.getUser().getViplogo());
						editor.putString("row_id", res.getUser().getRow_id());
						editor.putLong("registerTime", res.getUser().getRegistertime());
						// Stores only a marker "1" when a finance password exists, or null when it
						// is empty, rather than the value itself.
						editor.putString("financePassword", TextUtils.isEmpty(res.getUser().getFinancepassword()) ? null : "1");
						editor.putString("alipayAccount", res.getUser().getZhifubao());
						editor.putString("alipayName", res.getUser().getRealname());
						// commit writes the preferences synchronously before returning.
						editor.commit();
					}
				}
				@Override
				public void onError(Call call, Response response, Exception e) {
					LogUtils.print("enter onError=" + e.getMessage());
					ToastUtils.showRes(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}

		GetRequest getRequest = OkGo.get("http://m.earnsite.example/read/current").tag(this);
		getRequest.execute(userInfoCallback);
	}

	/**
	 * 检查字符输入
	 */
	private boolean checkInput()
	{
		//检查聚币
		if (TextUtils.isEmpty(et_number.getText())) {
			ToastUtils.show(context, "聚币不能为空");
			return false;
		}
		// The minimum is 20000 inclusive: 19999 is rejected and 20000 passes.
		if (Long.parseLong(et_number.getText().toString()) < 20000) {
			ToastUtils.show(context, "聚币必须≥20000");
			return false;
		}
		// Compares against the balance shown in tv_coin; for example, 50000 is rejected when the
		// label reads 30000.
		if (Long.parseLong(et_number.getText().toString())
				>Long.parseLong(tv_coin.getText().toString())) {
			ToastUtils.show(context, "聚币不足");
			return false;
		}

		//检查密码
		if (TextUtils.isEmpty(et_password.getText())) {
			ToastUtils.show(this, "请输入密码");
			return false;
		}
		// The length is counted in characters, and 6 through 16 inclusive pass.
		if (et_password.length() < 6 || et_password.length() > 16) {
			ToastUtils.show(this, "密码为6-16位");
			return false;
		}
		// When the server reports isFirst, the exchange is refused until a withdrawal has been
		// completed.
		if (isFirst) {
			ToastUtils.show(context, "提现完成后才能兑换聚豆");
			return false;
		}
		return true;
	}

	/**
	 * 检查按钮可点击性
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Starts enabled, and each failed rule clears it; this check does not test the 20000
		// minimum or the balance, which are left to checkInput.
		boolean b = true;

		//聚币输入不能为空
		if (TextUtils.isEmpty(et_number.getText()))
			b = false;
		else {
			//显示输入的聚币
			tv_coin_spend.setText(et_number.getText());
			// Both preview labels show the same typed number, so the preview is one coin to one
			// bean.
			tv_bean_incoming.setText(et_number.getText());
		}

		//密码不能为空
		if (TextUtils.isEmpty(et_password.getText()))
			b = false;
		//密码为6-16位
		if (et_password.length() < 6 || et_password.length() > 16)
			b = false;

		// Runs after every edit, including edits made by the preset radio buttons in
		// onCheckedChanged.
		bt_confirm.setEnabled(b);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onCheckedChanged(MyRadioGroup group, int checkedId) {
		// Colours the checked preset red and every other preset gray.
		for (RadioButton rb : rbs) {
			if (rb.getId() == checkedId)
				rb.setTextColor(getResources().getColor(R.color.text_color_red));
			else
				rb.setTextColor(getResources().getColor(R.color.text_color_gray));
		}

		// Each preset writes into et_number, which fires afterTextChanged and updates the previews
		// and the button.
		switch (checkedId) {
			case R.id.rb_0:
				// Copies the full balance text from tv_coin into the amount field.
				et_number.setText(tv_coin.getText());
				break;
			case R.id.rb_1:
				et_number.setText("" + 20000);
				break;
			case R.id.rb_2:
				et_number.setText("" + 50000);
				break;
			case R.id.rb_3:
				et_number.setText("" + 100000);
				break;
			case R.id.rb_4:
				et_number.setText("" + 500000);
				break;
			case R.id.rb_5:
				et_number.setText("" + 1000000);
				break;
			case R.id.rb_6:
				// Halves the balance with integer division; for example, a balance of 30001 gives
				// 15000.
				et_number.setText("" + Long.parseLong(tv_coin.getText().toString()) / 2);
				break;
			case R.id.rb_7:
				// Quarters the balance with integer division; for example, 30001 gives 7500.
				et_number.setText("" + Long.parseLong(tv_coin.getText().toString()) / 4);
				break;
		}
	}
}
