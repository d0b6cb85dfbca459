/*
 * Binds one level-ranking row per LevelRank.ListBean. It shows the user name, the reward coins
 * prefixed with "+" via addComma, and the reach time. Ranks 1 to 3 get a badge and red coin text,
 * and other ranks show a number and black coin text.
 */
package com.evdevik.jujuwan.adapter.game

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.LevelRank

class GameLevelRankAdapter(private var datas: List<LevelRank.ListBean>) : BaseQuickAdapter<LevelRank.ListBean, BaseViewHolder>(R.layout.item_game_level_rank, datas) {
    override fun convert(helper: BaseViewHolder, item: LevelRank.ListBean) {
        helper.setText(R.id.name_tv, item.username)
        helper.setText(R.id.coin_tv, "+${MoneyTextUtil.addComma(item.rewardCoins.toString())}")
        // Starts at 0 so that a reachTime which AppDateMgr.parseYyyy cannot parse (the exception
        // is swallowed) is not treated as 1970. Such a value falls to the else branch and is shown
        // as raw text.
        var timeYear = 0
        try {
            timeYear = AppDateMgr.parseYyyy(item.reachTime)
        } catch ( e: Exception) { }
        // 1970 年表示未达成
        if(timeYear == 1970) {
            helper.setText(R.id.reach_time_tv, "达成时间：无")
        } else {
            helper.setText(R.id.reach_time_tv, "达成时间：${item.reachTime}")
        }
        // Each branch resets the text, background and color together, so badges and red text do
        // not carry over to recycled rows.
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
