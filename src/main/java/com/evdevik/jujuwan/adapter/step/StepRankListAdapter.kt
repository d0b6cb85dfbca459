/*
 * Binds leaderboard entries to item_step_rank rows with a rank badge, circular avatar, name,
 * today's reward and step count.
 */
package com.evdevik.jujuwan.adapter.step

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.StepRank

class StepRankListAdapter(private val datas: List<StepRank.RankBean>) : BaseQuickAdapter<StepRank.RankBean,
        BaseViewHolder>(
    R.layout.item_step_rank,
    datas
) {

    override fun convert(helper: BaseViewHolder, item: StepRank.RankBean) {

        // Ranks 1 to 3 show a medal background and empty text; any other rank clears the
        // background (resource 0) and prints the number, e.g. rank 7 shows "7", so recycled rows
        // never keep an earlier badge.
        when (item.rank) {
            1 -> {
                helper.setBackgroundRes(R.id.rank_iv, R.mipmap.icon_step_rank_1)
                helper.setText(R.id.rank_iv, "")
            }
            2 -> {
                helper.setBackgroundRes(R.id.rank_iv, R.mipmap.icon_step_rank_2)
                helper.setText(R.id.rank_iv, "")
            }
            3 -> {
                helper.setBackgroundRes(R.id.rank_iv, R.mipmap.icon_step_rank_3)
                helper.setText(R.id.rank_iv, "")
            }
            else -> {
                helper.setBackgroundRes(R.id.rank_iv, 0)
                helper.setText(R.id.rank_iv, "${item.rank}")
            }
        }

        // headerImg is appended directly to the fixed host to form the avatar URL.
        ImageLoader.loadCircleImage(helper.getView<ImageView>(R.id.icon_iv), "https://www.app-host.example" + item.headerImg)
        helper.setText(R.id.name_tv, "${item.name}")
        helper.setText(R.id.pick_num_tv, "今日获得" + "${item.reward}")
        // The step count gets the 步 suffix, e.g. data 8000 shows "8000步".
        helper.setText(R.id.step_count_tv, "${item.data}" + "步")

    }
}
