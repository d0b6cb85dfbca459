/*
 * Binds shell ledger entries to the same item_my_account row layout that AccountAdapter uses,
 * showing info, update time and the shell amount. Unlike AccountAdapter it takes no viewType, and
 * every row gets icon_shell.
 */
package com.evdevik.jujuwan.adapter.my

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AccountShellDetail

class AccountShellAdapter(private val datas: List<AccountShellDetail.ListBean>) :
    BaseQuickAdapter<AccountShellDetail.ListBean, BaseViewHolder>(R.layout.item_my_account, datas) {

    override fun convert(baseViewHolder: BaseViewHolder, item: AccountShellDetail.ListBean) {
        baseViewHolder.setText(R.id.name_tv, item.info)
        baseViewHolder.setText(R.id.time_tv, AppDateMgr.parseMm_DdHhMm(item.updatetime))
        baseViewHolder.setText(R.id.money_tv, item.shell.toString())

        // This follows the same sign rule as AccountAdapter: below zero is black, and zero or
        // above is red_common. Both branches set a color, so a recycled row never keeps the
        // previous row's color.
        if (item.shell < 0) {
            baseViewHolder.setTextColor(R.id.money_tv,ContextCompat.getColor(mContext,R.color.text_color_black))
        } else {
            baseViewHolder.setTextColor(R.id.money_tv,ContextCompat.getColor(mContext,R.color.red_common))
        }
        baseViewHolder.setImageResource(R.id.money_img, R.mipmap.icon_shell)

    }
}
