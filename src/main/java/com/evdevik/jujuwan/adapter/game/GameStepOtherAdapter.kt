/*
 * Binds the other-stage entries of a game by writing only each entry's stageName into
 * item_game_step_other; the rows have no click handling and no extra state.
 */
package com.evdevik.jujuwan.adapter.game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.GameOtherStep

class GameStepOtherAdapter(private var datas: List<out GameOtherStep.ListBean>) :
    BaseQuickAdapter<GameOtherStep.ListBean, BaseViewHolder>(R.layout.item_game_step_other, datas) {
    var pig = 0

    override fun convert(helper: BaseViewHolder, item: GameOtherStep.ListBean) {

        helper.setText(R.id.name_tv, item.stageName)
    }

}
