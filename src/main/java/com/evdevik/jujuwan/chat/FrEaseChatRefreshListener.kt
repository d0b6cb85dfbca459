/*
 * Handles a swipe-to-refresh gesture by posting a RefreshRunnable, built with this listener, to
 * the fragment's handler to run after 600 milliseconds.
 */
package com.evdevik.jujuwan.chat

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FrEaseChatRefreshListener(val fragment: FrEaseChatFragment<*>) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.handler.postDelayed(
            RefreshRunnable(
                this
            ), 600
        )
    }
}
