/*
 * Background service that leaves a chat room by issuing one HTTP GET. onHandleIntent passes the
 * "info" extra, used as the full request URL, to exitChatRoom, which sends it asynchronously
 * through OkGo. A failure is only logged and a success body is ignored.
 */
package com.fr.jjw.easemob.service;

import android.app.IntentService;
import android.content.Intent;

import com.fr.jjw.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退出聊天室服务
 */

public class ExitChatRoomService extends IntentService{

  /**
   * Callers must set this action on the intent, because a null intent or any other action is
   * dropped.
   */
  public static final String ACTION_EXIT_CHAT_ROOM = "com.fr.jjw.easemob.service.action.exit_chat_room";

  public ExitChatRoomService() {
    super("ExitChatRoomService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_EXIT_CHAT_ROOM.equals(action)) {
        exitChatRoom(intent.getStringExtra("info"));
      }
    }
  }

  private void exitChatRoom(String params) {
    OkGo
        .get(params)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            handleSuccess(s, call, response);
          }

          public void handleSuccess(String s, Call call, Response response) {
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            LogUtils.log("enter onError=ChatFragment退出聊天室失败=" + e.getMessage());
            super.onError(call, response, e);
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
