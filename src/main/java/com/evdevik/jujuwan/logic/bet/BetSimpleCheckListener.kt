/*
 * Applies a mode the user picks in BetDiyMoreDialog. It marks only the first reported mode as
 * checked. Every round with lastTimeAccount of zero or less is reset and then filled from that
 * mode's digitandbeans pairs. Rounds with a positive lastTimeAccount are left alone. Afterwards it
 * recomputes the total, refreshes and scrolls the round list, and unchecks every simpleModAdapter
 * item.
 */
package com.evdevik.jujuwan.logic.bet

import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog

class BetSimpleCheckListener(private val activity: BetSimpleActivity) : BetDiyMoreDialog.OnCheckListener {

    override fun onCheckPosition(positions: ArrayList<Int>) {
        // Every mode is unchecked first, so exactly one mode is checked afterwards.
        for(i in 0 until  activity.myModAdapter.datas.size) {
            activity.myModAdapter.datas[i].isChecked = false
        }
        // Only positions[0] is used. An empty list throws IndexOutOfBoundsException here.
        activity.myModAdapter.datas[positions[0]].isChecked = true
        activity.myModAdapter.notifyDataSetChanged()
        for(i in 0 until activity.betRoundAdapter.datas.size) {
            //先做check
            if(activity.betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                activity.betRoundAdapter.datas[i].isChecked = false
                activity.betRoundAdapter.datas[i].realAccount = 0

                for(j in 0 until activity.myModAdapter.datas[positions[0]].digitandbeans.size) {
                    // Each digitandbeans entry pairs a digit with a bean amount. For example,
                    // round number 7 and an entry of 7 and 500 gives checked with realAccount 500.
                    // If several entries match, the last one wins.
                    if(activity.betRoundAdapter.datas[i].number.toInt() == activity.myModAdapter.datas[positions[0]].digitandbeans[j][0].toInt()) {
                        activity.betRoundAdapter.datas[i].isChecked = true
                        activity.betRoundAdapter.datas[i].realAccount = activity.myModAdapter.datas[positions[0]].digitandbeans[j][1].toLong()
                    }
                }
            }
        }
        // Runs after every realAccount is updated, so the total matches the new selection.
        activity.setTotalAccount()
        activity.betRoundAdapter.notifyDataSetChanged()
        activity.scrollToPositionWithOffset()

        for(i in 0 until activity.simpleModAdapter.datas.size) {
            activity.simpleModAdapter.datas[i].checked = false
        }
        activity.simpleModAdapter.notifyDataSetChanged()
    }
}
