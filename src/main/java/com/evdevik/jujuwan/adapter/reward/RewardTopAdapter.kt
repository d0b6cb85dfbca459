/*
 * Binds recommended reward tasks into cards, each showing a cover image, a name, the reward money
 * and a piggy bonus that is visible only when it is positive. Tapping a card opens the task detail
 * screen with the task id when a user entity exists, and the login screen otherwise. The list
 * passed in is also kept as datas so that binding can tell which position is the last card.
 */
package com.evdevik.jujuwan.adapter.reward

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RewardRecommed
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity

class RewardTopAdapter(private val datas: List<RewardRecommed>) : BaseQuickAdapter<RewardRecommed, BaseViewHolder>(R.layout.item_reward_topcard, datas) {
    override fun convert(helper: BaseViewHolder?, item: RewardRecommed?) {
        // Read once per bind and captured by the click listener, so a tap follows the login state
        // from when this row was bound.
        val userEntity = UserUtil.getInstance(mContext).getUserEntity()

        val cardCover = helper?.getView<ImageView>(R.id.cover)
        cardCover?.let { ImageLoader.loadImage(it.context, it, item?.taskimg) }
        helper?.setText(R.id.name, item?.taskname)
        helper?.setText(R.id.des, item?.rewardmoney.toString())
        val tvPiggy = helper?.getView<TextView>(R.id.reward_piggy)
        // The plus sign is added here, e.g. a rewardpiggy of 3 shows +3.
        tvPiggy?.setText("+" + item?.rewardpiggy.toString())
        val ivPig = helper?.getView<ImageView>(R.id.reward_pig_img)
        item?.let {
            // Views are recycled, so the piggy views are hidden or shown again on every bind.
            if (it.rewardpiggy <= 0) {
                tvPiggy?.visibility = View.GONE
                ivPig?.visibility = View.GONE
            } else {
                tvPiggy?.visibility = View.VISIBLE
                ivPig?.visibility = View.VISIBLE
            }
        }
        val cardView = helper?.getView<CardView>(R.id.card_layout)
        // The last card gets an extra end margin
        if (helper?.layoutPosition == datas.size - 1 && cardView?.layoutParams is ViewGroup.MarginLayoutParams) {
            var marginLayoutParams: ViewGroup.MarginLayoutParams = cardView?.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMarginEnd(mContext.resources.getDimension(R.dimen.dp_10).toInt())
            cardView.layoutParams = marginLayoutParams
        }
        cardView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != userEntity) {
                    val i = Intent(mContext, RewardTaskDetailActivity::class.java)
                    // The task id travels under ConfigInfo.ROUTER_ID.
                    i.putExtra(ConfigInfo.ROUTER_ID, item?.id)
                    mContext.startActivity(i)
                } else {
                    val i = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(i)
                }

            }
        })

    }

}
