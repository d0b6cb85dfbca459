/*
 * Routes message list events to the fragment. Avatar clicks and bubble clicks go to the optional
 * chatFragmentHelper, while resend and in-progress events are handled here. A bubble long click
 * also stores the message in the fragment's contextMenuMessage before the helper is told.
 */
package com.evdevik.jujuwan.chat

import android.os.Bundle
import com.evdevik.jujuwan.R
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.EaseAlertDialog
import com.hyphenate.easeui.widget.EaseChatMessageList
import com.hyphenate.util.EMLog

class MessageListItemClickListener(private val fragment: FrEaseChatFragment<*>) :
    EaseChatMessageList.MessageListItemClickListener {
    override fun onUserAvatarClick(username: String) {
        if (fragment.chatFragmentHelper != null) {
            fragment.chatFragmentHelper?.onAvatarClick(username)
        }
    }

    override fun onResendClick(message: EMMessage): Boolean {
        EMLog.i("FrEaseChatFragment", "onResendClick")
        // Resending asks for confirmation first; returning true reports the click as handled
        // whatever the user then picks.
        val resendDialog = EaseAlertDialog(
            fragment.context, R.string.resend, R.string.confirm_resend, null,
            object : EaseAlertDialog.AlertDialogUser {
                override fun onResult(confirmed: Boolean, bundle: Bundle?) {
                    if (!confirmed) {
                        return
                    }
                    // The status goes back to CREATE before sendMessage, so the message is sent
                    // again from its initial state.
                    message.status = EMMessage.Status.CREATE
                    fragment.sendMessage(message)
                }
            }, true
        )
        resendDialog.show()
        return true
    }

    override fun onUserAvatarLongClick(username: String) {
        if (fragment.chatFragmentHelper != null) {
            fragment.chatFragmentHelper?.onAvatarLongClick(username)
        }
    }

    override fun onBubbleLongClick(message: EMMessage) {
        fragment.contextMenuMessage = message
        if (fragment.chatFragmentHelper != null) {
            fragment.chatFragmentHelper?.onMessageBubbleLongClick(message)
        }
    }

    override fun onBubbleClick(message: EMMessage): Boolean {
        // Without a helper the click is reported as not handled.
        return if (fragment.chatFragmentHelper == null) {
            false
        } else fragment.chatFragmentHelper?.onMessageBubbleClick(message)!!
    }

    override fun onMessageInProgress(message: EMMessage) {
        // Attaches the fragment's shared status callback, so progress and results of a message
        // still being sent reach the fragment.
        message.setMessageStatusCallback(fragment.messageStatusCallback)
    }
}
