/*
 * Shows the invitation rules screen from a fixed layout, with R.id.title as its title view and no
 * view or data setup.
 */
package com.evdevik.jujuwan.logic.invitation

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

class InvationRulerActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_invation_ruler
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
