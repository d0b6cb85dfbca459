// Stand-in for the Easemob IM SDK (com.hyphenate.chat): a group held by the in-memory chat.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    final String groupId;
    String groupName;
    String owner;
    final List<String> members = new ArrayList<>();
    final List<String> admins = new ArrayList<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        synchronized (this) {
            return new ArrayList<>(admins);
        }
    }

    public List<String> getMembers() {
        synchronized (this) {
            return new ArrayList<>(members);
        }
    }

    public int getMemberCount() {
        synchronized (this) {
            return members.size();
        }
    }
}
