// Stand-in for the Easemob IM SDK (com.hyphenate.chat): a chat room held by the in-memory chat.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    final String id;
    String name;
    String description;
    String owner;
    int maxUsers;
    final List<String> members = new ArrayList<>();
    final List<String> admins = new ArrayList<>();

    EMChatRoom(String id, String name, String owner) {
        this.id = id;
        this.name = name;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        synchronized (this) {
            return new ArrayList<>(admins);
        }
    }

    public List<String> getMemberList() {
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
