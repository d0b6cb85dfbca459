// Stand-in for the EaseUI kit of the Easemob IM SDK: the users known to the chat screens (nick and avatar).
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {
    private static final Map<String, EaseUser> USERS = new HashMap<>();

    /** The user's profile; one that was never given a profile shows its user name. */
    public static synchronized EaseUser getUserInfo(String username) {
        if (username == null) return null;
        EaseUser user = USERS.get(username);
        // EaseUI asks the app's profile provider; this stub makes one instead.
        if (user == null) {
            user = new EaseUser(username);
            USERS.put(username, user);
        }
        return user;
    }
}
