// Stand-in for the Easemob demo app's UserProfileManager (com.hyphenate.chatuidemo): the current user's nick and
// avatar, handed to the chat screens' user list.
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class UserProfileManager {
    private String currentUserNick;
    private String currentUserAvatar;

    private EaseUser currentUser() {
        return EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
    }

    public String getCurrentUserNick() {
        return currentUserNick;
    }

    public void setCurrentUserNick(String nick) {
        currentUserNick = nick;
        EaseUser user = currentUser();
        if (user != null) user.setNickname(nick);
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public void setCurrentUserAvatar(String avatar) {
        currentUserAvatar = avatar;
        EaseUser user = currentUser();
        if (user != null) user.setAvatar(avatar);
    }
}
