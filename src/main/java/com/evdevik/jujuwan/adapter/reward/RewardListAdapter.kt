/*
 * Binds reward tasks into item_reward_list cards with a poster, title, money, an optional piggy
 * bonus and the participant count. Both convert arguments are nullable, so each view access goes
 * through safe calls and missing views are skipped. A click on the card checks login when it
 * happens, not when the row is bound, and then opens either the task detail screen with the task
 * id or the login screen.
 */
package com.evdevik.jujuwan.adapter.reward

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RewardTask
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity

class RewardListAdapter(private val datas: MutableList<RewardTask>) : BaseQuickAdapter<RewardTask, BaseViewHolder>(R.layout.item_reward_list, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: RewardTask?) {
        val poster = helper?.getView<ImageView>(R.id.productimg)
        if (poster != null) {
            ImageLoader.loadImage(poster,item?.taskimg)
        }

        val title = helper?.getView<TextView>(R.id.title)
        if (title != null) {
            title.text = item?.taskname
        }
        // Only an explicit true greys the title; false or a null item leaves whatever color the
        // row already had.
        if(item?.hasread == true){
            title?.setTextColor(ContextCompat.getColor(mContext,R.color.gray_23))
        }

        helper?.setText(R.id.reward_money,item?.rewardmoney.toString())
        //积分不为0
        val rewardPig = helper?.getView<TextView>(R.id.rewardPig)
        if (item != null) {
            // Zero or negative piggy hides the icon and clears the piggy text.
            if(item.rewardpiggy>0){
                // The piggy text is prefixed with "+", so a rewardpiggy of 5 displays "+5" with
                // its icon made visible again.
                rewardPig?.setText("+${item.rewardpiggy}")
                helper?.getView<ImageView>(R.id.reward_pig_img)?.visibility = View.VISIBLE
            }else{
                rewardPig?.text = ""
                val rewardPigImg = helper?.getView<ImageView>(R.id.reward_pig_img)
                if (rewardPigImg != null) {
                    rewardPigImg.visibility = View.GONE
                }

            }
        }
        if (helper != null) {
            // reward_people is used as a format template, and attendactivitynum fills its
            // placeholder.
            val rewarderReward=mContext.resources.getString(R.string.reward_people)
            val rewardpeopleNumber= String.format(rewarderReward,item?.attendactivitynum)
            helper.setText(R.id.rewardNumber,rewardpeopleNumber)
        }

        //卡片点击
        val rewardApply = helper?.getView<CardView>(R.id.card)
        if (rewardApply != null) {
            // The listener is replaced on every bind, so a recycled card always opens the task it
            // now shows.
            rewardApply.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    //跳转悬赏令详情
                    val userUtil = UserUtil.getInstance(mContext)
                    // A null userEntity counts as logged out.
                    if(userUtil.userEntity!=null){
                        val intent = Intent(mContext,RewardTaskDetailActivity::class.java)
                        intent.putExtra(ConfigInfo.ROUTER_ID,item?.id)
                        mContext.startActivity(intent)
                    }else{
                        //未登录，则跳转登录界面
                        val intent = Intent(mContext, LoginActivity::class.java)
                        mContext.startActivity(intent)

                    }


                }

            })
        }
    }


}
