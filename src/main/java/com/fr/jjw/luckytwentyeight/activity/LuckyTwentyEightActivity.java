/*
 * Shows a paged list of betting rounds and keeps each round's remaining time and state current on
 * the device between server replies. onCreate binds the views, wires the adapter, pull-to-refresh
 * and load-more, builds the result dialog, starts a one-second timer and requests page 1. The list
 * reply turns each round's open time into a rest time in milliseconds and normalises its state.
 * The timer then counts that time down and moves rounds from betting to waiting; when a waiting
 * round reaches the lock time, it fetches that round's result for the dialog and reloads page 1.
 * The timer hands each repaint to the main thread through handler.
 */
package com.fr.jjw.luckytwentyeight.activity;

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
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightEightActivityAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the click target for the four bottom entries and as the list's item listener, so one
 * instance owns the list state, the timer and the result dialog.
 */
public class LuckyTwentyEightActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
	@BindView(R.id.titleBarView)
	TitleBarView titleBarView;
	@BindView(R.id.xrv)
	XRecyclerView xrv;
	
	private LuckyTwentyEightEightActivityAdapter adapter;
	/**
	 * page is the next page to request and goes back to 1 on refresh or when a round is drawn;
	 * maxId and totalNum carry the last reply's paging values into the next request and drop to 0
	 * whenever page 1 is requested.
	 */
	private int page = 1, maxId=0, totalNum=0;
	private boolean isLoading = false;
	/**
	 * Ticks left before the result dialog is dismissed; the timer lowers it once per second, so
	 * starting from 2 the dialog is closed on the third tick after it is shown.
	 */
	private int countdown = 2;

    /**
     * Both values are in milliseconds, the unit of each round's rest time, which the timer lowers
     * by 1000 per tick.
     */
    private int lockTime = 0;//截至投注时间
    private int betWindow = 60000;//投注窗口
    
	// 在主线程刷新列表，并用定时器每秒更新剩余时间
	private Handler handler;
    private Timer timer;
    // 开奖结果对话框
 	private Dialog resultDialog;
 	/**
 	 * Built once in initResultDialog and refilled by each result reply, so the dialog shows the
 	 * most recently fetched round.
 	 */
 	private View dialogView;
 	private TextView issueTextView;
 	private TextView numberTextView;
 	private TextView resultTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lucky_twenty_eight);
		initSystembar(R.color.title_bar_background_red);
		ButterKnife.bind(this);
		initXRecyclerView(xrv);
		// The adapter must exist before startTimer, whose first tick runs at once and locks on it,
		// and before loadList, whose reply fills it.
		initAdapterAndList();
		initResultDialog();
		startTimer();
		loadList();
	}

	private void initAdapterAndList() {
		initDefaultTitleBar(R.string.title_LuckyTwentyEightActivity);
		adapter = new LuckyTwentyEightEightActivityAdapter(context);
		adapter.setOnItemClickListener(this);
		xrv.setAdapter(adapter);
		xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Restarting at page 1 makes loadList send zero paging values and makes the reply
				// clear the list before adding rows.
				page=1;
                loadList();
			}
			@Override
			public void onLoadMore() {
				// The next page is appended by the reply rather than replacing the list.
				page++;
                loadList();
			}
		});
		// Created on the main thread in onCreate, so its messages run there; this lets the timer
		// thread ask for a repaint without touching the view itself.
		handler = new Handler(){
			@Override	
			public void handleMessage(Message msg) {
                adapter.notifyDataSetChanged();
			}
		};
	}

	private void initResultDialog() {

		// Inflated without a parent; the Dialog becomes its container through setContentView
		// below.
		dialogView = getLayoutInflater().inflate(R.layout.dialog_bet_lucky_twenty_eight_result, null);

		issueTextView = (TextView) dialogView.findViewById(R.id.tv_dialog_issure);
		numberTextView = (TextView) dialogView.findViewById(R.id.tv_dialog_number);
		resultTextView = (TextView) dialogView.findViewById(R.id.tv_dialog_result);

		resultDialog = new Dialog(context, R.style.dialog_non_transparent);
		resultDialog.setContentView(dialogView);
	}

	/**
	 * The task runs with no initial delay and a 1000 ms period, matching the 1000 subtracted from
	 * each rest time per tick; an existing timer is reused.
	 */
	private void startTimer(){
		if(timer == null){
			timer = new Timer();
		}
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				// 更新运行中的游戏任务投注剩余时间
				// The list is walked under the adapter lock, which the list reply also takes.
				synchronized (adapter) {
				for(LuckyTwentyEightInfo luckyTwentyEightInfo : adapter.getList()){

					// Only states -1 (betting) and 0 (waiting) are counted down; other states are
					// left unchanged. Example: a round at -1 with 61000 ms left drops to 60000 on
					// the next tick, which is within betWindow, so it becomes 0.
					switch (luckyTwentyEightInfo.getOpenstate()){
						case -1:
							//未开奖、投注中
							luckyTwentyEightInfo.setRestTime(luckyTwentyEightInfo.getRestTime() - 1000);
							if(luckyTwentyEightInfo.getRestTime() <= betWindow){
                                //转为等待开奖
								luckyTwentyEightInfo.setOpenstate(0);
							}
							break;
                        case 0:
                            //等待开奖
                            luckyTwentyEightInfo.setRestTime(luckyTwentyEightInfo.getRestTime() - 1000);
                            // With lockTime 0 this range is -1000 to 0 ms inclusive, so a waiting
                            // round at 1000 reaches 0 on the next tick and triggers the result
                            // fetch and a page 1 reload; a round that lands below -1000 is marked
                            // 3 instead.
                            if(luckyTwentyEightInfo.getRestTime() >= lockTime - 1000
                            		&& luckyTwentyEightInfo.getRestTime() <= lockTime){

                            	// 去获取已经开奖赛事的开奖结果
								loadBetResult(luckyTwentyEightInfo.getId());

								// Resetting page makes the reply clear the list and rebuild every
								// row from the server's data.
								page = 1;
                            	loadList();

							} else if (luckyTwentyEightInfo.getRestTime() < lockTime - 1000){
                            	//已经截至投注
                                luckyTwentyEightInfo.setOpenstate(3);
							}
                            break;
					}

				}
				}
				// The repaint is requested after the lock is released, on every tick whether or
				// not any row changed.
				handler.sendEmptyMessage(0);
				// While countdown is above 0 nothing is closed; the dialog is dismissed only on a
				// later tick that finds countdown already at 0.
				if(countdown > 0){
					countdown--;
				} else {
					if (resultDialog.isShowing() && countdown==0) {
						resultDialog.dismiss();
					}
				}
			}
		}, 0, 1000);

	}

	StringCallback listCallback;

	/**
	 * Sends a GET for the current page with maxId and totalNum, tagged with this activity so
	 * onDestroy can cancel it.
	 */
	public void loadList(){
		if(listCallback == null){
			// The callback is created once and reused for every page; it reads the page from the
			// URL its request was sent to, as a round's draw may set page back to 1 meanwhile.
			listCallback = new StringCallback() {
				@Override
				public void onSuccess(String o, Call call, Response response) {
					handleResponse(o, call, response);
				}
				public void handleResponse(final String s, Call call, Response response) {
					// The path is /new/getGuesslist/{page}, so segment index 2 holds the page
					// number; a request for page 3 yields 3 even if the field has since been reset
					// to 1.
					int page = Integer.parseInt(call.request().url().pathSegments().get(2));
					// Each early exit still calls xrv.a with the request's page, as the normal
					// path does at the end.
					if (onRefreshProtect(s)) {
						xrv.a(page);
						return;
					}
					JSONObject jsonObject = parseObject(s);
					if (null == jsonObject
							|| onCode(jsonObject.getIntValue("httpCode"))) {
						xrv.a(page);
						return;
					}
					// The server timestamp is read before data is unwrapped, because rest times
					// below are measured against it rather than the device clock.
					long timeStamp = jsonObject.getLongValue("timestamp");
					jsonObject = jsonObject.getJSONObject("data");
					// A missing or empty list ends here with a toast, before any clearing, so a
					// refresh that returns nothing keeps the old rows.
					if (jsonObject==null || jsonObject.getJSONArray("list") == null
							|| jsonObject.getJSONArray("list").size() == 0) {
						xrv.a(page);
						ToastUtils.showToast(context, R.string.tip_nothing);
						return;
					}

					// 保存分页参数，下次请求时带上
					maxId = jsonObject.getIntValue("maxid");
					totalNum = jsonObject.getIntValue("totalnum");

					synchronized (adapter) {
					// Only page 1 clears; later pages append, so rows follow the order of the
					// replies.
					if (page == 1) {
						adapter.clear();    //刷新到的数据清空列表,上拉加载则为数据追加到列表
					}

					List<LuckyTwentyEightInfo> list = JSON.parseArray(jsonObject.getString("list"), LuckyTwentyEightInfo.class);

					for (LuckyTwentyEightInfo luckyTwentyEightInfo : list) {
						// Rest time is open time minus server time plus 30000 ms. For example, an
						// open time 100000 ms after the timestamp gives 130000, so the timer turns
						// the round from -1 to 0 after 70 ticks.
						luckyTwentyEightInfo.setRestTime(luckyTwentyEightInfo.getBetopentime()-timeStamp+30000);
						// Rounds already past their time are marked 3, and state -2 becomes 4; the
						// timer counts down neither of these states.
						if (luckyTwentyEightInfo.getOpenstate() == -1 && luckyTwentyEightInfo.getRestTime() < 0) {
							luckyTwentyEightInfo.setOpenstate(3);
						}
						if (luckyTwentyEightInfo.getOpenstate() == 0
								&& luckyTwentyEightInfo.getRestTime() < lockTime ) {
							luckyTwentyEightInfo.setOpenstate(3);
						}
						if (luckyTwentyEightInfo.getOpenstate() == -2){
                            luckyTwentyEightInfo.setOpenstate(4);
						}

					}

					adapter.addDataList(list);
					}
					adapter.notifyDataSetChanged();
					xrv.a(page);
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					// The page again comes from the request URL, as in the success path.
					xrv.a(Integer.parseInt(call.request().url().pathSegments().get(2)));
					ToastUtils.showToast(context, R.string.net_fail);
					LogUtils.log(tag, "uploadData=enter error=Exception="+e.getMessage());
					super.onError(call, response, e);
				}
			};
		}
		// A first-page request starts paging afresh by sending zeros.
		if(page == 1){
			maxId = 0;
			totalNum = 0;
		}
		// A logged-in user sends the stored id, or 0 if none is stored; otherwise userid is sent
		// empty.
		if(isLogin()){
			OkGo.get("http://m.appserver.example/new/getGuesslist/" + page + "?"
					+ "userid=" + sp.getLong("id", 0)+"&maxid="+maxId+"&totalnum="+totalNum)
					.tag(this).execute(listCallback);
		} else {
			OkGo.get("http://m.appserver.example/new/getGuesslist/" + page + "?"
					+ "userid=" + "&maxid="+maxId+"&totalnum="+totalNum).tag(this).execute(listCallback);
		}
	}


	StringCallback betResultCallback;

	/**
	 * Fetches one round's result by id; the shared callback fills and shows the dialog only when
	 * data has openstate 1 and betthreenumber splits into three parts.
	 */
	public void loadBetResult(int luck28Id){
		if(betResultCallback == null){
			betResultCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }
				public void handleResponse(final String s, Call call, Response response) {
					JSONObject jsonObject = parseObject(s);
					if (null == jsonObject
							|| onCode(jsonObject.getIntValue("httpCode"))) {
						xrv.a(page);
						return;
					}
					jsonObject.getLongValue("timestamp");
					jsonObject = jsonObject.getJSONObject("data");
					if (jsonObject == null){
						return;
					}

					if (jsonObject.getIntValue("openstate") != 1){
						return;
					}

					String betResult = jsonObject.getString("betthreenumber");
					// 截取投掷结果，并设置view
					int firstComma = betResult.indexOf(',');
					int secondComma = betResult.lastIndexOf(",");
					String[] temp = new String[3];
					if (TextUtils.isEmpty(betResult) || firstComma == -1 || firstComma == secondComma
							|| secondComma == firstComma + 1) {
						return;
					}
					temp[0] = betResult.substring(0, firstComma);
					temp[1] = betResult.substring(firstComma + 1, secondComma);
					temp[2] = betResult.substring(secondComma + 1);

					issueTextView.setText(TextFormatter.format(""+jsonObject.getIntValue("betnumber")));
					// For the example above this reads "3+5+9=".
					numberTextView.setText(temp[0] + "+" + temp[1] + "+" + temp[2] + "=");
					resultTextView.setText(TextFormatter.format(""+jsonObject.getIntValue("betresult")));

					//重置倒计时
					countdown = 2;

					// countdown was reset just before, so the timer's dismissal count starts over
					// for this result.
					resultDialog.show();
				}
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log(context, "getBetResultData=enter onError=" + e.getMessage());
                }
            };
		}

		OkGo.get("http://m.appserver.example/getLuck28BetResultAndOpenTime/" + luck28Id)
				.tag(this).execute(betResultCallback);
	}

	/**
	 * Splits on the first and last comma like the result reply, but puts "--" in all three slots
	 * when the text cannot be split; "1,2,3,4" gives "1", "2,3" and "4".
	 */
	private String[] splitBetNumbers(final String betDescription){
		int firstComma = betDescription.indexOf(',');
		int secondComma = betDescription.lastIndexOf(",");
		String[] temp = new String[3];
		if (TextUtils.isEmpty(betDescription)|| firstComma == -1 || firstComma == secondComma
				|| secondComma == firstComma+1) {
			temp[0] = "--";
			temp[1] = "--";
			temp[2] = "--";
		} else {
			temp[0] = betDescription.substring(0, firstComma);
			temp[1] = betDescription.substring(firstComma + 1, secondComma);
			temp[2] = betDescription.substring(secondComma + 1);
		}
		return temp;
	}

	@Override
	public void onDestroy(){
		// Requests tagged with this activity are cancelled and the timer is stopped before the
		// activity is torn down, so no new ticks are scheduled.
		OkGo.getInstance().cancelTag(this);
		if(timer != null){
			timer.cancel();
		}
		super.onDestroy();
	}

	@OnClick({R.id.ll_auto_bet, R.id.ll_my_bet, R.id.ll_pattern_bet, R.id.ll_chart})
	@Override
	public void onClick(View v) {
		// My bets, auto bet and patterns send a logged-out user to login first; the chart opens
		// without login.
		switch (v.getId()) {
            case R.id.ll_my_bet:
                if(!isLogin()){
                    startActivity(LoginActivity.class);
                } else {
                    // 查看我的投注
                    startActivity(LuckyTwentyEightMyBetActivity.class);
                }
                break;
			case R.id.ll_auto_bet:
				if(!isLogin()){
					startActivity(LoginActivity.class);
				} else {
					// 自动投注的相关操作
					startActivity(LuckyTwentyEightAutoBetActivity.class);
				}
				break;
            case R.id.ll_pattern_bet:
                if(!isLogin()){
                    startActivity(LoginActivity.class);
                } else {
					// 自定义投注模板列表的相关操作
					startActivity(LuckyTwentyEightCustomPatternListActivity.class);
                }
                break;
			case R.id.ll_chart:
				// 图表的相关操作
				startActivity(LuckyTwentyEightChartActivity.class);
				break;
			default:
				break;
		}
	}


	@Override
	public void onItemClick(View v, int position) {
		if(!isLogin()){
			startActivity(LoginActivity.class);
		} else {

			// The click position is one more than the adapter index, hence position - 1. State 1
			// opens details with issue and id, -1 opens betting with the whole item, 0, 2 and 4
			// only show a toast, and any other state such as 3 does nothing.
			switch (adapter.getItem(position - 1).getOpenstate()){
				case 1:
					// 已开奖
					Bundle detailBundle = new Bundle();
					detailBundle.putInt("issue", adapter.getItem(position - 1).getBetnumber());
					detailBundle.putInt("id", adapter.getItem(position - 1).getId());
					startActivity(LuckyTwentyEightDetailActivity.class, detailBundle);
					break;
				case 0:
					// 开奖中
					ToastUtils.showToast(context, "开奖中");
					break;
				case 2:
					// 已截止
					ToastUtils.showToast(context, "已截止");
					break;
				case 4:
					// 开奖失败
					ToastUtils.showToast(context, "开奖失败");
					break;
				case -1:

					Bundle betBundle = new Bundle();
					betBundle.putSerializable("info", (Serializable) adapter.getItem(position - 1));
					startActivity(LuckyTwentyEightBetActivity.class, betBundle);
					break;

			}
		}
	}

}
