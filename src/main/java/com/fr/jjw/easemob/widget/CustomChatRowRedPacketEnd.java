/*
 * Chat row for the round-ended tip (msgtype 6) that the red-packet row appends. It only inflates a
 * fixed layout and has no views to find or fill, because the message carries no data the row
 * shows.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fr.jjw.R;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.hyphenate.chat.EMMessage;

/**
 * 红包结束提示
 */

public class CustomChatRowRedPacketEnd extends BaseEaseChatRow {

  public CustomChatRowRedPacketEnd(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  @Override
  protected void onInflateView() {
    switch (message.getIntAttribute("msgtype", 0)) {
      case 6:
        inflater.inflate(R.layout.custom_ease_row_red_packet_end, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
  }

  @Override
  protected void onSetUpView() {
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
