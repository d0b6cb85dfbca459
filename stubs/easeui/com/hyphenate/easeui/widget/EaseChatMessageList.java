// Stand-in for the EaseUI kit of the Easemob IM SDK: the message list of a chat screen, built in code: a
// SwipeRefreshLayout (pull for older messages) holding a ListView over the conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    protected EaseMessageAdapter messageAdapter;
    protected boolean showUserNick;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        // Every view is built in code and the AttributeSet only goes to super. EaseUI's list
        // instead inflates its layout and reads its styled attributes, such as the nick and avatar
        // settings.
        super(context, attrs, defStyle);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with the user, group or room; customChatRowProvider may be null. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        messageAdapter.setShowUserNick(showUserNick);
        messageAdapter.setItemClickListener(itemClickListener);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) messageAdapter.refresh();
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) messageAdapter.refreshSelectLast();
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) messageAdapter.refreshSeekTo(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public EaseMessageAdapter getAdapter() {
        return messageAdapter;
    }

    public EMMessage getItem(int position) {
        return messageAdapter == null ? null : messageAdapter.getItem(position);
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        if (messageAdapter != null) messageAdapter.setShowUserNick(showUserNick);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
        if (messageAdapter != null) messageAdapter.setItemClickListener(listener);
    }

    public interface MessageListItemClickListener {
        /** True when the click was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        /** A tap on a message that failed to send; true when handled. */
        boolean onResendClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onMessageInProgress(EMMessage message);
    }
}
