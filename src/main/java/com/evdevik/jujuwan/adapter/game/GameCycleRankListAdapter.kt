/*
 * Binds one cycle-ranking row per CycleRank.CycleRanksBean: the role name, the cumulative
 * game-coin text, and the reward prefixed with "+" after MoneyTextUtil.addComma. Ranks 1 to 3 get
 * a badge image instead of a number, and their coin text is red. Every other rank shows its number
 * and black coin text.
 */
package com.evdevik.jujuwan.adapter.game

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CycleRank

class GameCycleRankListAdapter(private var datas: List<CycleRank.CycleRanksBean>) : BaseQuickAdapter<CycleRank.CycleRanksBean, BaseViewHolder>(R.layout.item_game_cycle_fragment_rank, datas) {
    override fun convert(helper: BaseViewHolder, item: CycleRank.CycleRanksBean) {
        helper.setText(R.id.name_tv, item.gamerolename)
        helper.setText(R.id.complete_time_tv, "累计赢取${item.gamecoins}")
        helper.setText(R.id.coin_tv, "+${MoneyTextUtil.addComma(item.rewradmoney.toString())}")
        // Every branch sets the rank text, the rank background and the coin color. This way a
        // recycled row never keeps a badge or color from its previous item. Background resource 0
        // removes the badge, and an empty string hides the number under a badge.
        when(item.rank) {
            1 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_1)
                helper.setTextColor(R.id.coin_tv, ContextCompat.getColor(mContext, R.color.red_common))
            }
            2 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_2)
                helper.setTextColor(R.id.coin_tv, ContextCompat.getColor(mContext, R.color.red_common))
            }
            3 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_3)
                helper.setTextColor(R.id.coin_tv, ContextCompat.getColor(mContext, R.color.red_common))
            }
            else -> {
                helper.setText(R.id.rank_tv, item.rank.toString())
                helper.setBackgroundRes(R.id.rank_tv, 0)
                helper.setTextColor(R.id.coin_tv, ContextCompat.getColor(mContext, R.color.text_color_black))
            }
        }

    }
}
