/*
 * Reacts to being removed from a chat room. Reason 0 means an admin forced the user out, so the
 * activity closes; any other reason is treated as going offline, and the screen stays open with
 * the offline layout shown.
 */
package com.evdevik.jujuwan.chat

import android.view.View
import com.evdevik.common.utils.ToastUtil

class ChatRoomRemovedRunnable(
    private val listener: FrEaseChatFragment<*>.ChatRoomListener,
    private val roomId: String,
    private val reason: Int
) : Runnable {
    override fun run() {
        if (roomId != listener.fragment.toChatUsername) return
        if (reason == 0) {
            ToastUtil.shortshow(listener.fragment.activity, "您已被管理员强制退出聊天室")
            val ac = listener.fragment.activity
            if (ac != null && !ac.isFinishing) {
                ac.finish()
            }
        } else { // 由于网络原因，与服务器断掉连接，被认为是掉线了
            ToastUtil.shortshow(listener.fragment.activity, "由于网络原因,您处于离线状态")
            // ChatRoomViewCreationCallback hides this layout again after a later successful join.
            listener.fragment.kickedForOfflineLayout.visibility = View.VISIBLE
        }
    }
}
