/*
 * Shows a fixed note in a TextView, with part of the text colored through HTML markup. newInstance
 * builds the fragment with an empty argument Bundle. isStatusBarEnabled returns the opposite of
 * the base class value. initData and initTableData do nothing.
 */
package com.evdevik.jujuwan.logic.invitation

import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment

class InvationExtraFragment : BaseFragment<MainActivity>() {
    companion object {
        fun newInstance(): InvationExtraFragment {
            // The Bundle is empty, so the fragment reads no arguments.
            val args = Bundle()
            val fragment = InvationExtraFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invation_extra;
    }

    override fun getTitleId(): Int {
        return 0;
    }

    override fun isStatusBarEnabled(): Boolean {
        // Inverts whatever BaseFragment returns by default.
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Html.fromHtml turns the font tag into a colored span, so only the highlighted clause
        // appears in #F0BC4C.
        requireView().findViewById<TextView>(R.id.text).text =
                Html.fromHtml("注：好友在聚聚玩app试玩，您获得好友收益的20%（<font color=#F0BC4C>仅限手游和棋牌</font>,试玩步骤奖励，不包含新人、充值、及排行榜等其他收益），好友收益不变。")
    }

    override fun initData() {
    }

    private fun initTableData(pig: Int) {
    }
}
