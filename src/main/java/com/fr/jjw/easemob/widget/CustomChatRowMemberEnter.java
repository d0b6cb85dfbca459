/*
 * Chat row for member-join notices (msgtype 1): the whole text body is taken as the member name,
 * formatted by TextFormatter and shown between quote marks.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.fr.jjw.util.TextFormatter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 成员加入提示
 */

public class CustomChatRowMemberEnter extends BaseEaseChatRow {

  private TextView nameView;

  public CustomChatRowMemberEnter(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  @Override
  protected void onInflateView() {
    // Only msgtype 1 inflates the layout that tv_name is later looked up in.
    switch (message.getIntAttribute("msgtype", 0)) {
      case 1:
        inflater.inflate(R.layout.custom_ease_row_member_enter, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
    nameView = (TextView) findViewById(R.id.tv_name);
  }

  @Override
  protected void onSetUpView() {
    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
    // Unlike the red-packet and bean rows, this body is used as plain text, not parsed as JSON.
    nameView.setText("“" + TextFormatter.format(body.getMessage()) + "“");
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
