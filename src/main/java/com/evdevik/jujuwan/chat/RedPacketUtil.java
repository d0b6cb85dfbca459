/*
 * Builds and handles the chat messages behind red packets. createRPMessage makes an outgoing text
 * message for the current user, with the packet data in red_packet_* attributes. openRedPacketAck
 * sends a CMD message carrying the opener's profile, and only after that send succeeds does it set
 * the original message's red_packet_state to 1 and redraw the list. openRedPacket applies a given
 * state the same way without sending anything. receiveRedPacketAckMessage turns an incoming ack
 * into a local, already-read text message, and does so only for the packet owner or the user named
 * in the ack.
 */
package com.evdevik.jujuwan.chat;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evdevik.common.utils.LogUtil;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.entity.UserEntity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.UUID;

/**
 * 红包消息发送管理类
 */
public class RedPacketUtil {


    /**
     * 创建一条红包消息
     */
    public static EMMessage createRPMessage(Context context, Intent data, String to) {

        // The signed-in user's profile supplies the owner name below, so the code assumes
        // getSubScriber() returns a value.
        UserEntity userEntity = UserUtil.getInstance(context).getUserEntity();

        String receiver = context.getResources().getString(R.string.red_packet);

        // The body text is just the red_packet string in square brackets, and all packet data
        // travels in attributes.
        String message = "[" + receiver + "]";

        EMMessage monkeyMessage = EMMessage.createTxtSendMessage(message, to);

        monkeyMessage.setAttribute("red_packet_message", true);
        // A newly created packet always starts with state 1.
        monkeyMessage.setAttribute("red_packet_state", 1);
        // Packet id and title are taken from the result intent, and getStringExtra yields null for
        // a missing extra.
        monkeyMessage.setAttribute("red_packet_id", data.getStringExtra("red_packet_id"));
        monkeyMessage.setAttribute("red_packet_title", data.getStringExtra("red_packet_title"));
        monkeyMessage.setAttribute("red_packet_owner_id", EMClient.getInstance().getCurrentUser());
        monkeyMessage.setAttribute("red_packet_owner_name", userEntity.getSubScriber().getUserName());
        return monkeyMessage;
    }

    /**
     * 接收者点击红包发送回执消息
     */

    public static void openRedPacketAck(final FragmentActivity activity, int chatType, final EMMessage message, final String to, final EaseChatMessageList messageList) {

        UserEntity userEntity = UserUtil.getInstance(activity).getUserEntity();

        final EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        // Maps the caller's chat type: 2 becomes a group chat, 3 a chat room, and any other value
        // a one-to-one chat.
        if (chatType == 2) {
            cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            cmdMessage.setChatType(EMMessage.ChatType.ChatRoom);
        } else {
            cmdMessage.setChatType(EMMessage.ChatType.Chat);
        }
        EMCmdMessageBody body = new EMCmdMessageBody("refresh_red_packet");
        cmdMessage.addBody(body);
        cmdMessage.setTo(to);
        cmdMessage.setAttribute("red_packet_ack", true);
        // Owner fields are copied from the opened packet message and default to an empty string
        // when absent.
        cmdMessage.setAttribute("red_packet_owner_id", message.getStringAttribute("red_packet_owner_id", ""));
        cmdMessage.setAttribute("red_packet_owner_name", message.getStringAttribute("red_packet_owner_name", ""));
        // The stored header path is appended to a fixed host to form a full URL.
        cmdMessage.setAttribute("headerUrl", "https://www.app-host.example" + userEntity.getSubScriber().getHeaderUrl());
        cmdMessage.setAttribute("jjwUserName", userEntity.getSubScriber().getUserName());
        cmdMessage.setAttribute("jjwAdmin1", userEntity.getOwner());
        cmdMessage.setAttribute("jjwVip", userEntity.getAppGrade());
        cmdMessage.setAttribute("jjwHxid", userEntity.getHxid());
        // Only a successful send changes the packet: it sets red_packet_state to 1, persists it
        // with updateMessage and refreshes the list. Errors and progress are only logged, so a
        // failed send leaves the state as it was.
        cmdMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.i("EMCmdMessageBody", "onSuccess");
                message.setAttribute("red_packet_state", 1);
                EMClient.getInstance().chatManager().updateMessage(message);
                messageList.refresh();
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i("EMCmdMessageBody", "onError: " + i + ", error: " + s);
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtil.i("EMCmdMessageBody", "onProgress: " + i);
            }
        });
        // The status callback above runs when this send completes.
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);

    }

    /**
     * Sets the caller's state on the message, saves it and redraws the list without sending
     * anything. The log text is the same as the ack callback's success line.
     */
    public static void openRedPacket(EMMessage message, EaseChatMessageList messageList, int state) {
        LogUtil.i("EMCmdMessageBody", "onSuccess");
        message.setAttribute("red_packet_state", state);
        EMClient.getInstance().chatManager().updateMessage(message);
        messageList.refresh();
    }


    /**
     * 当前用户是红包拥有者或回执发送者时，重新组装回执消息存入本地DB
     */
    public static void receiveRedPacketAckMessage(EMMessage message, String from) {
        String currentUser = EMClient.getInstance().getCurrentUser();
        boolean flag = false;
        // Proceeds only when the current user is the packet owner or the user in jjwHxid. For
        // example, a third group member gets no local copy.
        if (currentUser.equals(message.getStringAttribute("red_packet_owner_id", ""))) {
            flag = true;
        } else if (message.getStringAttribute("jjwHxid", "").equals(currentUser)) {
            flag = true;
        }
        if (!flag) return;
        // Although it is created as a send message, it is rebuilt below as a received one.
        EMMessage monkeyMessage = EMMessage.createTxtSendMessage("[红包回执]", from);
        monkeyMessage.setAttribute("headerUrl", message.getStringAttribute("headerUrl", ""));
        monkeyMessage.setAttribute("jjwUserName", message.getStringAttribute("jjwUserName", ""));
        // jjwAdmin1 is read as an int defaulting to 0, and the other profile fields are read as
        // strings defaulting to empty.
        monkeyMessage.setAttribute("jjwAdmin1", message.getIntAttribute("jjwAdmin1", 0));
        monkeyMessage.setAttribute("jjwVip", message.getStringAttribute("jjwVip", ""));
        monkeyMessage.setAttribute("jjwHxid", message.getStringAttribute("jjwHxid", ""));

        monkeyMessage.setAttribute("red_packet_ack", true);
        monkeyMessage.setAttribute("red_packet_owner_id", message.getStringAttribute("red_packet_owner_id", ""));
        monkeyMessage.setAttribute("red_packet_owner_name", message.getStringAttribute("red_packet_owner_name", ""));
        // Keeps the incoming ack's timestamp, while a fresh random UUID gives the local copy its
        // own id, separate from the incoming message.
        monkeyMessage.setMsgTime(message.getMsgTime());
        monkeyMessage.setMsgId(UUID.randomUUID().toString());
        monkeyMessage.setChatType(message.getChatType());
        monkeyMessage.setFrom(message.getFrom());
        // The sender stays the ack's sender and the receiver is the given conversation id.
        // Direction RECEIVE and unread false make it appear as an already-read incoming message.
        monkeyMessage.setTo(from);
        monkeyMessage.setDirection(EMMessage.Direct.RECEIVE);
        monkeyMessage.setUnread(false);
        // saveMessage only stores the message locally, and nothing goes over the network.
        EMClient.getInstance().chatManager().saveMessage(monkeyMessage);
    }
}
