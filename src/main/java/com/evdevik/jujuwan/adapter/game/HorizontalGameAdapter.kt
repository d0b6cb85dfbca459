/*
 * Fills a horizontal strip of games from GameYesterDay into item_game_horizontal rows. Each row
 * shows the game's name and rounded logo and opens the game's detail screen when its title
 * container is tapped.
 */
package com.evdevik.jujuwan.adapter.game

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameYesterDay
import com.evdevik.jujuwan.logic.game.GameDetailActivity

class HorizontalGameAdapter(private var datas: List<out GameYesterDay.ListBean>) :
    BaseQuickAdapter<GameYesterDay.ListBean, BaseViewHolder>(R.layout.item_game_horizontal, datas) {
    override fun convert(helper: BaseViewHolder, item: GameYesterDay.ListBean) {

        helper.setText(R.id.app_name, item.gameName)
        val imageView = helper.getView<ImageView>(R.id.app_cover)
        imageView?.let {
            // The corner radius comes from the dp_4 dimension resource, which getDimension returns
            // already converted to pixels.
            ImageLoader.loadRoundImage(it, item.gameLogoImg, mContext.resources.getDimension(R.dimen.dp_4))
        }
        val container = helper.getView<LinearLayout>(R.id.ll_title_container)
        // Unlike the notice list, no id check is made here: every row opens GameDetailActivity
        // with gameId passed as a string under ConfigInfo.ROUTER_ID.
        container?.setOnClickListener{
            val intent = Intent(mContext, GameDetailActivity::class.java)
            intent.putExtra(ConfigInfo.ROUTER_ID, item.gameId.toString())
            mContext.startActivity(intent)
        }
    }
}
