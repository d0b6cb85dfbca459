/*
 * Shows recharge options as a single-choice list. Each row has the shared rate text, a price in 元
 * and a shell amount, and the row at lastPressIndex is drawn as selected.
 */
package com.evdevik.jujuwan.adapter.advertisement

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ReChargrEnum

import java.text.DecimalFormat

/**
 * 广告充值项Adapter
 */
class AdRechargeItemAdapter(private val datas: List<ReChargrEnum.ShellRechargeEnumBean>) :
    BaseQuickAdapter<ReChargrEnum.ShellRechargeEnumBean, BaseViewHolder>(
        R.layout.item_ad_recharge,
        datas
    ) {
    //当前选中的指定类型标志
    var lastPressIndex = 0
    //兑换比率
    var rate = ""

    override fun convert(
        helper: BaseViewHolder,
        item: ReChargrEnum.ShellRechargeEnumBean
    ) {
        val flTop: FrameLayout = helper.getView(R.id.fl_top)
        helper.setText(R.id.tv_rate, rate)
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so a quotient of
        // 12.5 shows "12.5元" and 10.0 shows "10元".
        helper.setText(R.id.tv_ad_registration, "${DecimalFormat("#.##").format(item.money / 100)}元")
        helper.setText(R.id.tv_shell, "${item.shell}彩贝")
        val tvBg: TextView = helper.getView(R.id.tv_bg)
        // lastPressIndex starts at 0, so the first row is selected before any tap.
        tvBg.isSelected = helper.layoutPosition == lastPressIndex
        flTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Storing the tapped position and rebinding every row moves the selection, so
                // exactly one tv_bg is selected.
                lastPressIndex = helper.layoutPosition
                notifyDataSetChanged()
            }
        })
    }

}
