/*
 * On refresh, loads older messages from local storage, or from the server when the fragment is
 * roaming.
 */
package com.evdevik.jujuwan.chat

class RefreshRunnable(private val listener: FrEaseChatRefreshListener) :
    Runnable {
    override fun run() {
        if (!listener.fragment.isRoaming()) {
            listener.fragment.loadMoreLocalMessage()
        } else {
            listener.fragment.loadMoreRoamingMessages()
        }
    }

}
