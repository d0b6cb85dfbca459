/*
 * Shows betting results for the account whose id is stored in sp. Two tab TextViews swap a
 * day-based fragment and an issue-based fragment into R.id.content, and six TextViews show gain
 * totals fetched from the server. onCreate binds the views, sets up the title bar, reuses or
 * creates the two fragments, and then starts the summary request. The order matters because the
 * request callback writes into fields that ButterKnife.bind must fill first. The two fragment
 * fields are shared with onClick, and requestCallback is shared across calls to loadGainSummary.
 */
package com.fr.jjw.luckytwentyeight.activity;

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
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightMyBetDayFragment;
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightMyBetIssureFragment;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyTwentyEightMyBetActivity extends BaseActivity {
    /**
     * Created on the first call to loadGainSummary and kept, so later calls reuse the same
     * callback instance.
     */
    StringCallback requestCallback;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * These instances live as long as the activity, so onClick switches between the same two
     * objects and never builds new ones.
     */
    private LuckyTwentyEightMyBetDayFragment dayFragment;
    private LuckyTwentyEightMyBetIssureFragment issureFragment;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_twenty_eight_my_bet);
        // Must follow setContentView, because binding looks up ids in the inflated layout. Must
        // also precede initTitleBar and loadGainSummary, which use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        restoreFragments(savedInstanceState);
        loadGainSummary();
    }

    /**
     * Gives the bar a white background and black title, with a left icon whose click finishes this
     * activity.
     */
    private void initTitleBar() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckyTwentyEightMyBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * On a fresh start both fragments are created new. After recreation, the support
     * FragmentManager is searched by tag so that fragment instances already restored are reused.
     * Those lookups succeed only if the fragments were added under exactly these tag strings.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightMyBetDayFragment") != null) {
                dayFragment = (LuckyTwentyEightMyBetDayFragment) getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightMyBetDayFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightMyBetIssureFragment") != null) {
                issureFragment = (LuckyTwentyEightMyBetIssureFragment) getSupportFragmentManager().findFragmentByTag("LuckyTwentyEightMyBetIssureFragment");
            }
        } else {
            dayFragment = new LuckyTwentyEightMyBetDayFragment();
            issureFragment = new LuckyTwentyEightMyBetIssureFragment();
        }
        // Covers a tag lookup that found nothing, so both fields are non-null when this method
        // returns.
        if (dayFragment == null) {
            dayFragment = new LuckyTwentyEightMyBetDayFragment();
        }
        if (issureFragment == null) {
            issureFragment = new LuckyTwentyEightMyBetIssureFragment();
        }
        // The issue fragment is always shown first, even if the day tab was showing before
        // recreation.
        switchFragment(R.id.content, issureFragment);
    }

    /**
     * The selected tab gets a red_4 background with white text, and the other tab gets white with
     * text_color_red_2. The matching fragment is then placed in R.id.content. Any other id matches
     * no case and does nothing.
     */
    @OnClick({R.id.tv_day, R.id.tv_issure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_issure:
                tv_issure.setBackgroundColor(getResources().getColor(R.color.red_4));
                tv_issure.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_day.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day.setTextColor(getResources().getColor(R.color.text_color_red_2));
                switchFragment(R.id.content, issureFragment);
                break;
            case R.id.tv_day:
                tv_day.setBackgroundColor(getResources().getColor(R.color.red_4));
                tv_day.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_issure.setBackgroundColor(getResources().getColor(R.color.white));
                tv_issure.setTextColor(getResources().getColor(R.color.text_color_red_2));
                switchFragment(R.id.content, dayFragment);
                break;
        }
    }

    /**
     * Sends a GET through OkGo and lets requestCallback handle the reply. The request is tagged
     * with this activity so it can be found by that tag later.
     */
    protected void loadGainSummary() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    showGainSummary(data, call, response);
                }

                public void showGainSummary(String data, Call call, Response response) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    // fastjson's getIntValue and getLongValue return 0 for a missing key. A reply
                    // without a gain field therefore shows 0 rather than failing.
                    int httpCode = jsonObject.getIntValue("httpCode");
                    // onCode decides whether the code is handled elsewhere. When it returns true,
                    // the six totals keep their previous text.
                    if (LuckyTwentyEightMyBetActivity.this.onCode(httpCode)) return;
                    // Each long is turned into its decimal string before formatting; for example,
                    // -1500 becomes "-1500" and is then passed to TextFormatter.format.
                    tv_today.setText(TextFormatter.format(jsonObject.getLongValue("todayGain") + ""));
                    tv_this_week.setText(TextFormatter.format(jsonObject.getLongValue("thisWeekGain") + ""));
                    tv_this_month.setText(TextFormatter.format(jsonObject.getLongValue("thisMonthGain") + ""));
                    tv_yesterday.setText(TextFormatter.format(jsonObject.getLongValue("yesterdayGain") + ""));
                    tv_last_week.setText(TextFormatter.format(jsonObject.getLongValue("lastWeekGain") + ""));
                    tv_last_month.setText(TextFormatter.format(jsonObject.getLongValue("lastMonthGain") + ""));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Logs the message and shows the net_fail toast, then hands the failure on to
                    // the superclass handling.
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(LuckyTwentyEightMyBetActivity.this.context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The id defaults to 0 when it was never stored. If row_id is missing, Java string
        // concatenation inserts the text "null" after spm=.
        String url = "http://m.server.example/getLuck28MyGainorloss/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null);
        OkGo.get(url)
                .tag(this)
                .execute(requestCallback);
    }
}
