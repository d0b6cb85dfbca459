/*
 * Binds each row of the user's own advertisement tasks: title, end time, coin and shell rewards,
 * and one action button whose look depends on states. States 0, 1, 2 and 5 give a red clickable
 * button, each with its own label, and register it as a child click target, so taps reach the
 * adapter's item-child click listener. States 3 and 4 give a gray button that doesn't respond to
 * taps. Rewards of 10000 or more are shown in units of 万.
 */
package com.evdevik.jujuwan.adapter.advertisement

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AdMineEntity

import java.text.DecimalFormat

class AdMineListAdapter(private val datas: List<AdMineEntity.MyAdvertBean>) :
    BaseQuickAdapter<AdMineEntity.MyAdvertBean, BaseViewHolder>(R.layout.item_ad_mine, datas) {

    override fun convert(
        helper: BaseViewHolder,
        item: AdMineEntity.MyAdvertBean
    ) {
        helper.setText(R.id.tv_title, item.name)
        // endtime is shown as received, with no parsing or formatting.
        helper.setText(R.id.tv_time, item.endtime)
        // 金币奖励
        if (item.rewadcoins >= 10000) {
            // The shell reward below follows the same 万 rule. For example, 25000 becomes 2.5 and
            // shows "2.5万", and 20000 shows "2万" because the pattern drops a zero decimal.
            helper.setText(
                R.id.tv_reward_gold,
                "${DecimalFormat("#.#").format(item.rewadcoins.toDouble() / 10000)}万"
            )
        } else {
            helper.setText(R.id.tv_reward_gold, item.rewadcoins.toString())
        }

        // 贝壳奖励
        if (item.rewadbeans >= 10000) {
            helper.setText(
                R.id.tv_reward_shell,
                "${DecimalFormat("#.#").format(item.rewadbeans.toDouble() / 10000)}万"
            )
        } else {
            helper.setText(R.id.tv_reward_shell, item.rewadbeans.toString())
        }

        // Because holders are recycled, every state branch sets text, color, background and
        // clickability together. A state outside 0 to 5 changes none of them, so the button keeps
        // whatever the holder last showed.
        val btnAttend = helper.getView<AppCompatButton>(R.id.btn_attend)
        when (item.states) {
            0 -> { //参与任务
                btnAttend.text = "参与任务"
                btnAttend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selector_btn_red
                )
                btnAttend.isClickable = true
                // addOnClickListener sends taps on btn_attend to the adapter's item-child click
                // listener instead of handling them here.
                helper.addOnClickListener(R.id.btn_attend)
            }
            1 -> {  //去完成
                btnAttend.text = "去完成"
                btnAttend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selector_btn_red
                )
                btnAttend.isClickable = true
                helper.addOnClickListener(R.id.btn_attend)
            }
            2 -> {  //领取奖励
                btnAttend.text = "领取奖励"
                btnAttend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selector_btn_red
                )
                btnAttend.isClickable = true
                helper.addOnClickListener(R.id.btn_attend)
            }
            3 -> { //已领取
                btnAttend.text = "已领取"
                btnAttend.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color_gray_light_2
                    )
                )
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_4dp_gray
                )
                // No listener is added in this branch. isClickable false stops taps even when a
                // recycled holder still has a listener registered from an earlier clickable state.
                btnAttend.isClickable = false
            }
            // This has the same gray, inactive look as state 3; only the label differs.
            4-> { //明日再来
                btnAttend.text = "明日再来"
                btnAttend.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color_gray_light_2
                    )
                )
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_4dp_gray
                )
                btnAttend.isClickable = false
            }
            5 -> { //立即观看
                btnAttend.text = "立即观看"
                btnAttend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnAttend.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selector_btn_red
                )
                btnAttend.isClickable = true
                helper.addOnClickListener(R.id.btn_attend)
            }
        }
    }

}
