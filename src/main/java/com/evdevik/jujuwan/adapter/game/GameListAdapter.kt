/*
 * Binds one game card per Game.GameList. Each card shows the name, a rounded cover, an optional
 * description, the scaled reward, an optional piggy bonus, up to three tag labels, a "new" marker
 * and an open/closed state icon. Labels are rebuilt from scratch on every bind: the container is
 * cleared, three label views are inflated, and each is added only if gameFlag contains that
 * label's string resource. Tapping the card starts GameDetailActivity with the game id as a string
 * extra.
 */
package com.evdevik.jujuwan.adapter.game

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.logic.game.GameDetailActivity

class GameListAdapter(private var datas: List<Game.GameList>) : BaseQuickAdapter<Game.GameList, BaseViewHolder>(R.layout.item_game_list, datas) {
    /**
     * Applies to every row alike. A positive value shows "+pig" in pig_ll, and zero or less hides
     * it. Setting it does not refresh rows already bound.
     */
    var pig = 0
    override fun convert(helper: BaseViewHolder, item: Game.GameList) {
        // The marker is removed from the item itself, not only from the displayed text. Later
        // binds of the same item find nothing to replace.
        if (item.gameName.contains("【安卓手机端】")) {
            item.gameName = item.gameName.replace("【安卓手机端】", "")
        }
        helper.setText(R.id.app_name, item.gameName)
        val cardView = helper.getView<CardView>(R.id.root_cv)
        //游戏封面
        val cover = helper.getView<ImageView>(R.id.app_cover)
        ImageLoader.loadRoundImage(
            cover, item.gameLogoImg, mContext.resources.getDimension(
                R.dimen.dp_4
            )
        )
        val gameDes = helper.getView<TextView>(R.id.app_des)
        // The description is hidden when blank and shown again in the other branch, so a
        // recycled row always matches the item it is bound to.
        if (null == item.shortDescribe || item.shortDescribe.isBlank()) {
            gameDes.visibility = View.GONE
        } else {
            gameDes.visibility = View.VISIBLE
            gameDes.text = item.shortDescribe
        }
        // The reward is multiplied by 10000 and passed through the product's own toString before
        // addComma.
        helper.setText(
            R.id.reward_tv,
            MoneyTextUtil.addComma((item.gameRewardCoins * 10000).toString())
        )
        if (pig > 0) {
            helper.setText(R.id.piggy_tv, "+$pig")
            helper.setVisible(R.id.pig_ll, true)
        } else {
            helper.setVisible(R.id.pig_ll, false)
        }

        //标签添加
        val LabelLayout = helper.getView<LinearLayout>(R.id.label_ll)
        // Without clearing, every rebind of a recycled row would append another set of labels.
        LabelLayout.removeAllViews()
        //白天榜
        val dayLabelView = LayoutInflater.from(mContext).inflate(R.layout.layout_game_label, null)
        val dayLabelTV = dayLabelView.findViewById<TextView>(R.id.game_label)
        val dayLP = dayLabelTV.layoutParams
        val dayLayoutParams = LinearLayout.LayoutParams(dayLP)
        dayLayoutParams.setMargins(
            0,
            0,
            mContext.resources.getDimension(R.dimen.dp_5).toInt(),
            0
        );//4个参数按顺序分别是左上右下
        dayLabelView.layoutParams = dayLayoutParams
        dayLabelTV.text = mContext.resources.getString(R.string.game_label_day_rank)
        dayLabelTV.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_8))
        dayLabelTV.background = ContextCompat.getDrawable(mContext, R.drawable.label_rank_day)
        // contains is a substring test on gameFlag. A flag string holding several label names can
        // add several labels, in the order day, other, level.
        if (item.gameFlag.contains(mContext.resources.getString(R.string.game_label_day_rank)) && LabelLayout != null) {
            LabelLayout.addView(dayLabelView)
        }

        //其他标签
        val otherLabelView = LayoutInflater.from(mContext).inflate(R.layout.layout_game_label, null)
        val lessLabelTV = otherLabelView.findViewById<TextView>(R.id.game_label)
        val lessLP = lessLabelTV.layoutParams
        val lessLayoutParams = LinearLayout.LayoutParams(lessLP)
        lessLayoutParams.setMargins(
            0,
            0,
            mContext.resources.getDimension(R.dimen.dp_5).toInt(),
            0
        );//4个参数按顺序分别是左上右下
        otherLabelView.layoutParams = lessLayoutParams
        lessLabelTV.text = mContext.resources.getString(R.string.game_label_other)
        lessLabelTV.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_9))
        lessLabelTV.background = ContextCompat.getDrawable(mContext, R.drawable.label_other)

        if (item.gameFlag.contains(mContext.resources.getString(R.string.game_label_other)) && LabelLayout != null) {
            LabelLayout.addView(otherLabelView)
        }
        //等级榜
        val levelLabelView = LayoutInflater.from(mContext).inflate(R.layout.layout_game_label, null)
        val lvLabelTV = levelLabelView.findViewById<TextView>(R.id.game_label)
        val lvLP = lvLabelTV.layoutParams
        val lvLayoutParams = LinearLayout.LayoutParams(lvLP)
        lvLayoutParams.setMargins(
            0,
            0,
            mContext.resources.getDimension(R.dimen.dp_5).toInt(),
            0
        );//4个参数按顺序分别是左上右下
        levelLabelView.layoutParams = lvLayoutParams
        lvLabelTV.text = mContext.resources.getString(R.string.game_label_level)
        lvLabelTV.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_10))
        lvLabelTV.background = ContextCompat.getDrawable(mContext, R.drawable.label_level_rank)

        if (item.gameFlag.contains(mContext.resources.getString(R.string.game_label_level)) && LabelLayout != null) {
            LabelLayout.addView(levelLabelView)
        }

        // iconflag "0" shows only the "new" marker. "1" and "2" show the state icon with the open
        // or closed image. Any other value, including null, hides both.
        if(item.iconflag == "0"){
            helper.setVisible(R.id.new_tv,true)
        }else{
            helper.setVisible(R.id.new_tv,false)
        }

        if(item.iconflag == "1"){
            helper.setVisible(R.id.game_state_iv,true)
            helper.setImageResource(R.id.game_state_iv,R.mipmap.icon_red_open);
        }else if(item.iconflag == "2"){
            helper.setVisible(R.id.game_state_iv,true)
            helper.setImageResource(R.id.game_state_iv,R.mipmap.icon_red_close);
        }else{
            helper.setVisible(R.id.game_state_iv,false)
        }

        // The listener is replaced on every bind. It captures this item's gameId, so a recycled
        // card opens the game it currently shows.
        cardView?.setOnClickListener {
            val intent = Intent(mContext, GameDetailActivity::class.java)
            intent.putExtra(ConfigInfo.ROUTER_ID, item.gameId.toString())
            mContext.startActivity(intent)
        }
    }
}
