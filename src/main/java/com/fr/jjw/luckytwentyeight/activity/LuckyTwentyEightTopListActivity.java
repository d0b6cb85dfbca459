/*
 * Runs a two-tab screen in which tv_today and tv_yesterday swap a today fragment and a yesterday
 * fragment into R.id.content. onCreate binds views, sets up the title bar, and reuses or creates
 * both fragments, showing the today fragment first. onClick restyles the two tabs and switches the
 * fragment; the activity makes no network request of its own. The two fragment fields are shared
 * between restoreFragments and onClick.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightTopListTodayFragment;
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightTopListYesterdayFragment;
import com.fr.jjw.view.TitleBarView;

public class LuckyTwentyEightTopListActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_today)
    TextView tv_today;
    /**
     * Kept for the activity's life, so tab clicks switch between the same two fragment objects.
     */
    private LuckyTwentyEightTopListTodayFragment todayFragment;
    private LuckyTwentyEightTopListYesterdayFragment yesterdayFragment;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_twenty_eight_top_list);
        // Must run after setContentView and before initTitleBar, which uses the bound
        // titleBarView.
        ButterKnife.bind(this);
        initTitleBar();
        restoreFragments(savedInstanceState);
    }

    /**
     * Gives the bar a white background and black title, with a left icon whose click finishes the
     * activity.
     */
    private void initTitleBar() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckyTwentyEightTopListActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * After recreation, the fragments are looked up by these exact tag strings so that instances
     * restored by the FragmentManager are reused. On a fresh start both are created new.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightTopListTodayFragment") != null) {
                todayFragment = (LuckyTwentyEightTopListTodayFragment) getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightTopListTodayFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightTopListYesterdayFragment") != null) {
                yesterdayFragment = (LuckyTwentyEightTopListYesterdayFragment) getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightTopListYesterdayFragment");
            }
        } else {
            todayFragment = new LuckyTwentyEightTopListTodayFragment();
            yesterdayFragment = new LuckyTwentyEightTopListYesterdayFragment();
        }
        // Falls back to a new instance when a tag lookup returned null, so onClick never switches
        // to a null fragment.
        if (todayFragment == null) {
            todayFragment = new LuckyTwentyEightTopListTodayFragment();
        }
        if (yesterdayFragment == null) {
            yesterdayFragment = new LuckyTwentyEightTopListYesterdayFragment();
        }
        // The today fragment is always shown first, even if the yesterday tab was showing before
        // recreation.
        switchFragment(R.id.content, todayFragment);
    }

    /**
     * The clicked tab gets white text on red_4, and the other tab gets text_color_red_2 on white.
     * The matching fragment then goes into R.id.content. Other ids match no case and change
     * nothing.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yesterday:
                tv_yesterday.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_yesterday.setBackgroundColor(getResources().getColor(R.color.red_4));
                tv_today.setTextColor(getResources().getColor(R.color.text_color_red_2));
                tv_today.setBackgroundColor(getResources().getColor(R.color.white));
                switchFragment(R.id.content, yesterdayFragment);
                break;
            case R.id.tv_today:
                tv_today.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_today.setBackgroundColor(getResources().getColor(R.color.red_4));
                tv_yesterday.setTextColor(getResources().getColor(R.color.text_color_red_2));
                tv_yesterday.setBackgroundColor(getResources().getColor(R.color.white));
                switchFragment(R.id.content, todayFragment);
                break;
        }
    }
}
