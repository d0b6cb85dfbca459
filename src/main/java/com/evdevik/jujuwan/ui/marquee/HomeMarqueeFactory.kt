/*
 * Builds one marquee row per withdrawal record, showing the username and the applied amount.
 */
package com.evdevik.jujuwan.ui.marquee

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.HomeWithdrawl
import com.gongwen.marqueen.MarqueeFactory

class HomeMarqueeFactory(context: Context) :
    MarqueeFactory<LinearLayout, HomeWithdrawl.PayPaymentListsBean>(context) {
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun generateMarqueeItemView(data: HomeWithdrawl.PayPaymentListsBean): LinearLayout {
        // Inflated with no parent, and the init block sets the inflater before this runs.
        val mView =
            inflater?.inflate(R.layout.home_marquee_view, null) as LinearLayout
        val name = mView.findViewById<TextView>(R.id.name)
        val money = mView.findViewById<TextView>(R.id.join_reward)
        if (name != null) {
            name.setText(data.username)
        }
        // mContext is the context held by MarqueeFactory. applymoney is turned into a string,
        // passed through MoneyTextUtil.changeF2Y and substituted into the home_marquee_money
        // template, with String.format using the default locale.
        val rewardType = mContext.resources.getString(R.string.home_marquee_money)
        val typeStr =
            String.format(rewardType, MoneyTextUtil.changeF2Y(data.applymoney.toString()))
        money.setText(typeStr)
        return mView
    }
}
