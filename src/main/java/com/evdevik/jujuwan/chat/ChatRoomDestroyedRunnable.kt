/*
 * Reacts to a destroyed chat room by warning the user and closing the binding activity, but only
 * when the destroyed room is the one this fragment is chatting in.
 */
package com.evdevik.jujuwan.chat

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R

class ChatRoomDestroyedRunnable(
    private val listener: FrEaseChatFragment<*>.ChatRoomListener,
    private val roomId: String
) : Runnable {
    override fun run() {
        if (roomId != listener.fragment.toChatUsername) return
        ToastUtil.shortshow(listener.fragment.activity, R.string.the_current_chat_room_destroyed)
        if (listener.fragment.bindingActivity != null && !listener.fragment.bindingActivity.isFinishing) listener.fragment.bindingActivity.finish()
    }
}
