/*
 * Shows the user's own lucky-sixteen betting record: six gain-or-loss totals fetched from the
 * server, and one content container that swaps between a per-day fragment and a per-issue
 * fragment. onCreate binds views and sets up the title bar and fragments before calling loadGains,
 * whose callback writes into the bound total labels. The two tab labels call onClick to recolour
 * themselves and switch fragments. The per-issue fragment is shown first.
 */
package com.fr.jjw.luckysixteen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckysixteen.fragment.LuckySixteenMyBetDayFragment;
import com.fr.jjw.luckysixteen.fragment.LuckySixteenMyBetIssureFragment;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 幸运16    我的投注
 */
public class LuckySixteenMyBetActivity extends BaseActivity {
	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.tv_day)
	TextView tv_day;
	@BindView(R.id.tv_issure)
	TextView tv_issure;
	@BindView(R.id.tv_today)
	TextView tv_today;
	@BindView(R.id.tv_this_week)
	TextView tv_this_week;
	@BindView(R.id.tv_this_month)
	TextView tv_this_month;
	@BindView(R.id.tv_yesterday)
	TextView tv_yesterday;
	@BindView(R.id.tv_last_week)
	TextView tv_last_week;
	@BindView(R.id.tv_last_month)
	TextView tv_last_month;

	private LuckySixteenMyBetDayFragment dayFragment;
	private LuckySixteenMyBetIssureFragment issureFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lucky_sixteen_my_bet);
		ButterKnife.bind(this);
		initTitleBar();
		initFragments(savedInstanceState);
		loadGains();
	}

	private void initTitleBar() {
		titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
		titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
		titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckySixteenMyBetActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Fresh start creates both fragments; on restore each is looked up by its tag and made new
	 * when no fragment carries that tag.
	 */
	private void initFragments(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenMyBetDayFragment") != null) {
				dayFragment = (LuckySixteenMyBetDayFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenMyBetDayFragment");
			}
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenMyBetIssureFragment") != null) {
				issureFragment = (LuckySixteenMyBetIssureFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenMyBetIssureFragment");
			}
		} else {
			dayFragment = new LuckySixteenMyBetDayFragment();
			issureFragment = new LuckySixteenMyBetIssureFragment();
		}
		if (dayFragment == null) {
			dayFragment = new LuckySixteenMyBetDayFragment();
		}
		if (issureFragment == null) {
			issureFragment = new LuckySixteenMyBetIssureFragment();
		}

		switchFragment(R.id.content, issureFragment);
	}

	/**
	 * The tapped tab gets a red_4 background with white text and the other returns to white with
	 * red text; then the matching fragment goes to the content container.
	 */
	@OnClick({R.id.tv_day, R.id.tv_issure})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_day:
				tv_day.setBackgroundColor(getResources().getColor(R.color.red_4));
				tv_day.setTextColor(getResources().getColor(R.color.text_color_white));

				tv_issure.setBackgroundColor(getResources().getColor(R.color.white));
				tv_issure.setTextColor(getResources().getColor(R.color.text_color_red_2));
				switchFragment(R.id.content, dayFragment);
				break;
			case R.id.tv_issure:
				tv_issure.setBackgroundColor(getResources().getColor(R.color.red_4));
				tv_issure.setTextColor(getResources().getColor(R.color.text_color_white));

				tv_day.setBackgroundColor(getResources().getColor(R.color.white));
				tv_day.setTextColor(getResources().getColor(R.color.text_color_red_2));

				switchFragment(R.id.content, issureFragment);
				break;
		}
	}

	/**
	 * Built on the first loadGains call and reused by every later call, so one listener object
	 * serves all requests.
	 */
	StringCallback callback;

	/**
	 * Sends a GET whose path ends with the stored user id and whose query carries the stored row
	 * id, then fills the six total labels from the reply.
	 */
	protected void loadGains() {
		if (callback == null) {
			callback = new StringCallback() {

				@Override
				public void onSuccess(String t, Call call, Response response) {
					parseResult(t, call, response);
				}

				public void parseResult(String s, Call call, Response response) {
					JSONObject jsonObect = JSON.parseObject(s);
					// getIntValue gives 0 when httpCode is absent; if onCode returns true for the
					// code, parsing stops and the labels keep their previous text.
					int code = jsonObect.getIntValue("httpCode");
					if (LuckySixteenMyBetActivity.this.onCode(code)) {
						return;
					}

					// Each total is read as a long, turned into text and passed through
					// TextFormatter; a missing key reads as 0, so an absent yesterdayGain shows
					// the formatted form of "0".
					tv_today.setText(TextFormatter.format(jsonObect.getLongValue("todayGain") + ""));
					tv_this_week.setText(TextFormatter.format(jsonObect.getLongValue("thisWeekGain") + ""));
					tv_this_month.setText(TextFormatter.format(jsonObect.getLongValue("thisMonthGain") + ""));
					tv_yesterday.setText(TextFormatter.format(jsonObect.getLongValue("yesterdayGain") + ""));
					tv_last_week.setText(TextFormatter.format(jsonObect.getLongValue("lastWeekGain") + ""));
					tv_last_month.setText(TextFormatter.format(jsonObect.getLongValue("lastMonthGain") + ""));
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					// Logs the exception message and tells the user the network failed, then still
					// lets the base callback handle the error.
					LogUtils.log("enter onError=" + e.getMessage());
					ToastUtils.show(LuckySixteenMyBetActivity.this.context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}
		// The id preference defaults to 0 when unset; the request is tagged with the activity, so
		// OkGo groups it under that tag.
		GetRequest request = OkGo.get("https://m.lottery.example/getMyGainorloss/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null)).tag(this);
		request.execute(callback);
	}
}
