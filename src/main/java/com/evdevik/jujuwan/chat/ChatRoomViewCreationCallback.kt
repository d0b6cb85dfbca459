/*
 * Receives the result of joining a chat room, and both callbacks move to the activity's UI thread
 * before touching views. On success for the room on screen, it reads the room from the local
 * chatroom manager, stores the member count, sets the title, then starts the conversation and
 * message list and hides the offline layout. On failure it shows a toast and closes the activity.
 */
package com.evdevik.jujuwan.chat

import android.view.View
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient

class ChatRoomViewCreationCallback(private val fragment: FrEaseChatFragment<*>) :
    EMValueCallBack<EMChatRoom> {
    override fun onSuccess(value: EMChatRoom) {
        fragment.bindingActivity.runOnUiThread(object : Runnable {
            override fun run() {
                // Drops stale results: the activity is closing, or the user has moved on and the
                // joined room is not the one on screen.
                if (fragment.bindingActivity.isFinishing || value.id != fragment.toChatUsername) return
                val room = EMClient.getInstance().chatroomManager()
                    .getChatRoom(fragment.toChatUsername)
                room.adminList
                fragment.chatRoomMemberCount = room.memberCount
                //设置标题
                fragment.mTitleBar.setTitle(room.name.toString())
                LogUtil.d("FrEaseChatFragment", "join room success : " + room.name)

                //开始进入聊天
                fragment.onConversationInit()
                fragment.onMessageListInit()

                // Clears the offline banner that ChatRoomRemovedRunnable may have shown after a
                // network drop.
                fragment.kickedForOfflineLayout.visibility = View.GONE
            }
        })
    }

    override fun onError(error: Int, errorMsg: String) {
        LogUtil.e("FrEaseChatFragment", "加入聊天室失败 onError: $error, error: $errorMsg")
        fragment.bindingActivity.runOnUiThread(object : Runnable {
            override fun run() {
                // Error 303 gets its own blacklist message, and any other code shows the SDK's
                // errorMsg; either way the activity closes because the room could not be joined.
                if (error == 303) {
                    ToastUtil.shortshow(fragment.bindingActivity, "加入聊天室失败:您已被拉入该聊天室黑名单")
                } else {
                    ToastUtil.shortshow(fragment.bindingActivity, "加入聊天室失败:$errorMsg")
                }
                val ac = fragment.activity
                if (ac != null && !ac.isFinishing) {
                    ac.finish()
                }
            }
        })
    }

}
