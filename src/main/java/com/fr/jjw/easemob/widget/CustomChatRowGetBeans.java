/*
 * Chat row for msgtype 5 messages reporting beans gained. The text body is a JSON object whose
 * name and beans fields fill two text views, each wrapped in quote marks.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.easemob.base.BaseEaseChatRow;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得豆子消息
 */

public class CustomChatRowGetBeans extends BaseEaseChatRow {

  private TextView nameView;
  private TextView numberView;

  public CustomChatRowGetBeans(Context context, EMMessage message,
      int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  @Override
  protected void onInflateView() {
    switch (message.getIntAttribute("msgtype", 0)) {
      case 5:
        inflater.inflate(R.layout.custom_ease_row_get_beans, this);
        break;
    }
  }

  @Override
  protected void onFindViewById() {
    nameView = (TextView) findViewById(R.id.tv_name);
    numberView = (TextView) findViewById(R.id.tv_number);
  }

  @Override
  protected void onSetUpView() {
    EMTextMessageBody body = (EMTextMessageBody) message.getBody();

    try {
      // Uses org.json rather than the base class helpers. Bad JSON, or a missing name or beans
      // key, throws JSONException, which is only logged and leaves the views unchanged.
      JSONObject json_user = new JSONObject(body.getMessage());
      nameView.setText("“" + TextFormatter.format(json_user.getString("name")) + "“");
      // beans is read as a long. For example, {"name":"a","beans":30} shows “30“.
      numberView.setText("“" + json_user.getLong("beans") + "“");
    } catch (JSONException e) {
      LogUtils.log(this.getClass().getName(), "JSON数据异常");
    }
  }

  @Override
  protected void onViewUpdate(EMMessage msg) {
  }
}
