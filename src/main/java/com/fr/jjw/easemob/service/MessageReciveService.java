/*
 * Service that watches incoming chat messages and turns each message with msgtype 2 into a
 * countdown row followed by a red-packet row. onCreate registers an EMMessageListener. For a
 * matching message, handleMessage appends a local msgtype 3 copy with time 6 to the conversation
 * of the static messageAdapter, then starts a CountDownTask on the shared static timer. The task
 * lowers time each second and, on reaching zero, appends a msgtype 4 copy and stops. The static
 * adapter is set by code outside this class, and onDestroy clears it, removes the listener and
 * cancels the timer.
 */
package com.fr.jjw.easemob.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fr.jjw.util.LogUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息接收服务
 */

public class MessageReciveService extends Service {

  private EMMessageListener messageListener;
  /**
   * Set from outside this class to the adapter of the open chat, and handleMessage and each new
   * task use whatever value it holds at that moment.
   */
  public static EaseMessageAdapter messageAdapter;
  /**
   * One timer thread serves all countdowns. It is created lazily and reset to null on destroy so
   * the next countdown builds a fresh one, since a cancelled Timer accepts no new tasks.
   */
  public static Timer timer;

  public MessageReciveService() {
  }

  @Override
  public void onCreate() {
    LogUtils.log("MessageReciveService=onCreate");
    super.onCreate();
    registerMessageListener();
  }

  @Override
  public void onDestroy() {
    LogUtils.log("MessageReciveService=onDestroy");

    // 清空消息列表适配器
    messageAdapter = null;

    // Must be the same instance registered in onCreate, so no more messages reach handleMessage
    // once the service is gone.
    EMClient.getInstance().chatManager().removeMessageListener(messageListener);

    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * 注册消息监听
   */
  private void registerMessageListener() {
    messageListener = new EMMessageListener() {
      @Override
      public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage msg : messages) {
          // Messages without a msgtype attribute default to 0 and are ignored.
          if (msg.getIntAttribute("msgtype", 0) == 2) {
            // CustomChatRowTip reads this flag and resets it on its first setup.
            msg.setAttribute("isNew", true);
            handleMessage(msg);
          }
        }
      }

      @Override
      public void onCmdMessageReceived(List<EMMessage> messages) {
      }

      @Override
      public void onMessageRead(List<EMMessage> messages) {
      }

      @Override
      public void onMessageDelivered(List<EMMessage> message) {
      }

      @Override
      public void onMessageRecalled(List<EMMessage> messages) {
      }

      @Override
      public void onMessageChanged(EMMessage message, Object change) {
      }
    };
    if (EMClient.getInstance().chatManager() != null) {
      EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }
    else {
      LogUtils.log("环信初始化异常：EMClient.getInstance().chatManager()==null=" + this.getClass().getName());
    }
  }

  public void handleMessage(EMMessage message) {
    // 生成倒计时消息，加入会话并刷新列表
    EMMessage msg = EMMessage.createTxtSendMessage(
        ((EMTextMessageBody) message.getBody()).getMessage(),
        EMClient.getInstance().getCurrentUser());
    msg.setChatType(EMMessage.ChatType.ChatRoom);
    // 设置接收方向
    msg.setDirection(EMMessage.Direct.RECEIVE);
    // msgtype 3 selects the countdown row, and time 6 is the count it starts from.
    msg.setAttribute("msgtype", 3);
    msg.setAttribute("time", 6);
    // The same msg object is handed to the task, so each change the task makes to its time
    // attribute is what the countdown row shows on refresh.
    messageAdapter.getConversation().appendMessage(msg);
    messageAdapter.refresh();

    scheduleCountDown(msg);
  }

  public void scheduleCountDown(EMMessage message) {
    if (timer == null) {
      timer = new Timer();
    }
    // Runs at once and then every 1000 ms. Example: starting from 6, successive runs set 5, 4, 3,
    // 2, 1, 0, so the sixth run, about five seconds in, appends the final row and cancels.
    timer.schedule(new CountDownTask(message, messageAdapter), 0, 1000);
  }

  /**
   * Timer task that holds one countdown message and the adapter captured when it was scheduled, so
   * later changes to the static adapter do not reach it.
   */
  public static class CountDownTask extends TimerTask {

    private EMMessage message;
    private EaseMessageAdapter adapter;

    public CountDownTask() {
    }

    public CountDownTask(EMMessage message, EaseMessageAdapter adapter) {
      this.message = message;
      this.adapter = adapter;
    }

    @Override
    public void run() {

      // With no adapter the tick does nothing, and the task stays scheduled.
      if (adapter == null) {
        LogUtils.log("MessageReciveService=adapter==null");
        return;
      }
      // A missing time defaults to 0 and gives -1, which already meets time <= 0 on the first
      // tick.
      int time = message.getIntAttribute("time", 0) - 1;
      message.setAttribute("time", time);
      // The result is thrown away; a body that is not valid JSON is logged and the tick goes on.
      try {
        JSON.parseObject(((EMTextMessageBody)
            message.getBody()).getMessage());
      } catch (RuntimeException e) {
        LogUtils.log("MessageReciveService=body is not valid JSON");
      }
      if (time <= 0) {

        EMConversation conversation = adapter.getConversation();

        // Reuses the original body text, so the msgtype 4 row parses the same JSON that arrived
        // with the msgtype 2 message.
        EMMessage msg_member_enter = EMMessage.createTxtSendMessage(
            ((EMTextMessageBody) message.getBody()).getMessage(),
            EMClient.getInstance().getCurrentUser());
        msg_member_enter.setChatType(EMMessage.ChatType.ChatRoom);
        // 设置接收方向
        msg_member_enter.setDirection(EMMessage.Direct.RECEIVE);
        msg_member_enter.setAttribute("msgtype", 4);

        conversation.appendMessage(msg_member_enter);
        adapter.refresh();
        // cancel stops only this task, and the shared timer keeps running other countdowns.
        cancel();
      }

      adapter.refresh();
    }

    public EMMessage getMessage2() {
      return message;
    }

    public void setMessage(EMMessage message) {
      this.message = message;
    }

    public EaseMessageAdapter getAdapter() {
      return adapter;
    }

    public void setAdapter(EaseMessageAdapter adapter) {
      this.adapter = adapter;
    }

  }
}
