/*
 * Shows each rejected submission step as one line of item_tip_reward, with its stepstateinfo text
 * painted in red. The color is set on every bind because the tip adapter shares this row layout.
 */
package com.evdevik.jujuwan.adapter.reward

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.RewardTaskInfo

class RewardErrorListAdapter(errorDatas: ArrayList<RewardTaskInfo.TaskSubmitBean>): BaseQuickAdapter<RewardTaskInfo.TaskSubmitBean,BaseViewHolder>(R.layout.item_tip_reward,errorDatas){

    override fun convert(helper: BaseViewHolder, item: RewardTaskInfo.TaskSubmitBean) {
        helper.setTextColor(R.id.tip_tv,ContextCompat.getColor(mContext,R.color.red_common))
        helper.setText(R.id.tip_tv,item.stepstateinfo)

    }
}
