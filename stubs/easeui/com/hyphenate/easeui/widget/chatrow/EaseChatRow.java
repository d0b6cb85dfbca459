// Stand-in for the EaseUI kit of the Easemob IM SDK: one row of the message list. A subclass inflates or builds its
// content (onInflateView), finds its views (onFindViewById) and fills them for the message (onSetUpView); a tap on
// the row goes to the list's item click listener as a bubble click.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = "EaseChatRow";

    protected final LayoutInflater inflater;
    protected final Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    /** Fills the row for the message and wires its clicks. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
        // The whole row takes the tap and the long press here, and a tap on a failed sent message
        // goes to onResendClick. In EaseUI these listeners sit on the bubble and on a separate
        // resend icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EMMessage m = EaseChatRow.this.message;
                if (EaseChatRow.this.itemClickListener == null) return;
                if (m.direct() == EMMessage.Direct.SEND && m.status() == EMMessage.Status.FAIL) {
                    EaseChatRow.this.itemClickListener.onResendClick(m);
                } else {
                    EaseChatRow.this.itemClickListener.onBubbleClick(m);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (EaseChatRow.this.itemClickListener == null) return false;
                EaseChatRow.this.itemClickListener.onBubbleLongClick(EaseChatRow.this.message);
                return true;
            }
        });
        if (itemClickListener != null && message.direct() == EMMessage.Direct.SEND
                && message.status() == EMMessage.Status.INPROGRESS) {
            itemClickListener.onMessageInProgress(message);
        }
    }

    /** Called when the message changes while its row is shown. */
    public void updateView(EMMessage msg) {
        onViewUpdate(msg);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
