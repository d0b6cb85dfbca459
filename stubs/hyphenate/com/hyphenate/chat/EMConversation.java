// Stand-in for the Easemob IM SDK (com.hyphenate.chat): a conversation kept in memory. All its messages are
// "stored"; the ones from loadedFrom on are "loaded" (in memory for the screen), older ones come in through
// loadMoreMsgFromDB.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> stored = new ArrayList<>();
    private int loadedFrom;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(stored.subList(loadedFrom, stored.size()));
    }

    /** Number of stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : stored) if (m.isUnread()) n++;
        return n;
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized EMMessage getMessage(String msgId) {
        int i = indexOf(msgId);
        return i < 0 ? null : stored.get(i);
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (or than the newest one when startMsgId is
     * null or empty) into memory and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null || startMsgId.isEmpty() ? stored.size() : indexOf(startMsgId);
        if (end < 0) end = stored.size();
        int start = Math.max(0, end - pageSize);
        List<EMMessage> page = new ArrayList<>(stored.subList(start, end));
        loadedFrom = Math.min(loadedFrom, start);
        return page;
    }

    /** Adds a message to the conversation, kept in time order. */
    public synchronized void appendMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) >= 0) return;
        int i = stored.size();
        while (i > 0 && stored.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        stored.add(i, message);
        if (i < loadedFrom) loadedFrom++;
    }

    public synchronized void markMessageAsRead(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) stored.get(i).setUnread(false);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : stored) m.setUnread(false);
    }

    /** Keeps only the newest messages in memory, as a fresh start of the app does. */
    synchronized void unloadTo(int keep) {
        loadedFrom = Math.max(0, stored.size() - keep);
    }

    synchronized List<EMMessage> olderThan(String msgId, int pageSize) {
        int end = msgId == null || msgId.isEmpty() ? stored.size() : indexOf(msgId);
        if (end < 0) end = stored.size();
        return new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < stored.size(); i++) if (stored.get(i).getMsgId().equals(msgId)) return i;
        return -1;
    }
}
