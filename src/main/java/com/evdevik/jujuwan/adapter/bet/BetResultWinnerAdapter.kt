/*
 * Binds each winner entry into a row with the user's name, the amount bet and the coins received.
 * Each field is passed straight to the view with no comma grouping or other formatting.
 */
package com.evdevik.jujuwan.adapter.bet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetResult

class BetResultWinnerAdapter(private val datas: List<BetResult.WinnerList>) : BaseQuickAdapter<BetResult.WinnerList, BaseViewHolder>(R.layout.item_bet_winner, datas) {
    override fun convert(helper: BaseViewHolder, item: BetResult.WinnerList) {
        helper.setText(R.id.name_tv, item.userName)
        helper.setText(R.id.bet_amount,item.betBeans)
        helper.setText(R.id.reward_bean_tv,item.getCoins)


    }
}
