/*
 * Binds each VIP tier to a card showing its artwork, name, opening reward, daily salary, price,
 * service length, active period and a grid of rights that can be expanded or collapsed. For every
 * card it binds, convert fills the text views, then creates a new list and VipRightAdapter for a
 * nested four-column grid. It passes both to buildVipRightList, which fills the list and then
 * notifies the grid. qqInfo is read only while that list is built, so it must be set before cards
 * bind, or a refresh must follow.
 */
package com.evdevik.jujuwan.adapter.vip

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.VipConfig
import com.evdevik.jujuwan.entity.VipRight
import com.evdevik.jujuwan.logic.vip.VipDetailActivity

import java.text.DecimalFormat

class VipHomeAdapter(datas: List<VipConfig.VipInfoBean>) :
    BaseQuickAdapter<VipConfig.VipInfoBean, BaseViewHolder>(R.layout.item_vip, datas) {

    private var mDatas: List<VipConfig.VipInfoBean> = datas
    /**
     * Used only when a card's rights list is built, so cards that are already bound keep the old
     * value until they bind again.
     */
    var qqInfo: String = ""

    /**
     * Runs on every bind, including when a recycled view is reused, so any view state set here
     * must be reset for each item.
     */
    override fun convert(helper: BaseViewHolder, item: VipConfig.VipInfoBean) {
        // Setting the listener on every bind replaces the previous item's listener, so the id
        // passed to VipDetailActivity matches the card being shown.
        helper.getView<CardView>(R.id.ll_vip_layout).setOnClickListener {
            var intent = Intent(mContext, VipDetailActivity::class.java)
            intent.putExtra("vip_intent", item.id)
            mContext.startActivity(intent)
        }

        val viplogoUrl = "https://www.appsite.example/img/vip/" + item.viplogo + "_l.png"
        ImageLoader.loadImage(helper.getView(R.id.ll_vip_logo), viplogoUrl)

        helper.getView<TextView>(R.id.vip_name).text = item.appname

        val vip_open_card_type = helper.getView<TextView>(R.id.open_card_tv)
        var vip_open_card_string = mContext.resources.getString(R.string.vip_open_card)
        // The reward is divided by 10000 before it is formatted into the string.
        vip_open_card_type.text = String.format(vip_open_card_string, item.buyfirstreward / 10000)

        val vip_today_money_type = helper.getView<TextView>(R.id.vip_salary_tv)
        // Amounts of 10000 or more use the ten-thousands string with the amount divided by 10000,
        // so 20000 is formatted as 2. Smaller amounts such as 8000 are shown as they are.
        if (item.wagescoin >= 10000){
            vip_open_card_string = mContext.resources.getString(R.string.vip_salary_daily_wan)
            vip_today_money_type.text = String.format(vip_open_card_string, item.wagescoin / 10000)
        }else{
            vip_open_card_string = mContext.resources.getString(R.string.vip_salary_daily)
            vip_today_money_type.text = String.format(vip_open_card_string, item.wagescoin)
        }

        helper.getView<TextView>(R.id.money_tv).text = (item.prizecoin / 10000).toString()
        helper.getView<TextView>(R.id.server_day).text = "元/" + item.serverday + "天"
        // The open button is not handled here; registering it routes taps to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.open_btn)

        // A null or empty end time hides the date row and labels the button as open. Otherwise the
        // begin-to-end range is shown and the button reads renew.
        if (item.endTime.isNullOrEmpty()){
            helper.getView<LinearLayout>(R.id.vip_time_ll).visibility = View.GONE
            helper.getView<TextView>(R.id.open_btn).text = mContext.resources.getString(R.string.vip_open_imdd)
        }else{
            helper.getView<LinearLayout>(R.id.vip_time_ll).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.vip_time_tv).text =
                AppDateMgr.parseYyyy0Mm0Dd(item.beginTime) + " - " +
                AppDateMgr.parseYyyy0Mm0Dd(item.endTime)
            helper.getView<TextView>(R.id.open_btn).text = mContext.resources.getString(R.string.vip_open_renew)
        }

        val vip_right_layout = helper.getView<LinearLayout>(R.id.bottom_ll)
        val arrow_img = helper.getView<ImageView>(R.id.arrow_img)
        val vip_right_ll = helper.getView<LinearLayout>(R.id.right_ll)
        val line = helper.getView<View>(R.id.line)

        // Every bind starts with the rights panel, its bar and divider hidden and the arrow
        // pointing down, so a recycled card never shows another item's expanded state.
        line.visibility = View.GONE
        vip_right_layout.visibility = View.GONE
        vip_right_ll.visibility = View.GONE
        arrow_img.setBackgroundResource(R.mipmap.arrow_bottom)

        // Tapping the bottom bar expands or collapses the rights panel
        vip_right_layout.setOnClickListener {
            // The visibility of right_ll is the only toggle state, and the arrow drawable follows
            // it.
            if (vip_right_ll.visibility == View.GONE) {
                vip_right_ll.visibility = View.VISIBLE
                arrow_img.setBackgroundResource(R.mipmap.arrow_top)
            } else {
                vip_right_ll.visibility = View.GONE
                arrow_img.setBackgroundResource(R.mipmap.arrow_bottom)
            }
        }

        // The list is handed to both the adapter and buildVipRightList, so filling it in place
        // changes what the grid shows.
        val vipRightRv = helper.getView<RecyclerView>(R.id.vip_right_rv)
        val rightList: ArrayList<VipRight> = ArrayList<VipRight>()
        val mAdapter = VipRightAdapter(rightList)
        val mLayoutManager = GridLayoutManager(mContext, 4)
        vipRightRv.layoutManager = mLayoutManager
        vipRightRv.adapter = mAdapter

        buildVipRightList(mContext, item, rightList, mAdapter)

    }

    private fun buildVipRightList(
        context: Context,
        item: VipConfig.VipInfoBean,
        rightList: ArrayList<VipRight>,
        mAdapter: VipRightAdapter
    ) {
        // The list is cleared first so it holds only this item's rights. The order of the adds
        // decides each icon: the eleven entries map to vip_right_1 through vip_right_11 in
        // VipRightAdapter.
        rightList.clear()
        rightList.add(
            VipRight(
                1,
                "开卡奖励",
                String.format(context.resources.getString(R.string.beans_wan), item.buyfirstreward / 10000),
            )
        )
        // This uses the same 10000 threshold as the salary label in convert, so the card and the
        // grid agree.
        if (item.wagescoin >= 10000) {
            rightList.add(
                VipRight(
                    1,
                    "会员工资",
                    String.format(context.resources.getString(R.string.money_wan), item.wagescoin / 10000),
                )
            )
        } else {
            rightList.add(
                VipRight(
                    1,
                    "会员工资",
                    item.wagescoin.toString() + context.resources.getString(R.string.money)
                )
            )
        }

        // The piggy-bank reward follows the same threshold rule as the salary.
        if (item.rewardpiggy >= 10000) {
            rightList.add(
                VipRight(
                    1,
                    "存钱罐奖励",
                    String.format(context.resources.getString(R.string.beans_wan), item.rewardpiggy / 10000),
                )
            )
        } else {
            rightList.add(
                VipRight(
                    1,
                    "存钱罐奖励",
                    item.rewardpiggy.toString() + context.resources.getString(R.string.money)
                )
            )
        }

        // The fraction is shown as a whole percent, so 0.15 times 100.0 formats to 15%.
        rightList.add(
            VipRight(
                1,
                "兑换聚豆赠",
                DecimalFormat("0").format(item.exchgivebeans * 100.0) + "%"
            )
        )


        // The amount and the number of times are separated by a slash.
        rightList.add(VipRight(1, "每日救济豆", "${item.givehelpbeans}/${item.givehelpbeanscount}次"))
        rightList.add(VipRight(1, "抽奖折扣", "${item.exchgooddisc * 10}折"))
        rightList.add(VipRight(1, "抽奖次数", "${item.lotterycount}次"))
        rightList.add(VipRight(1, "牛人榜加成", DecimalFormat("0").format(item.betdayreward * 100.0)+"%"))
        rightList.add(VipRight(1, "解谜模板", "${item.betsetlimit}个"))
        // The withdrawal count is fixed text and does not come from the item.
        rightList.add(VipRight(1, "提现次数", "2次"))
        rightList.add(VipRight(1, "VIP专属客服", "QQ:${qqInfo}"))


        // Needed because items were added to the backing list directly, and the grid is not told
        // about the change otherwise.
        mAdapter.notifyDataSetChanged()
    }

}
