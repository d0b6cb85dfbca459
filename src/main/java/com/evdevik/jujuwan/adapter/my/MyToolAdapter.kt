/*
 * Builds the tool menu from HomeIcon entries the same way MyItemAdapter builds its tiles, but on
 * item_my_tool with a LinearLayout root and eight tag values. A tap either starts an activity,
 * opens the in-app web view with a title and an address, or hands off to QQUtil. The tag constants
 * below are the contract between this adapter and whatever builds the HomeIcon list.
 */
package com.evdevik.jujuwan.adapter.my

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.QQUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.HomeIcon
import com.evdevik.jujuwan.logic.bet.ExchangeActivity
import com.evdevik.jujuwan.logic.my.AboutActivity
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity
import com.evdevik.jujuwan.logic.poly.PolyActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.logic.webview.CommomWebView

class MyToolAdapter(private val datas: List<HomeIcon>) :
    BaseQuickAdapter<HomeIcon, BaseViewHolder>(R.layout.item_my_tool, datas) {

    /**
     * Tags 1 to 8 each map to one click branch; unknown tags leave the tile inert.
     */
    companion object {
        const val PIG = 1
        const val VIP = 2
        const val POLY = 3
        const val EXCHANGE = 4
        const val INVATION = 5
        const val BUSINESS = 6
        const val QQSERVICE = 7
        const val ABOUT = 8

    }

    override fun convert(baseViewHolder: BaseViewHolder, item: HomeIcon) {

        val layout = baseViewHolder.getView<LinearLayout>(R.id.root_layout)
        val img = baseViewHolder.getView<ImageView>(R.id.img)
        val name = baseViewHolder.getView<TextView>(R.id.name)

        img.setImageResource(item.logo)
        name.text = item.name

        // The listener is replaced on every bind, so a recycled row always routes by its current
        // item's tag.
        layout.setOnClickListener {
            when (item.tag) {
                PIG -> {
                    mContext.startActivity(Intent(mContext, PiggyBankActivity::class.java))
                }
                VIP -> {
                    mContext.startActivity(Intent(mContext, VipActivity::class.java))
                }
                POLY -> {
                    mContext.startActivity(Intent(mContext, PolyActivity::class.java))
                }
                EXCHANGE -> {
                    mContext.startActivity(Intent(mContext, ExchangeActivity::class.java))
                }
                INVATION -> {
                    // This tag routes to MainActivity with the extra flag set to 3 instead of
                    // opening a screen of its own.
                    val intent = Intent(mContext, MainActivity::class.java)
                    intent.putExtra("flag",3)
                    mContext.startActivity(intent)
                }
                BUSINESS -> {
                    // CommomWebView receives its title and the page address under the
                    // ConfigInfo.ROUTER_WEB_NAME and ROUTER_WEB_URL extra keys.
                    val intent = Intent(mContext, CommomWebView::class.java)
                    intent.putExtra(ConfigInfo.ROUTER_WEB_NAME,"商务合作")
                    intent.putExtra(ConfigInfo.ROUTER_WEB_URL,"http://m.portal.example/#/android/business/activity")
                    mContext.startActivity(intent)

                }
                QQSERVICE->{
                    // No activity is started here; QQUtil's singleton handles the hand-off using
                    // the adapter's context.
                    QQUtil.getInstance().joinQQ(mContext)
                }
                ABOUT->{
                    mContext.startActivity(Intent(mContext, AboutActivity::class.java))
                }
            }
        }
    }

}
