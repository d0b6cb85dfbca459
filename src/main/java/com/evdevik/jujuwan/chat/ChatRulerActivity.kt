/*
 * Screen that only shows the activity_chat_ruler layout, with empty initData and initView, and
 * names R.id.title as its title view.
 */
package com.evdevik.jujuwan.chat

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

class ChatRulerActivity :BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_ruler
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
}
