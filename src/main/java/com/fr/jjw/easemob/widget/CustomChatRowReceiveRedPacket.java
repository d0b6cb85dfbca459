/*
 * Chat row for red-packet messages (msgtype 4) whose text body is a JSON object. onSetUpView picks
 * a status label and bubble background from the openStatus attribute and fills the packet number,
 * user name and avatar from the JSON. Once no shares are left and the current user's id is in the
 * joinuser list, it appends a local msgtype 6 round-ended message. The current user id is read
 * from shared preferences and kept in a static field shared by all rows.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢红包消息
 */

public class CustomChatRowReceiveRedPacket extends BaseEaseChatRow {

  protected RelativeLayout bubbleLayout;
  protected RelativeLayout contentLayout;
  protected TextView packetIdView;
  protected TextView userIdView;
  protected TextView statusView;
  protected ImageView headView;
  /**
   * Cached across all instances, where 0 means not yet loaded, so each new row reads the
   * preferences again while the stored id is missing or 0.
   */
  private static long currentUserId;

  public CustomChatRowReceiveRedPacket(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
    if (currentUserId == 0) {
      currentUserId = context.getSharedPreferences(ConfigInfo.USER_INFO,
          Context.MODE_PRIVATE).getLong("id", 0);
    }
  }

  @Override
  protected void onInflateView() {
    switch (message.getIntAttribute("msgtype", 0)) {
      case 4:
        inflater.inflate(R.layout.custom_ease_row_receive_red_packet, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
    packetIdView = (TextView) findViewById(R.id.tv_test);
    userIdView = (TextView) findViewById(R.id.tv_userid_2);
    statusView = (TextView) findViewById(R.id.tv_status);
    headView = (ImageView) findViewById(R.id.iv_userhead_2);
    contentLayout = (RelativeLayout) findViewById(R.id.rl_2);
    bubbleLayout = (RelativeLayout) findViewById(R.id.bubble);
  }

  @Override
  protected void onSetUpView() {
    // A missing openStatus counts as 0. Values other than 0, 1 or 2 leave the label and background
    // as the layout set them.
    switch (message.getIntAttribute("openStatus", 0)) {
      case 0:
        statusView.setText("领取红包");
        bubbleLayout.setBackgroundResource(R.drawable.em_red_packet_chatfrom_bg);
        break;
      case 1:
        statusView.setText("已拆开");
        bubbleLayout.setBackgroundResource(R.drawable.em_red_packet_chatfrom_bg_opened);
        break;
      case 2:
        statusView.setText("手慢了");
        bubbleLayout.setBackgroundResource(R.drawable.em_red_packet_chatfrom_bg_opened);
        break;
    }

    EMTextMessageBody body = (EMTextMessageBody) message.getBody();

    try {
      JSONObject json_user = new JSONObject(body.getMessage());
      // getInt and getString throw JSONException on a missing key, which skips every later step in
      // this block, including the end-of-round check.
      packetIdView.setText("红包编号:" + json_user.getInt("dbid"));
      userIdView.setText(TextFormatter.format(json_user.getString("username")));
      // header holds the avatar URL. iv_loading shows while it loads and iv_load_failure if the
      // load fails.
      Picasso.with(context).load(json_user.getString("header"))
          .placeholder(R.mipmap.iv_loading)
          .error(R.mipmap.iv_load_failure)
          .into(headView);

      // 红包已抢完且当前用户参与过时，只提示一次本轮结束
      if (json_user.getInt("leftcount") == 0 && !message.getBooleanAttribute("isTipEnd", false)) {
        // joinuser is a JSON array string nested in the body, parsed with fastjson, and its
        // entries are compared as longs. Example: leftcount 0, joinuser "[12,34]" and user id 34
        // give one appended tip.
        JSONArray array = JSON.parseArray(json_user.getString("joinuser"));
        for (int i = 0; i < array.size(); i++) {
          if (array.getLongValue(i) == currentUserId) {
            EMMessage msg = EMMessage.createTxtSendMessage("本轮红包已结束",
                EMClient.getInstance().getCurrentUser());
            // Stamped 100 ms after the packet message, so the tip's time falls just after the
            // packet's.
            msg.setMsgTime(message.getMsgTime() + 100);
            msg.setChatType(EMMessage.ChatType.ChatRoom);
            msg.setDirection(EMMessage.Direct.RECEIVE);
            msg.setAttribute("msgtype", 6);
            ((EaseMessageAdapter) adapter).getConversation().appendMessage(msg);
            ((EaseMessageAdapter) adapter).refresh();
            // Stored on the packet message so later calls of onSetUpView for it do not append a
            // second tip.
            message.setAttribute("isTipEnd", true);
            // Stops at the first match, so a duplicated id still yields one tip.
            break;
          }
        }
      }
    } catch (JSONException e) {
      LogUtils.log(this.getClass().getName(), "JSON数据异常");
    }
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
