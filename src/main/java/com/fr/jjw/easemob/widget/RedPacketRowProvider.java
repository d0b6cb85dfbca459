/*
 * Chooses the chat row for a message from its "msgtype" int attribute. getCustomChatRowType maps
 * that value to a row type, and getCustomChatRow builds a presenter that creates the matching
 * custom row, or returns null for ordinary messages.
 */
package com.fr.jjw.easemob.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The chat room's own rows, chosen by the message's "msgtype" attribute: 1 member entered, 2 tip,
 * 3 count-down, 4 red packet, 5 beans got, 6 red packet ended; 0 (a user's message) keeps the
 * standard row.
 */
public class RedPacketRowProvider implements EaseCustomChatRowProvider {

    @Override
    public int getCustomChatRowTypeCount() {
        // Seven types: 0 for ordinary messages plus the six custom ones.
        return 7;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // A message without the attribute reads as 0.
        int type = message.getIntAttribute("msgtype", 0);
        // Values outside 1 to 6, for example 9 or -1, are treated as 0.
        return type >= 1 && type <= 6 ? type : 0;
    }

    @Override
    public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // Worked out once and captured, so the presenter does not read the attribute again.
        final int type = getCustomChatRowType(message);
        // No custom presenter for type 0.
        if (type == 0) return null;
        return new EaseChatRowPresenter() {
            @Override
            protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
                switch (type) {
                    case 1:
                        return new CustomChatRowMemberEnter(cxt, message, position, adapter);
                    case 2:
                        return new CustomChatRowTip(cxt, message, position, adapter);
                    case 3:
                        return new CustomChatRowCountDown(cxt, message, position, adapter);
                    case 4:
                        return new CustomChatRowReceiveRedPacket(cxt, message, position, adapter);
                    case 5:
                        return new CustomChatRowGetBeans(cxt, message, position, adapter);
                    // Only type 6 reaches here, because type is already limited to 1 to 6.
                    default:
                        return new CustomChatRowRedPacketEnd(cxt, message, position, adapter);
                }
            }
        };
    }
}
