// Stand-in for the Easemob IM SDK (com.hyphenate.chat): groups held in memory. The app's server puts its users into
// its groups, so a group id the app asks for while logged in is taken as a group the current user belongs to.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /**
     * Empty here; the SDK loads the groups saved in its local database into memory.
     */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        synchronized (groups) {
            return new ArrayList<>(groups.values());
        }
    }

    public EMGroup getGroup(String groupId) {
        String user = client.getCurrentUser();
        synchronized (groups) {
            EMGroup group = groups.get(groupId);
            if (group == null && user != null && groupId != null) {
                group = new EMGroup(groupId, groupId, null);
                groups.put(groupId, group);
            }
            if (group != null && user != null && !group.members.contains(user)) group.members.add(user);
            return group;
        }
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }
}
