/*
 * Runs a daily sign-in screen that combines a month calendar, an auto-scrolling list of pick
 * records and two ten-digit rolling counters for waiting and already-picked points. onCreate binds
 * the views, fills the calendar for the current month, posts a reset of both counters to zero and
 * starts the record request. That response fills the counters and stores leftPoint and pickPoint,
 * and the pick button sends its request only once both are loaded. A successful pick then updates
 * both counters locally without a new fetch. A Timer drives ListScrollTask on the list; onPause
 * and onDestroy cancel it, and onResume creates a new one.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.adapter.SuperSignActivityAdapter;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.beans.RedEnvelopeCalendarInfo;
import com.fr.jjw.beans.RedEnvelopeRecordInfo;
import com.fr.jjw.calender.CalendarDay;
import com.fr.jjw.calender.MyCalendar;
import com.fr.jjw.task.ListScrollTask;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.RandomTextView;
import com.fr.jjw.view.RippleView;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Response;

public class SuperSignActivity extends BaseActivity {

	private static final String TAG = "SuperSignActivity";
	@BindView(R.id.titleBarView) TitleBarView titleBarView;
	@BindView(R.id.calendar) MyCalendar myCalendar;
	@BindView(R.id.lv) ListView lv;
	@BindView(R.id.tv_get) TextView tv_get;
	@BindView(R.id.tv_beans) TextView tv_beans;
	@BindView(R.id.ll_beans) LinearLayout ll_beans;
	@BindView(R.id.rippleView) RippleView rippleView;
	/**
	 * Ten digit views per counter, indexed left to right; showWaitPoints and showAlreadyPoints
	 * write digit i of the padded number into view i.
	 */
	@BindViews({R.id.atv_wait_0, R.id.atv_wait_1, R.id.atv_wait_2, R.id.atv_wait_3, R.id.atv_wait_4, R.id.atv_wait_5, R.id.atv_wait_6, R.id.atv_wait_7, R.id.atv_wait_8, R.id.atv_wait_9})
	List<RandomTextView> waitList;
	@BindViews({R.id.atv_already_0, R.id.atv_already_1, R.id.atv_already_2, R.id.atv_already_3, R.id.atv_already_4, R.id.atv_already_5, R.id.atv_already_6, R.id.atv_already_7, R.id.atv_already_8, R.id.atv_already_9})
	List<RandomTextView> alreadyList;

	private SuperSignActivityAdapter adapter;
	private AlertDialog rulesDialog;
	private Timer timer;
	private ListScrollTask scrollTask;

	/**
	 * One-element offset arrays copied into every digit's row: even indexes get 20 and odd indexes
	 * get 15, so neighbouring digits roll differently.
	 */
	private int[] evenRowOffsets = new int[]{20};
	private int[] oddRowOffsets = new int[]{15};
	/**
	 * Per-digit buffers, 10 rows of one entry each, matching the ten bound views; they are
	 * rewritten on every counter update before being passed to setPianyilian.
	 */
	private int[][] alreadyOffsets = new int[10][1];
	private int[][] waitOffsets = new int[10][1];

	/**
	 * Created once on the first request and reused for every later record request.
	 */
	private StringCallback recordCallback;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_envelopes);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);//修改系统状态栏
		initViews();
		initRulesDialog();
		// Runs after initViews, so the adapter that the record response fills already exists.
		requestRecordData();
	}

	/**
	 * 活动规则弹框
	 */
	private void initRulesDialog() {
		View rulesView = getLayoutInflater().inflate(R.layout.dialog_red_envelope_activity, null);
		rulesView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				rulesDialog.dismiss();
			}
		});
		// The close icon's listener reads rulesDialog only when clicked, which is after this
		// assignment.
		rulesDialog = new android.support.v7.app.AlertDialog
				.Builder(this)
				.setView(rulesView)
				.create();
	}

	/**
	 * 显示已领取的福币
	 */
	private void showPickedBeans(long beansCount) {
		//隐藏领取按钮,显示已领取福币
		tv_get.setVisibility(View.GONE);
		ll_beans.setVisibility(View.VISIBLE);
		// Showing the amount replaces the get button, and onClick treats a click on this area as a
		// repeat pick.
		tv_beans.setText("+" + TextFormatter.format(beansCount));
	}

	private void initViews() {
		initTitleBar9();
		initCalendar();
		initList();
		//视图布局完成后重置数字
		tv_get.post(new Runnable() {
			@Override public void run() {
				// The digit views are zeroed only once they have been laid out, which is why this
				// is posted rather than run directly.
				resetNumbers();
			}
		});
	}

	/**
	 * -1 marks "not loaded yet"; onClick refuses to pick while either value is still -1.
	 */
	private long leftPoint = -1;//获取不到剩余积分
	private long pickPoint = -1;//获取不到已领取积分

	private void initTitleBar9() {
		titleBarView.initTitleBar(R.mipmap.iv_back, R.string.title_RedEnvelopeActivity
				, "规则", new View.OnClickListener() {
					@Override public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override public void onClick(View v) {
						rulesDialog.show();
					}
				});
	}

	/**
	 * 初始化日历
	 */
	private void initCalendar() {
		//初始化日历
		myCalendar.setOnCellClickListener(new MyCalendar.OnCellClickListener() {
			@Override public void onCellClick(int position, CalendarDay cell) {
				ToastUtils.show(context, cell.getLabel() + "");
			}
		});
		myCalendar.addOnPageChangeListener(new MyCalendar.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position, int year, int month) {
				// Each page change fetches that month's data; the shared calendarCallback then
				// matches entries against whatever cells getCellList returns at response time.
				requestCalendarData(year, month);
			}

			@Override public void onPageStateChanged(int state) {
			}
		});
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 for January, matching the month
		// numbers compared against server entries.
		int month = calendar.get(Calendar.MONTH) + 1;
		requestCalendarData(year, month);
	}

	/**
	 * 初始化记录列表
	 */
	private void initList() {
		adapter = new SuperSignActivityAdapter(this);
		lv.setAdapter(adapter);
	}

	/**
	 * 请求低层福币数据
	 */
	private void requestRecordData() {
		if (null == recordCallback) {
			recordCallback = new StringCallback() {
				@Override public void onSuccess(String s, Call call, Response response) {
					handleSuccess(s, call, response);
				}

				public void handleSuccess(String s, Call call, Response response) {
					JSONObject jsonObject = JSON.parseObject(s);
					// When onCode reports true for the response code, nothing on screen changes
					// and leftPoint and pickPoint stay -1.
					if (onCode(jsonObject.getIntValue("httpCode"))) {
						return;
					}
					JSONObject dataObject = jsonObject.getJSONObject("data");
					// waiting points
					showWaitPoints(dataObject.getDoubleValue("leftpoint"));
					// The counter is drawn from the double value, while the long copy is kept for
					// the arithmetic done after a pick.
					leftPoint = dataObject.getLongValue("leftpoint");
					// already points
					showAlreadyPoints(dataObject.getDoubleValue("pickpoint"));
					pickPoint = dataObject.getLongValue("pickpoint");
					// pick records
					List<RedEnvelopeRecordInfo> list = JSON.parseArray(dataObject.getString("record"), RedEnvelopeRecordInfo.class);
					adapter.setList(list);
					adapter.notifyDataSetChanged();
					// The scroll timer starts only for more than three records, and only if none
					// is running yet.
					if (list.size() > 3) {
						if (null == timer) {
							//只有列表项目多于三条才会自动滚动
							timer = new Timer();
							// Scrolls one step every 20 ms after a 20 ms delay, on the Timer's own
							// thread.
							timer.schedule(new ListScrollTask(lv), 20, 20);
						}
					}
				}

				@Override public void onError(Call call, Response response, Exception e) {
					LogUtils.log("enter onError=" + e.getMessage());
					if (e instanceof SocketTimeoutException) {
						ToastUtils.show(context, "获取数据超时");
					} else {
						ToastUtils.show(context, R.string.net_fail);
						super.onError(call, response, e);
					}
				}
			};
		}
		// Both requests are tagged with this activity; the user id falls back to 0 when not
		// stored.
		GetRequest getTask = OkGo.get("http://api.service.example/app/full/main/" + sp.getLong("id", 0)
				+ "?spm=" + sp.getString("row_id", null))
				.tag(this);
		getTask.execute(recordCallback);
		Log.e(TAG, "ServerAPIConfig.Get_RecordData:http://api.service.example/app/full/main/");
	}

	private StringCallback pickCallback;
	/**
	 * 领取福币
	 */
	private void requestPickBeans() {
		if (null == pickCallback) {
			pickCallback = new StringCallback() {
				@Override public void onSuccess(String s, Call call, Response response) {
					handleSuccess(s, call, response);
				}

				public void handleSuccess(String s, Call call, Response response) {
					if (onRefreshProtect(s)) {
						return;
					}
					JSONObject success = parseObject(s);
					if (null == success) {
						return;
					}
					if (onCode(success.getIntValue("httpCode"))) {
						return;
					}
					// A data value of -1 means the server refused the pick as a repeat; any other
					// value is the amount just picked.
					if (success.getLongValue("data") == -1) {
						ToastUtils.show(context, "请勿重复领取");
						return;
					} else {
						showPickedBeans(success.getLongValue("data"));
						// Local bookkeeping: with leftPoint 500 and data 30, leftPoint becomes 470
						// and pickPoint 100 becomes 130. A result below zero leaves the stored
						// value unchanged and only shows an error toast.
						if ((leftPoint - success.getLongValue("data")) >= 0) {//update left points
							leftPoint -= success.getLongValue("data");
							showWaitPoints(leftPoint);
						} else {
							ToastUtils.show(context, R.string.err_data);
						}
						if ((pickPoint + success.getLongValue("data")) >= 0) {//update already points
							pickPoint += success.getLongValue("data");
							showAlreadyPoints(pickPoint);
						} else {
							ToastUtils.show(context, R.string.err_data);
						}
						ToastUtils.show(context, "领取成功");
					}
				}

				@Override public void onError(Call call, Response response, Exception e) {
					LogUtils.log("enter onError=" + e.getMessage());
					ToastUtils.show(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}
		PostRequest postRequest = OkGo
				.post("http://api.service.example/app/full/pick/" + sp.getLong("id", 0)
						+ "?spm=" + sp.getString("row_id", null)
						+ "&HeadURL=" + sp.getString("imageUrl", null)
						+ "&UserName=" + sp.getString("userName", null))
				.tag(this);
		postRequest.execute(pickCallback);
		Log.e(TAG, "ServerAPIConfig.DO_ObtainBeans:http://api.service.example/app/full/pick/");

	}
	private StringCallback calendarCallback;
	/**
	 * 请求低层日历数据
	 */
	private void requestCalendarData(int year, int month) {
		if (null == calendarCallback) {
			calendarCallback = new StringCallback() {
				@Override public void onSuccess(String s, Call call, Response response) {
					handleSuccess(s, call, response);
				}

				public void handleSuccess(String s, Call call, Response response) {
					JSONObject jsonObject = JSON.parseObject(s);
					if (onCode(jsonObject.getIntValue("httpCode"))) {
						return;
					}
					List<RedEnvelopeCalendarInfo> dataList = JSON.parseArray(jsonObject.getString("list")
							, RedEnvelopeCalendarInfo.class);
					//1.是否领取今天福币
					Calendar calendar = Calendar.getInstance();
					int nowYear = calendar.get(Calendar.YEAR);
					int nowMonth = calendar.get(Calendar.MONTH) + 1;
					int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
					for (RedEnvelopeCalendarInfo redEnvelopeCalendarInfo : dataList) {
						if (nowYear == redEnvelopeCalendarInfo.getYear()
								&& nowMonth == redEnvelopeCalendarInfo.getMonth()
								&& nowDay == redEnvelopeCalendarInfo.getDay()) {
							// same day
							switch (redEnvelopeCalendarInfo.getPickState()) {
								case 0:
									break;
								case 1://本日福币已领取
									showPickedBeans(redEnvelopeCalendarInfo.getPickPoints());
									break;
								case 2:
									break;
								case 3:
									break;
							}
						}
					}
					// Second pass: copies points and state onto each calendar cell from the first
					// entry with the same year, month and day. Cells without a match keep their
					// previous values.
					for (CalendarDay calendarDay : myCalendar.getCellList()) {
						for (RedEnvelopeCalendarInfo redEnvelopeCalendarInfo : dataList) {
							if (calendarDay.getYear() == redEnvelopeCalendarInfo.getYear()
									&& calendarDay.getMonth() == redEnvelopeCalendarInfo.getMonth()
									&& calendarDay.getDay() == redEnvelopeCalendarInfo.getDay()) {
								calendarDay.setPickPoints(redEnvelopeCalendarInfo.getPickPoints());
								calendarDay.setPickState(redEnvelopeCalendarInfo.getPickState());
								break;
							}
						}
					}
					// Redraws the calendar only after every cell has been updated.
					myCalendar.refresh();
				}

				@Override public void onError(Call call, Response response, Exception e) {
					LogUtils.log("enter onError=" + e.getMessage());
					ToastUtils.show(context, R.string.net_fail);
					super.onError(call, response, e);
				}
			};
		}
		GetRequest getTask = OkGo.get("https://www.portal.example/ashx/fullback/getFullBackMonthList.ashx?userid="
				+ sp.getLong("id", 0) + "&spm=" + sp.getString("row_id", null) + "&year=" + year + "&month=" + month)
				.tag(this);
		getTask.execute(calendarCallback);
		Log.e(TAG, "ServerAPIConfig.Get_CalendarData:https://www.portal.example/ashx/fullback/getFullBackMonthList.ashx?");
	}

	/**
	 * Pads to at least ten integer digits with no fraction, so 1234.0 becomes "0000001234". It
	 * assumes the value fits the ten digit views.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0000000000");
	/**
	 * 显示已领取
	 */
	public void showAlreadyPoints(double points) {
		String payModPrice = decimalFormat.format(points);
		// Reassigns every digit's offsets before new text is set, so each call restarts all ten
		// views from the same pattern.
		for (int i = 0; i < alreadyOffsets.length; i++) {
			for (int j = 0; j < alreadyOffsets[i].length; j++) {
				if (i % 2 == 0) {
					alreadyOffsets[i][j] = evenRowOffsets[j];
				} else {
					alreadyOffsets[i][j] = oddRowOffsets[j];
				}
			}
			alreadyList.get(i).setPianyilian(alreadyOffsets[i]);
		}
		// Walks from the last character to the first, giving each digit view its own character and
		// starting its roll animation.
		for (int i = payModPrice.length(); i > 0; i--) {
			alreadyList.get(i - 1).setText(payModPrice.substring(i - 1, i));
			alreadyList.get(i - 1).start();
		}
	}

	/**
	 * 显示待领取
	 */
	public void showWaitPoints(double points) {
		String payModPrice = decimalFormat.format(points);
		for (int i = 0; i < waitOffsets.length; i++) {
			for (int j = 0; j < waitOffsets[i].length; j++) {
				if (i % 2 == 0) {
					waitOffsets[i][j] = evenRowOffsets[j];
				} else {
					waitOffsets[i][j] = oddRowOffsets[j];
				}
			}
			waitList.get(i).setPianyilian(waitOffsets[i]);
		}
		// Same right-to-left fill as the already counter. For 470 the views at indexes 7, 8 and 9
		// get "4", "7" and "0", and the rest get "0".
		for (int i = payModPrice.length(); i > 0; i--) {
			waitList.get(i - 1).setText(payModPrice.substring(i - 1, i));
			waitList.get(i - 1).start();
		}
	}

	private void resetNumbers() {
		for (int i = 0; i < alreadyList.size(); i++) {
			// Uses the int overload of setPianyilian rather than the per-row arrays used by the
			// show methods.
			alreadyList.get(i).setPianyilian(2);
			alreadyList.get(i).setText("0");
			alreadyList.get(i).start();
		}
		for (int i = 0; i < waitList.size(); i++) {
			waitList.get(i).setText("0");
			waitList.get(i).setPianyilian(2);
			waitList.get(i).start();
		}
	}

	@OnClick({R.id.tv_get, R.id.ll_beans})
	public void onClick(View view) {
		switch (view.getId()) {
			default:
				break;
			// The picked-amount area is only visible after a pick, so a click here plays the
			// ripple and reports a repeat without any request.
			case R.id.ll_beans:
				rippleView.startRipple();
				tv_get.setEnabled(false);
				rippleView.postDelayed(new Runnable() {
					@Override
					public void run() {
						rippleView.stopRipple();
						tv_get.setEnabled(true);
					}
				},1000);
				ToastUtils.show(context,"请勿重复领取");
				break;
			case R.id.tv_get:
				rippleView.startRipple();
				// The get button is disabled for one second, which limits how often picks can be
				// sent by tapping.
				tv_get.setEnabled(false);
				rippleView.postDelayed(new Runnable() {
					@Override
					public void run() {
						rippleView.stopRipple();
						tv_get.setEnabled(true);
					}
				},1000);
				// Blocks picking until the record response has set both counts, because the pick
				// handler adjusts them arithmetically.
				if (leftPoint == -1 || pickPoint == -1) {
					ToastUtils.show(this.context, "加载中");
					return;
				}
				requestPickBeans();
				break;
		}
	}

	@Override protected void onDestroy() {
		if (null != timer) {
			// A cancelled Timer cannot take new tasks, so the field is cleared to let onResume
			// build a fresh one.
			timer.cancel();
			timer.purge();
			timer = null;
		}
		super.onDestroy();
	}

	@Override protected void onPause() {
		if (null != timer) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		super.onPause();
	}

	@Override protected void onResume() {
		super.onResume();
		// Restarts scrolling on every resume whenever no timer exists, without checking how many
		// records the list holds.
		if (null == timer) {
			timer = new Timer();
			timer.schedule(new ListScrollTask(lv), 20, 20);
		}
	}
}
