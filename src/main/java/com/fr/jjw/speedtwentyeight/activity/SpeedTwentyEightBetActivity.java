/*
 * Lets the user place one period's bets, one betAdapter row per number, the presets treating row i
 * as the number i from 0 to 27. Rows carry a checked flag, an amount (realAccount), a default
 * amount, this period's placed amount (lastTimeAccount, which locks the row) and last period's
 * amount; presets, saved templates, multipliers, the all-in dialog and per-row buttons rewrite
 * these fields, then call updateTotalAccount and notifyDataSetChanged. onCreate runs its steps in
 * a fixed order and fetches odds, which also enables betting, plus last period's bets; onResume
 * reloads templates. submitBet posts the unlocked amounts.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetActivityAdapter;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetDialogItemAdapter;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetViewPagerAdapter;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetViewPagerFirstViewAdapter;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetViewPagerSecondViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetAcitivityInfo;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewInfo;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightCustomPatterListActivityInfo;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own listener for the pager, the page tabs, the row buttons through onViewClick and
 * typed amounts through onAmountChanged, so every edit to the rows passes through this class.
 */
public class SpeedTwentyEightBetActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, BaseRecyclerViewAdapter.OnViewClickListener, SpeedTwentyEightBetActivityAdapter.TextInputListener {
    /**
     * Background timer posting one tick per second to countdownHandler; set to null when cancelled
     * at the cutoff or in onDestroy, so a non-null value means it is still scheduled.
     */
    private Timer countdownTimer;
    /**
     * Made with the no-argument Handler constructor during onCreate, so ticks are handled on the
     * main thread, where the views may be changed.
     */
    private Handler countdownHandler;
    /**
     * Bottom dialog holding the full option grid from betOptionLabels; opened by the 更多 preset, it
     * applies the option left selected when its button is pressed.
     */
    private Dialog patternDialog;
    /**
     * Asks for an all-in total and spreads it over the checked rows in proportion to their
     * amounts; the tv_stud click prefills it.
     */
    private MaterialDialog amountDialog;
    private View patternView;
    private ImageView closeDialogIcon;
    private RecyclerView dialogRecyclerView;
    private Button dialogConfirmButton;
    private SpeedTwentyEightBetDialogItemAdapter dialogItemAdapter;
    /**
     * Two pages added in initViewPager: page 0 holds the preset buttons, page 1 the saved
     * templates.
     */
    private ViewPager viewPager;
    /**
     * Kept in step with viewPager: checking rb_0 or rb_1 turns the page, and turning the page
     * checks the matching button.
     */
    private RadioGroup radioGroup;
    /**
     * 赔率
     */
    private LinearLayout oddsLayout;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rl_titlebar;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * 投注
     */
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Shows the balance from the odds reply as plain digits; the all-in prefill parses it back
     * with Long.parseLong.
     */
    @BindView(R.id.tv_beans)
    TextView tv_beans;
    /**
     * Sum of the unlocked rows' amounts, written only by updateTotalAccount.
     */
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Rows that every handler here reads and rewrites by index; the random preset calls getItem
     * with indexes up to 27, so at least 28 rows must be present.
     */
    private SpeedTwentyEightBetActivityAdapter betAdapter;
    private SpeedTwentyEightBetViewPagerAdapter pagerAdapter;
    /**
     * Preset buttons on page 0 and template buttons on page 1; a tap on either page clears the
     * other page's highlight.
     */
    SpeedTwentyEightBetViewPagerFirstViewAdapter firstPageAdapter;
    SpeedTwentyEightBetViewPagerSecondViewAdapter secondPageAdapter;
    /**
     * Period info from the intent: getId goes into the odds, last-period and bet requests, and
     * restTime, cut by a minute at start, is counted down by the handler.
     */
    private SpeedTwentyEightInfo betInfo;
    /**
     * Labels of the page 0 buttons; each must equal a case in applyPattern exactly, since a label
     * with no matching case does nothing when tapped.
     */
    private String[] patternLabels = {
            "全包",
            "大",
            "小",
            "单",
            "双",
            "中",
            "边",
            "大单",
            "小单",
            "大双",
            "小双",
            "大边",
            "小边",
            "随机",
            "更多",
    };
    private String[] digitLabels = {
            "1", "2", "3", "4", "5",
            "1", "2", "3", "4", "5",
    };
    /**
     * Labels of the dialog grid, 40 options shown five per row; as with patternLabels, each must
     * match an applyPattern case or its confirm does nothing.
     */
    private String[] betOptionLabels = {
            "全包",
            "大",
            "小",
            "单",
            "双",
            "中",
            "边",
            "大单",
            "小单",
            "大双",
            "小双",
            "大边",
            "小边",
            "单边",
            "双边",

            "大尾",
            "小尾",
            "0尾",
            "1尾",
            "2尾",
            "3尾",
            "4尾",
            "5尾",
            "6尾",
            "7尾",
            "8尾",
            "9尾",

            "3余0",
            "3余1",
            "3余2",
            "4余0",
            "4余1",
            "4余2",
            "4余3",
            "5余0",
            "5余1",
            "5余2",
            "5余3",
            "5余4",
            "随机",
    };
    /**
     * Each callback is made on the first request of its kind and reused afterwards, so the
     * handlers inside keep no per-request state.
     */
    StringCallback oddsCallback, // 获取赔率
    lastPeriodCallback, // 上期投注
    submitCallback, // 提交投注
    customPatternCallback // 获取自定义玩法
            ;
    @OnClick({
            R.id.tv_stud,
            R.id.tv_last_period,
            R.id.tv_clear,
            R.id.tv_multiple_0,
            R.id.tv_multiple_1,
            R.id.tv_multiple_2,
            R.id.tv_multiple_3,
            R.id.tv_multiple_4,
            R.id.tv_multiple_5,
            R.id.tv_multiple_6,
            R.id.tv_opposite,
            R.id.bt_confirm
    })
    public void onClick(View view) {
        // Reached through the @OnClick ids above; every branch that edits rows leaves locked rows,
        // those with lastTimeAccount above zero, untouched.
        switch (view.getId()) {
            case R.id.tv_stud:
                if (!TextUtils.isEmpty(tv_beans.getText())) {
                    // The prefill is the balance capped at 30000000, the same upper bound
                    // submitBet enforces; with no balance shown yet the dialog keeps whatever
                    // input it had before.
                    if (Long.parseLong(tv_beans.getText().toString()) > 30000000) {
                        amountDialog.getInputEditText().setText("30000000");
                    } else {
                        amountDialog.getInputEditText().setText(tv_beans.getText());
                    }
                }
                amountDialog.show();
                break;
            case R.id.tv_last_period: // 上期
                // Copies last period's amounts onto every unlocked row; a row with no amount last
                // period is cleared, so this replaces the whole current selection rather than
                // adding to it.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    SpeedTwentyEightBetAcitivityInfo info = betAdapter.getItem(itemIndex);
                    if (info.getLastTimeAccount() > 0) continue;
                    if (info.getLastPeriodAccount() > 0) {
                        info.setRealAccount(info.getLastPeriodAccount());
                        info.setChecked(true);
                    } else {
                        info.setRealAccount(0);
                        info.setChecked(false);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_clear: // 清除
                // Unchecks and zeroes every unlocked row; locked rows keep their placed amounts
                // and stay checked.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    betAdapter.getItem(itemIndex).setChecked(false);
                    betAdapter.getItem(itemIndex).setRealAccount(0);
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_0: // 减半
                // Only checked, unlocked rows scale, using integer division, so 25 becomes 12;
                // unchecked rows keep their zero.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                betAdapter.getItem(itemIndex).getRealAccount() / 2
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_1: // 8折
                // The double product is cast back, dropping the fraction: 99 becomes 79, from
                // 79.2.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                (int) (betAdapter.getItem(itemIndex).getRealAccount() * 0.8D)
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_2: // 1.2倍
                // Same truncation as the 0.8 case: 99 becomes 118, from 118.8.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                (int) (betAdapter.getItem(itemIndex).getRealAccount() * 1.2D)
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_3: // 1.5倍
                // Truncated as well: 99 becomes 148, from 148.5.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                (int) (betAdapter.getItem(itemIndex).getRealAccount() * 1.5D)
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_4: // ×2
                // Whole multiples need no cast, so 150 becomes 300; no upper limit is applied
                // here, and submitBet checks the total later.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                betAdapter.getItem(itemIndex).getRealAccount() * 2
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_5: // ×5
                // Factor 5: 150 becomes 750.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                betAdapter.getItem(itemIndex).getRealAccount() * 5
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_6: // ×10
                // Factor 10: 150 becomes 1500.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(itemIndex).setRealAccount(
                                betAdapter.getItem(itemIndex).getRealAccount() * 10
                        );
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_opposite: // 反选
                // Flips each unlocked row: a checked row is cleared, an unchecked one gets its
                // default amount, so a custom amount on a row being flipped off is lost.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    if (betAdapter.getItem(itemIndex).isChecked()) {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_confirm: // 投注
                // Validation and the POST happen in submitBet, which also disables the button
                // until a reply arrives.
                submitBet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_twenty_eight_bet);
        // Fills the @BindView fields; every step below touches them, so binding must come first.
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_white, true); //初始化状态栏
        // Prepares xrv before initIntentData attaches betAdapter to it.
        initXRecyclerView(xrv);
        // Must precede the title and countdown, which read betInfo, and the dialogs and odds
        // request, which use betAdapter.
        initIntentData();
        initTitleBar();
        // Started once here; the handler ends it at the cutoff and onDestroy ends it otherwise.
        startCountdown();
        // Creates firstPageAdapter and secondPageAdapter, which the template load from onResume
        // fills, so it must run before the first onResume.
        initViews();
        initDialogs();
        // Disables the bet button until the odds reply arrives; that reply also marks the rows
        // already bet this period.
        loadOdds();
        // Loads last period's amounts for the 上期 button; it does not depend on the odds request,
        // and the two replies may come back in either order.
        loadLastPeriodBets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so templates edited in
        // SpeedTwentyEightCustomPatternListActivity show up when the user comes back.
        loadCustomPatterns();
    }

    /**
     * 获取intent数据
     */
    private void initIntentData() {
        // Throws if the intent has no extras; the info extra must be a serialized
        // SpeedTwentyEightInfo.
        betInfo = (SpeedTwentyEightInfo) getIntent().getExtras().getSerializable("info");
        // Shortens the remaining time by 60 s: restTime 125000 ms becomes 65000 ms, so the title
        // bar shows 65 and betting closes a minute before the time that was passed in.
        betInfo.setRestTime(betInfo.getRestTime() - 60 * 1000);
        // Receives this activity, which implements the adapter's TextInputListener and so gets
        // typed amounts through onAmountChanged.
        betAdapter = new SpeedTwentyEightBetActivityAdapter(this, this);
        // Row button taps come back to onViewClick with a type code.
        betAdapter.setOnViewClickListener(this);
        // The row set is fixed, so pull-to-refresh and load-more are off.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(betAdapter);
    }

    /**
     * Restyles the shared title bar for a white background, makes its left button close the
     * screen, and shows the period number and the seconds left.
     */
    private void initTitleBar() {
        rl_titlebar.setBackgroundColor(getResources().getColor(R.color.white));
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setTextColor(getResources().getColor(R.color.title_bar_text_black));
        tv_title.setText("第" + betInfo.getBetnumber() + "期");
        // Integer division gives whole seconds: 65999 ms shows 65.
        tv_right.setText(betInfo.getRestTime()/1000 + "");
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // Timer and handler are made only when absent, so a later call after the cutoff, which
        // nulls the timer, starts a new timer but keeps the handler.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownHandler == null) {
            countdownHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Each tick removes a second while time remains: restTime 2500 shows 1, then 0
                    // at 500, then 0 again at -500 because -500/1000 is 0 in Java, and the
                    // following tick takes the else branch.
                    if (betInfo.getRestTime() > 0) {
                        betInfo.setRestTime(betInfo.getRestTime() - 1000);
                    } else {
                        // Cutoff: time clamps at 0, the button reads 已截止 and is disabled, and the
                        // timer is cancelled so no further ticks are scheduled.
                        tv_right.setText("0");
                        betInfo.setRestTime(0);
                        bt_confirm.setText("已截止");
                        bt_confirm.setEnabled(false);
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                    // Runs after both branches, so the label is refreshed on the cutoff tick as
                    // well.
                    tv_right.setText("" + betInfo.getRestTime()/1000);
                }
            };
        }
        // The first tick fires at once, then one every 1000 ms on the timer's own thread;
        // sendEmptyMessage hands each tick to the main thread.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * Builds both dialogs once; their contents survive between openings, including the option left
     * selected in the grid.
     */
    private void initDialogs() {
        // Input is numeric, 1 to 8 characters and never empty, so the total handed to onInput lies
        // between 0 and 99999999 and always parses as a long; typing 0 clears every checked row,
        // since each share rounds down to 0.
        amountDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "总额")
                .content("请输入梭哈总额")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 8)
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel only closes; no row changes.
                        dialog.dismiss();
                    }
                })
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence s) {
                        // 累计本期未投注项目的金额
                        int total = 0;
                        // The base sums the unlocked rows' amounts, checked or not; every path
                        // here that unchecks a row also zeroes it, so in practice this is the
                        // checked rows' sum. With a zero base a toast asks for a bet first and no
                        // row changes.
                        for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                            if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                            total += betAdapter.getItem(itemIndex).getRealAccount();
                        }
                        if (total == 0) {
                            ToastUtils.show(context, "请先投注");
                            return;
                        }
                        for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                            // Each checked unlocked row gets input times its amount divided by the
                            // base, rounded down in long arithmetic, and a share under 1 unchecks
                            // and zeroes it. Input 1000 over rows 300 and 200 (base 500) gives 600
                            // and 400; input 10 over rows 1 and 999 gives 0, so that row is
                            // cleared, and 9; input 1000 over three rows of 1 gives 333 each, 999
                            // in all.
                            if (!betAdapter.getItem(itemIndex).isChecked() || betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                            // 分配金额不足1时按未投注处理
                            if ((Long.parseLong(s.toString()) * betAdapter.getItem(itemIndex).getRealAccount()) / total < 1) {
                                betAdapter.getItem(itemIndex).setChecked(false);
                                betAdapter.getItem(itemIndex).setRealAccount(0);
                            } else {
                                //按投注比例分配梭哈金额
                                betAdapter.getItem(itemIndex).setRealAccount(
                                        Long.parseLong(s.toString()) * betAdapter.getItem(itemIndex).getRealAccount() / total
                                );
                            }
                        }
                        // 更新总投注金额
                        updateTotalAccount();
                        dialog.dismiss();
                        betAdapter.notifyDataSetChanged();
                    }
                })
                .build();
        // Inflated without a parent because the view becomes the content of patternDialog below.
        patternView = getLayoutInflater().inflate(R.layout.dialog_bet_speed_twenty_eight_pattern, null);
        closeDialogIcon = (ImageView) patternView.findViewById(R.id.iv_close_dialog);
        // The close icon only dismisses; the selection inside the grid is kept for the next
        // opening.
        closeDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patternDialog.dismiss();
            }
        });
        // Applies only the first checked option, then closes the dialog; with nothing selected it
        // just closes.
        dialogConfirmButton = (Button) patternView.findViewById(R.id._bt_dialog);
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (SpeedTwentyEightBetHeadRecyclerViewInfo info : dialogItemAdapter.getList()) {
                    if (info.isChecked()) {
                        applyPattern(info.getName());
                        break;
                    }
                }
                patternDialog.dismiss();
            }
        });
        dialogRecyclerView = (RecyclerView) patternView.findViewById(R.id.rv_dialog);
        // Five columns, so the 40 options fill eight rows.
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // 添加选项
        List<SpeedTwentyEightBetHeadRecyclerViewInfo> dialogItems = new ArrayList<>();
        // Each option starts unchecked; selections made later stay in this list for as long as the
        // dialog exists.
        for (String betOptionLabel : betOptionLabels) {
            dialogItems.add(new SpeedTwentyEightBetHeadRecyclerViewInfo(betOptionLabel, false));
        }
        dialogItemAdapter = new SpeedTwentyEightBetDialogItemAdapter(this);
        dialogItemAdapter.setList(dialogItems);
        dialogItemAdapter.notifyDataSetChanged();
        // Single choice: every option is unchecked before the tapped one is checked, so the
        // confirm loop finds at most one.
        dialogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int itemIndex = 0; itemIndex < dialogItemAdapter.getList().size(); itemIndex++) {
                    dialogItemAdapter.getList().get(itemIndex).setChecked(false);
                }

                // 选中点击的项目
                dialogItemAdapter.getList().get(position).setChecked(true);
                // Redraws the grid only; rows change when the confirm button is pressed.
                dialogItemAdapter.notifyDataSetChanged();
            }
        });
        dialogRecyclerView.setAdapter(dialogItemAdapter);
        patternDialog = new Dialog(this, R.style.dialog_transparent_close_true);
        patternDialog.setContentView(patternView);
        // Bottom gravity and full width are set on the live attributes object before the first
        // show, and the window uses them when it is added.
        Window dialogWindow = patternDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 加载赔率
     */
    protected void loadOdds() {
        // Also called each time oddsLayout is tapped; a repeated reply rewrites the odds and
        // re-marks placed rows, and never unmarks any.
        if (oddsCallback == null) {
            oddsCallback = new StringCallback() {
                // onSuccess hands the reply text straight to parseResponse, where all handling
                // happens; the other callbacks below follow the same split.
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    parseResponse(s, call, response);
                }

                public void parseResponse(String s, Call call, Response response) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // When onCode returns true for the reply's httpCode nothing below runs, and
                    // the button, disabled when the request started, stays disabled.
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
                    // leftbeans is the balance the all-in dialog prefills from.
                    tv_beans.setText("" + jsonObject.getLongValue("leftbeans"));
                    JSONObject betingdata = jsonObject.getJSONObject("betingdata");
                    // Odds arrive as JSON array text in betingdata.odds; element i goes to row i,
                    // so the array must not outnumber the rows.
                    List<Double> odds = JSONObject.parseArray(betingdata.getString("odds"), Double.class);
                    for (int i = 0; i < odds.size(); i++) {
                        betAdapter.getItem(i).setOdds(odds.get(i));
                    }
                    // beans holds the amounts already placed this period, one per row by index;
                    // any value above 0 locks that row through lastTimeAccount, which every edit,
                    // total and submission here checks.
                    List<Integer> beans = JSONObject.parseArray(betingdata.getString("beans"), Integer.class);
                    // 标记本期已下注的项目
                    for (int i = 0; i < beans.size(); i++) {
                        // The placed amount is copied into realAccount as well and the row
                        // checked, so the row shows what was already bet; being locked, it is not
                        // edited afterwards.
                        if (beans.get(i) > 0) {
                            betAdapter.getItem(i).setLastTimeAccount(beans.get(i));
                            betAdapter.getItem(i).setRealAccount(beans.get(i));
                            betAdapter.getItem(i).setChecked(true);
                        }
                    }
                    // Redraws all rows, then enables betting only if the countdown has not reached
                    // 0, so a reply arriving after the cutoff leaves the button off.
                    betAdapter.notifyDataSetChanged();
                    // 获取到赔率后投注按钮才生效
                    bt_confirm.setEnabled(betInfo.getRestTime() > 0);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // 当获取赔率失败，投注按钮不生效
                    bt_confirm.setEnabled(false);
                    // Failure keeps the button disabled; tapping the odds area retries the
                    // request.
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    // The base callback's onError still runs after the button is disabled and the
                    // toast shown.
                    super.onError(call, response, e);
                }
            };
        }
        // Period id and user id go in the path and the stored row_id as spm; the request is tagged
        // with this activity, the key OkGo cancels requests by.
        GetRequest request = OkGo.get("http://m.app-server.example/getRecCathectic/" + betInfo.getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        // The reply is delivered later on the main thread, so the disable that follows this line
        // always happens before the success branch above can re-enable the button.
        request.execute(oddsCallback);
        // 赔率加载完成前投注按钮不生效
        bt_confirm.setEnabled(false);
    }

    /**
     * 上期投注
     */
    protected void loadLastPeriodBets() {
        // Fills each row's lastPeriodAccount from digitandbeans by index; nothing is selected
        // here, and the values are read only when the 上期 button is pressed.
        if (lastPeriodCallback == null) {
            lastPeriodCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    parseResponse(o, call, response);
                }

                public void parseResponse(String s, Call call, Response response) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Same onCode gate as the odds reply: true means the reply is dropped.
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
                    List<Integer> digitLPAs = JSONObject.parseArray(jsonObject.getString("digitandbeans"), Integer.class);
                    for (int i = 0; i < digitLPAs.size(); i++) {
                        // Amount i belongs to row i; the array must not be longer than the row
                        // list.
                        betAdapter.getItem(i).setLastPeriodAccount(digitLPAs.get(i));
                    }
                    betAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // Same path scheme as the odds request: period id, user id and spm.
        GetRequest request = OkGo.get("http://m.app-server.example/rec28WithPrevious/" + betInfo.getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.execute(lastPeriodCallback);

    }

    /**
     * 下注
     */
    protected void submitBet() {
        // Validates the unlocked total, posts every row's amount, and keeps the button disabled
        // while the request is out.
        if (submitCallback == null) {
            submitCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    parseResponse(o, call, response);
                }

                public void parseResponse(String s, Call call, Response response) {
                    // Re-enabled first so any reply, including one onCode handles or one that does
                    // not parse, lets the user try again.
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = parseObject(s);
                    // parseObject here is the activity's own helper; a null result skips the reply
                    // with the button already re-enabled.
                    if (jsonObject != null) {
                        if (onCode(jsonObject.getIntValue("httpCode"))) return;
                        ToastUtils.show(context, "投注成功");
                        // Success closes the bet screen; a reply that onCode handles keeps it
                        // open.
                        SpeedTwentyEightBetActivity.this.finish();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure also re-enables the button.
                    bt_confirm.setEnabled(true);
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // 拼装json数组
        List<Long> digitandbeans = new ArrayList<>();
        // 总投注金额
        long totalsbetbeans = 0;
        // Builds one entry per row in index order; a locked row sends 0, so its amount is neither
        // sent again nor counted. Rows 0 to 2 holding 100, a locked 300 and 50 give [100, 0, 50,
        // ...] and a total of 150.
        for (int i = 0; i < betAdapter.getItemCount(); i++) {
            // 本期已投注的项目不再提交
            if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                digitandbeans.add(0L);
            } else {
                digitandbeans.add(betAdapter.getItem(i).getRealAccount());
                totalsbetbeans += betAdapter.getItem(i).getRealAccount();
            }
        }
        // 至少要投注一项才允许投注
        if (totalsbetbeans == 0) {
            // A total of 0 means nothing new is selected; the request is not sent and the button
            // stays as it was.
            ToastUtils.show(context, "投注不能为空");
            return;
        }
        // 投注范围200~30000000
        if (totalsbetbeans < 200 || totalsbetbeans > 30000000) {
            // Both bounds are inclusive: 200 and 30000000 pass, while 150 or 30000001 is refused
            // with the range message.
            ToastUtils.show(context, "投注范围200~30000000");
            return;
        }
        HttpParams betParams = new HttpParams();
        // Sent as the list's toString text, which for numbers reads like a JSON array: [100, 0,
        // 50, ...].
        betParams.put("digitandbeans", digitandbeans.toString(), new boolean[0]);
        betParams.put("totalsbetbeans", totalsbetbeans, new boolean[0]);
        // betingdata is a JSON object text holding the period id and the user id.
        JSONObject betingdata = new JSONObject();
        betingdata.put("betnumberid", betInfo.getId());
        betingdata.put("userid", sp.getLong("id", 0));
        betParams.put("betingdata", betingdata.toJSONString(), new boolean[0]);
        // The device id is sent only when READ_PHONE_STATE is granted and PhoneUtils returns one;
        // otherwise the literal text null is sent.
        if (ContextCompat.checkSelfPermission(SpeedTwentyEightBetActivity.this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // 已经授予读取手机权限
            betParams.put("userDevice", (PhoneUtils.getIMEI() == null) ? "null" : PhoneUtils.getIMEI(), new boolean[0]);
        } else {
            // 未授予读取手机权限
            betParams.put("userDevice", "null", new boolean[0]);
        }
        // User id in the path and row_id as spm, with the form fields above; tagged with this
        // activity like the other requests.
        PostRequest request = OkGo.post("http://m.app-server.example/saveRecCathectic/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.params(betParams);
        // Disabling after execute stops a second tap from posting the same bet while the first is
        // pending.
        request.execute(submitCallback);
        // 避免用户多次点击投注
        bt_confirm.setEnabled(false);

    }

    /**
     * get 自定义模式列表
     */
    public void loadCustomPatterns() {
        // Replaces the page 1 templates with the server's list; onResume calls it on every return
        // to the screen.
        if (customPatternCallback == null) {
            customPatternCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    parseResponse(o, call, response);
                }

                public void parseResponse(String s, Call call, Response response) {
                    // When onRefreshProtect returns true the text is not parsed at all.
                    if (onRefreshProtect(s)) return;
                    JSONObject jsObject = JSON.parseObject(s);
                    if (onCode(jsObject.getIntValue("httpCode"))) return;
                    // A missing or empty data array returns before clear(), so the templates
                    // already shown stay as they were.
                    if (jsObject.getJSONArray("data") == null ||
                            jsObject.getJSONArray("data").size() == 0) {
                        return;
                    }
                    secondPageAdapter.clear();
                    // Each template becomes an unchecked button carrying its name and its per-row
                    // amounts, so any earlier selection on page 1 is lost.
                    List<SpeedTwentyEightCustomPatterListActivityInfo> allInfo = JSON.parseArray(jsObject.getString("data"), SpeedTwentyEightCustomPatterListActivityInfo.class);
                    List<SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo>
                            dataList = new ArrayList<>();
                    for (SpeedTwentyEightCustomPatterListActivityInfo info : allInfo) {
                        dataList.add(new SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo(
                                info.getName(), false, info.getDigitandbeans()
                        ));
                    }
                    // Appended to the now empty adapter, so page 1 shows the templates in the
                    // server's order.
                    secondPageAdapter.addDataList(dataList);
                    secondPageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // Only the user id and spm are sent, with no period id.
        OkGo.get("http://m.app-server.example/new/getrectemplet/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this).execute(customPatternCallback);
    }
    /**
     * 初始化Views
     */
    private void initViews() {
        // Pager and tabs follow each other through onPageSelected and onCheckedChanged.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);

        oddsLayout = (LinearLayout) findViewById(R.id.ll_odds);
        // Tapping the odds area requests odds again, which disables the bet button until the
        // reply.
        oddsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOdds();
            }
        });

        initViewPager();

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Builds two grid pages of five columns and adds them to the pager in order, page 0
        // presets and page 1 templates, matching rb_0 and rb_1.
        pagerAdapter = new SpeedTwentyEightBetViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        firstPageAdapter = new SpeedTwentyEightBetViewPagerFirstViewAdapter(this);
        secondPageAdapter = new SpeedTwentyEightBetViewPagerSecondViewAdapter(this);

        // Page 0 buttons come from patternLabels: 15 labels in three rows.
        firstPageAdapter.setList(
                toHeadInfoList(
                        Arrays.asList(patternLabels)
                )
        );
        firstPageAdapter.notifyDataSetChanged();
        // Page views are RecyclerViews made in code, each with its own five-column vertical grid.
        RecyclerView pageView = new RecyclerView(context);
        pageView.setLayoutManager(
                new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        );
        pageView.setAdapter(firstPageAdapter);
        firstPageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The pattern is applied before the highlight moves; for 更多 the pattern only opens
                // the dialog, yet the 更多 button still becomes the highlighted one.
                applyPattern(firstPageAdapter.getItem(position).getName());
                for (int itemIndex = 0; itemIndex < firstPageAdapter.getList().size(); itemIndex++) {
                    firstPageAdapter.getList().get(itemIndex).setChecked(false);
                }

                // Only the tapped preset stays highlighted; the highlight is display only and does
                // not stop later edits to rows.
                firstPageAdapter.getList().get(position).setChecked(true);
                firstPageAdapter.notifyDataSetChanged();
                // 清除自定义模板的选中状态
                if (secondPageAdapter.getList().size() > 0) {
                    // Template highlights are cleared as well, so only one button across both
                    // pages looks selected.
                    for (int itemIndex = 0; itemIndex < secondPageAdapter.getList().size(); itemIndex++) {
                        secondPageAdapter.getList().get(itemIndex).setChecked(false);
                    }
                    secondPageAdapter.notifyDataSetChanged();
                }
            }
        });
        pagerAdapter.addView(pageView);

        RecyclerView pageView2 = new RecyclerView(this);
        pageView2.setLayoutManager(
                new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        );
        pageView2.setAdapter(secondPageAdapter);
        // Tapping a loaded template sets every unlocked row from its amounts and moves the
        // highlight to it; any other position, including any tap while no templates are loaded,
        // opens SpeedTwentyEightCustomPatternListActivity instead.
        secondPageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (secondPageAdapter.getList().size() > 0 && secondPageAdapter.getList().size() > position) {
                    for (int itemIndex = 0; itemIndex < secondPageAdapter.getList().size(); itemIndex++) {
                        secondPageAdapter.getList().get(itemIndex).setChecked(false);
                    }
                    // The highlight moves to the tapped template and off every preset, mirroring
                    // the page 0 handler.
                    secondPageAdapter.getList().get(position).setChecked(true);
                    secondPageAdapter.notifyDataSetChanged();

                    for (int itemIndex = 0; itemIndex < firstPageAdapter.getList().size(); itemIndex++) {
                        firstPageAdapter.getList().get(itemIndex).setChecked(false);
                    }
                    firstPageAdapter.notifyDataSetChanged();

                    // Template entry i sets row i, so a template needs at least as many entries as
                    // there are rows. An entry of 500 checks its row with 500; an entry of 0
                    // clears it.
                    for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                        // 跳过本期已投的项目
                        if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                        // 模板中有投注则选中，否则取消选中
                        if (secondPageAdapter.getItem(position).getList().get(itemIndex) > 0) {
                            betAdapter.getItem(itemIndex).setChecked(true);
                            betAdapter.getItem(itemIndex).setRealAccount(secondPageAdapter.getItem(position).getList().get(itemIndex));
                        } else {
                            betAdapter.getItem(itemIndex).setChecked(false);
                            betAdapter.getItem(itemIndex).setRealAccount(0);
                        }
                    }
                    // 更新总投注额
                    updateTotalAccount();
                    // Ends like the presets: total, redraw, then scroll to the first row this
                    // template selected.
                    betAdapter.notifyDataSetChanged();
                    // 滚动到第一个选中项
                    scrollToFirstChecked();
                } else {
                    startActivity(SpeedTwentyEightCustomPatternListActivity.class);
                }
            }
        });
        pagerAdapter.addView(pageView2);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 按模板名称选中对应的投注项
     * @param key 模板名称
     */
    private void applyPattern(String key) {
        // Each case rewrites every unlocked row: rows in the case's set are checked with their
        // default amount, all others unchecked and zeroed, then total, list and scroll position
        // are refreshed. A locked row is skipped, so 大 with row 20 locked leaves row 20 at its
        // placed amount. An unknown key matches no case and changes nothing.
        switch (key) {
            case "全包":
                // Inside this loop betInfo is a row, shadowing the period field of the same name.
                for (SpeedTwentyEightBetAcitivityInfo betInfo : betAdapter.getList()) {
                    // 跳过本期已投的项目
                    if (betInfo.getLastTimeAccount() > 0) continue;
                    betInfo.setChecked(true);
                    betInfo.setRealAccount(betInfo.getDefaultAccount());
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "大":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes 14 to 27 are selected, 14 rows; 0 to 13 are cleared.
                    if (itemIndex < 14) {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "小":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes 0 to 13, the complement of 大.
                    if (itemIndex < 14) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "单":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Odd indexes 1, 3, ..., 27 are selected, 14 rows; even ones are cleared.
                    if (itemIndex % 2 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "双":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Even indexes 0, 2, ..., 26, the complement of 单.
                    if (itemIndex % 2 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "中":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes 10 to 17 are selected, the eight middle numbers.
                    if (itemIndex > 9 && itemIndex < 18) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "边":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // The complement of 中: 0 to 9 and 18 to 27, 20 rows.
                    if (itemIndex > 9 && itemIndex < 18) {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "大单":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Odd and above 14: 15, 17, ..., 27, seven rows.
                    if (itemIndex > 14 && itemIndex % 2 != 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "小单":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Odd and below 14: 1, 3, ..., 13, seven rows.
                    if (itemIndex < 14 && itemIndex % 2 != 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "大双":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Even and above 13: 14, 16, ..., 26, seven rows.
                    if (itemIndex > 13 && itemIndex % 2 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "小双":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Even and below 14: 0, 2, ..., 12, seven rows.
                    if (itemIndex < 14 && itemIndex % 2 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "大边":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes 18 to 27, the ten highest.
                    if (itemIndex > 17) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "小边":
                for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes 0 to 9, the ten lowest.
                    if (itemIndex < 10) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "单边":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Odd indexes outside 10 to 17: 1, 3, 5, 7, 9 and 19, 21, 23, 25, 27.
                    if (itemIndex % 2 != 0 && !(itemIndex >= 10 && itemIndex <= 17)) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "双边":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Even indexes outside 10 to 17: 0, 2, 4, 6, 8 and 18, 20, 22, 24, 26.
                    if (itemIndex % 2 == 0 && !(itemIndex >= 10 && itemIndex <= 17)) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "大尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // A row is cleared unless it lies in 5 to 9, 15 to 19 or 25 upward, so the
                    // numbers whose last digit is 5 to 9 are selected.
                    if (!(itemIndex > 4 && itemIndex < 10) &&
                            !(itemIndex > 14 && itemIndex < 20) &&
                            !(itemIndex > 24)) {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "小尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 0 to 4, 10 to 14 and 20 to 24, the numbers whose last digit is 0 to
                    // 4.
                    if (!(itemIndex >= 5 && itemIndex <= 9) &&
                            !(itemIndex >= 15 && itemIndex <= 19) &&
                            !(itemIndex >= 25)) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "0尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Numbers ending in 0: 0, 10 and 20; the cases up to 7尾 use the same n, n+10,
                    // n+20 pattern.
                    if (
                            itemIndex == 0 ||
                                    itemIndex == 10 ||
                                    itemIndex == 20) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "1尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 1, 11 and 21.
                    if (
                            itemIndex == 1 ||
                                    itemIndex == 11 ||
                                    itemIndex == 21) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "2尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 2, 12 and 22.
                    if (
                            itemIndex == 2 ||
                                    itemIndex == 12 ||
                                    itemIndex == 22) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "3尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 3, 13 and 23.
                    if (
                            itemIndex == 3 ||
                                    itemIndex == 13 ||
                                    itemIndex == 23) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "4尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 4, 14 and 24.
                    if (
                            itemIndex == 4 ||
                                    itemIndex == 14 ||
                                    itemIndex == 24) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 5, 15 and 25.
                    if (
                            itemIndex == 5 ||
                                    itemIndex == 15 ||
                                    itemIndex == 25) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "6尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 6, 16 and 26.
                    if (
                            itemIndex == 6 ||
                                    itemIndex == 16 ||
                                    itemIndex == 26) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "7尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Selects 7, 17 and 27.
                    if (
                            itemIndex == 7 ||
                                    itemIndex == 17 ||
                                    itemIndex == 27) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "8尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Only 8 and 18, since the presets stop at 27.
                    if (
                            itemIndex == 8 ||
                                    itemIndex == 18) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "9尾":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Only 9 and 19, for the same reason.
                    if (
                            itemIndex == 9 ||
                                    itemIndex == 19) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "3余0":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Indexes divisible by 3: 0, 3, ..., 27, ten rows.
                    if (itemIndex % 3 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "3余1":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 1 by 3: 1, 4, ..., 25.
                    if (itemIndex % 3 == 1) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "3余2":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 2 by 3: 2, 5, ..., 26.
                    if (itemIndex % 3 == 2) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "4余0":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Multiples of 4: 0, 4, ..., 24.
                    if (itemIndex % 4 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "4余1":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 1 by 4: 1, 5, ..., 25.
                    if (itemIndex % 4 == 1) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "4余2":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 2 by 4: 2, 6, ..., 26.
                    if (itemIndex % 4 == 2) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "4余3":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 3 by 4: 3, 7, ..., 27.
                    if (itemIndex % 4 == 3) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5余0":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Multiples of 5: 0, 5, 10, 15, 20, 25.
                    if (itemIndex % 5 == 0) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5余1":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 1 by 5: 1, 6, 11, 16, 21, 26.
                    if (itemIndex % 5 == 1) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5余2":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 2 by 5: 2, 7, 12, 17, 22, 27.
                    if (itemIndex % 5 == 2) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5余3":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 3 by 5: 3, 8, 13, 18, 23.
                    if (itemIndex % 5 == 3) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "5余4":
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    // Remainder 4 by 5: 4, 9, 14, 19, 24.
                    if (itemIndex % 5 == 4) {
                        betAdapter.getItem(itemIndex).setChecked(true);
                        betAdapter.getItem(itemIndex).setRealAccount(betAdapter.getItem(itemIndex).getDefaultAccount());
                    } else {
                        betAdapter.getItem(itemIndex).setChecked(false);
                        betAdapter.getItem(itemIndex).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "随机":
                // All unlocked rows are cleared first, so the random picks replace the current
                // selection.
                for (int itemIndex = 0; itemIndex < betAdapter.getItemCount(); itemIndex++) {
                    if (betAdapter.getItem(itemIndex).getLastTimeAccount() > 0) continue;
                    betAdapter.getItem(itemIndex).setChecked(false);
                    betAdapter.getItem(itemIndex).setRealAccount(0);
                }
                Random random = new Random();
                // The draw count is 0 to 27 and each draw picks an index from 0 to 27 with repeats
                // allowed, so between none and 27 distinct rows end up selected; a count of 0
                // leaves every unlocked row cleared.
                int[] randomNames = new int[random.nextInt(28)];
                for (int itemIndex = 0; itemIndex < randomNames.length; itemIndex++) {
                    int randomCode = random.nextInt(28);
                    // 跳过本期已投的项目
                    if (betAdapter.getItem(randomCode).getLastTimeAccount() > 0) continue;
                    // A repeated index is simply set again; a locked index uses up a draw without
                    // selecting anything.
                    betAdapter.getItem(randomCode).setChecked(true);
                    betAdapter.getItem(randomCode).setRealAccount(betAdapter.getItem(randomCode).getDefaultAccount());
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                // 滚动到第一个选中项
                scrollToFirstChecked();
                break;
            case "更多":
                // 更多 changes no rows; it only opens the full option dialog.
                patternDialog.show();
                break;
        }
    }

    /**
     * 滚动到第一个选中项，没有选中项时回到顶部
     */
    private void scrollToFirstChecked() {
        // Looks for the first unlocked, checked row with an amount above 0; a checked row whose
        // amount was halved down to 0 does not count.
        int itemIndex = 0;
        for (; itemIndex < betAdapter.getItemCount(); itemIndex++) {
            // 跳过本期已投注
            if (betAdapter.getItem(itemIndex).getLastTimeAccount() <= 0
                    && betAdapter.getItem(itemIndex).isChecked() && betAdapter.getItem(itemIndex).getRealAccount() > 0) {
                break;
            }
        }
        // With no such row the list goes back to position 0. The cast below requires xrv's layout
        // manager to be a LinearLayoutManager or a subclass, and offset 0 puts the row at the top
        // edge.
        if (itemIndex >= betAdapter.getItemCount()) {
            itemIndex = 0;
        }
        ((LinearLayoutManager) xrv.getLayoutManager()).scrollToPositionWithOffset(itemIndex, 0);
    }

    /**
     * Turns the pager to the checked tab's page; onPageSelected then checks the same tab again,
     * which RadioGroup ignores, so the pair does not loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        switch (checkedId) {
            case R.id.rb_0:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_1:
                viewPager.setCurrentItem(1);
                break;
        }

    }

    /**
     * Mirror of onCheckedChanged for swipes; setCurrentItem to the page already shown does not
     * fire onPageSelected again.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                radioGroup.check(R.id.rb_0);
                break;
            case 1:
                radioGroup.check(R.id.rb_1);
                break;
        }
    }

    /**
     * The other two pager callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Wraps each label in an unchecked button info, keeping the label order.
     */
    public List<SpeedTwentyEightBetHeadRecyclerViewInfo> toHeadInfoList(List<String> names) {
        List<SpeedTwentyEightBetHeadRecyclerViewInfo> dataList = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            dataList.add(new SpeedTwentyEightBetHeadRecyclerViewInfo(names.get(i), false));
        }
        return dataList;
    }

    /**
     * Row button taps: type 0 toggles the row between unchecked and its default amount, 1 halves,
     * 2 doubles and 3 multiplies by ten; locked rows ignore all four.
     */
    @Override
    public void onViewClick(int type, View view, int position) {
        switch (type) {
            case 0:
                // 本期已投注的项目不能修改
                if(betAdapter.getItem(position).getLastTimeAccount() >0) break;
                // Toggling on always uses the default amount; whatever amount the row had before
                // it was unchecked is gone.
                if (betAdapter.getItem(position).isChecked()) {
                    betAdapter.getItem(position).setChecked(false);
                    betAdapter.getItem(position).setRealAccount(0);
                } else {
                    betAdapter.getList().get(position).setChecked(true);
                    betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getDefaultAccount());
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case 1:
                // 本期已投注的项目不能修改
                if(betAdapter.getItem(position).getLastTimeAccount() >0) break;
                // Integer halving, e.g. 75 becomes 37; the checked flag is left as it was.
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() / 2);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case 2:
                // 本期已投注的项目不能修改
                if(betAdapter.getItem(position).getLastTimeAccount() >0) break;
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() * 2);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case 3:
                // 本期已投注的项目不能修改
                if(betAdapter.getItem(position).getLastTimeAccount() >0) break;
                // Times ten on a single row, e.g. 150 becomes 1500; as with the other row buttons
                // the checked flag is untouched.
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() * 10);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Handles text typed into a row's amount field; it does not check lastTimeAccount, but locked
     * rows stay out of the total and the posted list regardless.
     */
    @Override
    public void onAmountChanged(SpeedTwentyEightBetActivityAdapter.ViewHolder holder, Editable s, int position) {
        // 如果正在滑动或渲染中，不更新
        if (xrv.getScrollState() == 0 && !xrv.isComputingLayout()) {
            // Empty text clears and unchecks the row and turns its number badge white with red
            // text.
            if (TextUtils.isEmpty(s)) {
                betAdapter.getItem(position).setRealAccount(0);
                betAdapter.getItem(position).setChecked(false);
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            } else {
                // Long.parseLong accepts only digits, so the field must hold a number; 007 becomes
                // 7. The badge is restyled on the holder itself and the list is not refreshed, so
                // the field being typed in is not rebound mid-edit.
                betAdapter.getItem(position).setRealAccount(Long.parseLong(s.toString()));
                betAdapter.getItem(position).setChecked(true);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
            }
            // Only the total label is updated here; other rows are not redrawn.
            updateTotalAccount();
        }
    }

    /**
     * 更新总下注金额, 不刷新列表
     */
    public void updateTotalAccount() {
        // Sums realAccount over unlocked rows, checked or not: amounts 100 and 50 plus a locked
        // 300 show 150. Callers refresh the list themselves.
        long totalRealAccount = 0;
        for (int itemIndex = 0; itemIndex < betAdapter.getList().size(); itemIndex++) {
            // 只统计本期未投注的项目
            if(betAdapter.getItem(itemIndex).getLastTimeAccount() >0) continue;
            totalRealAccount += betAdapter.getItem(itemIndex).getRealAccount();
        }
        // Written as plain digits with no grouping, e.g. 150000.
        tv_account.setText("" + totalRealAccount);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its thread stops posting ticks to the handler once the screen is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }


}
