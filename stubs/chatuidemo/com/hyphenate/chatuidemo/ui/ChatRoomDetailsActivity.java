// Stand-in for the Easemob demo app's ChatRoomDetailsActivity (com.hyphenate.chatuidemo.ui): shows the chat room
// given by the "roomId" extra: name, id, owner and members.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;

public class ChatRoomDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses only the room already known on the device and shows it as plain text with no
        // actions; the demo's screen fetches the room from the server.
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(getIntent().getStringExtra("roomId"));
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(room == null ? "聊天室不存在"
                : "聊天室：" + room.getName() + "\nID：" + room.getId()
                + "\n所有者：" + (room.getOwner() == null ? "" : room.getOwner())
                + "\n成员（" + room.getMemberCount() + "）：\n" + TextUtils.join("\n", room.getMemberList()));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
