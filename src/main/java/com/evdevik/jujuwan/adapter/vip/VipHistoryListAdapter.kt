/*
 * Binds VIP purchase records to item_vip_history rows with logo, app name, unit price, quantity
 * total, expiry and purchase times, and a payment-status icon chosen from paytag.
 */
package com.evdevik.jujuwan.adapter.vip

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.VipRecord

class VipHistoryListAdapter(private val datas: List<VipRecord>) : BaseQuickAdapter<VipRecord,
        BaseViewHolder>(R.layout.item_vip_history, datas) {

    override fun convert(helper: BaseViewHolder, item: VipRecord) {
        val contentLayout = helper.getView<CardView>(R.id.content_rl)
        val iconIv = helper.getView<ImageView>(R.id.vip_icon)
        val tvVipName = helper.getView<TextView>(R.id.vip_name)
        val vipDes = helper.getView<TextView>(R.id.vip_des)
        val tvVipPrice = helper.getView<TextView>(R.id.vip_price)
        val payMoney = helper.getView<TextView>(R.id.pay_money)
        val vipEndTime = helper.getView<TextView>(R.id.vip_end_time)
        val vipBuyTime = helper.getView<TextView>(R.id.vip_buy_time)
        val payStatus = helper.getView<ImageView>(R.id.pay_status)

        ImageLoader.loadImage(iconIv, "https://www.app-host.example/img/" + "vip/${item.viplogo}" + "_l.png")
        tvVipName?.text = item.appname
        // The price shown is prizecoin divided by 10000, e.g. 30000 displays ¥3.
        tvVipPrice.text = "¥${(item.prizecoin / 10000)}"
        // The total multiplies before dividing by 10000, e.g. prizecoin 30000 and num 2 give pay
        // 60000 and "¥6".
        val pay = item.prizecoin * item.num
        vipDes?.text = "共${item.num}件，合计：¥${pay / 10000}"
        // Both times are formatted by AppDateMgr.parseYyyyMmDdHhMm; only the end time gets the
        // "valid until" prefix.
        vipEndTime.text = "有效期至：" + AppDateMgr.parseYyyyMmDdHhMm(item.endtime)
        vipBuyTime.text = AppDateMgr.parseYyyyMmDdHhMm(item.buytime)
        // paytag -1, 0 and 1 map to the fail, waiting and success icons; any other value leaves
        // the icon the recycled row last showed.
        when (item.paytag) {
            -1 -> {
                payStatus.setImageResource(R.mipmap.icon_pay_fail)
            }
            0 -> {
                payStatus.setImageResource(R.mipmap.icon_pay_wait)
            }
            1 -> {
                payStatus.setImageResource(R.mipmap.icon_pay_success)
            }
        }


    }


}
