/*
 * Builds one marquee row per reward record, showing the username, the task name and the reward
 * amount. Every text except the name is built from a string resource template.
 */
package com.evdevik.jujuwan.ui.marquee

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.RewardMarquee
import com.gongwen.marqueen.MarqueeFactory

class RewardMarqueeFactory(context: Context) :
    MarqueeFactory<LinearLayout, RewardMarquee>(context) {
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * data is nullable here, so a null record gives setText a null name and passes null as the
     * argument to both templates.
     */
    override fun generateMarqueeItemView(data: RewardMarquee?): LinearLayout {
        val mView =
            inflater?.inflate(R.layout.reward_marquee_view, null) as LinearLayout
        val name = mView.findViewById<TextView>(R.id.name)
        val type = mView.findViewById<TextView>(R.id.join_type)
        val money = mView.findViewById<TextView>(R.id.join_reward)
        if (name != null) {
            name.setText(data?.username)
        }
        val rewardType = mContext.resources.getString(R.string.reward_marquee_type)
        val typeStr = String.format(rewardType, data?.taskname)
        type.setText(typeStr)
        // The amount goes into the template as it stands, with no unit conversion, unlike the home
        // marquee.
        val rewardMoney = mContext.resources.getString(R.string.reward_marquee_money)
        val moneyStr = String.format(rewardMoney, data?.rewardmoney)
        money.setText(moneyStr)
        return mView
    }
}
