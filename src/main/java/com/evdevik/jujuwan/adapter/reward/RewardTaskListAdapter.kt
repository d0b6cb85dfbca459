/*
 * Binds a user's claimed reward tasks into item_reward_list rows showing the title, review state,
 * money, an optional piggy bonus, an expiry badge and the join date. The card click and the
 * offline badge both compare the parsed endtime with the current time. A task is clickable while
 * its end time is at or after now, and the badge appears only once it is strictly earlier, so each
 * row is either clickable or marked offline. Clicking opens the task detail screen with taskid as
 * the route id.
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
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RewardUserTask
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity
import java.util.Date

class RewardTaskListAdapter(private val datas: MutableList<RewardUserTask>) : BaseQuickAdapter<RewardUserTask, BaseViewHolder>(R.layout.item_reward_task_list, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: RewardUserTask?) {

        helper?.setText(R.id.title,item?.taskname)
        val mCard = helper?.getView<CardView>(R.id.card)
        val mRewardMoneyTip = helper?.getView<TextView>(R.id.reward_money_tip)
        val stepStateTv = helper?.getView<TextView>(R.id.stepState)
        val stepState = item?.stepstate
        // stepstate 0, 1 and 2 map to reviewing, success and failure; a null or any other value
        // leaves the label and tip as the recycled row had them.
        if(stepState!=null){
            when(stepState){
                0->{
                    //申领中
                    stepStateTv?.text = mContext.resources.getString(R.string.review_ing)
                    stepStateTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))
                    mRewardMoneyTip?.visibility = View.GONE
                }

                1->{
                    //申领成功
                    stepStateTv?.text =mContext.resources.getString(R.string.review_success)
                    stepStateTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))
                    // Only an approved claim reveals the reward money tip; the other two states
                    // hide it.
                    mRewardMoneyTip?.visibility = View.VISIBLE

                }

                2->{
                    //申领失败
                    stepStateTv?.text = mContext.resources.getString(R.string.review_fail)
                    stepStateTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))
                    mRewardMoneyTip?.visibility = View.GONE
                }
            }
        }

        //卡片点击
        if(AppDateMgr.parseYYYYMMDDHHMMSS(item?.endtime)>=Date().time){
            //跳转悬赏令详情
            mCard?.setOnClickListener(object : View.OnClickListener{
                // item is captured from this bind, so the intent carries the taskid of the row as
                // it was when bound.
                override fun onClick(v: View?) {
                    val intent = Intent(mContext,RewardTaskDetailActivity::class.java)
                    intent.putExtra(ConfigInfo.ROUTER_ID,item?.taskid)
                    mContext.startActivity(intent)
                }

            })
        }else{
            // Clearing the listener keeps an expired row from reusing a click handler left over
            // from an earlier, still-open task.
            mCard?.setOnClickListener(null)
        }

        helper?.setText(R.id.reward_money,item?.rewardmoney.toString())
        val rewardPig = helper?.getView<TextView>(R.id.rewardPig)
        val rewardPigImg= helper?.getView<ImageView>(R.id.reward_pig_img)
        if (item != null) {
            // Unlike the browse list, a zero bonus hides both the text and the icon instead of
            // blanking the text, so a positive bonus must set both visible again on recycled rows.
            if(item.rewardpiggy>0){
                rewardPig?.text="+${item.rewardpiggy}"
                rewardPig?.visibility=View.VISIBLE
                rewardPigImg?.visibility=View.VISIBLE
            }else{
                //不展示聚豆和对应的icon
                rewardPig?.visibility=View.GONE
                rewardPigImg?.visibility=View.GONE
            }
        }
        val offline = helper?.getView<ImageView>(R.id.offline)
        if(AppDateMgr.parseYYYYMMDDHHMMSS(item?.endtime)<Date().time){
            offline?.visibility = View.VISIBLE
        }else{
            offline?.visibility = View.GONE
        }
        // submittime is shown reformatted as a year-month-day date through AppDateMgr.
        helper?.setText(R.id.join_time,AppDateMgr.parseYyyy0Mm0Dd(item?.submittime))


    }


}
