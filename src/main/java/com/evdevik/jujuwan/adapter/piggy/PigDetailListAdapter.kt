/*
 * Binds each Wage to an item_pig_detail row: the task name, with a claim count appended when
 * positive, and the reward coins as a plus-prefixed amount with comma grouping.
 */
package com.evdevik.jujuwan.adapter.piggy

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Wage

class PigDetailListAdapter(private val datas:List<Wage>):BaseQuickAdapter<Wage,BaseViewHolder>(R.layout.item_pig_detail,datas){
    override fun convert(helper: BaseViewHolder?, item: Wage?) {
        if(item!=null){
            // A totalcount of 3 appends the suffix with 3, while 0 or less shows the bare task
            // name.
            if(item.totalcount>0){
                helper?.setText(R.id.salary_sub_name,item.taskname+" (领取了"+item.totalcount+"次)")
            }else{
                helper?.setText(R.id.salary_sub_name,item.taskname.toString())
            }
            helper?.setText(R.id.reward_coins,"+"+MoneyTextUtil.addComma(item.rewardcoins.toString()))
        }
    }

}
