/*
 * Binds each Game.GameList item into an item_game_horizontal row. The game name is written to a
 * text view and the logo is loaded with rounded corners. A tap on the row opens GameDetailActivity
 * for that game.
 */
package com.evdevik.jujuwan.adapter.game

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.logic.game.GameDetailActivity

class HorizontalNoticeGameAdapter(datas: List<Game.GameList>) : BaseQuickAdapter<Game.GameList, BaseViewHolder>(R.layout.item_game_horizontal,datas){
    private val datas:List<Game.GameList>

    init {
        this.datas=datas
    }

    override fun convert(helper: BaseViewHolder, item: Game.GameList) {
        helper.setText(R.id.app_name,item.gameName)
        val img= helper.getView<ImageView>(R.id.app_cover)
        if(img!=null){
            // The corner radius comes from the dp_4 dimension resource, which getDimension
            // resolves to pixels for the current screen density.
            ImageLoader.loadRoundImage(img,item.gameLogoImg,mContext.resources.getDimension(R.dimen.dp_4))
        }
        val layout= helper.getView<LinearLayout>(R.id.layout)
        layout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(mContext,GameDetailActivity::class.java)
                // The id is converted to a String before it is put in the intent, so the receiving
                // screen has to read ROUTER_ID as a String extra, not as a number.
                intent.putExtra(ConfigInfo.ROUTER_ID,item.gameId.toString())
                mContext.startActivity(intent)
            }

        })
    }
}
