/*
 * Binds one daily-ranking row per RankDataStructureBean. The rank cell becomes a badge for ranks 1
 * to 3 or a plain number otherwise, and badge rows get red coin text. The user's own entry, marked
 * by userType 1, is labelled "我" instead of a user name. The avatar is loaded as a circle from a
 * relative header path, or from the default avatar when there is none. Income is shown as a whole
 * number, and the reward is scaled by 10000 before formatting.
 */
package com.evdevik.jujuwan.adapter.game

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.GameRank

class GameDayRankListAdapter(private var datas: List<GameRank.ListBean.RankDataStructureBean>) :
    BaseQuickAdapter<GameRank.ListBean.RankDataStructureBean, BaseViewHolder>(
        R.layout.item_game_rank_day,
        datas
    ) {
    var gameType = 1
    var dayType = 1
    override fun convert(helper: BaseViewHolder, item: GameRank.ListBean.RankDataStructureBean) {
        val rewardView = helper.getView<TextView>(R.id.coin_tv)
        // userType 1 marks the current user's own row. Only here can rank be 0, and then both the
        // badge and the number are cleared.
        if (item.userType == 1) {
            when {
                // For the own row, rank 0 leaves the rank cell blank. In the other users' branch
                // below, a 0 would fall through to the else case and show "0".
                item.rank == 0 -> {
                    helper.setBackgroundRes(R.id.rank_tv, 0)
                    helper.setText(
                        R.id.rank_tv,
                        ""
                    )
                }
                item.rank == 1 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_1)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                item.rank == 2 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_2)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                item.rank == 3 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_3)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                else -> {
                    helper.setBackgroundRes(R.id.rank_tv, 0)
                    helper.setText(
                        R.id.rank_tv,
                        item.rank.toString()
                    )
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.text_color_black)
                    )
                }
            }
        } else {
            // Other users have no rank-0 case. Ranks 1 to 3 get badges and red coin text, and any
            // other value is shown as digits in black.
            when {
                item.rank == 1 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_1)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                item.rank == 2 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_2)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                item.rank == 3 -> {
                    helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_3)
                    helper.setText(R.id.rank_tv, "")
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.red_common)
                    )
                }
                else -> {
                    helper.setBackgroundRes(R.id.rank_tv, 0)
                    helper.setText(
                        R.id.rank_tv,
                        item.rank.toString()
                    )
                    helper.setTextColor(
                        R.id.coin_tv,
                        ContextCompat.getColor(mContext, R.color.text_color_black)
                    )
                }
            }
        }
        // The name is chosen from userType again, separately from the rank styling above.
        if (item.userType == 1) {
            helper.setText(R.id.name_tv, "我")
        } else {
            helper.setText(R.id.name_tv, item.userName)
        }
        val imageView = helper.getView<ImageView>(R.id.head_icon_iv)
        // TextUtils.isEmpty is true for both null and "". Either case uses the bundled default
        // avatar instead of building a URL from the path.
        if (TextUtils.isEmpty(item.headerurl)) {
            ImageLoader.loadCircleImage(imageView, R.mipmap.dufault_avatar)
        } else {
            // headerurl is treated as a relative path and appended to a fixed host prefix.
            ImageLoader.loadCircleImage(
                imageView,
                "https://www.rankhost.example" + item.headerurl
            )
        }
        // 收入按整数显示，无法解析时原样显示
        var pigCoins: String
        try {
            pigCoins = item.income.toDouble().toLong().toString()
        } catch (e: Exception) {
            pigCoins = item.income
        }
        helper.setText(R.id.complete_time_tv, "收入：${pigCoins}聚币")
        // The reward is multiplied by 10000 and truncated by toLong before addComma. For example,
        // 0.35 gives 3500.0, then 3500, then "+" plus the formatted "3500".
        helper.setText(
            R.id.coin_tv,
            "+${MoneyTextUtil.addComma((item.reward.times(10000)).toLong().toString())}"
        )

    }
}
