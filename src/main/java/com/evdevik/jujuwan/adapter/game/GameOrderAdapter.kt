/*
 * Binds a user's game records into item_game_record cards. convert chooses between an in-progress
 * and a finished layout from the status string, and every card click opens GameDetailActivity with
 * the record's gameId.
 */
package com.evdevik.jujuwan.adapter.game

import android.content.Intent
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameOrder
import com.evdevik.jujuwan.logic.game.GameDetailActivity

class GameOrderAdapter(private var datas: List<out GameOrder.ListBean>) :
    BaseQuickAdapter<GameOrder.ListBean, BaseViewHolder>(R.layout.item_game_record, datas) {
    var pig = 0

    override fun convert(helper: BaseViewHolder, item: GameOrder.ListBean) {

        if (item.gameName.contains("【安卓手机端】")) {
            item.gameName = item.gameName.replace("【安卓手机端】", "")
        }
        helper.setText(R.id.app_name, item.gameName)
        val card = helper.getView<CardView>(R.id.cv_card)
        val imageView = helper.getView<ImageView>(R.id.app_cover)
        imageView?.let {
            ImageLoader.loadRoundImage(it, item.gameLogoImg, mContext.resources.getDimension(R.dimen.dp_4))
        }
        // Only the status string "1" counts as in progress; every other value is shown as ended.
        if (item.status == "1") {
            helper.setText(R.id.game_type, "进行中")
            helper.setText(R.id.game_des, "剩余奖励：")
            // The remaining reward is tryReward scaled by 10000 minus what was already picked; for
            // example, tryReward 2 and pickReward 5000 give 15000 before comma formatting.
            helper.setText(R.id.tv_money, MoneyTextUtil.addComma((item.tryReward * 10000 - item.pickReward).toString()))
        } else {
            helper.setText(R.id.game_type, "已结束")
            helper.setText(R.id.game_des, "已得奖励：")
            // Finished records show pickReward as it is, without the comma formatting used for the
            // remaining amount.
            helper.setText(R.id.tv_money, item.pickReward.toString())
        }
        helper.setText(R.id.tv_time, item.etime)
        // The listener is replaced on every bind so a recycled card opens the game of the row now
        // bound to it.
        card?.setOnClickListener {
            val intent = Intent(mContext, GameDetailActivity::class.java).apply {
                putExtra(ConfigInfo.ROUTER_ID, item.gameId.toString())
            }
            mContext.startActivity(intent)

        }
    }
}
