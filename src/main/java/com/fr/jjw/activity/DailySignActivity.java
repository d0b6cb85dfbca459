/*
 * Runs the daily sign-in screen. On creation it fills the avatar and user name from the shared
 * preferences `sp`, then requests the sign-in config from the server. Once the config is parsed,
 * it binds the coin-counting DailySignView, the summary counters, a list of experience rows, the
 * medal icons and a three-page medal pager. Tapping the middle view of DailySignView sends a
 * daily-wage request; on success the view plays its reward animation, and the animation-end
 * callback updates the local day and sum counters and shows a success dialog. The medal lists are
 * filled in the config callback before setupMedalPager hands them to the adapter, so that order is
 * required.
 */
package com.fr.jjw.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fr.jjw.R;
import com.fr.jjw.adapter.MedalPagerAdapter;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.beans.RecordConfigDaily;
import com.fr.jjw.util.DensityUtil;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.CircleImageView;
import com.fr.jjw.view.ScrollViewPager;
import com.fr.jjw.view.TitleBarView;
import com.fr.jjw.view.dailysign.DailySignSuccessDialog;
import com.fr.jjw.view.dailysign.DailySignUtil;
import com.fr.jjw.view.dailysign.DailySignView;
import com.fr.jjw.view.dailysign.IBoxAnimatorend;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fields annotated with BindView are assigned by DailySignActivity_ViewBinding when
 * ButterKnife.bind runs in onCreate, so they are null before that call.
 */
public class DailySignActivity extends BaseActivity {

    @BindView(R.id.daily_sign_view)
    DailySignView dailySignView; //数钱币的界面
    @BindView(R.id.img_head)
    CircleImageView circleImageHead;//头像
    @BindView(R.id.tv_username)
    TextView userNameTv;//用户昵称
    @BindView(R.id.tv_get_all_day)
    TextView sumDayTv;//累计签到天数
    @BindView(R.id.tv_get_all_salary)
    TextView sumSalaryTv;//累计签到算力
    @BindView(R.id.tv_today_salary)
    TextView todayAllSalaryTv;//今日总积分
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;//经验条
    @BindView(R.id.progress_percent)
    TextView progressPercentTv;//经验条显示的百分比
    @BindView(R.id.exp_layout)
    LinearLayout expLayout;//存放用户经验和算力完成度的数据项的容器
    @BindView(R.id.medal_layout)
    LinearLayout medalLayout;//存放用户勋章的容器
    @BindView(R.id.exp_level_img)
    ImageView expLevelImg;       //用户等级
    @BindView(R.id.tab_daren)
    RelativeLayout darenTab;
    @BindView(R.id.tab_dashen)
    RelativeLayout dashenTab;
    @BindView(R.id.tab_wangzhe)
    RelativeLayout wangzheTab;
    @BindView(R.id.tv_daren)
    TextView darenTv;
    @BindView(R.id.tv_dashen)
    TextView dashenTv;
    @BindView(R.id.tv_wangzhe)
    TextView wangzhe;
    @BindView(R.id.viewpager_medal)
    ScrollViewPager medalViewPager;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * Created once by setupMedalPager; once it is non-null, later calls to setupMedalPager return
     * without rebuilding the pager.
     */
    MedalPagerAdapter medalPagerAdapter;

    /**
     * Medal configs are sorted by getMedalltype: types 1, 2 and 3 go to these three lists, which
     * back pager pages 0, 1 and 2, and any other type is dropped. The lists are only appended to,
     * never cleared.
     */
    private List<RecordConfigDaily.MedalConfigBean> type1Medals = new ArrayList<>();
    private List<RecordConfigDaily.MedalConfigBean> type2Medals = new ArrayList<>();
    private List<RecordConfigDaily.MedalConfigBean> type3Medals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_sign);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initTitleBar4();
        loadUserInfo();
        loadDailyConfig();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the avatar URL by appending the stored imageUrl path to a fixed host. Glide shows the
     * default head as both placeholder and error image, and the SimpleTarget copies the loaded
     * drawable into circleImageHead. The load goes through the application context, so it is not
     * tied to this activity's lifecycle.
     */
    private void loadUserInfo() {
        String imageUrl = "https://www.dailyapp.example" + sp.getString("imageUrl", null);
        Glide.with(this.getApplicationContext()).load(imageUrl).placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                circleImageHead.setImageDrawable(resource);
            }
        });

        // Shows the literal not-logged-in label when no userName is stored.
        userNameTv.setText(sp.getString("userName", "未登录"));
    }

    @SuppressLint("SetTextI18n")
    private void bindDailyConfig(RecordConfigDaily daily) {
        dailySignView.setRecordConfigDaily(daily);

        dailySignView.getMiddleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A config without dailyWages or wages shows the no-salary message.
                if (daily.getDailyWages() == null || daily.getDailyWages().getWages() == null) {
                    Toast.makeText(context, R.string.dail_sign_no_salary, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A zero or negative day wage also counts as nothing to claim, so the request is
                // sent only for a positive wage. For example, daywages 0 shows the toast and
                // returns.
                if (daily.getDailyWages().getWages().getDaywages() <= 0) {
                    Toast.makeText(context, R.string.dail_sign_no_salary, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing local changes until the server answers; only a code of 1 in
                // handleDailyWage starts the reward animation.
                GetRequest dailyWageGet = com.lzy.okgo.OkGo.get("https://gate.dailyapp.example/api/user/sign/dailywage")
                        .tag(this);
                dailyWageGet.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String o, Call call, Response response) {
                        handleDailyWage(o, call, response);
                    }

                    public void handleDailyWage(String data, Call call, Response response) {
                        JSONObject jsonObject = parseObject(data);
                        // A null parse result ends the handler without any message to the user.
                        if (jsonObject == null) {
                            return;
                        }
                        int code = jsonObject.getIntValue("code");
                        // Any code other than 1 is a refusal: its msg text is shown as a toast and
                        // the animation is not started.
                        if (code != 1) {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dailySignView.getReward();//点击后显示从中间下降飞入左边宝箱
                        //回调动画中的收取奖励执行
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure is logged and reported with the generic net_fail
                        // toast. No view state changes, so the user can tap again.
                        LogUtils.log("response=" + response + "=Exception=" + e);
                        ToastUtils.show(DailySignActivity.this, R.string.net_fail);
                    }
                });
            }
        });

        dailySignView.startAllTranslationAnimator();
        // boxAnimatorend is where a successful claim shows up locally. It repeats the checks in
        // bindSummary but adds today's claim to the displayed totals.
        dailySignView.setListener(new IBoxAnimatorend() {
            @Override
            public void boxAnimatorend() { //中间回调，数钱币界面结束
                //领取成功的框
                //修改累计天数和累计算力
                if (daily.getDailyWages() == null || daily.getDailyWages().getDays() < 0) {
                    sumDayTv.setText("--");
                } else {
                    // Adds one day to the stored count in place, so the dialog and the redrawn
                    // view use the new total. For example, days 4 becomes 5 and is shown as 5
                    // followed by the day suffix.
                    daily.getDailyWages().setDays(daily.getDailyWages().getDays() + 1);
                    String dayStr = String.valueOf(daily.getDailyWages().getDays());
                    sumDayTv.setText(dayStr + getResources().getString(R.string.day));
                }
                if (daily.getDailyWages() == null || daily.getDailyWages().getSum() < 0) {
                    sumSalaryTv.setText("--");
                } else {
                    // The shown total is sum plus today's wage, and the result is not written back
                    // into daily. For example, sum 120 and daywages 15 display 135.
                    int todayAmountScore = daily.getDailyWages().getWages().getDaywages();
                    String IntegralStr = String.valueOf(daily.getDailyWages().getSum() + todayAmountScore);
                    sumSalaryTv.setText(IntegralStr);
                }
                DailySignSuccessDialog dialog = new DailySignSuccessDialog(DailySignActivity.this, R.style.dialog_transparent);
                // true selects the fresh-claim form of the dialog; showAlreadyGotDialog passes
                // false for the same config.
                dialog.setFirstGet(true);
                dialog.setRecordConfigDaily(daily);
                dialog.show();
                // The wage is marked as received and the config is handed back to the view before
                // its animations restart, so the view is re-fed the claimed state.
                daily.getDailyWages().getWages().setIsreceive(1);
                dailySignView.setRecordConfigDaily(daily);
                dailySignView.startAllTranslationAnimator();
            }

            @Override
            public void boxAnimatorStart() {

            }
        });

        // Tapping the get view only reopens the dialog in its not-first form; no request is sent.
        dailySignView.getGetView().setOnClickListener(view -> showAlreadyGotDialog(daily,view));
    }

    private void showAlreadyGotDialog(RecordConfigDaily daily,View view){
        DailySignSuccessDialog dialog1 = new DailySignSuccessDialog(DailySignActivity.this, R.style.dialog_transparent);
        dialog1.setFirstGet(false);
        dialog1.setRecordConfigDaily(daily);
        dialog1.show();
    }

    /**
     * Passed as a method reference to the title bar's left button in initTitleBar4.
     */
    private void onBackClick(View v) {
        finish();
    }

    private void initTitleBar4() {
        titleBarView.initLeftTitleBar(R.mipmap.iv_back,
                R.string.dail_sign_title, this::onBackClick);
    }


    /**
     * Requests the sign-in config. Everything on screen apart from the avatar and name is filled
     * in this callback, so nothing here runs until the response arrives, and a failure leaves the
     * views at their layout defaults.
     */
    private void loadDailyConfig() {
        GetRequest req = com.lzy.okgo.OkGo.get("https://gate.dailyapp.example/api/user/sign/configs").tag(this);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(String o, Call call, Response response) {
                handleDailyConfigs(o, call, response);
            }


            public void handleDailyConfigs(String data, Call call, Response response) {
                Log.d("getDailyConfig", data);
                JSONObject jsonObject = parseObject(data);
                if (jsonObject == null) {
                    return;
                }
                int code = jsonObject.getIntValue("code");
                // Only code 1 continues. Other codes return silently, unlike the claim request,
                // which shows the server's msg.
                if (code != 1) {
                    return;
                }
                // The data field is read as a string and parsed on its own into RecordConfigDaily.
                String dailyConfigs = jsonObject.getString("data");
                RecordConfigDaily daily = parseObject(dailyConfigs, RecordConfigDaily.class);
                // Called after the null check, so only a parsed config reaches bindDailyConfig.
                if (daily == null) {
                    return;
                }
                // The coin view and counters are bound before the lists below, so they appear even
                // when experience or medal data is absent.
                bindDailyConfig(daily);
                bindSummary(daily);

                List<RecordConfigDaily.ExpConfigBean> expconfig = daily.getExpConfig();
                // Cleared before filling so that a repeated load does not duplicate rows.
                expLayout.removeAllViews();
                if (expconfig != null && expconfig.size() > 0) {
                    for (int i = 0; i < expconfig.size(); i++) {
                        //循环开始创建用户的每个信息项,其中包括图片和文字内容,并为每一个文字内容设置具体的值
                        View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_sign_experience, expLayout, false);
                        LinearLayout oneLayout = (LinearLayout) itemView.findViewById(R.id.layout);
                        TextView nameTv = (TextView) itemView.findViewById(R.id.tv_name);
                        ImageView imgPic = (ImageView) itemView.findViewById(R.id.img_pic);
                        TextView coinsTv = (TextView) itemView.findViewById(R.id.tv_coins);
                        TextView expLevelTv = (TextView) itemView.findViewById(R.id.tv_expmaxvalue);
                        int color = 0;
                        // Row backgrounds alternate by index parity. For example, rows 0, 1 and 2
                        // get white, red_daily_item and white.
                        switch (i % 2) {
                            case 0:
                                color = context.getResources().getColor(R.color.white);
                                break;
                            case 1:
                                color = context.getResources().getColor(R.color.red_daily_item);
                                break;
                            default:
                                color = context.getResources().getColor(R.color.white);
                                break;
                        }
                        oneLayout.setBackgroundColor(color);
                        String name = expconfig.get(i).getExpname();
                        //经验等级对应的图片
                        int imgId = DailySignUtil.findExpImg(name);
                        //该等级对应的金币
                        int coins = expconfig.get(i).getCoins();
                        //该等级的经验值
                        int expValue = expconfig.get(i).getExplevel();
                        nameTv.setText(name == null ? "" : name);
                        Glide.with(context.getApplicationContext()).load(imgId).into(imgPic);
                        // Non-positive experience and coin values are shown as 0. For example, an
                        // explevel of -3 displays 0 inside the dail_sign_exp format.
                        String expStr = expValue > 0 ? String.valueOf(expValue) : "0";
                        String expFormat = String.format(context.getResources().getString(R.string.dail_sign_exp), expStr);
                        String coinStr = coins > 0 ? String.valueOf(coins) : "0";
                        coinsTv.setText(coinStr);
                        expLevelTv.setText(expFormat);
                        expLayout.addView(itemView);
                    }
                }

                //平台给用户发放的勋章
                if (daily.getMedalInfo()!=null){
                    // Cleared only when medalInfo is present; without medalInfo, any existing
                    // icons stay.
                    medalLayout.removeAllViews();
                    RecordConfigDaily.MedalInfoBean medals=daily.getMedalInfo();
                    // Each of the five medal kinds adds one icon when present, in the fixed order
                    // page, card, reward, extend, bet.
                    if (medals.getPagemedal()!=null){
                        addMedalImage(medals.getPagemedal().getMadelImgUrl());
                    }
                    if (medals.getCardmedal()!=null){
                        addMedalImage(medals.getCardmedal().getMadelImgUrl());
                    }
                    if (medals.getRewardmedal()!=null){
                        addMedalImage(medals.getRewardmedal().getMadelImgUrl());
                    }
                    if (medals.getExtendmedal()!=null){
                        addMedalImage(medals.getExtendmedal().getMadelImgUrl());
                    }
                    if (medals.getBetmedal()!=null){
                        addMedalImage(medals.getBetmedal().getMadelImgUrl());
                    }
                }

                //按勋章类型分到三个标签页
                List<RecordConfigDaily.MedalConfigBean> medals = daily.getMedalConfig();
                if (medals != null && medals.size() > 0) {
                    for (int i = 0; i < medals.size(); i++) {
                        RecordConfigDaily.MedalConfigBean medalConfigBean = medals.get(i);
                        switch (medalConfigBean.getMedalltype()) {
                            case 1:
                                type1Medals.add(medalConfigBean);
                                break;
                            case 2:
                                type2Medals.add(medalConfigBean);
                                break;
                            case 3:
                                type3Medals.add(medalConfigBean);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Called even when medalConfig is empty or null, in which case the pages get empty
                // lists; the pager is built only on the first call.
                setupMedalPager();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.log("response=" + response + "=Exception=" + e);
                ToastUtils.show(DailySignActivity.this, R.string.net_fail);
            }
        });
    }

    /**
     * Shows the server's values as received. A missing dailyWages, or a negative days or sum,
     * shows "--". A missing wages object sets the progress and today's wage to 0. Unlike
     * boxAnimatorend, nothing is added for today.
     */
    private void bindSummary(RecordConfigDaily daily) {
        if (daily.getDailyWages() == null || daily.getDailyWages().getDays() < 0) { //天数
            sumDayTv.setText("--");
        } else {
            String dayStr = String.valueOf(daily.getDailyWages().getDays());
            sumDayTv.setText(dayStr + getResources().getString(R.string.day));
        }
        if (daily.getDailyWages() == null || daily.getDailyWages().getSum() < 0) { // 累计算力金额
            sumSalaryTv.setText("--");
        } else {
            String IntegralStr = String.valueOf(daily.getDailyWages().getSum());
            sumSalaryTv.setText(IntegralStr);
        }
        if (daily.getDailyWages() == null || daily.getDailyWages().getWages() == null) {
            progress_bar.setProgress(0);
            progressPercentTv.setText("0%");
            todayAllSalaryTv.setText("0");
        } else {
            RecordConfigDaily.DailyWagesBean.WagesBean wagesBean = daily.getDailyWages().getWages();
            // The activity level is used directly as a percent, and the int cast drops any
            // fraction: for example, 67.8 gives progress 67 and the text 67%. A negative value
            // leaves the bar and text unchanged.
            if (wagesBean.getActivitylevel() >= 0) {
                double activity = wagesBean.getActivitylevel();
                int bar = (int) activity;
                progress_bar.setProgress(bar);
                progressPercentTv.setText(bar + "%");
            }
            if (wagesBean.getDaywages() >= 0) {
                int todayWages = wagesBean.getDaywages();
                todayAllSalaryTv.setText(String.valueOf(todayWages));
            }
        }
        // Without expInfo, the level image keeps whatever the layout gave it.
        if (daily.getExpInfo() != null) {
            RecordConfigDaily.ExpInfoBean expInfoBean = daily.getExpInfo();
            Glide.with(context).load(expInfoBean.getApexpimg()).into(expLevelImg);
        }
    }

    /**
     * Builds the pager from the three type lists, turns scrolling off with setCanScroll(false) so
     * tabClick drives page changes, keeps all three pages alive with an offscreen limit of 3, and
     * starts on page 0 with the daren tab styled as selected.
     */
    private void setupMedalPager() {
        if (medalPagerAdapter != null) {
            return;
        }
        medalPagerAdapter = new MedalPagerAdapter(getSupportFragmentManager());
        medalPagerAdapter.setFirstPageMedals(type1Medals);
        medalPagerAdapter.setSecondPageMedals(type2Medals);
        medalPagerAdapter.setThirdPageMedals(type3Medals);
        medalViewPager.setAdapter(medalPagerAdapter);
        medalViewPager.setCanScroll(false);
        medalViewPager.setOffscreenPageLimit(3);
        medalViewPager.setPageCount(medalPagerAdapter.getCount());
        medalViewPager.setCurrentItem(0);
        setTabSelected(darenTab, true);
        darenTv.setTextColor(getResources().getColor(R.color.red_daily_progress));
    }

    @OnClick({R.id.tab_daren, R.id.tab_dashen, R.id.tab_wangzhe})
    void tabClick(View v) {
        resetTabColors();
        switch (v.getId()) {
            case R.id.tab_daren:
                medalViewPager.setCurrentItem(0);
                setTabSelected(darenTab, true);
                darenTv.setTextColor(getResources().getColor(R.color.red_daily_progress));
                break;
            case R.id.tab_dashen:
                medalViewPager.setCurrentItem(1);
                setTabSelected(dashenTab, true);
                dashenTv.setTextColor(getResources().getColor(R.color.red_daily_progress));
                break;
            case R.id.tab_wangzhe:
                medalViewPager.setCurrentItem(2);
                setTabSelected(wangzheTab, true);
                wangzhe.setTextColor(getResources().getColor(R.color.red_daily_progress));
                break;
        }
    }

    private void resetTabColors() {
        darenTv.setTextColor(getResources().getColor(R.color.white));
        setTabSelected(darenTab, false);
        dashenTv.setTextColor(getResources().getColor(R.color.white));
        setTabSelected(dashenTab, false);
        wangzhe.setTextColor(getResources().getColor(R.color.white));
        setTabSelected(wangzheTab, false);
    }

    /**
     * A selected tab gets the on background and the taller dp_44 height; an unselected tab gets
     * the off background and dp_34. setLayoutParams is called again so the new height is applied.
     */
    public void setTabSelected(RelativeLayout relativeLayout, boolean isSelected) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (isSelected) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.bg_daily_medal_on));
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_44);
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.bg_daily_medal_off));
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_34);
            relativeLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Appends a 14 by 15 dp icon with a 5 dp left margin to medalLayout, converting dp to pixels
     * with DensityUtil. Icons line up in the order of the calls.
     */
    public void addMedalImage(String url) {
        ImageView imageView = new ImageView(context);
        int width=DensityUtil.dp2px(context,14.0F);
        int height=DensityUtil.dp2px(context,15.0F);
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(width,height);
        linearParams.leftMargin = DensityUtil.dp2px(context,5.0F);
        imageView.setLayoutParams(linearParams);
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
        medalLayout.addView(imageView);
    }

}
