// Stand-in for the EaseUI kit of the Easemob IM SDK: the standard row, built in code: the sender's name (when the
// list shows nicks) and a bubble with the text, on the left for a received message and on the right for a sent one.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

public class EaseChatRowText extends EaseChatRow {
    protected TextView userNickView;
    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        userNickView = new TextView(context);
        userNickView.setTextSize(12);
        userNickView.setTextColor(Color.GRAY);
        addView(userNickView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setTextColor(Color.BLACK);
        contentView.setPadding(pad, pad, pad, pad);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        setGravity(received ? Gravity.START : Gravity.END);
        boolean showNick = adapter instanceof EaseMessageAdapter && ((EaseMessageAdapter) adapter).isShowUserNick();
        userNickView.setVisibility(showNick && received ? View.VISIBLE : View.GONE);
        // The nick comes from an attribute on the message, with the sender's id as fallback.
        // EaseUI's rows instead look the nick up by sender id through its user provider.
        userNickView.setText(message.getStringAttribute("jjwUserName", message.getFrom()));
        contentView.setText(message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody()));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        bubble.setColor(message.status() == EMMessage.Status.FAIL ? 0xFFFFCDD2
                : received ? Color.WHITE : 0xFFB2EBF2);
        contentView.setBackground(bubble);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        onSetUpView();
    }
}
