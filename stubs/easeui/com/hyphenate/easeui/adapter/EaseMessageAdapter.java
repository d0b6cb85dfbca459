// Stand-in for the EaseUI kit of the Easemob IM SDK: adapter of the message list over one conversation. Rows come
// from the custom row provider where it has one, else the standard text row. refresh() may be called from any
// thread; the list is redrawn on the main thread.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    private final Context context;
    private final ListView listView;
    private final EMConversation conversation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private boolean showUserNick;

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.conversation = EMClient.getInstance().chatManager()
                .getConversation(username, EaseCommonUtils.getConversationType(chatType), true);
        this.messages = conversation.getAllMessages();
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        this.customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    public void refreshSelectLast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
                if (!messages.isEmpty()) listView.setSelection(messages.size() - 1);
            }
        });
    }

    public void refreshSeekTo(final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
                if (position >= 0 && position < messages.size()) listView.setSelection(position);
            }
        });
    }

    private void reload() {
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int custom = customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount();
        return Math.max(1, custom + 1);
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null || customRowProvider == null) return 0;
        int type = customRowProvider.getCustomChatRowType(message);
        return type > 0 && type < getViewTypeCount() ? type : 0;
    }

    /** Rows are made afresh for each message: custom rows choose their layout by the message when made. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter = customRowProvider == null ? null
                : customRowProvider.getCustomChatRow(message, position, this);
        // Every message without a custom row gets a text row in this stub, whereas EaseUI picks an
        // image, voice, video, file or location row by the message body.
        if (presenter == null) presenter = new EaseChatTextPresenter();
        EaseChatRow row = presenter.createChatRow(context, message, position, this);
        presenter.setup(message, position, itemClickListener);
        return row;
    }
}
