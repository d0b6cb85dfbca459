/*
 * Bridges the input menu widget to the chat fragment: typed text, big emoji and finished voice
 * recordings each become a send call on the fragment, and keystrokes feed its typing handler.
 */
package com.evdevik.jujuwan.chat

import android.view.MotionEvent
import android.view.View
import com.evdevik.common.utils.LogUtil
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseVoiceRecorderView

class InputMenuListener(val fragment: FrEaseChatFragment<*>) :
    EaseChatInputMenu.ChatInputMenuListener {
    override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {
        LogUtil.e("FrEaseChatFragment", "正在输入哦")
        // Every keystroke posts message 0 to the typing handler; nothing is posted when the
        // handler is null.
        fragment.typingHandler?.sendEmptyMessage(0)
    }

    override fun onSendMessage(content: String) {
        fragment.sendTextMessage(content)
    }

    override fun onBigExpressionClicked(emojicon: EaseEmojicon) {
        // Big emoji are sent by name and identity code rather than as text.
        fragment.sendBigExpressionMessage(emojicon.name, emojicon.identityCode)
    }

    override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
        // The recorder view decides whether it consumed the touch; the callback runs only when a
        // recording completes, passing the file path and length on to be sent.
        return fragment.voiceRecorderView.onPressToSpeakBtnTouch(v, event,
            object : EaseVoiceRecorderView.EaseVoiceRecorderCallback {
                override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                    fragment.sendVoiceMessage(voiceFilePath, voiceTimeLength)
                }
            })
    }

}
