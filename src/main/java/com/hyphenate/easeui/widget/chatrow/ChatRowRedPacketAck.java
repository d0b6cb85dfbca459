/*
 * Chat-list row for a red-packet acknowledgement message. Its text depends on who sent the
 * message, who owns the packet and who the current user is.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class ChatRowRedPacketAck extends EaseChatRow{
    private TextView mTvMessage;

    public ChatRowRedPacketAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The layout is inflated only when the message carries a true "red_packet_ack" attribute,
        // and both directions use the same layout.
        if(message.getBooleanAttribute("red_packet_ack",false)){
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.ease_row_red_packet_ack_message : R.layout.ease_row_red_packet_ack_message, this);
        }
    }

    @Override
    protected void onFindViewById() {
        mTvMessage = (TextView) findViewById(R.id.ease_tv_money_msg);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        String avatar = message.getStringAttribute("headerUrl", "");
        String nickName = message.getStringAttribute("jjwUserName", "");
        int state = message.getIntAttribute("jjwAdmin1", 0);
        int identity = message.getIntAttribute("jjwVip", 0);
        String hxid = message.getStringAttribute("jjwHxid", "");
        String packetOwnerId = message.getStringAttribute("red_packet_owner_id", "");
        String packetOwnerNick = message.getStringAttribute("red_packet_owner_name", "");
        // The text is chosen in three cases. If the sender's id equals the packet owner's id, the
        // sender took their own packet. If the current user owns the packet, the sender's nickname
        // fills the "someone took" string. Otherwise the owner's nickname fills the "took
        // someone's" string.
        if(hxid.equals(packetOwnerId)){
            mTvMessage.setText(R.string.msg_take_red_packet);
        }else{
            if(EMClient.getInstance().getCurrentUser().equals(packetOwnerId)){
                mTvMessage.setText(String.format(getResources().getString(R.string.msg_someone_take_red_packet),nickName));
            }else{
                mTvMessage.setText(String.format(getResources().getString(R.string.msg_take_someone_red_packet),packetOwnerNick));
            }
        }
    }
}
