/*
 * Binds account ledger entries to item_my_account rows, each showing the entry's info, its update
 * time and its signed amount. The amount's sign picks the text color. The constructor's viewType
 * picks the currency icon for every row, so one adapter serves two kinds of account.
 */
package com.evdevik.jujuwan.adapter.my

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AccountDetail

class AccountAdapter(private val viewType: Int, private val datas: List<AccountDetail.Account>) :
    BaseQuickAdapter<AccountDetail.Account, BaseViewHolder>(R.layout.item_my_account, datas) {

    override fun convert(baseViewHolder: BaseViewHolder, item: AccountDetail.Account) {
        baseViewHolder.setText(R.id.name_tv, item.info)
        baseViewHolder.setText(R.id.time_tv, AppDateMgr.parseMm_DdHhMm(item.updateTime))
        baseViewHolder.setText(R.id.money_tv, item.money.toString())

        // Only amounts below zero turn black; zero counts with the positives and stays red_common.
        if (item.money < 0) {
            baseViewHolder.setTextColor(R.id.money_tv,ContextCompat.getColor(mContext,R.color.text_color_black))
        } else {
            baseViewHolder.setTextColor(R.id.money_tv,ContextCompat.getColor(mContext,R.color.red_common))
        }

        if (viewType == 0) {
            baseViewHolder.setImageResource(R.id.money_img, R.mipmap.icon_jubi)
        } else {
            baseViewHolder.setImageResource(R.id.money_img, R.mipmap.icon_beans)

        }
    }
}
