/*
 * Shows lucky-sixteen ranking lists for today and yesterday in one content container, with two tab
 * labels that recolour themselves and swap the fragment. onCreate binds views before building the
 * title bar and fragments, since both steps use bound views. The today fragment is shown first.
 */
package com.fr.jjw.luckysixteen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.luckysixteen.fragment.LuckySixteenTopListTodayFragment;
import com.fr.jjw.luckysixteen.fragment.LuckySixteenTopListYesterdayFragment;
import com.fr.jjw.view.TitleBarView;

/**
 * 幸运16  今日榜单  昨日榜单
 */
public class LuckySixteenTopListActivity extends BaseActivity {
	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.tv_today)
	TextView tv_today;
	@BindView(R.id.tv_yesterday)
	TextView tv_yesterday;

	private LuckySixteenTopListTodayFragment todayFragment;
	private LuckySixteenTopListYesterdayFragment yesterdayFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lucky_sixteen_top_list);
		ButterKnife.bind(this);
		initTitleBar();
		initFragments(savedInstanceState);
	}

	private void initTitleBar() {
		titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
		titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
		// The back icon's listener finishes the activity and returns to the screen that started
		// it.
		titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckySixteenTopListActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initFragments(Bundle savedInstanceState) {
		// After recreation the FragmentManager already holds restored fragments, so each is
		// fetched by its tag rather than built again; on a fresh start both are created new.
		if (savedInstanceState != null) {
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenTopListTodayFragment") != null) {
				todayFragment = (LuckySixteenTopListTodayFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenTopListTodayFragment");
			}
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenTopListYesterdayFragment") != null) {
				yesterdayFragment = (LuckySixteenTopListYesterdayFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenTopListYesterdayFragment");
			}
		} else {
			todayFragment = new LuckySixteenTopListTodayFragment();
			yesterdayFragment = new LuckySixteenTopListYesterdayFragment();
		}
		// Covers a restore in which a tag was never added, so both fields are non-null before
		// switchFragment runs.
		if (todayFragment == null) {
			todayFragment = new LuckySixteenTopListTodayFragment();
		}
		if (yesterdayFragment == null) {
			yesterdayFragment = new LuckySixteenTopListYesterdayFragment();
		}

		switchFragment(R.id.content, todayFragment);
	}

	/**
	 * The tapped label gets white text on red_4 and the other red text on white, then its fragment
	 * goes to switchFragment; tapping the tab already selected repeats the same work.
	 */
	@OnClick({R.id.tv_today, R.id.tv_yesterday})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_today:
				tv_today.setTextColor(getResources().getColor(R.color.text_color_white));
				tv_today.setBackgroundColor(getResources().getColor(R.color.red_4));

				tv_yesterday.setTextColor(getResources().getColor(R.color.text_color_red_2));
				tv_yesterday.setBackgroundColor(getResources().getColor(R.color.white));
				switchFragment(R.id.content, todayFragment);
				break;
			case R.id.tv_yesterday:
				tv_yesterday.setTextColor(getResources().getColor(R.color.text_color_white));
				tv_yesterday.setBackgroundColor(getResources().getColor(R.color.red_4));

				tv_today.setTextColor(getResources().getColor(R.color.text_color_red_2));
				tv_today.setBackgroundColor(getResources().getColor(R.color.white));
				switchFragment(R.id.content, yesterdayFragment);
				break;
		}
	}
}
