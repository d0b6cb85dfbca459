/*
 * Static entry points for the host app. init hands the config to H5GameActivity, and both start
 * methods launch that activity. startGameDetail also passes the game id as the "gid" extra, and
 * addCusDragView hands a draggable view and its listener to the activity.
 */
package com.cyvaza.opensdk;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvaza.gamesdk.activity.H5GameActivity;

/**
 * SDK对象类， 初始化接口调用类
 */
public class H5GameSdk {
  public static final String TAG = "H5GameSdk";

  /**
   * 初始化sdk
   */
  public static void init(Context context, H5GameConfig config) {
    // Only the config is passed on; the context argument is not used here.
    H5GameActivity.setConfig(config);
  }

  /**
   * 打开游戏平台界面
   */
  public static void startGamePlatform(Context applicationContext) {
    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context that is not
    // an Activity.
    applicationContext.startActivity(new Intent(applicationContext, H5GameActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  /**
   * 打开游戏详情页
   *
   * @param applicationContext applicationContext
   * @param gid gid
   */
  public static void startGameDetail(Context applicationContext, long gid) {
    Intent intent = new Intent(applicationContext, H5GameActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("gid", gid);
    applicationContext.startActivity(intent);
  }

  /**
   * 给SDK添加可拖动的View
   *
   * @param view 需要添加的View
   * @param listener 拖动监听
   */
  public static void addCusDragView(View view, CusDragViewListener listener) {
    H5GameActivity.addCusDragView(view, listener);
  }
}
