/*
 * Shows one of two fragments, today's or yesterday's, in the content area, chosen by two tab
 * views. onCreate binds the views and then sets up the title bar and fragments. initFragments
 * takes the fragments the manager restored under known tags, or builds new ones, and shows the
 * today fragment first. onClick restyles both tabs and swaps the shown fragment, using the same
 * two instances every time.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightTopListTodayFragment;
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightTopListYesterdayFragment;
import com.fr.jjw.view.TitleBarView;

public class SpeedTwentyEightTopListActivity extends BaseActivity {
    /**
     * Both fields are assigned only in initFragments, and each tab click reuses them.
     */
    private SpeedTwentyEightTopListTodayFragment todayFragment;
    private SpeedTwentyEightTopListYesterdayFragment yesterdayFragment;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_twenty_eight_top_list);
        // Must come before initTitleBar24, which uses the bound titleBarView.
        ButterKnife.bind(this);
        initTitleBar24();
        initFragments(savedInstanceState);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar24() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The left icon calls finish(), which closes this screen and returns to the one below it.
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_SpeedTwentyEightTopListActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 实例化fragment
     *
     * @param savedInstanceState
     */
    private void initFragments(Bundle savedInstanceState) {
        // 如果savedInstanceState不为空，则表示由于内存不足导致Activity被系统回收了。
        if (savedInstanceState != null) {
            // 如果对应类型的fragment已经被实例化了，则使用原先的。
            if (getSupportFragmentManager().findFragmentByTag("SpeedTwentyEightTopListTodayFragment") != null) {
                todayFragment = (SpeedTwentyEightTopListTodayFragment) getSupportFragmentManager()
                        .findFragmentByTag("SpeedTwentyEightTopListTodayFragment");
            }
            // When state is restored and no fragment carries this tag, a new yesterday fragment is
            // built in the else branch below.
            if (getSupportFragmentManager().findFragmentByTag("SpeedTwentyEightTopListYesterdayFragment") != null) {
                yesterdayFragment = (SpeedTwentyEightTopListYesterdayFragment) getSupportFragmentManager()
                        .findFragmentByTag("SpeedTwentyEightTopListYesterdayFragment");
            } else {
                yesterdayFragment = new SpeedTwentyEightTopListYesterdayFragment();
            }
        } else {
            // On a fresh start both fragments are created now, so either tab can be shown later
            // without further checks.
            todayFragment = new SpeedTwentyEightTopListTodayFragment();
            yesterdayFragment = new SpeedTwentyEightTopListYesterdayFragment();
        }
        // The today tab is shown first on every creation, including after a restore.
        switchFragment(R.id.content, todayFragment);
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday})
    public void onClick(View view) {
        // The clicked tab gets white text on red_4, the other gets red_2 text on white, and the
        // content area switches to the matching fragment.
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
