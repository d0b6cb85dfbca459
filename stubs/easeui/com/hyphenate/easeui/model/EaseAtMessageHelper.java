// Stand-in for the EaseUI kit of the Easemob IM SDK: the @-mentions being typed and the groups that mentioned me.
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private static final String AT_ALL = "@all";

    private final Set<String> toAtUserList = new LinkedHashSet<>();
    /**
     * This stub keeps the groups only in memory, so they are gone after a restart; EaseUI loads
     * and saves this set through its preference manager.
     */
    private final Set<String> atMeGroupList = new LinkedHashSet<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void addAtUser(String username) {
        toAtUserList.add(username);
    }

    private static String nick(String username) {
        EaseUser user = EaseUserUtils.getUserInfo(username);
        return user != null && user.getNickname() != null ? user.getNickname() : username;
    }

    public synchronized boolean containsAtUsername(String content) {
        if (content == null) return false;
        for (String username : toAtUserList) {
            if (content.contains("@" + nick(username))) return true;
        }
        return false;
    }

    public boolean containsAtAll(String content) {
        return content != null && content.contains(AT_ALL);
    }

    /** The users whose "@nick" is in the text, or null when there is none. */
    public synchronized List<String> getAtMessageUsernames(String content) {
        if (content == null) return null;
        List<String> list = new ArrayList<>();
        for (String username : toAtUserList) {
            if (content.contains("@" + nick(username))) list.add(username);
        }
        return list.isEmpty() ? null : list;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        JSONArray array = new JSONArray();
        for (String username : atList) array.put(username);
        return array;
    }

    public synchronized void cleanToAtUserList() {
        toAtUserList.clear();
    }

    public synchronized void addAtMeGroup(String groupId) {
        atMeGroupList.add(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroupList.contains(groupId);
    }
}
