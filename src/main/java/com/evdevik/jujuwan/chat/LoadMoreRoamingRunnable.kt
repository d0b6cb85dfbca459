/*
 * Fetches an older page of history from the server for the current conversation, then reloads from
 * local storage on the UI thread.
 */
package com.evdevik.jujuwan.chat

import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.exceptions.HyphenateException

class LoadMoreRoamingRunnable(private val fragment: FrEaseChatFragment<*>) : Runnable {
    override fun run() {
        try {
            val allMessages = fragment.conversation.allMessages
            var startMsgId: String = ""
            if (allMessages != null && allMessages.size > 0) {
                // The first message in the loaded list is used as the start id for the fetch; it
                // stays unset when the conversation has no messages.
                startMsgId = allMessages[0]!!.msgId
            }
            EMClient.getInstance().chatManager()
                .fetchHistoryMessages(
                    fragment.toChatUsername,
                    EaseCommonUtils.getConversationType(fragment.chatType),
                    fragment.pagesize, startMsgId //开始消息的 id
                )
        } catch (e1: HyphenateException) {
            e1.printStackTrace()
        } finally {
            // Runs whether or not the fetch threw, so the list still reloads local messages after
            // an error; the ?. call skips it when bindingActivity is null.
            fragment.bindingActivity?.runOnUiThread(object : Runnable {
                override fun run() {
                    fragment.loadMoreLocalMessage()
                }
            })
        }
    }
}
