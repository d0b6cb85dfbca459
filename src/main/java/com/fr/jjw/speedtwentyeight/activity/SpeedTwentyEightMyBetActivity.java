/*
 * Shows the user's bets for this game on one screen. Two tabs switch the content area between
 * issureFragment and dayFragment, and six text views show gain totals fetched from the server.
 * onCreate binds the views first, then sets up the title bar and fragments and starts the network
 * load. initFragments reuses the fragments the manager restored after recreation, or makes new
 * ones, and then shows issureFragment. loadGainData sends a GET through OkGo; on success its
 * callback parses the JSON reply into the six gain fields, and on failure it logs and shows a
 * toast.
 */
package com.fr.jjw.speedtwentyeight.activity;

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
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightMyBetDayFragment;
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightMyBetIssureFragment;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightMyBetActivity extends BaseActivity {

    /**
     * Kept for the life of the activity, so switching tabs back and forth shows the same fragment
     * instance each time.
     */
    private SpeedTwentyEightMyBetIssureFragment issureFragment;
    private SpeedTwentyEightMyBetDayFragment dayFragment;
    /**
     * Built on the first loadGainData call and reused by any later call.
     */
    StringCallback gainCallback;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_issure)
    TextView tv_issure;
    @BindView(R.id.tv_day)
    TextView tv_day;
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
        setContentView(R.layout.activity_speed_twenty_eight_my_bet);
        // Must come before the steps below, because the title bar, the tab handlers and the gain
        // callback all use the bound fields.
        ButterKnife.bind(this);
        initTitleBar23();
        initFragments(savedInstanceState);
        loadGainData();
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar23() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The left icon calls finish(), which closes this screen and returns to the one below it.
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_SpeedTwentyEightMyBetActivity, new View.OnClickListener() {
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
            if (getSupportFragmentManager().findFragmentByTag("SpeedTwentyEightMyBetDayFragment") != null) {
                dayFragment = (SpeedTwentyEightMyBetDayFragment) getSupportFragmentManager()
                        .findFragmentByTag("SpeedTwentyEightMyBetDayFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("SpeedTwentyEightMyBetIssureFragment") != null) {
                issureFragment = (SpeedTwentyEightMyBetIssureFragment) getSupportFragmentManager()
                        .findFragmentByTag("SpeedTwentyEightMyBetIssureFragment");
            }
        } else {
            dayFragment = new SpeedTwentyEightMyBetDayFragment();
            issureFragment = new SpeedTwentyEightMyBetIssureFragment();
        }
        // After a restore where a tag lookup found nothing, that field is still null and gets a
        // fresh fragment here. From this point both fields are non-null.
        if (dayFragment == null) {
            dayFragment = new SpeedTwentyEightMyBetDayFragment();
        }
        if (issureFragment == null) {
            issureFragment = new SpeedTwentyEightMyBetIssureFragment();
        }
        // The issure tab is shown first on every creation, including after a restore.
        switchFragment(R.id.content, issureFragment);
    }

    @OnClick({R.id.tv_issure, R.id.tv_day})
    public void onClick(View view) {
        // Both tabs share this handler. The clicked tab gets a red_4 background with white text,
        // the other gets white with red_2 text, and the content area switches to the matching
        // fragment.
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

    protected void loadGainData() {
        // The null check means only one callback object is ever built, however many times the data
        // is loaded.
        if (gainCallback == null) {
            gainCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String o, Call call, Response response) {
                    // Fields missing from the reply read as 0 through getIntValue and
                    // getLongValue, so a partial reply shows zeros rather than failing.
                    JSONObject json = JSON.parseObject(o);
                    int httpCode = json.getIntValue("httpCode");
                    // If onCode returns true for this code, the method returns and none of the six
                    // views is updated.
                    if (onCode(httpCode)) return;
                    // Each long is turned into a string before formatting. For example, a
                    // todayGain of 1500 becomes "1500" and is passed to TextFormatter.format.
                    tv_today.setText(TextFormatter.format(json.getLongValue("todayGain") + ""));
                    tv_this_week.setText(TextFormatter.format(json.getLongValue("thisWeekGain") + ""));
                    tv_this_month.setText(TextFormatter.format(json.getLongValue("thisMonthGain") + ""));
                    tv_yesterday.setText(TextFormatter.format(json.getLongValue("yesterdayGain") + ""));
                    tv_last_week.setText(TextFormatter.format(json.getLongValue("lastWeekGain") + ""));
                    tv_last_month.setText(TextFormatter.format(json.getLongValue("lastMonthGain") + ""));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.print("enter onError=" + e.getMessage());
                    // The toast uses the activity's context field, since this code runs inside the
                    // anonymous callback.
                    ToastUtils.showToast(context, R.string.net_fail);
                    // The base callback still gets the error after the log and the toast.
                    super.onError(call, response, e);
                }
            };
        }
        // The path ends with sp.getLong("id", 0L), so a missing id gives 0, and spm carries
        // sp.getString("row_id", null). A null there is written by string concatenation as the
        // text null. The request is tagged with this activity.
        OkGo.get("https://m.app.example/getRec28MyGainorloss/" + sp.getLong("id", 0L) + "?spm="
                + sp.getString("row_id", null)).tag(this).execute(gainCallback);
    }
}
