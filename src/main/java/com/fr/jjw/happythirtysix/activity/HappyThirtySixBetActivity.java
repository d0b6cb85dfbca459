/*
 * Runs the betting screen for one round of a five-option game: it shows a countdown, lets the user
 * set an amount on each option row, and posts the bets. The round arrives as an Intent extra, and
 * three GET requests fill the rows: one for the balance, the odds and bets already placed this
 * round, one for the previous round's amounts, and one for saved templates. Bulk tools all edit
 * the same row list held by betAdapter and then call updateTotalAccount and notifyDataSetChanged:
 * the pattern dialog, templates, select all, clear, invert, repeat last round, all-in and
 * multipliers. Rows with lastTimeAccount above zero are locked by every path, left out of the
 * total and sent as 0. The confirm button is enabled only after the odds load, while the countdown
 * is running, and while no submit is pending.
 */
package com.fr.jjw.happythirtysix.activity;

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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetActivityAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetDialogItemAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetViewPagerAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetViewPagerSecondViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetAcitivityInfo;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetHeadRecyclerViewCustomPatternInfo;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetHeadRecyclerViewInfo;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixCustomPatterListActivityInfo;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own listener for pager swipes, the page radio group, row sub-view clicks and
 * typed row amounts, so every edit to a row lands in a method of this class.
 */
public class HappyThirtySixBetActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, BaseRecyclerViewAdapter.OnViewClickListener, HappyThirtySixBetActivityAdapter.OnAmountChangeListener {

    private String patternNames[] = {"豹", "对", "顺", "半", "杂"};

    /**
     * Round passed in the Intent extras under "info". Its restTime is the countdown in
     * milliseconds; the timer handler decrements it and the odds callback reads it to decide
     * whether confirming is allowed.
     */
    private HappyThirtySixInfo info;
    private HappyThirtySixBetViewPagerAdapter viewPagerAdapter;
    /**
     * Holds one row per bet option. Each row keeps a checked flag, realAccount (the amount to
     * submit), defaultAccount (the amount used on a plain select), odds, lastTimeAccount (already
     * bet this round) and lastPeriodAccount (bet in the previous round).
     */
    private HappyThirtySixBetActivityAdapter betAdapter;

    /**
     * 定时器和倒计时结束后的刷新Handler
     */
    private Timer timer;
    private Handler countdownHandler;

    private Dialog patternDialog;
    /**
     * Built once in initDialogs and reused, so the text typed last time stays in its input field
     * unless tv_stud replaces it.
     */
    private MaterialDialog amountDialog;

    private View patternDialogView;
    private ImageView closeDialogButton;
    private Button dialogConfirmButton;


    private RecyclerView patternRecyclerView;

    /**
     * 弹窗用的补包方式名称
     */
    private String[] defaultPatternNames = new String[]{"豹", "对", "顺", "半", "杂"};

    /**
     * Backs the pattern dialog grid. Its item click keeps at most one entry checked, and the
     * dialog's confirm button applies the first checked one.
     */
    private HappyThirtySixBetDialogItemAdapter dialogItemAdapter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rl_titlebar;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_beans)
    TextView tv_beans;
    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.xrv)
    XRecyclerView xrv;


    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private LinearLayout oddsLayout;
    /**
     * Backs the template grid on the ViewPager page. Each entry carries a per-row list of amounts
     * that is copied into betAdapter when the entry is tapped.
     */
    HappyThirtySixBetViewPagerSecondViewAdapter customPatternAdapter;

    /**
     * The order matters. initData must run first because the title, timer and requests all read
     * info, and it also attaches betAdapter before the odds callback indexes into it. initViews
     * creates viewPager and customPatternAdapter, which the template callback started from
     * onResume relies on.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_bet);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_white, true);
        initXRecyclerView(xrv);
        initData();
        initTitleBar11();
        initTimer();
        initViews();
        initDialogs();
        loadOdds();
        loadPreviousPeriod();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so templates edited in
        // HappyThirtySixCustomPatternListActivity show up when the user returns to this screen.
        loadTemplates();
    }

    /**
     * Reads the round and takes 30000 ms off its remaining time before anything shows it. For
     * example, 95000 ms received becomes 65000, so the title bar starts at 65 and the timer stops
     * 30 seconds earlier than the raw value.
     */
    private void initData() {
        info = (HappyThirtySixInfo) getIntent().getExtras().getSerializable("info");
        info.setRestTime(info.getRestTime() - 30000);
        betAdapter = new HappyThirtySixBetActivityAdapter(this, this);
        betAdapter.setOnViewClickListener(this);
        // The list only displays rows, so pull-to-refresh and load-more are both turned off.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(betAdapter);
    }


    /**
     * The left area closes the screen. The title shows the round number and the right text shows
     * the remaining whole seconds, which the timer handler then keeps updating.
     */
    private void initTitleBar11() {
        rl_titlebar.setBackgroundColor(getResources().getColor(R.color.white));
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setTextColor(getResources().getColor(R.color.title_bar_text_black));
        tv_title.setText("第" + info.getBetnumber() + "期");
        // Integer division drops the remainder, so 65500 ms shows as 65.
        tv_right.setText(info.getRestTime() / 1000 + "");
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it only posts an empty message, and
     * countdownHandler does all view updates on the thread that created it, here the main thread
     * from onCreate. The null checks keep a second call from creating a second Timer or Handler,
     * but each call still schedules another one-second task.
     */
    private void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (countdownHandler == null) {
//                设置倒计时结束后执行操作
            countdownHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Each tick takes 1000 ms off while time remains; the display can reach 0
                    // before the value does, because for example -500 / 1000 shows as 0. The first
                    // tick with restTime at or below 0 pins it to 0, labels the button closed,
                    // disables it and cancels the timer, so the ticking stops.
                    if (info.getRestTime() > 0) {
                        info.setRestTime(info.getRestTime() - 1000);
                    } else {
                        tv_right.setText(0 + "");
                        info.setRestTime(0);
                        bt_confirm.setText("已截止");
                        bt_confirm.setEnabled(false);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    tv_right.setText(info.getRestTime() / 1000 + "");
                }
            };
        }

//        设置timer的冷却时间以及触发机制
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }


    /**
     * 初始化所有对话框
     */
    private void initDialogs() {
        //总额对话框
        amountDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "总额")
                .content("请输入梭哈总额")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 8)
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // Cancel only closes the dialog and leaves every row unchanged.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    // Scales the open rows to the typed total. The total is taken from every
                    // unlocked row, checked or not, but only checked unlocked rows are rescaled,
                    // and each result is rounded down by long division.
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Example: unlocked rows of 200 and 300 give a total of 500, and an input
                        // of 1000 turns them into 400 and 600. If the sum is 0 there is nothing to
                        // scale by, so the method returns before dividing and the dialog stays
                        // open.
                        int total = 0;
                        for (int i = 0; i < betAdapter.getList().size(); i++) {
                            if (betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                                total += betAdapter.getItem(i).getRealAccount();
                            }
                        }

                        if (total == 0) {
                            ToastUtils.show(context, "请先投注");
                            return;
                        }

                        for (int i = 0; i < betAdapter.getList().size(); i++) {
                            if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                                // A row whose share rounds down below 1 is unchecked and zeroed
                                // rather than left at 0 while checked. For example, a row of 1 out
                                // of a total of 500 with an input of 100 gives 100 / 500 = 0.
                                if (Long.parseLong(input.toString()) * betAdapter.getItem(i).getRealAccount() / total < 1) {
                                    betAdapter.getItem(i).setChecked(false);
                                    betAdapter.getItem(i).setRealAccount(0);
                                } else {
                                    betAdapter.getItem(i).setRealAccount(Long.parseLong(input.toString()) * betAdapter.getItem(i).getRealAccount() / total);
                                }
                            }
                        }
                        // The total is recomputed before notifyDataSetChanged, so the summary and
                        // the rows reflect the same scaled amounts.
                        updateTotalAccount();
                        dialog.dismiss();

                        betAdapter.notifyDataSetChanged();
                    }
                }).build();

        //快捷补包模式对话框
        patternDialogView = getLayoutInflater().inflate(R.layout.dialog_bet_happy_thirty_six_pattern, null);
        // Bottom-sheet dialog offering quick pattern selection. The close icon dismisses it with
        // no change, and confirm applies the checked grid entry before dismissing.
        closeDialogButton = (ImageView) patternDialogView.findViewById(R.id.iv_close_dialog);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patternDialog.dismiss();
            }
        });

        dialogConfirmButton = (Button) patternDialogView.findViewById(R.id._bt_dialog);
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定按钮 下注
                for (HappyThirtySixBetHeadRecyclerViewInfo item : dialogItemAdapter.getList()) {
                    // Only the first checked entry is used. Item clicks keep the selection single,
                    // and if nothing is checked the dialog just closes.
                    if (item.isChecked()) {
                        // Passing true means the chosen pattern's row is selected with its default
                        // amount, never cleared.
                        selectPattern(item.getName(), true);
                        break;
                    }
                }
                patternDialog.dismiss();
            }
        });

        patternRecyclerView = (RecyclerView) patternDialogView.findViewById(R.id.rv_dialog);
        // Five columns, so the five pattern names fit on a single row of the grid.
        patternRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));


        List<HappyThirtySixBetHeadRecyclerViewInfo> dialogItemDatalist = new ArrayList<>();

        // Every entry starts unchecked, and entries keep the order of defaultPatternNames, which
        // selectPattern relies on for its row indices.
        for (String s : defaultPatternNames) {
            dialogItemDatalist.add(new HappyThirtySixBetHeadRecyclerViewInfo(s, false));
        }
        dialogItemAdapter = new HappyThirtySixBetDialogItemAdapter(this);
        dialogItemAdapter.setList(dialogItemDatalist);
        dialogItemAdapter.notifyDataSetChanged();
        dialogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //装包方式
                for (int i = 0; i < dialogItemAdapter.getList().size(); i++) {
                    // Unchecks every entry before checking the tapped one, which keeps the
                    // selection single.
                    dialogItemAdapter.getList().get(i).setChecked(false);
                }
                dialogItemAdapter.getList().get(position).setChecked(true);

                dialogItemAdapter.notifyDataSetChanged();

            }
        });
        patternRecyclerView.setAdapter(dialogItemAdapter);
        patternDialog = new Dialog(this, R.style.dialog_transparent_close_true);
        patternDialog.setContentView(patternDialogView);

        // The dialog window's attributes are edited to bottom gravity and full width.
        Window mWindow = patternDialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
    }


    StringCallback oddsCallback;

    /**
     * Fetches, for this round and the stored user id, the balance, each row's odds and the bets
     * already placed this round. The confirm button is disabled when the request is sent and
     * re-enabled by the success path only while the countdown is still above 0.
     */
    protected void loadOdds() {
        if (oddsCallback == null) {
            // The callback is created once and reused by later calls. Tapping oddsLayout calls
            // this method again, so refreshing re-applies the odds and the placed bets to the same
            // rows.
            oddsCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(final String s, Call call, Response response) {
                    JSONObject json = JSON.parseObject(s);
                    // When onCode returns true for the response's httpCode, nothing is applied and
                    // the confirm button stays disabled.
                    if (onCode(json.getIntValue("httpCode"))) {
                        return;
                    }

                    // The balance shown here is also what tv_stud pre-fills into the all-in
                    // dialog.
                    tv_beans.setText("" + json.getLongValue("leftbeans"));

                    JSONObject data = json.getJSONObject("betingdata");
                    List<Double> odds = JSONObject.parseArray(data.getString("odds"), Double.class);
                    // Odds are applied by index, so the n-th value in the odds array belongs to
                    // row n.
                    for (int i = 0; i < odds.size(); i++) {
                        betAdapter.getItem(i).setOdds(odds.get(i));
                    }

                    List<Integer> beans = JSONObject.parseArray(data.getString("beans"), Integer.class);

                    for (int i = 0; i < beans.size(); i++) {
                        // A positive value means a bet already placed this round. That row becomes
                        // locked: it is shown checked with that amount, and every editing path
                        // skips it while the submit sends 0 for it.
                        if (beans.get(i) > 0) {
                            betAdapter.getItem(i).setLastTimeAccount(beans.get(i));
                            betAdapter.getItem(i).setRealAccount(beans.get(i));
                            betAdapter.getItem(i).setChecked(true);
                        }
                    }

                    betAdapter.notifyDataSetChanged();
                    // The button is enabled only if time remains; an expired round keeps it
                    // disabled even after a successful load.
                    bt_confirm.setEnabled(info.getRestTime() > 0);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Any failure keeps confirming disabled until a later reload succeeds.
                    bt_confirm.setEnabled(false);
                    LogUtils.error("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

            };
        }
        // The path carries the round id and the user id stored in sp (0 if absent), with the
        // stored row_id sent as the spm query value. The request is tagged with this activity.
        OkGo.get("http://m.server.example/getHappy36Cathectic/" + info.getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this).execute(oddsCallback);
        bt_confirm.setEnabled(false);
    }

    StringCallback previousPeriodCallback;

    /**
     * Loads the previous round's per-row amounts into lastPeriodAccount. Only tv_last_period reads
     * these values, so failure does not affect confirming.
     */
    protected void loadPreviousPeriod() {
        if (previousPeriodCallback == null) {
            previousPeriodCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(final String s, Call call, Response response) {
                    JSONObject json = JSON.parseObject(s);
                    if (onCode(json.getIntValue("httpCode"))) {
                        return;
                    }

                    List<Integer> beans = JSONObject.parseArray(json.getString("digitandbeans"), Integer.class);

                    // Values are matched to rows by index, the same way as the odds.
                    for (int i = 0; i < beans.size(); i++) {
                        betAdapter.getItem(i).setLastPeriodAccount(beans.get(i));
                    }

                    betAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.error("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

            };
        }
        OkGo.get("http://m.server.example/happy36WithPrevious/" + info.getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this).execute(previousPeriodCallback);
    }

    StringCallback submitCallback;

    /**
     * Builds and posts the bet from the unlocked rows. Locked rows contribute 0, so each unlocked
     * row's amount is sent and the total counts only those amounts.
     */
    protected void submitBet() {
        if (submitCallback == null) {
            submitCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(final String s, Call call, Response response) {
                    // Both success and error re-enable the button that was disabled when the
                    // request was sent. Success also closes the screen unless onCode handles the
                    // response.
                    bt_confirm.setEnabled(true);
                    JSONObject json = JSON.parseObject(s);
                    if (onCode(json.getIntValue("httpCode"))) {
                        return;
                    }

                    ToastUtils.show(context, "投注成功");
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                    bt_confirm.setEnabled(true);
                    LogUtils.error("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

            };
        }


        // One entry per row, in row order. For example, rows of [locked, 200, 0, 500, 0] become
        // [0, 200, 0, 500, 0] with beans = 700.
        List<Long> digitandbeans = new ArrayList<>();
        long beans = 0;

        for (int i = 0; i < betAdapter.getItemCount(); i++) {
            if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                digitandbeans.add(0L);
            } else {
                digitandbeans.add(betAdapter.getItem(i).getRealAccount());
                beans += betAdapter.getItem(i).getRealAccount();
            }
        }

        // The checks run in this order, so an empty bet gets its own message instead of the range
        // message.
        if (beans == 0) {
            ToastUtils.show(context, "投注不能为空");
            return;
        }

        // The total must lie within 200 to 20000000 inclusive. For example, 150 is rejected, while
        // 200 and 20000000 pass.
        if (beans < 200 || beans > 20000000) {
            ToastUtils.show(context, "投注范围200~20000000");
            return;
        }

        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        // List.toString sends the amounts in bracketed, comma-separated form, such as "[0, 200, 0,
        // 500, 0]".
        params.put("digitandbeans", digitandbeans.toString(), new boolean[0]);
        params.put("totalsbetbeans", beans, new boolean[0]);
        //设备标识
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("userDevice", PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI(), new boolean[0]);
        } else {
            params.put("userDevice", "null", new boolean[0]);
        }
        OkGo.post("http://m.server.example/saveHappy36Cathectic/" + info.getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this).params(params).execute(submitCallback);
        // Disabled at once after posting, so a second tap cannot send the same bet again while the
        // request is pending.
        bt_confirm.setEnabled(false);
    }

    StringCallback templateCallback;

    /**
     * Loads the user's saved bet templates into the ViewPager page. It runs from onResume, so it
     * depends on initViews having created viewPager and customPatternAdapter.
     */
    public void loadTemplates() {

        if (templateCallback == null) {
            templateCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(final String s, Call call, Response response) {
                    // If onRefreshProtect returns true for the raw body, the response is dropped
                    // before any parsing.
                    if (onRefreshProtect(s)) {
                        return;
                    }
                    JSONObject json = JSON.parseObject(s);
                    if (onCode(json.getIntValue("httpCode"))) {
                        return;
                    }

                    // With no templates the whole pager is hidden and the previous entries are
                    // left as they were, since the method returns before clear.
                    if (json.getJSONArray("data") == null || json.getJSONArray("data").size() == 0) {
                        viewPager.setVisibility(View.GONE);
                        return;
                    }

                    // Clearing before adding keeps repeated resumes from stacking duplicate
                    // templates.
                    customPatternAdapter.clear();

                    List<HappyThirtySixCustomPatterListActivityInfo> data = JSON.parseArray(json.getString("data"), HappyThirtySixCustomPatterListActivityInfo.class);

                    List<HappyThirtySixBetHeadRecyclerViewCustomPatternInfo> customPatternInfoList = new ArrayList<>();
                    if (data.size() == 0) {
                        viewPager.setVisibility(View.GONE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        // Height grows by 42 dp for each started row of five. For example, 7
                        // templates need (7 / 5 + 1) * 42 = 84 dp, and 3 templates need 42 dp.
                        viewPager.getLayoutParams().height = ConvertUtils.dp2px(((data.size() / 5) + 1) * 42);
                    }
                    for (HappyThirtySixCustomPatterListActivityInfo item : data) {
                        // Every template starts unchecked and carries its per-row amounts, which
                        // the grid click copies into the bet rows.
                        customPatternInfoList.add(new HappyThirtySixBetHeadRecyclerViewCustomPatternInfo(item.getName(), false, item.getDigitandbeans()));
                    }
                    customPatternAdapter.addDataList(customPatternInfoList);
                    customPatternAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.error("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }

            };
        }
        OkGo.get("http://m.server.example/getHappy36TempletList/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this).execute(templateCallback);
    }


    /**
     * 初始化页面上元素组件和监听事件
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
//        设置页面切换监听
        viewPager.addOnPageChangeListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.rg);
//        设置radioGroup点击事件
        radioGroup.setOnCheckedChangeListener(this);

        oddsLayout = (LinearLayout) findViewById(R.id.ll_odds);
        // Tapping the odds area re-sends the odds request, which disables confirming until that
        // request succeeds.
        oddsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOdds();
            }
        });

        initViewPagerAdapters();
    }

    /**
     * 初始化HappyThirtySixBetActivity页面上Viewpager中所有图层
     */
    private void initViewPagerAdapters() {
        // The pager holds the views added to viewPagerAdapter. Here that is one RecyclerView grid
        // of templates, and the page radio group switches pages.
        viewPagerAdapter = new HappyThirtySixBetViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

//        第二个视图
        customPatternAdapter = new HappyThirtySixBetViewPagerSecondViewAdapter(this);
        RecyclerView bodyRecyclerView = new RecyclerView(this);
        // Five templates per grid row, which matches the 42 dp per row used when the pager height
        // is set.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
        bodyRecyclerView.setLayoutManager(gridLayoutManager);
        bodyRecyclerView.setAdapter(customPatternAdapter);
        customPatternAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // A position within the loaded templates applies that template. Any other
                // position, including any tap while the list is empty, opens
                // HappyThirtySixCustomPatternListActivity instead.
                if (customPatternAdapter.getList().size() > 0 && customPatternAdapter.getList().size() > position) {
                    for (int i = 0; i < customPatternAdapter.getList().size(); i++) {
                        customPatternAdapter.getList().get(i).setChecked(false);
                    }
                    customPatternAdapter.getList().get(position).setChecked(true);
                    customPatternAdapter.notifyDataSetChanged();

                    // The template's amount list is indexed by row number. Locked rows are
                    // skipped, a positive amount selects the row with that amount, and zero or
                    // less clears the row.
                    for (int i = 0; i < betAdapter.getItemCount(); i++) {
                        if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                            continue;
                        }
                        if (customPatternAdapter.getItem(position).getList().get(i) > 0) {
                            betAdapter.getItem(i).setChecked(true);
                            betAdapter.getItem(i).setRealAccount(customPatternAdapter.getItem(position).getList().get(i));
                        } else {
                            betAdapter.getItem(i).setChecked(false);
                            betAdapter.getItem(i).setRealAccount(0);
                        }
                    }

                    updateTotalAccount();

                    betAdapter.notifyDataSetChanged();

                    // Brings the first row that is now checked with an amount to the top of the
                    // bet list.
                    scrollToFirstChecked();
                } else {
                    startActivity(HappyThirtySixCustomPatternListActivity.class);
                }

            }
        });

        viewPagerAdapter.addView(bodyRecyclerView);
        viewPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Applies one named pattern. "全包" touches every unlocked row, and each of the five pattern
     * names touches only its row: index 0 to 4 in defaultPatternNames order. canClear true checks
     * the row and gives it its defaultAccount, and false unchecks and zeroes it. Other rows keep
     * their state, and a name matching no case does nothing.
     */
    private void selectPattern(String name, boolean canClear) {
        switch (name) {

            case "全包":
                for (HappyThirtySixBetAcitivityInfo info : betAdapter.getList()) {
                    if (info.getLastTimeAccount() <= 0) {
                        if (canClear) {
                            info.setChecked(true);
                            info.setRealAccount(info.getDefaultAccount());
                        } else {
                            info.setChecked(false);
                            info.setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

            case "豹":

                for (int i = 0; i < betAdapter.getList().size(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }

                    // Only row 0 is changed, and only if it is not locked; the same shape is
                    // repeated below for rows 1 to 4.
                    if (i != 0) {
                        continue;
                    }
                    if (canClear) {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    } else {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

            case "对":

                for (int i = 0; i < betAdapter.getList().size(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }
                    if (i != 1) {
                        continue;
                    }
                    if (canClear) {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    } else {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

            case "顺":

                for (int i = 0; i < betAdapter.getList().size(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }

                    if (i != 2) {
                        continue;
                    }
                    if (canClear) {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    } else {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

            case "半":

                for (int i = 0; i < betAdapter.getList().size(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }

                    if (i != 3) {
                        continue;
                    }
                    if (canClear) {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    } else {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

            case "杂":

                for (int i = 0; i < betAdapter.getList().size(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }
                    if (i != 4) {
                        continue;
                    }
                    if (canClear) {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    } else {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();
                break;

        }
    }


    /**
     * Scrolls the bet list so the first unlocked row that is checked with an amount above 0 sits
     * at the top with no offset. If no row qualifies, it scrolls to row 0.
     */
    private void scrollToFirstChecked() {
        int position = 0;
        for (int i = 0; i < betAdapter.getItemCount(); i++) {
            if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                continue;
            }

            if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getRealAccount() > 0) {
                position = i;
                break;
            }
        }

        // The cast assumes xrv has a LinearLayoutManager or a subclass of it. GridLayoutManager
        // also qualifies.
        LinearLayoutManager lm = (LinearLayoutManager) xrv.getLayoutManager();
        lm.scrollToPositionWithOffset(position, 0);
    }


    /**
     * Wraps each name in an unchecked head item, keeping the input order.
     */
    public List<HappyThirtySixBetHeadRecyclerViewInfo> toHeadInfoList(List<String> patternNames) {
        List<HappyThirtySixBetHeadRecyclerViewInfo> headInfoList = new ArrayList<>();
        for (String patternName : patternNames) {
            headInfoList.add(new HappyThirtySixBetHeadRecyclerViewInfo(patternName, false));
        }
        return headInfoList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 在Viewpager里面切换第一第二层面的动作，点击一次滑动一次
     */
    @Override
    public void onPageSelected(int position) {
        // Syncs the radio group to a swiped page. Only pages 0 and 1 have buttons, and any other
        // page leaves the selection unchanged.
        switch (position) {
            case 0:
                radioGroup.check(R.id.rb_0);
                break;
            case 1:
                radioGroup.check(R.id.rb_1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Switching the radio button moves the pager to the matching page, which is the reverse of
        // onPageSelected.
        switch (checkedId) {
            case R.id.rb_0:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_1:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 点击投注下方一排按钮执行的操作
     *
     * @param v 被点击的按钮
     */
    @OnClick({R.id.tv_all, R.id.tv_last_period, R.id.tv_clear, R.id.tv_opposite, R.id.tv_stud,
            R.id.tv_multiple_0, R.id.tv_multiple_1, R.id.tv_multiple_2,
            R.id.tv_multiple_3, R.id.tv_multiple_4, R.id.tv_multiple_5, R.id.tv_multiple_6
            ,R.id.bt_confirm})
    public void onClick(View v) {
        // Each bulk action below edits only unlocked rows, then recomputes the total and refreshes
        // the list. Confirm only starts submitBet, which does its own checks.
        switch (v.getId()) {


            case R.id.bt_confirm:
                submitBet();
                break;

            // Selects every unlocked row with its default amount, replacing any amount typed
            // before.
            case R.id.tv_all:
                for (HappyThirtySixBetAcitivityInfo info : betAdapter.getList()) {
                    if (info.getLastTimeAccount() <= 0) {
                        info.setChecked(true);
                        info.setRealAccount(info.getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                scrollToFirstChecked();

                break;

            //清空
            case R.id.tv_clear:
                // Clears only unlocked rows; locked rows keep their amounts because they are
                // already placed.
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                break;

            //和上期一样
            case R.id.tv_last_period:


                // Copies the previous round's amounts. Rows that had nothing last round are
                // unchecked and zeroed, so the result matches the previous round exactly, apart
                // from locked rows.
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    HappyThirtySixBetAcitivityInfo item = betAdapter.getItem(i);
                    if (item.getLastTimeAccount() > 0) {
                        continue;
                    }

                    if (item.getLastPeriodAccount() > 0) {
                        item.setRealAccount(item.getLastPeriodAccount());
                        item.setChecked(true);
                    } else {
                        item.setRealAccount(0);
                        item.setChecked(false);
                    }


                }

                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                break;


            //反选
            case R.id.tv_opposite:
                // Inverts each unlocked row: a checked row is cleared to 0, and an unchecked row
                // is checked with its default amount rather than its old amount.
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                        continue;
                    }
                    if (betAdapter.getItem(i).isChecked()) {
                        betAdapter.getItem(i).setChecked(false);
                        betAdapter.getItem(i).setRealAccount(0);
                    } else {
                        betAdapter.getItem(i).setChecked(true);
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getDefaultAccount());
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;


            //梭哈
            case R.id.tv_stud:
                // Pre-fills the all-in dialog with the shown balance, capped at 30000000. For
                // example, a balance of 45000000 pre-fills 30000000, while one of 1200 pre-fills
                // 1200. With no balance text, the last input stays.
                if (!TextUtils.isEmpty(tv_beans.getText())) {
                    if (Long.parseLong(tv_beans.getText().toString()) > 30000000) {
                        amountDialog.getInputEditText().setText("30000000");
                    } else {
                        amountDialog.getInputEditText().setText(tv_beans.getText());
                    }
                }
                amountDialog.show();
                break;


            case R.id.tv_multiple_0:

                // The multiplier buttons change only rows that are checked and unlocked. This one
                // halves with integer division, so 301 becomes 150 and 1 becomes 0, while the row
                // stays checked.
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getRealAccount() / 2);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();

                break;


            case R.id.tv_multiple_1:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // Multiplies by 0.8 and truncates to int, so 250 becomes 200 and 333
                        // becomes 266.
                        betAdapter.getItem(i).setRealAccount((int) (betAdapter.getItem(i).getRealAccount() * 0.8));
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_multiple_2:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // Multiplies by 1.2 and truncates, so 250 becomes 300 and 333 becomes 399.
                        betAdapter.getItem(i).setRealAccount((int) (betAdapter.getItem(i).getRealAccount() * 1.2));
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_multiple_3:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // Multiplies by 1.5 and truncates, so 333 becomes 499.
                        betAdapter.getItem(i).setRealAccount((int) (betAdapter.getItem(i).getRealAccount() * 1.5));
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_multiple_4:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // The last three multiplier buttons use exact whole multiples (2, 5 and 10
                        // here and below), so no rounding occurs.
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getRealAccount() * 2);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_multiple_5:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getRealAccount() * 5);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_multiple_6:
                for (int i = 0; i < betAdapter.getItemCount(); i++) {
                    if (betAdapter.getItem(i).isChecked() && betAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        betAdapter.getItem(i).setRealAccount(betAdapter.getItem(i).getRealAccount() * 10);
                    }
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Handles taps on parts of a bet row, where viewType is the part that was tapped. Every case
     * ignores locked rows, then recomputes the total and refreshes the list.
     */
    @Override
    public void onViewClick(int viewType, View v, int position) {
        switch (viewType) {
            // Tapping the row toggles it: unchecking zeroes the amount, and checking restores the
            // default amount rather than any earlier value.
            case 0:
                if (betAdapter.getItem(position).getLastTimeAccount() > 0) {
                    return;
                }

                if (betAdapter.getItem(position).isChecked()) {
                    //取消选中状态，金额清空
                    betAdapter.getItem(position).setChecked(false);
                    betAdapter.getItem(position).setRealAccount(0);
                } else {
                    //设置为选中状态，填充默认值
                    betAdapter.getList().get(position).setChecked(true);
                    betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getDefaultAccount());
                }
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            // Halves with integer division, so 1 becomes 0, and the checked flag is left
            // unchanged.
            case 1:
                if (betAdapter.getItem(position).getLastTimeAccount() > 0) {
                    return;
                }
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() / 2);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            // The remaining cases double or multiply by ten, and they also leave the checked flag
            // unchanged.
            case 2:
                if (betAdapter.getItem(position).getLastTimeAccount() > 0) {
                    return;
                }
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() * 2);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;
            case 3:
                if (betAdapter.getItem(position).getLastTimeAccount() > 0) {
                    return;
                }
                betAdapter.getItem(position).setRealAccount(betAdapter.getItem(position).getRealAccount() * 10);
                updateTotalAccount();
                betAdapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * Applies a typed amount to its row and recolours the row's number badge to match. It
     * recomputes the total but does not call notifyDataSetChanged.
     */
    @Override
    public void onAmountChanged(HappyThirtySixBetActivityAdapter.ViewHolder holder, Editable s, int position) {
        // Only edits made while the list is idle and not laying out are applied. Text set on
        // recycled or rebinding rows during a scroll or layout pass therefore cannot overwrite
        // another row's amount.
        if (xrv.getScrollState() != 0 || xrv.isComputingLayout()) {
            return;
        }

        // Empty text unchecks and zeroes the row and shows the white badge, while any number
        // checks it and shows the red badge.
        if (TextUtils.isEmpty(s)) {
            betAdapter.getItem(position).setRealAccount(0);
            betAdapter.getItem(position).setChecked(false);
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            betAdapter.getItem(position).setRealAccount(Long.parseLong(s.toString()));
            betAdapter.getItem(position).setChecked(true);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        }
        updateTotalAccount();
    }

    /**
     * Sums realAccount over the unlocked rows only, matching what submitBet totals, and shows the
     * result. Locked rows are left out because their bets are already placed.
     */
    public void updateTotalAccount() {
        long beans = 0;
        for (int i = 0; i < betAdapter.getList().size(); i++) {
            if (betAdapter.getItem(i).getLastTimeAccount() > 0) {
                continue;
            }
            beans += betAdapter.getItem(i).getRealAccount();
        }
        tv_account.setText("" + beans);
    }

    /**
     * Cancels the countdown so no further ticks are posted after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
