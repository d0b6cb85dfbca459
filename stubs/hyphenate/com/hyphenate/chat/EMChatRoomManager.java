// Stand-in for the Easemob IM SDK (com.hyphenate.chat): chat rooms held in memory. The app's server hands out the
// room ids, so a room id met for the first time is opened when it is joined.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new LinkedHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong nextId = new AtomicLong(100000000000L);

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (rooms) {
            return rooms.get(roomId);
        }
    }

    public EMChatRoom createChatRoom(String subject, String description, String welcomeMessage, int maxUserCount,
                                     List<String> members) throws HyphenateException {
        String owner = client.getCurrentUser();
        if (owner == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        // The room id comes from a local counter and welcomeMessage is never read. The Easemob SDK
        // creates the room on its server, which hands out the id.
        EMChatRoom room = new EMChatRoom(String.valueOf(nextId.incrementAndGet()), subject, owner);
        room.description = description;
        room.maxUsers = maxUserCount;
        room.members.add(owner);
        if (members != null) for (String m : members) if (!room.members.contains(m)) room.members.add(m);
        synchronized (rooms) {
            rooms.put(room.id, room);
        }
        return room;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        final String user = client.getCurrentUser();
        if (user == null || roomId == null || roomId.isEmpty()) {
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) return;
                    if (user == null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    else callback.onError(EMError.CHATROOM_INVALID_ID, "invalid chat room id");
                }
            });
            return;
        }
        final EMChatRoom room;
        boolean joined;
        synchronized (rooms) {
            EMChatRoom r = rooms.get(roomId);
            if (r == null) {
                r = new EMChatRoom(roomId, roomId, null);
                rooms.put(roomId, r);
            }
            room = r;
        }
        synchronized (room) {
            joined = !room.members.contains(user);
            if (joined) room.members.add(user);
        }
        final boolean notify = joined;
        client.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(room);
                if (notify) for (EMChatRoomChangeListener l : listeners) l.onMemberJoined(roomId, user);
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        String user = client.getCurrentUser();
        if (user != null) leave(getChatRoom(roomId), user);
    }

    void leaveAll(String user) {
        List<EMChatRoom> all;
        synchronized (rooms) {
            all = new ArrayList<>(rooms.values());
        }
        for (EMChatRoom room : all) leave(room, user);
    }

    private void leave(final EMChatRoom room, final String user) {
        if (room == null) return;
        synchronized (room) {
            if (!room.members.remove(user)) return;
        }
        client.post(new Runnable() {
            @Override
            public void run() {
                for (EMChatRoomChangeListener l : listeners) l.onMemberExited(room.id, room.name, user);
            }
        });
    }

    /** Members of a room, pageSize at a time; the cursor is the index of the next page. */
    public void asyncFetchChatRoomMembers(final String roomId, final String cursor, final int pageSize,
                                          final EMValueCallBack<EMCursorResult<String>> callback) {
        final EMChatRoom room = getChatRoom(roomId);
        client.post(new Runnable() {
            @Override
            public void run() {
                // A room id this manager has never held gives an error here. The Easemob SDK asks
                // its server for the members of the room instead.
                if (room == null) {
                    callback.onError(EMError.CHATROOM_INVALID_ID, "chat room not found");
                    return;
                }
                List<String> members = room.getMemberList();
                int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
                int to = Math.min(members.size(), from + pageSize);
                callback.onSuccess(new EMCursorResult<>(new ArrayList<>(members.subList(Math.min(from, to), to)),
                        to < members.size() ? String.valueOf(to) : null));
            }
        });
    }

    /** Rooms page by page, pageNum counting from 1. */
    public void asyncFetchPublicChatRoomsFromServer(final int pageNum, final int pageSize,
                                                    final EMValueCallBack<EMPageResult<EMChatRoom>> callback) {
        final List<EMChatRoom> all;
        synchronized (rooms) {
            all = new ArrayList<>(rooms.values());
        }
        client.post(new Runnable() {
            @Override
            public void run() {
                // The list holds only the rooms this process has created or joined, not the
                // server's public rooms as in the Easemob SDK.
                if (client.getCurrentUser() == null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    return;
                }
                int from = Math.max(0, (pageNum - 1) * pageSize);
                int to = Math.min(all.size(), from + pageSize);
                List<EMChatRoom> page = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<EMChatRoom>();
                callback.onSuccess(new EMPageResult<>(page, pageSize <= 0 ? 0 : (all.size() + pageSize - 1) / pageSize));
            }
        });
    }
}
