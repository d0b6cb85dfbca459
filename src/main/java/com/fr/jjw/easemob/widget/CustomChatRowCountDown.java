/*
 * Chat row for countdown messages (msgtype 3) that inflates the countdown layout and shows the
 * message's time attribute, which MessageReciveService lowers each second before refreshing the
 * list.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.fr.jjw.util.TextFormatter;
import com.hyphenate.chat.EMMessage;

/**
 * 倒计时消息
 */

public class CustomChatRowCountDown extends BaseEaseChatRow {

  protected TextView timeView;

  public CustomChatRowCountDown(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  @Override
  protected void onInflateView() {
    // Only msgtype 3 inflates the layout, and for any other value nothing is inflated here.
    switch (message.getIntAttribute("msgtype", 0)) {
      case 3:
        inflater.inflate(R.layout.custom_ease_row_count_down, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
    timeView = (TextView) findViewById(R.id.tv_time);
  }

  @Override
  protected void onSetUpView() {
    int time = message.getIntAttribute("time", 0);
    // Zero, negatives and a missing attribute all show "0". For example, time 4 shows "4".
    if (time > 0) timeView.setText(TextFormatter.format(String.valueOf(time)));
    else timeView.setText("0");
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
