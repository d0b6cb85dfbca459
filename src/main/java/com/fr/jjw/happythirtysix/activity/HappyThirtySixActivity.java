/*
 * Shows a paged, pull-to-refresh list of draw rounds and keeps each round's countdown and state
 * current on the client. A list request fills the adapter and derives each round's remaining time
 * from the server timestamp. A one-second timer then counts every round down and moves rounds
 * between states. When a round reaches its draw moment, the timer fetches that round's result and
 * reloads page one, and the result appears in a dialog that the same timer closes a few ticks
 * later. Timer ticks and list replies share the adapter's list under the adapter lock, redraws are
 * posted through a Handler, and most clicks lead to other screens only after login.
 */
package com.fr.jjw.happythirtysix.activity;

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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixActivityAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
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

/**
 * 欢乐三十六界面
 */

public class HappyThirtySixActivity extends BaseActivity implements View.OnClickListener,BaseRecyclerViewAdapter.OnItemClickListener{

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Also the lock object that the timer task and the list reply both synchronize on while they
     * read or rewrite its list.
     */
    private HappyThirtySixActivityAdapter adapter;

    /**
     * The one-based page requested next. Pull-to-refresh and a draw moment set it to 1, and
     * load-more adds 1.
     */
    private int pageIndex = 1;
    /**
     * Values from the last list reply, sent back with the next list request; loadList zeroes both
     * whenever page 1 is requested.
     */
    private int maxId = 0;
    private int totalNum = 0;
    private boolean pendingRequest = false;
    /**
     * Created and scheduled in onCreate, cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Built in initViews on the thread running onCreate, so its messages are handled there; the
     * timer thread uses it to get the adapter redrawn.
     */
    private Handler refreshHandler;

    /**
     * 投注结果弹窗相关控件
     */
    private Dialog resultDialog;
    private View dialogView;
    private TextView issueText;
    private TextView numberText;
    private TextView resultText;
    /**
     * Timer ticks left before the result dialog closes; loadBetResult sets it back to 2 each time
     * it shows the dialog.
     */
    private int dismissCountdown = 2;

    /**
     * Reference point for the draw moment. A round in state 0 triggers a result fetch while its
     * rest time is between betTimeWindow - 1000 and betTimeWindow inclusive, which is -1000 to 0
     * at the current value, and it turns to state 3 below that range.
     */
    private int betTimeWindow = 0;
    /**
     * 剩余时间不超过此值时转为开奖中
     */
    private int pendingThresholdMillis = 1000 * 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six);
        initSystembar(R.color.title_bar_background_red);
        // Binding must come before initXRecyclerView and initViews, which use the bound views.
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initViews();
        // The dialog and the adapter must exist before the timer starts, because the first tick
        // runs at once and reads both.
        initResultDialog();
        startRefreshTimer();
        loadList();
    }

    private void initViews(){
        initDefaultTitleBar(R.string.title_HappyThirtySixActivity);
        adapter = new HappyThirtySixActivityAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);

        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and loadList then zeroes maxId and totalNum.
                pageIndex = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                loadList();
            }
        });

        refreshHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // The timer only sends empty messages, so the message content is ignored and every
                // message simply redraws the list.
                adapter.notifyDataSetChanged();
            }
        };
    }

    private void initResultDialog(){
        // Inflated once and reused: each result only rewrites the three text views and shows the
        // same dialog again.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_bet_happty_thirty_six_result, null);
        issueText = (TextView) dialogView.findViewById(R.id.tv_dialog_issure);
        numberText = (TextView) dialogView.findViewById(R.id.tv_dialog_number);
        resultText = (TextView) dialogView.findViewById(R.id.tv_dialog_result);
        resultDialog = new Dialog(context,R.style.dialog_non_transparent);
        resultDialog.setContentView(dialogView);

    }

    /**
     * 启动倒计时
     */
    private void startRefreshTimer() {
        if(timer==null){
            timer = new Timer();
        }
        // Delay 0 and period 1000 ms: the first tick runs at once on the timer's own thread, and
        // each tick takes exactly 1000 ms off every counting round.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The list is walked under the adapter lock, which the list reply also takes.
                synchronized (adapter) {
                List<HappyThirtySixInfo> beans =  adapter.getList();
                for(HappyThirtySixInfo bean : beans){
                    switch (bean.getOpenstate()){
                        // A round open for betting counts down and switches to state 0 once 30 s
                        // or less remain.
                        case -1:
                            bean.setRestTime(bean.getRestTime() - 1000);
                            if(bean.getRestTime()<=pendingThresholdMillis){
                                bean.setOpenstate(0);
                            }

                            break;
                        case 0:
                            bean.setRestTime(bean.getRestTime() - 1000);


                            // With betTimeWindow at 0, a round with 400 ms left becomes -600 on
                            // this tick, so its result is fetched and page 1 is reloaded. Once the
                            // rest time drops below -1000, the round is set to state 3 and the
                            // timer no longer changes it.
                            if(bean.getRestTime()>=(betTimeWindow-1000)&&bean.getRestTime()<=betTimeWindow){
                                loadBetResult(bean.getId());
                                pageIndex = 1;
                                loadList();

                            } else if(bean.getRestTime()<(betTimeWindow-1000)){
                                bean.setOpenstate(3);
                            }
                            break;

                        default:
                            break;
                    }
                }
                }

                // Sent after the lock is released, so the redraw on the Handler's thread shows
                // this tick's values.
                refreshHandler.sendEmptyMessage(0);

                // After a result is shown with the countdown at 2, two ticks bring it to 1 and
                // then 0, and the third tick closes the dialog. The countdown then stays at 0
                // until the next result.
                if (dismissCountdown>0){
                    dismissCountdown--;
                }else{
                    if (resultDialog.isShowing()&&dismissCountdown==0){
                        resultDialog.dismiss();
                    }
                }

            }
        },0,1000);
    }

    /**
     * Created by the first loadList call and reused for every later list request.
     */
    StringCallback listCallback;

    public void loadList(){
        if(listCallback == null){
            listCallback = new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // The page this reply answers, from its URL: a draw may set pageIndex back to 1 meanwhile.
                    int pageIndex = Integer.parseInt(call.request().url().pathSegments().get(1));

                    // When onRefreshProtect accepts the raw reply, the list is left unchanged and
                    // only xrv.a is called with the page.
                    if(onRefreshProtect(s)){
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject obj = parseObject(s);
                    // The list is read only when onCode returns false for the reply's httpCode.
                    if(obj!=null&&!onCode(obj.getIntValue("httpCode"))){
                        /** 当前系统时间 */
                        long timestamp = obj.getLongValue("timestamp");
                        JSONObject data = obj.getJSONObject("data");
                        // An absent or empty list keeps the current items and shows the
                        // nothing-found tip.
                        if(data!=null&&data.getJSONArray("list")!=null&&data.getJSONArray("list").size()!=0){
                            maxId=data.getIntValue("maxid");
                            totalNum=data.getIntValue("totalnum");
                            // Clearing on page 1 and appending the new rounds happen under one
                            // lock, so a timer tick never walks a half-replaced list.
                            synchronized (adapter) {
                            if(pageIndex==1){
                                adapter.clear();
                            }
                            List<HappyThirtySixInfo> list = JSON.parseArray(data.getString("list"),HappyThirtySixInfo.class);
                            for(HappyThirtySixInfo bean : list){
                                /**
                                 * 剩余时间=开奖时间-系统时间+30秒
                                 */
                                bean.setRestTime(bean.getBetopentime()-timestamp+1000*30);
                                // Both times come from the same reply, so betopentime 100000 and
                                // timestamp 40000 give the round 90000 ms. A state -1 round
                                // already below 0 and a state 0 round already below betTimeWindow
                                // are set to state 3, which the timer leaves alone.
                                if(bean.getOpenstate()==-1){
                                    if(bean.getRestTime()<0){//投注时间已截止
                                        bean.setOpenstate(3);
                                    }
                                }
                                if(bean.getOpenstate()==0){
                                    if(bean.getRestTime()<betTimeWindow){
                                        bean.setOpenstate(3);
                                    }


                                }
                            }

                            adapter.addDataList(list);
                            }
                            // The adapter is redrawn only after the lock is released.
                            adapter.notifyDataSetChanged();
                            xrv.a(pageIndex);


                        }else{
                            xrv.a(pageIndex);
                            ToastUtils.show(context, R.string.tip_nothing);
                        }

                    }else{
                        xrv.a(pageIndex);
                    }
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Takes the page number from the failed request's URL, as the success path
                    // does, before showing the network-failure tip.
                    xrv.a(Integer.parseInt(call.request().url().pathSegments().get(1)));
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // A first-page request drops the earlier paging values, so the server receives maxid=0 and
        // totalnum=0.
        if(pageIndex==1){
            maxId = 0;
            totalNum = 0;
        }

        // Logged-in users send their stored id, and otherwise userid is left empty. Both requests
        // are tagged with this activity so that onDestroy can cancel them.
        if(isLogin()){
            OkGo.get("http://m.server.example/getHappy36Guesslist/"+pageIndex+"?userid="+sp.getLong("id", 0)+"&maxid="+maxId+"&totalnum="+totalNum).tag(HappyThirtySixActivity.this).execute(listCallback);
        }else{
            OkGo.get("http://m.server.example/getHappy36Guesslist/"+pageIndex+"?userid="+""+"&maxid="+maxId+"&totalnum="+totalNum).tag(HappyThirtySixActivity.this).execute(listCallback);
        }
    }

    /**
     * Created by the first result fetch and reused afterwards.
     */
    StringCallback betResultCallback;
    public void loadBetResult(int id){
        if(betResultCallback==null){
            betResultCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    JSONObject obj = JSON.parseObject(s);
                    // When onCode returns true, the reply is dropped and xrv.a is called with the
                    // current page.
                    if(onCode(obj.getIntValue("httpCode"))){
                        xrv.a(pageIndex);
                        return;
                    }

                    long timestamp = obj.getLongValue("timestamp");

                    JSONObject data = obj.getJSONObject("data");
                    if(data==null){
                        // 开奖结果为空
                        return;
                    }
                    int openstate = data.getIntValue("openstate");
                    // Only a reply with openstate 1 fills and shows the dialog; missing data or
                    // any other state leaves the dialog hidden.
                    if(openstate!=1){
                        // 不弹窗
                        return;
                    }
                    String betthreenumber = "";
                    String number1 = "";
                    String number2 = "";
                    String number3 = "";

                    betthreenumber = data.getString("betthreenumber");
                    // The numbers must have the shape a,b,c, with the first and last commas
                    // distinct and not adjacent. For example, "3,5,6" splits at indexes 1 and 3
                    // and shows "3+5+6=", while "3,5" and "3,,6" return without a dialog.
                    int firstIndex = betthreenumber.indexOf(',');
                    int secondIndex = betthreenumber.lastIndexOf(',');
                    if(TextUtils.isEmpty(betthreenumber)||firstIndex==-1||firstIndex==secondIndex||secondIndex==firstIndex+1){
                        // 是空字符或者是没有包含或者只含有第一个逗号(或者第二个逗号跟随在第一个逗号后面，表示号码为空)
                        return;
                    }
                    /** 取出对应字符串 */

                    number1 = betthreenumber.substring(0,firstIndex);
                    number2 = betthreenumber.substring(firstIndex+1,secondIndex);
                    number3 = betthreenumber.substring(secondIndex+1);

                    issueText.setText(TextFormatter.format(data.getIntValue("betnumber")+""));
                    numberText.setText(number1+"+"+number2+"+"+number3+"=");
                    // Result codes 1 to 5 each map to a fixed label, and any other code shows
                    // "--".
                    switch (data.getIntValue("betresult")){
                        case 1:
                            resultText.setText(TextFormatter.format("豹"));
                            break;
                        case 2:
                            resultText.setText(TextFormatter.format("对"));
                            break;
                        case 3:
                            resultText.setText(TextFormatter.format("顺"));
                            break;
                        case 4:
                            resultText.setText(TextFormatter.format("半"));
                            break;
                        case 5:
                            resultText.setText(TextFormatter.format("杂"));
                            break;
                        default:
                            resultText.setText(TextFormatter.format("--"));
                            break;
                    }

                    // Resetting the countdown before showing the dialog gives it three timer ticks
                    // before the timer closes it.
                    dismissCountdown = 2;
                    resultDialog.show();


                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log(context,"enter onError");
                    super.onError(call, response, e);
                }
            };
        }

        OkGo.get("http://m.server.example/getHappy36BetResultAndOpenTime/"+id).tag(HappyThirtySixActivity.this).execute(betResultCallback);
    }

    /**
     * Uses the same parsing as loadBetResult, but a malformed string yields three "--" entries
     * instead of returning early. For example, "1,2,3" gives {"1","2","3"} and "1,2" gives three
     * "--". With more than two commas the middle part keeps the inner ones, so "1,2,3,4" gives
     * {"1","2,3","4"}.
     */
    private String[] splitBetNumbers(String numbers){

        String[] res = new String[3];
        int firstIndex = numbers.indexOf(',');
        int secondIndex = numbers.lastIndexOf(',');
        if(TextUtils.isEmpty(numbers)||firstIndex==-1||firstIndex==secondIndex||secondIndex==firstIndex+1){
            // 是空字符或者是没有包含或者只含有第一个逗号(或者第二个逗号跟随在第一个逗号后面，表示号码为空)
            res[0] = "--";
            res[1] = "--";
            res[2] = "--";
            return res;
        }

        res[0] = numbers.substring(0,firstIndex);
        res[1] = numbers.substring(firstIndex+1,secondIndex);
        res[2] = numbers.substring(secondIndex+1);
        return res;

    }
    @Override
    public void onDestroy() {
        // Cancels every request tagged with this activity, then cancels the timer so that no
        // further scheduled tick reads the adapter or the dialog.
        OkGo.getInstance().cancelTag(HappyThirtySixActivity.this);
        //关闭timer
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.ll_my_bet,R.id.ll_auto_bet,R.id.ll_pattern_bet,R.id.ll_chart})
    public void onClick(View v){
        // My bets, auto bet and custom patterns send logged-out users to login first, while the
        // chart opens without login.
        switch (v.getId()){
            case R.id.ll_my_bet:
                if(!isLogin()){
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(HappyThirtySixMyBetActivity.class);

                break;
            case R.id.ll_auto_bet:
                if(!isLogin()){
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(HappyThirtySixAutoBetActivity.class);
                break;
            case R.id.ll_pattern_bet:
                // 自定义模式
                if(!isLogin()){
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(HappyThirtySixCustomPatternListActivity.class);
                break;
            case R.id.ll_chart:
                // 走势图
                startActivity(HappyThirtySixChartActivity.class);
                break;
        }
    }


    @Override
    public void onItemClick(View v, int position) {

        // A logged-out user who clicks any row goes to login, whatever the round's state.
        if(!isLogin()){
            startActivity(LoginActivity.class);
            return;
        }

        // The click position is one past the adapter index, so each lookup uses position - 1.
        // State -1 opens betting with the whole round, state 1 opens the round's detail by issue
        // and id, states 0 and 2 show a tip, and state 3 or any other state does nothing.
        switch(((HappyThirtySixInfo)adapter.getItem(position-1)).getOpenstate()){
            case -1:
                // 投注
                Bundle bundle = new Bundle();
                bundle.putSerializable("info",(Serializable)adapter.getItem(position-1));
                startActivity(HappyThirtySixBetActivity.class,bundle);
                break;
            case 0:
                // 开奖中
                ToastUtils.show(context,"开奖中");
                break;
            case 1:
                // 跳转到往期详情
                Bundle bundleClosed = new Bundle();
                bundleClosed.putInt("issue",((HappyThirtySixInfo)adapter.getItem(position-1)).getBetnumber());
                bundleClosed.putInt("id",((HappyThirtySixInfo)adapter.getItem(position-1)).getId());
                startActivity(HappyThirtySixDetailActivity.class,bundleClosed);
                break;
            case 2:
                // 已截止
                ToastUtils.show(context,"已截止");
                break;
            default:
                break;

        }

    }

}
