/*
 * Shows the player's own gain-or-loss figures and lets the player switch the lower area between a
 * per-issue page and a per-day page. onCreate binds the views, sets up the title bar, installs the
 * two fragments with the issue page shown first, and then sends one GET request. The JSON reply to
 * that request fills six gain text views. Each tab click recolours both tabs and swaps the
 * matching fragment into R.id.content.
 */
package com.fr.jjw.happythirtysix.activity;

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
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixMyBetDayFragment;
import com.fr.jjw.happythirtysix.fragment.HappyThirtySixMyBetIssureFragment;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 开心36个人投注盈亏
 *
 */
public class HappyThirtySixMyBetActivity extends BaseActivity {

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

    /**
     * Both fragments live in fields for the life of the activity, so switching tabs back and forth
     * shows the same instance each time.
     */
    private HappyThirtySixMyBetDayFragment dayFragment;
    private HappyThirtySixMyBetIssureFragment issureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_my_bet);
        // Binding must come before initTitleBar, which reads titleBarView.
        ButterKnife.bind(this);

        initTitleBar();
        initFragments(savedInstanceState);

        // Runs on every creation, including after recreation, so the figures are fetched again
        // whenever the activity is rebuilt.
        loadGainData();
    }

    private void initTitleBar() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));

        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_HappyThirtySixMyBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragments(Bundle savedInstanceState) {
        // After recreation, the fragment manager already holds the fragments added before, so they
        // are looked up by tag instead of being created twice; one not found is made new.
        if (savedInstanceState != null) {
            // The lookup only finds a fragment added under this exact tag string, so these
            // literals must match the tags used when the fragments enter the manager.
            if(getSupportFragmentManager().findFragmentByTag("HappyThirtySixMyBetDayFragment")!=null){
                dayFragment = (HappyThirtySixMyBetDayFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixMyBetDayFragment");
            }
            if(getSupportFragmentManager().findFragmentByTag("HappyThirtySixMyBetIssureFragment")!=null){
                issureFragment = (HappyThirtySixMyBetIssureFragment) getSupportFragmentManager().findFragmentByTag("HappyThirtySixMyBetIssureFragment");
            }
        } else {
            dayFragment = new HappyThirtySixMyBetDayFragment();
            issureFragment = new HappyThirtySixMyBetIssureFragment();
        }
        // Covers a restore where a tag was not found; after both checks neither field is null, so
        // onClick never hands switchFragment a null fragment.
        if (dayFragment == null) {
            dayFragment = new HappyThirtySixMyBetDayFragment();
        }
        if (issureFragment == null) {
            issureFragment = new HappyThirtySixMyBetIssureFragment();
        }

        /** 默认显示期次 */
        switchFragment(R.id.content, issureFragment);
    }

    @OnClick({R.id.tv_day,R.id.tv_issure})
    public void onClick(View view) {
        // The tapped tab gets white text on red and the other tab red text on white, so one tab
        // looks selected; the selection exists only in these colours and in the fragment shown.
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
     * Built on the first loadGainData call and reused for every later request from this activity.
     */
    StringCallback callback;

    protected void loadGainData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String result, Call call, Response response) {
                    // Keys missing from the reply read as 0 through getIntValue and getLongValue,
                    // so an absent gain is shown as a formatted 0.
                    final JSONObject jsonObject = JSON.parseObject(result);
                    int httpCode = jsonObject.getIntValue("httpCode");
                    // When onCode returns true for the reply's httpCode, the method stops here and
                    // the six views keep their previous text.
                    if (onCode(httpCode))
                        return;

                    // Each gain is read as a long and turned into its decimal string before
                    // formatting; for example, a todayGain of -1500 becomes "-1500" and is passed
                    // to TextFormatter.format.
                    tv_today.setText(TextFormatter.format("" + jsonObject.getLongValue("todayGain")));
                    tv_this_week.setText(TextFormatter.format("" + jsonObject.getLongValue("thisWeekGain")));
                    tv_this_month.setText(TextFormatter.format("" + jsonObject.getLongValue("thisMonthGain")));
                    tv_yesterday.setText(TextFormatter.format("" + jsonObject.getLongValue("yesterdayGain")));
                    tv_last_week.setText(TextFormatter.format("" + jsonObject.getLongValue("lastWeekGain")));
                    tv_last_month.setText(TextFormatter.format("" + jsonObject.getLongValue("lastMonthGain")));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On failure the error is logged and a network-failure toast is shown, and
                    // then the base callback's handling still runs.
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // The path carries the stored user id, or 0 when none is saved, and the query carries
        // row_id. If no row_id is stored, concatenation writes the text null into the query. The
        // request is tagged with this activity so OkGo can find it by that tag.
        GetRequest getRequest = OkGo.get("https://m.app.example/getHappy36MyGainorloss/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null)).tag(this);
        getRequest.execute(callback);
    }
}
