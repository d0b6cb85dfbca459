/*
 * Shows a list of timed issues that move from betting to drawing to closed, and reacts when their
 * states change. loadList fetches pages from the server, and handleList turns each issue's open
 * time into a remaining time measured against the server's clock. A one-second timer on a
 * background thread lowers those times and moves issues to their next state. When an issue reaches
 * its open time, the timer requests its result and reloads page 1. The timer and the list callback
 * change the adapter's list only under the adapter lock, and the timer posts to uiHandler so the
 * list is redrawn on the main thread. A drawn result appears in a dialog that the timer hides
 * again after about two ticks.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightEightActivityAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightActivity extends BaseActivity implements
        View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private Dialog resultDialog;
    private View dialogView;
    private TextView issueText;
    private TextView numberText;
    private TextView resultText;
    private SpeedTwentyEightEightActivityAdapter adapter;
    private Handler uiHandler;
    /**
     * Page to request next: set to 1 on pull-to-refresh and after a draw, and raised by one on
     * load-more.
     */
    private int page = 1;
    /**
     * Set to 0 with totalNum whenever page 1 is requested; otherwise taken from the last list
     * response and sent back with the next page.
     */
    private int maxId = 0;
    private int totalNum = 0;
    private Timer timer;
    private boolean loaded = false;
    /**
     * Ticks left before the timer may hide the result dialog; reset to 2 each time the dialog is
     * shown.
     */
    private int countdown = 2;
    /**
     * Remaining time at which a drawing issue counts as opened; it stays 0 here, so results are
     * fetched as restTime crosses zero.
     */
    private int openTime = 0;
    /**
     * Length in milliseconds of the drawing phase: it is added to every remaining time on load,
     * and an issue leaves state -1 once its remaining time falls to this value.
     */
    private int bettingWindow = 30 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_twenty_eight);
        initSystembar(R.color.title_bar_background_red);
        // Binding must come before initXRecyclerView and initViews, which use xrv; initViews must
        // run before startTimer, whose task reads adapter and uiHandler.
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initViews();
        initDialog();
        startTimer();
        loadList();
    }

    private void initViews() {
        initDefaultTitleBar(R.string.title_SpeedTwentyEightActivity);
        adapter = new SpeedTwentyEightEightActivityAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadList();
            }
        });
        // Built on the main thread during onCreate, so handleMessage runs there; only the timer
        // sends to it, once per tick.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                adapter.notifyDataSetChanged();
            }
        };
    }

    private void initDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bet_speed_twenty_eight_result, null);
        issueText = (TextView) dialogView.findViewById(R.id.tv_dialog_issure);
        numberText = (TextView) dialogView.findViewById(R.id.tv_dialog_number);
        resultText = (TextView) dialogView.findViewById(R.id.tv_dialog_result);
        resultDialog = new Dialog(context, R.style.dialog_non_transparent);
        resultDialog.setContentView(dialogView);
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // Every second: count down each issue and move it to its next state
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread and changes the same list the adapter holds
                // under the adapter lock; the main thread only sees the result after the message
                // at the end.
                synchronized (adapter) {
                List<SpeedTwentyEightInfo> list = adapter.getList();
                for (SpeedTwentyEightInfo info : list) {
                    switch (info.getOpenstate()) {
                        case -1:
                            info.setRestTime(info.getRestTime() - 1 * 1000);
                            // Example: a restTime of 31000 becomes 30000 on this tick, which is
                            // within bettingWindow, so the issue switches to drawing.
                            if (info.getRestTime() <= bettingWindow) {
                                info.setOpenstate(0);
                            }
                            break;
                        case 0:
                            info.setRestTime(info.getRestTime() - 1 * 1000);
                            // With openTime 0, this matches remaining times from -1000 to 0. The
                            // result is requested and page 1 reloaded, so the server's states
                            // replace the local ones.
                            if (info.getRestTime() >= openTime - 1 * 1000 &&
                                    info.getRestTime() <= openTime) {
                                loadBetResult(info.getId());
                                page = 1;
                                loadList();
                            } else if (info.getRestTime() < openTime - 1 * 1000) {
                                info.setOpenstate(3);
                            }
                            break;
                    }
                }
                }
                uiHandler.sendEmptyMessage(0);
                // Starting from 2, countdown reaches 0 after two ticks, and from then on every
                // tick dismisses a showing dialog; a result shown with countdown reset to 2
                // therefore stays up for two to three seconds.
                if (countdown > 0) {
                    countdown--;
                } else {
                    if (resultDialog.isShowing() && countdown == 0) {
                        resultDialog.dismiss();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Created once and reused for every list request, so handleList reads the page from the URL its
     * request was sent to: a draw may set page back to 1 while a later page is loading.
     */
    StringCallback listCallback;

    public void loadList() {
        if (listCallback == null) {
            listCallback = new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    handleList(body, call, response);
                }

                public void handleList(String body, Call call, Response response) {
                    // The third path segment of the request URL is the page number that loadList
                    // placed there; each exit path below passes it to xrv.a.
                    int page = Integer.parseInt(call.request().url().pathSegments().get(2));
                    if (onRefreshProtect(body)) {
                        xrv.a(page);
                        return;
                    }

                    JSONObject json = parseObject(body);
                    if (json == null) {
                        xrv.a(page);
                        return;
                    }

                    int httpCode = json.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        xrv.a(page);
                        return;
                    }
                    long timestamp = json.getLongValue("timestamp");
                    JSONObject data = json.getJSONObject("data");
                    if (data == null || data.getJSONArray("list") == null ||
                            data.getJSONArray("list").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }

                    // Stored so the next page request can send them back.
                    maxId = data.getIntValue("maxid");
                    totalNum = data.getIntValue("totalnum");

                    synchronized (adapter) {
                    // Page 1 replaces the whole list, and later pages are appended to it.
                    if (page == 1) {
                        adapter.clear();
                    }
                    List<SpeedTwentyEightInfo> list = JSON.parseArray(
                            data.getString("list"), SpeedTwentyEightInfo.class);

                    for (SpeedTwentyEightInfo info : list) {
                        // Remaining time is measured against the server's clock
                        info.setRestTime(info.getBetopentime() - timestamp + bettingWindow);
                        // Example: a betopentime 60000 ms after timestamp gives a restTime of
                        // 90000, so the issue bets for 60 timer ticks and draws for 30 more. An
                        // issue in state -1 whose restTime is already negative is closed at once.
                        if (info.getOpenstate() == -1 && info.getRestTime() < 0) {
                            info.setOpenstate(3);
                        }
                        // A drawing issue already past openTime is closed here, because the timer
                        // only fetches results inside its one-second window.
                        if (info.getOpenstate() == 0 && info.getRestTime() < openTime) {
                            info.setOpenstate(3);
                        }
                    }

                    adapter.addDataList(list);
                    }
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(Integer.parseInt(call.request().url().pathSegments().get(2)));
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // Page 1 sends zero for maxid and totalnum; later pages send the values from the previous
        // response.
        if (page == 1) {
            maxId = 0;
            totalNum = 0;
        }
        // Both branches build the same request except for the userid value. Tagging with this lets
        // onDestroy cancel every pending request.
        if (isLogin()) {
            GetRequest request = OkGo.get("http://m.app.example/new/getRecGuesslist/" + page
                    + "?userid=" + sp.getLong("id", 0) + "&maxid=" + maxId + "&totalnum=" + totalNum).tag(this);
            request.execute(listCallback);
        } else {
            GetRequest request = OkGo.get("http://m.app.example/new/getRecGuesslist/" + page
                    + "?userid=" + "" + "&maxid=" + maxId + "&totalnum=" + totalNum).tag(this);
            request.execute(listCallback);
        }
    }

    StringCallback betResultCallback;

    /**
     * Called from the timer when an issue reaches its open time. The single shared callback fills
     * and shows the dialog only when the server reports the issue as opened with three numbers.
     */
    public void loadBetResult(int betNumberId) {
        if (betResultCallback == null) {
            betResultCallback = new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    handleBetResult(body, call, response);
                }

                public void handleBetResult(String body, Call call, Response response) {
                    JSONObject json = JSON.parseObject(body);
                    int httpCode = json.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        xrv.a(page);
                        return;
                    }
                    long timestamp = json.getLongValue("timestamp");
                    JSONObject data = json.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    int openState = data.getIntValue("openstate");
                    // Any other state leaves the dialog untouched; the list reload started
                    // alongside this request updates the row.
                    if (openState != 1) {
                        return;
                    }

                    String betNumbers = data.getString("betthreenumber");
                    int index1 = betNumbers.indexOf(',');
                    int index2 = betNumbers.lastIndexOf(',');
                    String[] threeNumbers = new String[3];
                    // The dialog is only shown for three comma-separated numbers
                    if (!TextUtils.isEmpty(betNumbers) && index1 != -1 &&
                            index1 != index2 && index1 + 1 != index2) {
                        // Example: "3,5,9" gives index1 1 and index2 3, so the parts are 3, 5 and
                        // 9 and the dialog shows 3+5+9=.
                        threeNumbers[0] = betNumbers.substring(0, index1);
                        threeNumbers[1] = betNumbers.substring(index1 + 1, index2);
                        threeNumbers[2] = betNumbers.substring(index2 + 1);

                        issueText.setText(TextFormatter.format("" + data.getIntValue("betnumber")));
                        numberText.setText("" + threeNumbers[0] + "+" + threeNumbers[1] + "+" +
                                threeNumbers[2] + "=");
                        resultText.setText(TextFormatter.format("" + data.getIntValue("betresult")));

                        // Resetting countdown keeps the timer from dismissing the new dialog for
                        // the next two ticks.
                        countdown = 2;
                        resultDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log(context, "enter onError");
                    super.onError(call, response, e);
                }
            };
        }
        GetRequest request = OkGo.get("http://m.app.example/getRec28BetResultAndOpenTime/" + betNumberId)
                .tag(this);
        request.execute(betResultCallback);
    }

    /**
     * Same split as in handleBetResult, but it returns "--" for each part when the string lacks
     * two separate, non-adjacent commas.
     */
    private String[] splitBetNumbers(String betNumbers) {
        String[] threeNumbers = new String[3];
        int index1 = betNumbers.indexOf(',');
        int index2 = betNumbers.lastIndexOf(',');
        if (TextUtils.isEmpty(betNumbers) || index1 == -1 ||
                index1 == index2 || index1 + 1 == index2){
            threeNumbers[0] = "--";
            threeNumbers[1] = "--";
            threeNumbers[2] = "--";
        } else {
            threeNumbers[0] = betNumbers.substring(0, index1);
            threeNumbers[1] = betNumbers.substring(index1 + 1, index2);
            threeNumbers[2] = betNumbers.substring(index2 + 1);
        }
        return threeNumbers;
    }


    @Override
    public void onDestroy() {
        // Cancelling tagged requests and the timer before super stops callbacks and ticks from
        // reaching the views and dialog after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({
            R.id.ll_my_bet, R.id.ll_auto_bet, R.id.ll_pattern_bet, R.id.ll_chart})
    @Override
    public void onClick(View v) {
        // My-bet, auto-bet and pattern screens need a login and send the user to LoginActivity
        // otherwise; the chart opens for anyone.
        switch (v.getId()) {
            case R.id.ll_my_bet:
                if (isLogin()) {
                    startActivity(SpeedTwentyEightMyBetActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_auto_bet:
                if (isLogin()) {
                    startActivity(SpeedTwentyEightAutoBetActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_pattern_bet:
                if (isLogin()) {
                    startActivity(SpeedTwentyEightCustomPatternListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_chart:
                startActivity(SpeedTwentyEightChartActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Row positions are one ahead of the adapter's items, hence position - 1. An open issue
        // (-1) opens the bet screen with the whole item, and an opened one (1) opens the detail
        // screen with its issue number and id. States 0 and 2 only show a toast, and any other
        // state does nothing.
        switch (((SpeedTwentyEightInfo) adapter.getItem(position - 1)).getOpenstate()) {
            case -1: {
                Bundle data = new Bundle();
                data.putSerializable("info", (Serializable) adapter.getItem(position - 1));
                startActivity(SpeedTwentyEightBetActivity.class, data);
                break;
            }
            case 0: {
                ToastUtils.show(context, "开奖中");
                break;
            }
            case 1: {
                Bundle data = new Bundle();
                data.putInt("issue", ((SpeedTwentyEightInfo) adapter.getItem(position - 1)).getBetnumber());
                data.putInt("id", ((SpeedTwentyEightInfo) adapter.getItem(position - 1)).getId());
                startActivity(SpeedTwentyEightDetailActivity.class, data);
                break;
            }
            case 2: {
                ToastUtils.show(context, "已截止");
                break;
            }
            default:
                break;
        }
    }

}
