/*
 * Presenter that makes red-packet acknowledgement messages render as `ChatRowRedPacketAck` rows.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowRedPacketAck;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRedPacketAckPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowRedPacketAck(cxt, message, position, adapter);
    }
}
