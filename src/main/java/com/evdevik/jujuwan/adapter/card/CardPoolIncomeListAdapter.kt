/*
 * Fills a sectioned list of pool income. Header entries show their header text. Other entries
 * unwrap the HistoryPool compose record held in t and show its description, set count and reward.
 */
package com.evdevik.jujuwan.adapter.card

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.HistoryPool
import com.evdevik.jujuwan.entity.PoolIncomeEntity

class CardPoolIncomeListAdapter (layoutResId: Int, sectionHeadResId: Int, private var datas: List<PoolIncomeEntity>) : BaseSectionQuickAdapter<PoolIncomeEntity, BaseViewHolder>(layoutResId, sectionHeadResId, datas) {

    override fun convertHead(helper: BaseViewHolder, item: PoolIncomeEntity?) {

        helper.setText(R.id.nick_tv,item?.header)

    }

    override fun convert(helper: BaseViewHolder, item: PoolIncomeEntity?) {

        val data: HistoryPool.ReturnListBean.CardComposeListBean? =item?.t

        helper.setText(R.id.nick_tv,data?.composeInfo)
        // If the record is null, calling toString on null yields 'null', so the row reads 'null套'.
        helper.setText(R.id.card_sum_tv,data?.totalCount.toString()+"套")
        // The same null rule applies here; rewardcoins goes through addComma before the '聚币' unit
        // is added.
        helper.setText(R.id.this_time_tv,MoneyTextUtil.addComma(data?.rewardcoins.toString())+"聚币")


    }
}
