/*
 * Chat-list row for a red-packet message. It picks the sent or received layout by message
 * direction and shows the greeting and claim-status text taken from message attributes.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowRedPacket extends EaseChatRowText{
    private TextView mTvGreeting, mTvSponsorName, mTvPacketType, mTvRedStatus;

    public EaseChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_red_packet : R.layout.ease_row_sent_red_packet, this);
    }

    @Override
    protected void onFindViewById() {
        mTvGreeting = (TextView) findViewById(R.id.tv_money_greeting);
        mTvSponsorName = (TextView) findViewById(R.id.tv_sponsor_name);
        mTvPacketType = (TextView) findViewById(R.id.tv_packet_type);
        mTvRedStatus = (TextView) findViewById(R.id.tv_red_status);
    }

    @Override
    public void onSetUpView() {
        String greeting = message.getStringAttribute("red_packet_title","");
        // An empty title leaves the layout's default greeting text in place.
        if(!greeting.isEmpty()){
            mTvGreeting.setText(greeting);
        }
        // A missing state defaults to 1. Any value other than 0, 1 or 2 shows the same label as 1.
        int status = message.getIntAttribute("red_packet_state",1);
        switch (status){
            case 0://已领取
                mTvRedStatus.setText("已领取");
                break;
            case 1://查看红包
                mTvRedStatus.setText("查看红包");
                break;
            case 2://已领完
                mTvRedStatus.setText("已领完");
                break;
            default:
                mTvRedStatus.setText("查看红包");
                break;
        }
    }
}
