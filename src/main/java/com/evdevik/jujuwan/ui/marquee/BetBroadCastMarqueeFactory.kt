/*
 * Builds one marquee row per carousel entry, inflating bet_broad_marquee_view and filling in the
 * winner's name, the beans won and the bet round.
 */
package com.evdevik.jujuwan.ui.marquee

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetHomeIndex
import com.gongwen.marqueen.MarqueeFactory

class BetBroadCastMarqueeFactory(context: Context) :
    MarqueeFactory<LinearLayout, BetHomeIndex.CarouselBean>(context) {
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun generateMarqueeItemView(data: BetHomeIndex.CarouselBean): LinearLayout {
        // The init block always sets the inflater, so the safe call does not yield null here, and
        // the view is inflated with no parent.
        val mView =
            inflater?.inflate(R.layout.bet_broad_marquee_view, null) as LinearLayout
        val name = mView.findViewById<TextView>(R.id.name)
        val period = mView.findViewById<TextView>(R.id.period_tv)
        val money = mView.findViewById<TextView>(R.id.money_reward)

        name.text = data.userName
        money.text = data.winBeans
        // Wraps the round number in the Chinese round markers, so betNumber 12 shows as 第12期.
        period.text = "第"+data.betNumber+"期"

        return mView
    }
}
