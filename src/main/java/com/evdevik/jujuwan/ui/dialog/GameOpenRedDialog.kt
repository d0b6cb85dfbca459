/*
 * Shows a fixed-size, scale-animated dialog from the dialog_game_red_open layout that displays one
 * of two result panels. setData picks the panel from the detail's flag and puts its message text
 * into the panel that stays visible. The button only closes the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.GameRedDetail

/**
 * 已开启红包
 */
class GameOpenRedDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var money_tv:TextView? = null
        private var reward_ll:LinearLayout? = null
        private var reward_tv:TextView? = null
        private var open_btn:TextView? = null

        init {
            setContentView(R.layout.dialog_game_red_open)
            setAnimStyle(AnimAction.SCALE)
            // getDimension returns pixels as a float and toInt truncates, so a dimension of 300.7
            // px becomes 300 px.
            setWidth(resources.getDimension(R.dimen.dp_283).toInt())
            setHeight(resources.getDimension(R.dimen.dp_272).toInt())
            money_tv = findViewById(R.id.money_tv)
            reward_ll = findViewById(R.id.reward_ll)
            reward_tv = findViewById(R.id.reward_tv)
            open_btn = findViewById(R.id.open_btn)
            open_btn?.setOnClickListener(this)
        }

        /**
         * 设置数据
         */
        fun setData(detail:GameRedDetail) : Builder{
            // Flag "1" shows the money text and hides the reward row, and "0" does the reverse.
            // Any other value leaves both visibilities as the layout or an earlier call left them.
            if(detail.flag == "1"){
                //抢到红包了
                money_tv?.visibility = View.VISIBLE
                money_tv?.text = detail.msg
                reward_ll?.visibility = View.GONE
            }else if(detail.flag == "0"){
                money_tv?.visibility = View.GONE
                reward_ll?.visibility = View.VISIBLE
                reward_tv?.text = detail.msg
            }
            return this
        }

        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.open_btn ->{
                    //开启红包
                }
            }
        }
    }
}
