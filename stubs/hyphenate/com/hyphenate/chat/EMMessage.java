// Stand-in for the Easemob IM SDK (com.hyphenate.chat): a chat message with its body and extension attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final Type type;
    private EMMessageBody body;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private boolean unread;
    private boolean acked;
    private EMCallBack messageStatusCallback;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.unread = true;
        return message;
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = createSendMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return create(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return create(Type.VOICE, new EMFileMessageBody(filePath, null, timeLength), username);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        // sendOriginalImage is ignored here; the SDK sends the full image when it is true and a
        // compressed copy otherwise.
        return create(Type.IMAGE, new EMFileMessageBody(imagePath, null, 0), username);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        return create(Type.VIDEO, new EMFileMessageBody(videoPath, thumbPath, timeLength), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return create(Type.FILE, new EMFileMessageBody(filePath, null, 0), username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        return create(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude), username);
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    /** The conversation a message belongs to: the peer for a single chat, the group or room otherwise. */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) return from;
        return to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String attribute, String value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void setAttribute(String attribute, int value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void setAttribute(String attribute, long value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void setAttribute(String attribute, boolean value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void setAttribute(String attribute, JSONObject value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void setAttribute(String attribute, JSONArray value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    private Object attr(String attribute) {
        synchronized (attributes) {
            return attributes.get(attribute);
        }
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attr(attribute);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = attr(attribute);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long getLongAttribute(String attribute, long defaultValue) {
        Object value = attr(attribute);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attr(attribute);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return defaultValue;
    }

    public JSONArray getJSONArrayAttribute(String attribute) {
        // Gives null here when the attribute is missing or not an array; the SDK's method declares
        // HyphenateException and throws it in that case.
        Object value = attr(attribute);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
