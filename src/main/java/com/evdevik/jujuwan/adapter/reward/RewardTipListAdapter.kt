/*
 * Shows a task's tips as numbered lines of item_tip_reward, each built from its row position and
 * promptInfo. The hasPigReward flag shifts numbering: with it, position 0 shows "2.", and without
 * it, "1.". The flag only affects rows bound after it changes.
 */
package com.evdevik.jujuwan.adapter.reward

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.RewardTaskInfo

class RewardTipListAdapter(private val datas: List<RewardTaskInfo.TaskDetailBean.TipsListBean>): BaseQuickAdapter<RewardTaskInfo.TaskDetailBean.TipsListBean,BaseViewHolder>(R.layout.item_tip_reward,datas){

    /**
     * 是否有积分奖励,默认有
     */
    var hasPigReward=true

    override fun convert(helper: BaseViewHolder?, item: RewardTaskInfo.TaskDetailBean.TipsListBean?) {
        // Uses layoutPosition, so numbering follows where the row currently sits, not the tip's
        // index in datas.
        if(hasPigReward){
            if (helper != null) {
                helper.setText(R.id.tip_tv, (helper.layoutPosition+2).toString()+"."+item?.promptInfo)
            }
        }else if (helper != null){
            helper.setText(R.id.tip_tv, (helper.layoutPosition+1).toString()+"."+item?.promptInfo)
        }

    }
}
