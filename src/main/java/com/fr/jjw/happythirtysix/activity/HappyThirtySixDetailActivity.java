/*
 * Shows one lottery issue, whose number comes from the launching intent's extras under "issue".
 * Two tabs swap a detail fragment and a list fragment in R.id.content. The same extras bundle is
 * given to both fragments as their arguments, and the detail fragment is shown first. The result,
 * profit and time text views are public fields looked up in initViews rather than bound.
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
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixLotteryDetailFragment;
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixLotteryListFragment;
import com.fr.jjw.view.TitleBarView;

public class HappyThirtySixDetailActivity extends BaseActivity {
    /**
     * Both fragments are kept for the activity's lifetime, so switching tabs reuses the same
     * instances.
     */
    private HappyThirtySixLotteryDetailFragment detailFragment;
    private HappyThirtySixLotteryListFragment listFragment;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_lottery_detail)
    TextView tv_lottery_detail;
    @BindView(R.id.tv_lottery_list)
    TextView tv_lottery_list;
    @BindView(R.id.tv_issue)
    TextView tv_issue;

    /**
     * The intent extras, set in initViews and passed to both fragments; initViews must therefore
     * run before initFragments.
     */
    public Bundle arguments;
    public TextView tvResult, tvProfit, tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_detail);
        ButterKnife.bind(this);
        initViews();
        initFragments(savedInstanceState);
    }

    private void initViews() {
        arguments = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The title reads 第N期, with N from the "issue" extra; getInt yields 0 if the key is
        // absent.
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, "第" + arguments.getInt("issue") + "期", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvProfit = (TextView) findViewById(R.id.tv_profit);
        tvTime = (TextView) findViewById(R.id.tv_time);
        // Appending an empty string turns the int into text, so the setText overload that treats
        // an int as a string resource ID is not called.
        tv_issue.setText(arguments.getInt("issue") + "");
    }

    private void initFragments(Bundle savedInstanceState) {
        // After a restore, the fragment manager may still hold the old fragments, so they are
        // looked up by tag and reused instead of duplicated; any not found are created below.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HappyThirtySixLotteryDetailFragment") != null) {
                detailFragment = (HappyThirtySixLotteryDetailFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixLotteryDetailFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("HappyThirtySixLotteryListFragment") != null) {
                listFragment = (HappyThirtySixLotteryListFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixLotteryListFragment");
            }
        } else {
            detailFragment = new HappyThirtySixLotteryDetailFragment();
            listFragment = new HappyThirtySixLotteryListFragment();
        }
        if (detailFragment == null) {
            detailFragment = new HappyThirtySixLotteryDetailFragment();
        }
        if (listFragment == null) {
            listFragment = new HappyThirtySixLotteryListFragment();
        }
        // Arguments are set on reused and newly created fragments alike.
        detailFragment.setArguments(arguments);
        listFragment.setArguments(arguments);
        // The detail fragment is the one shown whenever the activity is created or recreated,
        // whichever tab was active before.
        switchFragment(R.id.content, detailFragment);
    }

    @OnClick({R.id.tv_lottery_detail, R.id.tv_lottery_list})
    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen tab gets the red background with white text, the other gets the white
            // background with red text, and then the chosen fragment is passed to switchFragment.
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
