/*
 * Shows one past lucky-sixteen draw. The issue number comes from the launching intent's extras and
 * goes into the title bar and the issue label. One content container swaps between a draw-detail
 * fragment and a draw-history fragment. onCreate binds views before initView, which writes to
 * them, and runs initView before initFragments, because initView fills the bundle both fragments
 * receive. Taps on the two tab labels reach onClick, which recolours the labels and switches
 * fragments.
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
import com.fr.jjw.luckysixteen.fragment.LuckySixteenLotteryDetailFragment;
import com.fr.jjw.luckysixteen.fragment.LuckySixteenLotteryListFragment;
import com.fr.jjw.view.TitleBarView;

/**
 * 幸运16   开奖详情  即往期开奖  历史列表
 */
public class LuckySixteenDetailActivity extends BaseActivity {
	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.tv_lottery_detail)
	TextView tv_lottery_detail;
	@BindView(R.id.tv_lottery_list)
	TextView tv_lottery_list;
	@BindView(R.id.tv_issue)
	TextView tv_issue;
	/**
	 * Holds the launching intent's extras, set in initView, and given to each fragment that has no
	 * arguments yet.
	 */
	public Bundle arguments;

	private LuckySixteenLotteryDetailFragment detailFragment;
	private LuckySixteenLotteryListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lucky_sixteen_detail);
		ButterKnife.bind(this);
		initView();
		initFragments(savedInstanceState);
	}

	/**
	 * Found with findViewById in initView rather than bound, so each stays null if the layout
	 * lacks that id.
	 */
	public TextView resultView;
	public TextView profitView;
	public TextView timeView;

	private void initView() {
		arguments = getIntent().getExtras();

		titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
		titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
		// Bundle.getInt returns 0 for an absent key, so issue 123 gives the title 第123期 and a
		// missing key gives 第0期.
		titleBarView.initLeftTitleBar(R.mipmap.iv_left, "第" + arguments.getInt("issue") + "期", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		resultView = (TextView) findViewById(R.id.tv_result);
		profitView = (TextView) findViewById(R.id.tv_profit);
		timeView = (TextView) findViewById(R.id.tv_time);

		// Appending an empty string turns the int into text; a bare int would make setText look it
		// up as a string resource id.
		tv_issue.setText(arguments.getInt("issue") + "");
	}

	private void initFragments(Bundle savedInstanceState) {
		// On recreation the FragmentManager has already restored earlier fragments, so they are
		// fetched by tag instead of duplicated.
		if (savedInstanceState != null) {
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenLotteryDetailFragment") != null) {
				detailFragment = (LuckySixteenLotteryDetailFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenLotteryDetailFragment");
			}
			if (getSupportFragmentManager().findFragmentByTag("LuckySixteenLotteryListFragment") != null) {
				listFragment = (LuckySixteenLotteryListFragment) getSupportFragmentManager().findFragmentByTag("LuckySixteenLotteryListFragment");
			}
		} else {
			detailFragment = new LuckySixteenLotteryDetailFragment();
			listFragment = new LuckySixteenLotteryListFragment();
		}

		if (detailFragment == null) {
			detailFragment = new LuckySixteenLotteryDetailFragment();
		}
		if (listFragment == null) {
			listFragment = new LuckySixteenLotteryListFragment();
		}

		// Both fragments get the same bundle unless they already carry restored arguments, and the
		// detail tab is always shown first.
		if (detailFragment.getArguments() == null) {
			detailFragment.setArguments(arguments);
		}
		if (listFragment.getArguments() == null) {
			listFragment.setArguments(arguments);
		}
		switchFragment(R.id.content, detailFragment);
	}

	/**
	 * Gives the tapped label the red shape with white text and the other the white shape with red
	 * text, then passes the matching fragment to switchFragment.
	 */
	@OnClick({R.id.tv_lottery_detail, R.id.tv_lottery_list})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_lottery_detail:
				tv_lottery_detail.setBackgroundResource(R.drawable.shape_tv_red_1);
				tv_lottery_detail.setTextColor(getResources().getColor(R.color.text_color_white));

				tv_lottery_list.setBackgroundResource(R.drawable.shape_tv_white_1);
				tv_lottery_list.setTextColor(getResources().getColor(R.color.text_color_red_2));

				switchFragment(R.id.content, detailFragment);
				break;
			case R.id.tv_lottery_list:
				tv_lottery_detail.setBackgroundResource(R.drawable.shape_tv_white_1);
				tv_lottery_detail.setTextColor(getResources().getColor(R.color.text_color_red_2));

				tv_lottery_list.setBackgroundResource(R.drawable.shape_tv_red_1);
				tv_lottery_list.setTextColor(getResources().getColor(R.color.text_color_white));

				switchFragment(R.id.content, listFragment);
				break;
		}
	}
}
