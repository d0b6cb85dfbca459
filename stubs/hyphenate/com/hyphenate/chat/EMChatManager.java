// Stand-in for the Easemob IM SDK (com.hyphenate.chat): sends, keeps and delivers messages in memory.
// A message sent to a group or chat room is handed to every member's listeners, this device's included (the
// only member that runs here); a single-chat message reaches the listeners when it is addressed to the current user.
// Command messages are delivered but not kept, as with the SDK.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Messages kept in memory per conversation after loadAllConversations, as a fresh start loads them. */
    private static final int LOADED_ON_START = 20;

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    public void loadAllConversations() {
        synchronized (conversations) {
            // Nothing is read from storage here. Each conversation already in memory is cut back,
            // while the Easemob SDK loads conversations from its local database.
            for (EMConversation conversation : conversations.values()) conversation.unloadTo(LOADED_ON_START);
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        switch (message.getChatType()) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /** Keeps a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId(), typeOf(message), true);
        if (conversation != null) conversation.appendMessage(message);
    }

    /** Messages are kept by reference, so an attribute set on one is already stored. */
    public boolean updateMessage(EMMessage message) {
        // Nothing is written here. The result only says whether the message's conversation holds a
        // message with that id, while the Easemob SDK saves the change in its local database.
        EMConversation conversation = getConversation(message.conversationId());
        return conversation != null && conversation.getMessage(message.getMsgId()) != null;
    }

    public EMMessage getMessage(String msgId) {
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage message = conversation.getMessage(msgId);
                if (message != null) return message;
            }
        }
        return null;
    }

    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        final String user = client.getCurrentUser();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                }
            });
            return;
        }
        if (message.getFrom() == null) message.setFrom(user);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        final boolean command = message.getType() == EMMessage.Type.CMD;
        if (!command) saveMessage(message);
        client.post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(EMMessage.Status.SUCCESS);
                if (callback != null) callback.onSuccess();
                boolean toMembers = message.getChatType() != EMMessage.ChatType.Chat;
                if (toMembers || user.equals(message.getTo())) deliver(message, command);
            }
        });
    }

    private void deliver(EMMessage message, boolean command) {
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (command) listener.onCmdMessageReceived(new ArrayList<>(messages));
            else listener.onMessageReceived(new ArrayList<>(messages));
        }
    }

    /** Server history of a conversation: up to pageSize messages older than startMsgId. */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type,
                                                          int pageSize, String startMsgId) throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        EMConversation conversation = getConversation(conversationId, type, true);
        // The page comes from the messages this in-memory chat holds, not from the Easemob server.
        // An unknown conversation id gives an empty page, because the conversation is created
        // empty.
        List<EMMessage> page = conversation.olderThan(startMsgId, pageSize);
        return new EMCursorResult<>(page, page.isEmpty() ? null : page.get(0).getMsgId());
    }
}
