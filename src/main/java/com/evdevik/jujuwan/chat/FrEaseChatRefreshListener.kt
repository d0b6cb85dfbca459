package com.evdevik.jujuwan.chat

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FrEaseChatRefreshListener(private val fragment: FrEaseChatFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Refresh work is deferred 600 ms on the fragment's handler rather than run inside the
        // swipe callback.
        fragment.handler.postDelayed(
            FrEaseChatRefreshRunnable(
                this
            ), 600
        )
    }
}
