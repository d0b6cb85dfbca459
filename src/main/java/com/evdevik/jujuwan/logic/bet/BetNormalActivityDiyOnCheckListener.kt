/*
 * Handles the choice of a custom pattern: it marks only that pattern as checked and applies its
 * number/amount pairs to the rounds in betRoundAdapter that have no existing amount. It then
 * recomputes the total, redraws the rounds, scrolls the list and clears every selection in
 * firstModAdapter, so that only a custom pattern is shown as active.
 */
package com.evdevik.jujuwan.logic.bet

import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog

class BetNormalActivityDiyOnCheckListener internal constructor(private val activity: BetNormalActivity) : BetDiyMoreDialog.OnCheckListener {
    override fun onCheckPosition(positions: ArrayList<Int>) {
        for (i in 0 until activity.myModAdapter.datas.size){
            activity.myModAdapter.datas[i].checked = false
        }
        // Only the first chosen position is used; an empty list would throw here.
        activity.myModAdapter.datas[positions[0]].checked = true
        activity.myModAdapter.notifyDataSetChanged()

        // Rounds not yet bet on take the amounts of the chosen custom pattern
        for (i in 0 until activity.betRoundAdapter.datas.size){
            if (activity.betRoundAdapter.datas[i].lastTimeAccount <= 0){
                activity.betRoundAdapter.datas[i].checked = false
                activity.betRoundAdapter.datas[i].realAccount = 0
                for (j in 0 until activity.myModAdapter.datas[positions[0]].digitandbeans.size){
                    // Each digitandbeans entry holds a round number at [0] and an amount at [1].
                    // For example, an entry [7, 100] checks round 7 with realAccount 100. Rounds
                    // with no entry stay unchecked at 0, and a later entry for the same number
                    // overwrites an earlier one.
                    if (activity.betRoundAdapter.datas[i].number.toInt() == activity.myModAdapter.datas[positions[0]].digitandbeans[j][0].toLong().toInt()){
                        activity.betRoundAdapter.datas[i].checked = true
                        activity.betRoundAdapter.datas[i].realAccount = activity.myModAdapter.datas[positions[0]].digitandbeans[j][1].toLong()
                    }
                }
            }
        }
        // The total is recomputed after the new amounts are set.
        activity.setTotalAccount()

        activity.betRoundAdapter.notifyDataSetChanged()
        activity.scrollToPositionWithOffset()

        for (x in 0 until activity.firstModAdapter.datas.size) {
            with(activity.firstModAdapter.datas[x]) {
                checked = false
            }
        }
        activity.firstModAdapter.notifyDataSetChanged()
    }

}
