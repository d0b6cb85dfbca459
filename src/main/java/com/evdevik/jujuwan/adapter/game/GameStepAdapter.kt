/*
 * Lists the reward steps of one game, and each row's look depends on its rewardStatu. Status 0
 * shows the step without a claim button, 1 shows an enabled claim button and 2 shows a disabled
 * already-claimed button. A claim tap is reported through OnRecieveListener, which the hosting
 * screen registers with setOnRecieveListener. The fields iconflag, viewType and pig are read on
 * every bind, so they should be set before the list is shown or be followed by a refresh.
 */
package com.evdevik.jujuwan.adapter.game

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.GameStep

class GameStepAdapter(private var datas: List<out GameStep.ListBean>) :
    BaseQuickAdapter<GameStep.ListBean, BaseViewHolder>(R.layout.item_game_step_reward, datas) {
    var pig = 0
    private var recieveListener: OnRecieveListener? = null
    /**
     * Together with viewType "1", the text value "0" reveals the double marker.
     */
    var iconflag = ""//0 是双倍
    var viewType = ""
    override fun convert(helper: BaseViewHolder, item: GameStep.ListBean) {
        if (iconflag == "0" && viewType == "1") {
            helper.setVisible(R.id.double_tv, true)
        }
        // Values outside 0, 1 and 2 match no branch, so colours and the button keep whatever state
        // the recycled view last had.
        when (item.rewardStatu) {
            0 -> {
                helper.setTextColor(R.id.count_tv, ContextCompat.getColor(mContext, R.color.red_common))
                helper.setEnabled(R.id.count_tv, false)
                helper.setTextColor(R.id.des_tv, ContextCompat.getColor(mContext, R.color.text_color_black))
                // Passing false to setGone hides the claim button completely (GONE) for status 0.
                helper.setGone(R.id.recieve_btn, false)
            }
            2 -> {
                //已领取
                helper.setTextColor(R.id.count_tv, ContextCompat.getColor(mContext, R.color.gray_23))
                helper.setEnabled(R.id.count_tv, false)
                helper.setTextColor(R.id.des_tv, ContextCompat.getColor(mContext, R.color.gray_23))
                helper.setGone(R.id.recieve_btn, true)
                helper.setEnabled(R.id.recieve_btn, false)
                helper.setText(R.id.recieve_btn, mContext.resources.getString(R.string.game_received))

            }
            1 -> {
                //可领取
                helper.setTextColor(R.id.count_tv, ContextCompat.getColor(mContext, R.color.white))
                helper.setEnabled(R.id.count_tv, true)
                helper.setTextColor(R.id.des_tv, ContextCompat.getColor(mContext, R.color.text_color_black))
                helper.setGone(R.id.recieve_btn, true)
                helper.setEnabled(R.id.recieve_btn, true)
                helper.setText(R.id.recieve_btn, mContext.resources.getString(R.string.game_receive))
                // The click listener is attached only in the claimable state; in state 2 the
                // button is disabled instead.
                helper.getView<TextView>(R.id.recieve_btn)
                    .setOnClickListener {
                        recieveListener?.run {
                            // Looks the row up by layoutPosition at tap time instead of using the
                            // captured item. The passed entry matches the tapped row only while
                            // layout positions map straight onto datas, with no header rows.
                            onClickRecieve(datas[helper.layoutPosition])
                        }
                    }

            }

        }
        // Step numbers are one-based, so layout position 0 shows "1".
        helper.setText(R.id.count_tv, "${helper.layoutPosition + 1}")
        helper.setText(R.id.des_tv, item.stepDescribe.toString())
        helper.setText(R.id.year_tv, MoneyTextUtil.addComma(item.coins.toString()))

        // Any positive pig shows the bonus, so pig 3 shows "+3". Zero or a negative value hides
        // it, although the text is still set.
        helper.setVisible(R.id.pic, pig > 0)
        helper.setVisible(R.id.notice_tv, pig > 0)
        helper.setText(R.id.pic, "+$pig")

    }

    interface OnRecieveListener {
        fun onClickRecieve(item: GameStep.ListBean)
    }

    fun setOnRecieveListener(listener: OnRecieveListener) {
        recieveListener = listener
    }

}
