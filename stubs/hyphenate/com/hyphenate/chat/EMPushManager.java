// Stand-in for the Easemob IM SDK (com.hyphenate.chat): push settings (the nickname shown in offline pushes).
package com.hyphenate.chat;

public class EMPushManager {
    private final EMClient client;
    private String pushNickname;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public boolean updatePushNickname(String nickname) {
        if (!client.isLoggedInBefore()) return false;
        pushNickname = nickname;
        return true;
    }

    public String getPushNickname() {
        return pushNickname;
    }
}
