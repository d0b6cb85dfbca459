/*
 * Closes the chat screen with a notice when the user has been removed from the group currently
 * shown; removal from any other group does nothing here.
 */
package com.evdevik.jujuwan.chat

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R

class GroupUserRemovedRunnable(private val listener: FrEaseChatFragment<*>.GroupListener, private val groupId: String) :
    Runnable {
    override fun run() {
        if (listener.fragment.toChatUsername == groupId) {
            ToastUtil.shortshow(listener.fragment.activity, R.string.you_are_group)
            val ac = listener.fragment.activity
            if (ac != null && !ac.isFinishing) {
                ac.finish()
            }
        }
    }

}
