/*
 * Binds RankRecord rows of a piggy-bank ranking list and styles each row by its layout position,
 * not by its data. Position 1 is the current user's row: its name reads 我, and its rank comes from
 * the record, left blank when rank is -1. Positions 2 to 4 show rank badge images with red coin
 * amounts, and later positions show a computed rank number in black. Each row also loads a
 * circular avatar from a fixed base URL joined with headerurl and shows the formatted total count.
 */
package com.evdevik.jujuwan.adapter.piggy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.RankRecord

class PigRankListAdapter(private val datas: List<RankRecord>) : BaseQuickAdapter<RankRecord, BaseViewHolder>(R.layout.item_pig_rank, datas) {
    override fun convert(helper: BaseViewHolder, item: RankRecord?) {
        val rewardCoins = helper.getView<TextView>(R.id.reward_coins)
        helper.setText(R.id.reward_coins, MoneyTextUtil.addComma(item?.rewardcoins.toString()))
        // position 1 is the current user's own record, positions 2-4 are the top three
        when (helper.layoutPosition) {
            1 -> {
                if (item != null && item.rank == -1) {
                    helper.setText(R.id.rank_tv, "")
                } else {
                    helper.setText(R.id.rank_tv, item?.rank.toString())
                }
                helper.setBackgroundRes(R.id.rank_tv, 0)
                rewardCoins?.setTextColor(mContext.resources.getColor(R.color.text_color_black))

            }
            2 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_1)
                rewardCoins?.setTextColor(mContext.resources.getColor(R.color.red_common))
            }
            3 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_2)
                rewardCoins?.setTextColor(mContext.resources.getColor(R.color.red_common))
            }
            4 -> {
                helper.setText(R.id.rank_tv, "")
                helper.setBackgroundRes(R.id.rank_tv, R.mipmap.rank_3)
                rewardCoins?.setTextColor(mContext.resources.getColor(R.color.red_common))
            }
            else -> {
                // Because position 1 holds the user's own row, the numbering shifts by one, so
                // layoutPosition 5 shows rank 4, following the three badge rows.
                helper.setText(R.id.rank_tv, (helper.layoutPosition - 1).toString())
                helper.setBackgroundRes(R.id.rank_tv, 0)
                rewardCoins?.setTextColor(mContext.resources.getColor(R.color.text_color_black))
            }
        }
        if (helper.layoutPosition == 1) {
            helper.setText(R.id.name_tv, "我")
        } else {
            helper.setText(R.id.name_tv, item?.username)
        }

        ImageLoader.loadCircleImage(helper.getView<ImageView>(R.id.user_head), "https://www.app-server.example" + item?.headerurl)
        helper.setText(R.id.complete_time_tv, String.format(mContext.resources.getString(R.string.pig_bank_rank_complete), item?.totalcount))
        val lastLine = helper.getView<View>(R.id.line)
        val layoutPosition = helper.layoutPosition
        // The divider is hidden only where layoutPosition equals datas.size, which is the last
        // item when one row sits before the data, e.g. item 10 of 10 at position 10.
        if (layoutPosition == datas.size) {
            lastLine?.visibility = View.GONE
        }
    }
}
