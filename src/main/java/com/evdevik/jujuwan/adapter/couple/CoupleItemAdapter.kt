/*
 * Renders sign-in day cells from SignBean items using two layouts chosen by item type: 0 for
 * ordinary day cells and 1 for the seventh-day card. Before refreshing, the caller sets nowDay,
 * ifAllReward and extar, and convert reads them for every cell. Each cell's background, icon, text
 * and colors depend on comparing item.id with nowDay and on signFlag. A signFlag of 1 shows the
 * coin amount in red_money together with the couple_state_getted text, while 0 shows either the
 * amount or couple_state_unget. Day 4 uses its own picture backgrounds within the ordinary layout.
 */
package com.evdevik.jujuwan.adapter.couple

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CoupleData

class CoupleItemAdapter(private val datas: List<CoupleData.ConfigBean.SignBean>) : BaseMultiItemQuickAdapter<CoupleData.ConfigBean.SignBean, BaseViewHolder>(datas) {
    /**
     * -1 shows only item.coin on the seventh-day card, and 1 adds extar.coin to it. Any other
     * value leaves both texts as they were when the view was last bound.
     */
    var ifAllReward = 0
    /**
     * Compared with item.id: an unclaimed day below nowDay is shown as missed, and the day equal
     * to nowDay gets red number text.
     */
    var nowDay = 0
    /**
     * Starts as a fresh SignBean, and its coin is read only when ifAllReward is 1.
     */
    var extar: CoupleData.ConfigBean.SignBean = CoupleData.ConfigBean.SignBean()

    /**
     * Each item's type picks its layout, and a type other than 0 or 1 has no layout registered
     * here.
     */
    init {
        addItemType(0, R.layout.item_couple)
        addItemType(1, R.layout.item_couple_seven)
    }


    override fun convert(helper: BaseViewHolder, item: CoupleData.ConfigBean.SignBean) {
        when (helper.itemViewType) {
            0 -> {
                val layout: RelativeLayout = helper.getView(R.id.fl)
                val time: TextView = helper.getView(R.id.time)
                val tian: TextView = helper.getView(R.id.tian)
                val img: ImageView = helper.getView(R.id.img)
                val money: TextView = helper.getView(R.id.money)
                val redMoney: TextView = helper.getView(R.id.red_money)

                // Adds a leading zero, so id 3 shows "03".
                time.text = "0"+item.id
                // Day 4 hides the coin icon and uses picture backgrounds instead of the plain gray
                // color.
                if (item.id == 4) {
                    img.visibility = View.GONE
                    if (item.signFlag == 0) {
                        redMoney.visibility = View.GONE
                        // Unclaimed day 4 is grayed with the unget text once nowDay is 5 or more.
                        // Otherwise it is red and shows the amount, so coin 20 shows "20" followed
                        // by the money string.
                        if (nowDay > 4) {
                            layout.setBackgroundResource(R.mipmap.couple_4_gray)
                            money.text = mContext.resources.getString(R.string.couple_state_unget)
                            money.setTextColor(ContextCompat.getColor(mContext, R.color.gray_23))
                            time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                            tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        } else {
                            layout.setBackgroundResource(R.mipmap.couple_4_red)
                            time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                            tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                            money.text = item.coin.toString() + mContext.resources.getString(R.string.money)
                            money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        }
                    } else if (item.signFlag == 1) {
                        redMoney.visibility = View.VISIBLE
                        layout.setBackgroundResource(R.mipmap.couple_4_light)
                        money.text = mContext.resources.getString(R.string.couple_state_getted)
                        redMoney.text = item.coin.toString()
                        money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        // On a claimed day 4, only the current day gets red number text.
                        if (4 == nowDay) {
                            time.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                            tian.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                        } else {
                            time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                            tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        }
                    }
                } else {
                    img.visibility = View.VISIBLE
                    // Clears a day-4 picture that may remain on a recycled view before setting the
                    // plain color.
                    layout.setBackground(null)
                    layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_bg))
                    if (item.signFlag == 0) {
                        redMoney.visibility = View.GONE
                        // With nowDay 5, an unclaimed id 2 shows the gray closed icon and the
                        // unget text. Ids 5 and above show the closed icon with their amount.
                        if (item.id < nowDay) {
                            img.setImageResource(R.mipmap.couple_jubi_close_gray)
                            money.text = mContext.resources.getString(R.string.couple_state_unget)
                            money.setTextColor(ContextCompat.getColor(mContext, R.color.gray_23))
                        } else {
                            img.setImageResource(R.mipmap.couple_jubi_close)
                            money.text = item.coin.toString() + mContext.resources.getString(R.string.money)
                            money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        }
                    } else if (item.signFlag == 1) {
                        redMoney.visibility = View.VISIBLE
                        img.setImageResource(R.mipmap.couple_jubi_open)
                        redMoney.text = item.coin.toString()
                        money.text = mContext.resources.getString(R.string.couple_state_getted)
                        money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                    }
                    // Here the current-day highlight applies whatever signFlag is, unlike day 4,
                    // where only a claimed cell turns red.
                    if (item.id == nowDay) {
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                    } else {
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                    }
                }
            }
            1 -> {
                val layout: RelativeLayout = helper.getView(R.id.fl)
                val time: TextView = helper.getView(R.id.time)
                val tian: TextView = helper.getView(R.id.tian)
                val money: TextView = helper.getView(R.id.money)
                val moneyCard: TextView = helper.getView(R.id.money_card)

                // With coin 50 and extar.coin 30, a value of 1 shows 80 in both money_card and
                // money.
                if (ifAllReward == -1) {
                    moneyCard.setText(item.coin.toString())
                    money.text = item.coin.toString() + mContext.resources.getString(R.string.money)
                } else if (ifAllReward == 1) {
                    moneyCard.setText((item.coin + extar.coin).toString())
                    money.text = (item.coin + extar.coin).toString() + mContext.resources.getString(R.string.money)
                }
                // With nowDay above 7, the unclaimed card is grayed and the unget text replaces
                // the amount set above. Otherwise it is drawn red with white text.
                if (item.signFlag == 0) {
                    if (nowDay > 7) {
                        layout.setBackgroundResource(R.mipmap.couple_7_gray)
                        moneyCard.setTextColor(ContextCompat.getColor(mContext, R.color.gray_23))
                        money.text = mContext.resources.getString(R.string.couple_state_unget)
                        money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                    } else {
                        layout.setBackgroundResource(R.mipmap.couple_7_red)
                        moneyCard.setTextColor(ContextCompat.getColor(mContext, R.color.orange_5))
                        money.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    }
                } else if (item.signFlag == 1) {
                    layout.setBackgroundResource(R.mipmap.couple_7_light)
                    moneyCard.setTextColor(ContextCompat.getColor(mContext, R.color.orange_5))
                    money.text = mContext.resources.getString(R.string.couple_state_getted)
                    money.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                    // A claimed seventh-day card has red number text only when nowDay is exactly
                    // 7.
                    if (nowDay != 7) {
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                    } else {
                        time.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                        tian.setTextColor(ContextCompat.getColor(mContext, R.color.red_common))
                    }
                }
            }
        }
    }
}
