/*
 * Closes the chat screen with a notice when the group it shows has been destroyed; notices for
 * other group ids are ignored, and finish is called only on an activity that is not already
 * finishing.
 */
package com.evdevik.jujuwan.chat

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R

class GroupDestroyedRunnable(private val listener: FrEaseChatFragment<*>.GroupListener, private val groupId: String) :
    Runnable {
    override fun run() {
        if (listener.fragment.toChatUsername == groupId) {
            ToastUtil.shortshow(listener.fragment.activity, R.string.the_current_group_destroyed)
            val ac = listener.fragment.activity
            if (ac != null && !ac.isFinishing) {
                ac.finish()
            }
        }
    }

}
