/*
 * Shows a game's trial steps as name and value pairs by writing the stepName and stepValue of each
 * TryGameInfo into item_game_try.
 */
package com.evdevik.jujuwan.adapter.game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.TryGameInfo

class GameTryAdapter(private var datas: List<out TryGameInfo>) :
    BaseQuickAdapter<TryGameInfo, BaseViewHolder>(R.layout.item_game_try, datas) {
    override fun convert(helper: BaseViewHolder, item: TryGameInfo) {
        helper.setText(R.id.name_tv, item.stepName)
        helper.setText(R.id.value_tv, item.stepValue)
    }

}
