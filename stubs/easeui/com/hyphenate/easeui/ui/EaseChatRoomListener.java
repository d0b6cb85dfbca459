// Stand-in for the EaseUI kit of the Easemob IM SDK: chat room listener whose methods a screen overrides as needed.
package com.hyphenate.easeui.ui;

import com.hyphenate.EMChatRoomChangeListener;

public class EaseChatRoomListener implements EMChatRoomChangeListener {
    /** Reasons of onRemovedFromChatRoom. */
    public static final int BE_KICKED = 0;
    public static final int DESTROYED = 1;

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
    }
}
