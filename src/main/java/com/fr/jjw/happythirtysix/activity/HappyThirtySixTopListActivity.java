/*
 * Shows a ranking list with two tabs, today and yesterday, and each tab is backed by its own
 * fragment in R.id.content. onCreate binds the views, sets up a title bar whose left button closes
 * the screen, and installs the fragments with today's shown first. Clicking a tab recolours both
 * tab labels and swaps in the matching fragment. This screen loads no data itself.
 */
package com.fr.jjw.happythirtysix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixTopListTodayFragment;
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixTopListYesterdayFragment;
import com.fr.jjw.view.TitleBarView;

/**
 * 开心36排行榜
 *
 */
public class HappyThirtySixTopListActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;

    /**
     * Held for the life of the activity, so each tab switch reuses the same fragment instance
     * instead of creating a new one.
     */
    private HappyThirtySixTopListTodayFragment todayFragment;
    private HappyThirtySixTopListYesterdayFragment yesterdayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_top_list);
        // Binding must precede initTitleBar, which reads titleBarView.
        ButterKnife.bind(this);

        initTitleBar();
        initFragments(savedInstanceState);
    }

    private void initTitleBar() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));

        // The left button only finishes the activity; the title text comes from a string resource.
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_HappyThirtySixTopListActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * On a restore, the fragments are taken from the fragment manager by tag so no duplicates are
     * added. A tag with no match gets a new instance.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // These tag strings must match the tags under which the fragments were added. If they
            // do not, the lookup returns null and the checks below create fresh instances.
            if(getSupportFragmentManager().findFragmentByTag("HappyThirtySixTopListTodayFragment")!=null){
                todayFragment = (HappyThirtySixTopListTodayFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixTopListTodayFragment");
            }
            if(getSupportFragmentManager().findFragmentByTag("HappyThirtySixTopListYesterdayFragment")!=null){
                yesterdayFragment = (HappyThirtySixTopListYesterdayFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixTopListYesterdayFragment");
            }
        } else {
            todayFragment = new HappyThirtySixTopListTodayFragment();
            yesterdayFragment = new HappyThirtySixTopListYesterdayFragment();
        }
        // After both checks neither field is null, so neither tab ever passes a null fragment to
        // switchFragment.
        if (todayFragment == null) {
            todayFragment = new HappyThirtySixTopListTodayFragment();
        }
        if (yesterdayFragment == null) {
            yesterdayFragment = new HappyThirtySixTopListYesterdayFragment();
        }

        /** 默认显示今天 */
        switchFragment(R.id.content, todayFragment);
    }

    @OnClick({R.id.tv_today,R.id.tv_yesterday})
    public void onClick(View view) {
        // The tapped tab turns white-on-red and the other turns red-on-white, so exactly one tab
        // looks selected. Tapping the tab that is already selected repeats the same colours and
        // the same switch call.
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
