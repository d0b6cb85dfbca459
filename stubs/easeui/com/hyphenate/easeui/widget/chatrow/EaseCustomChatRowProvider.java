// Stand-in for the EaseUI kit of the Easemob IM SDK: lets a chat screen show some messages with rows of its own.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** Number of custom row types; the types run from 1 up to below this number. */
    int getCustomChatRowTypeCount();

    /** The custom row type of a message, or 0 (or less) when it uses the standard row. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter making the message's row, or null for the standard row. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
