/*
 * Shows a prize page in a web view whose address is fetched from the server. onCreate binds the
 * views, tints the status bar, sets the title and then calls loadPrizeUrl. That method sends a GET
 * request only for a logged-in user with stored ids; otherwise it shows a toast and opens the
 * login screen. On success the JSON reply is checked with onCode, then its "data" string is loaded
 * into wv.
 */
package com.fr.jjw.activity;

import com.evdevik.jujuwan.logic.login.LoginActivity;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.ProgressWebView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StrugglePrizeActivity extends BaseActivity {

	@BindView(R.id.wv)
	ProgressWebView wv;
	StringCallback loadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_struggle_prize);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);//修改系统状态栏
		initTitleBar8();
		loadPrizeUrl();
	}

	private void initTitleBar8() {
		initDefaultTitleBar(R.string.title_StrugglePrizeActivity);
	}

	/**
	 * 获取奖品兑换页面
	 */
	private void loadPrizeUrl() {
		// The callback is built only once and kept in loadCallback, so repeated calls reuse the
		// same instance.
		if (loadCallback == null) {
			loadCallback = new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					handleSuccess(s, call, response);
				}

				public void handleSuccess(String s, Call call, Response response) {
					try {
						JSONObject jsonObject = new JSONObject(s);
						if (onCode(jsonObject.getInt("httpCode"))) {
							return;
						}
						// The page address is the "data" string. An empty value only shows a toast
						// and leaves the web view unchanged; a JSON parse failure is only logged.
						if (TextUtils.isEmpty(jsonObject.getString("data"))) {
							ToastUtils.show(StrugglePrizeActivity.this.context, "提现地址为空");
							return;
						}
						wv.loadUrl(jsonObject.getString("data"));
					} catch (JSONException e) {
						e.printStackTrace();
						LogUtils.log(context, "enter catch=" + e.toString());
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					LogUtils.log("response=" + response + "=Exception=" + e);
					ToastUtils.show(StrugglePrizeActivity.this.context, R.string.net_fail);
				}
			};
		}
		// A request is sent only when isLogin is true, the stored "id" is non-zero and "row_id" is
		// non-empty. Both values go into the URL path and query.
		if (isLogin() && 0 != sp.getLong("id", 0) &&
				!TextUtils.isEmpty(sp.getString("row_id", null))) {
			GetRequest getTask = OkGo.get("http://api.service.example/app/duiba/mall/" + sp.getLong("id", 0)
					+ "?spm=" + sp.getString("row_id", null)).tag(this);
			getTask.execute(loadCallback);
		}else{
			ToastUtils.show(context,"请重新登陆");
			startActivity(LoginActivity.class);
		}
	}

}
