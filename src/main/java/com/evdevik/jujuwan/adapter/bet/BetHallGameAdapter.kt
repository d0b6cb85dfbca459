/*
 * Shows each H5Game as a horizontal tile with its name and a rounded cover image loaded from
 * gameLogo.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.H5Game

/**
 * 游戏列表适配器
 */
class BetHallGameAdapter(private var datas: List<H5Game>) : BaseQuickAdapter<H5Game, BaseViewHolder>(R.layout.item_game_horizontal, datas) {

    override fun convert(helper: BaseViewHolder, item: H5Game) {
        helper.setText(R.id.app_name, item.gameName)
        val coverImage = helper.getView<ImageView>(R.id.app_cover)
        // Loading is skipped when the layout has no app_cover view, and getDimension returns the
        // dp_4 radius already converted to pixels.
        coverImage?.let {
            ImageLoader.loadRoundImage(it, item.gameLogo, mContext.resources.getDimension(R.dimen.dp_4))
        }
    }
}
