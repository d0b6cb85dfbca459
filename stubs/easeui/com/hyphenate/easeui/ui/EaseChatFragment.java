// Stand-in for the EaseUI kit of the Easemob IM SDK: the chat screen fragment (support library) that a chat screen
// extends. Its layout holds an EaseTitleBar, an EaseChatMessageList, an EaseChatInputMenu and an
// EaseVoiceRecorderView, found by type. Arguments: "chatType" (1 single, 2 group, 3 chat room) and "userId".
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    protected EMConversation conversation;
    protected boolean isRoaming = false;
    protected int pagesize = 20;
    protected boolean haveMoreData = true;
    protected EaseChatFragmentHelper chatFragmentHelper;
    private boolean isMessageListInited;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        // This stub inflates no layout, so the support Fragment gives null here, whereas EaseUI
        // inflates its own chat layout holding these four widgets.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void initView() {
        View root = getView();
        titleBar = find(root, EaseTitleBar.class);
        voiceRecorderView = find(root, EaseVoiceRecorderView.class);
        messageList = find(root, EaseChatMessageList.class);
        inputMenu = find(root, EaseChatInputMenu.class);
        if (chatType != EaseConstant.CHATTYPE_SINGLE) messageList.setShowUserNick(true);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        // The base method is empty in this stub, whereas EaseUI's own chat fragment registers its
        // take-picture, album and location items at this point.
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    /** The extend menu items; a subclass registers its own. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        if (titleBar != null) {
            titleBar.setTitle(toChatUsername);
            titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            onChatRoomViewCreation();
        } else {
            onConversationInit();
            onMessageListInit();
        }
        setRefreshLayoutListener();
    }

    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> messages = conversation.getAllMessages();
        int count = messages.size();
        // This stub never reads isRoaming and always loads from the local store, whereas EaseUI
        // fetches history from the server when roaming.
        if (count < conversation.getAllMsgCount() && count < pagesize) {
            conversation.loadMoreMsgFromDB(count > 0 ? messages.get(0).getMsgId() : null, pagesize - count);
        }
    }

    protected void onMessageListInit() {
        EaseCustomChatRowProvider provider = chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null;
        messageList.init(toChatUsername, chatType, provider);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
            }

            @Override
            public boolean onResendClick(EMMessage message) {
                message.setStatus(EMMessage.Status.CREATE);
                EMClient.getInstance().chatManager().sendMessage(message);
                return true;
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(username);
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarLongClick(username);
            }

            @Override
            public void onMessageInProgress(EMMessage message) {
                message.setMessageStatusCallback(messageStatusCallback);
            }
        });
        isMessageListInited = true;
    }

    /** Joins the room, then shows its conversation; a failed join closes the screen. */
    protected void onChatRoomViewCreation() {
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (titleBar != null && value.getName() != null) titleBar.setTitle(value.getName());
                onConversationInit();
                onMessageListInit();
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });
    }

    /** Pulling the list down loads older messages of the conversation. */
    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (conversation != null && haveMoreData) {
                    List<EMMessage> loaded = conversation.getAllMessages();
                    List<EMMessage> older = conversation.loadMoreMsgFromDB(
                            loaded.isEmpty() ? null : loaded.get(0).getMsgId(), pagesize);
                    if (older.size() < pagesize) haveMoreData = false;
                    if (!older.isEmpty()) messageList.refreshSeekTo(older.size() - 1);
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "没有更多消息了", Toast.LENGTH_SHORT).show();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    protected EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            if (isMessageListInited) messageList.refresh();
        }

        @Override
        public void onError(int code, String error) {
            if (isMessageListInited) messageList.refresh();
        }

        @Override
        public void onProgress(int progress, String status) {
            if (isMessageListInited) messageList.refresh();
        }
    };

    protected void forwardMessage(String forwardMsgId) {
        EMMessage message = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        // This stub forwards only text bodies, whereas EaseUI also forwards image messages.
        if (message != null && message.getBody() instanceof EMTextMessageBody) {
            sendTextMessage(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }

    protected void sendTextMessage(String content) {
        if (content == null || content.trim().isEmpty()) return;
        // This stub always sends plain text, whereas EaseUI sends an @-mention message when the
        // text names users added to EaseAtMessageHelper.
        sendMessage(EMMessage.createTxtSendMessage(content.trim(), toChatUsername));
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        sendMessage(EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) return;
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        if (chatType == EaseConstant.CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == EaseConstant.CHATTYPE_CHATROOM) message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setMessageStatusCallback(messageStatusCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) messageList.refreshSelectLast();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Leaves the chat room (for a room) and closes the screen. */
    public void onBackPressed() {
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) messageList.refresh();
        EaseUI.getInstance().pushActivity(getActivity());
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EaseUI.getInstance().popActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                if (isMessageListInited) messageList.refreshSelectLast();
                if (conversation != null) conversation.markMessageAsRead(message.getMsgId());
            } else if (EaseUI.getInstance().getNotifier() != null) {
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isMessageListInited) messageList.refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        if (isMessageListInited) messageList.refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) messageList.refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isMessageListInited) messageList.refresh();
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
