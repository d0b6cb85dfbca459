// Stand-in for the Easemob IM SDK (com.hyphenate): chat room events.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant);
}
