/*
 * Counts time per calendar day in the "time" preferences, keyed by the date string. A broadcast
 * with ACTION_TIME starts counting, or stops it when its "isStop" extra is true. While counting, a
 * Timer adds 10 000 ms every 10 s and commits the total. Once the total reaches 600 000 ms (ten
 * minutes), it builds the callback, cancels the task and stops the service. Starting again reloads
 * the stored total, so time spread over several runs on one day adds up.
 */
package com.fr.jjw.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.fr.jjw.base.BaseService;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.LogUtils;
import com.lzy.okgo.callback.StringCallback;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 计时服务
 *
 *
 */
public class TimeService extends BaseService {

  public static final String ACTION_TIME = "com.fr.jjw.TimeService";
  public static boolean stopped;
  private SharedPreferences prefs;
  StringCallback callback;
  private String tag = this.getClass().getSimpleName();
  private TimeReceiver receiver;
  private Timer timer;
  private long elapsedMillis = 0;
  private String dateKey;

  @Override
  public void onCreate() {
    super.onCreate();
    initState();
  }

  private void initState() {
    receiver = new TimeReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_TIME);
    registerReceiver(receiver, filter);
    // Fixed when the service is created, so a service still running after midnight keeps adding to
    // the earlier date's key.
    dateKey = DateUtils.format(new Date(), "yyyy-MM-dd");
    prefs = getSharedPreferences("time", Context.MODE_PRIVATE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    LogUtils.logTag(tag, "onStartCommand");
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    stopTiming();
    if (receiver != null)
      unregisterReceiver(receiver);
    super.onDestroy();
  }

  public void startTiming() {
    // Reloads the stored total for today, so a restart carries on from the last committed tick
    // instead of from zero.
    elapsedMillis = prefs.getLong(dateKey, 0);
    // The null check stops repeated start broadcasts from scheduling a second timer.
    if (timer == null) {
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          elapsedMillis += 10 * 1000;
          // Committed synchronously on every tick, so at most one 10 s step is lost if the process
          // dies.
          prefs.edit().putLong(dateKey, elapsedMillis).commit();
          // Starting from 0, this is reached on the 60th tick (60 × 10 000 = 600 000). Starting
          // from a stored 590 000, it is reached on the first tick.
          if (elapsedMillis >= 10 * 60 * 1000) {
            initCallback();
            cancel();
            // Cleared so that a later startTiming call creates a fresh timer, and stopTiming then
            // does nothing.
            timer = null;
            stopSelf();
          }
        }
      }, 10 * 1000, 10 * 1000);
    }
  }

  /**
   * Does nothing when no timer is running. It is called both from the receiver and from onDestroy.
   */
  public void stopTiming() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  class TimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast without the extra is treated as a start.
      boolean isStop = intent.getBooleanExtra("isStop", false);
      if (isStop) {
        stopTiming();
      }
      else {
        startTiming();
      }
    }
  }

  /**
   * Builds the callback only once; later calls keep the existing instance. onError logs the
   * message and then defers to the parent class.
   */
  protected void initCallback() {
    if (callback == null) {
      callback = new StringCallback() {
        @Override
        public void onSuccess(String o, Call call, Response response) {
          handleSuccess(o, call, response);
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          LogUtils.logTag(tag, "enter onError=" + e.getMessage());
          super.onError(call, response, e);
        }

        public void handleSuccess(String s, Call call, Response response) {
        }
      };
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is refused, so the service is driven only through starts and broadcasts.
    return null;
  }
}
