package com.evdevik.jujuwan.adapter.game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.GameCycleData

/**
 * Each row holds one or two ranks side by side; item[0] is always read, so an empty inner list
 * would throw.
 */
class GameCycleRankAdapter(private var datas: List<List<GameCycleData>>) : BaseQuickAdapter<List<GameCycleData>, BaseViewHolder>(
        R.layout.item_game_cycle_rank, datas) {

    override fun convert(helper: BaseViewHolder, item: List<GameCycleData>) {
        helper.setText(R.id.left_rank, "第${item[0].title}名")
        helper.setText(R.id.left_coin, "${item[0].value}")
        // second_ll is shown when the list has two entries and hidden when it has one; the right
        // rank and coin are cleared then, so a recycled row keeps no old values.
        if(item.size > 1) {
            helper.setVisible(R.id.second_ll, true)
            helper.setText(R.id.right_rank, "第${item[1].title}名")
            helper.setText(R.id.right_coin, "${item[1].value}")
        } else {
            helper.setVisible(R.id.second_ll, false)
            helper.setText(R.id.right_rank, "")
            helper.setText(R.id.right_coin, "")
        }
    }
}
