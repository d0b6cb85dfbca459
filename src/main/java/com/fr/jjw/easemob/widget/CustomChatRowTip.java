/*
 * Chat row for msgtype 2 messages that inflates a fixed tip layout and shows no message data. On
 * setup it consumes the isNew flag set by MessageReciveService, resetting it to false so the
 * branch runs only once per message, and logs when the adapter or its conversation is missing.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fr.jjw.R;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.fr.jjw.util.LogUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

/**
 * 发送红包消息
 */

public class CustomChatRowTip extends BaseEaseChatRow {

  public CustomChatRowTip(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  @Override
  protected void onInflateView() {
    switch (message.getIntAttribute("msgtype", 0)) {
      case 2:
        inflater.inflate(
            R.layout.custom_ease_row_tip, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
  }

  @Override
  protected void onSetUpView() {
    if (message.getBooleanAttribute("isNew", false)) {
      message.setAttribute("isNew", false);
      // adapter is cast to EaseMessageAdapter, so when it is not null it must be that type.
      if (adapter == null || ((EaseMessageAdapter) adapter).getConversation() == null) {
        if (adapter == null) LogUtils.log("CustomChatRowTip", "adapter==null");
        else if (((EaseMessageAdapter) adapter).getConversation() == null)
          LogUtils.log("CustomChatRowTip", "((EaseMessageAdapter) adapter).getConversation() == null");
      }
    }
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
