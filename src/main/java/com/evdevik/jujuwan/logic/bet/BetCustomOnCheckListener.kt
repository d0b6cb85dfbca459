/*
 * Applies the one mode chosen in a BetMoreDialog to a BetCustomActivity: modes is replaced by
 * data[0], setPattern receives it, and only firstModAdapter items with that name are marked
 * checked before redrawing; data must be non-empty.
 */
package com.evdevik.jujuwan.logic.bet

import com.evdevik.jujuwan.ui.dialog.BetMoreDialog

class BetCustomOnCheckListener : BetMoreDialog.OnCheckListener{

    private val activity : BetCustomActivity

    constructor(activity: BetCustomActivity) {
        this.activity = activity
    }

    override fun OnCheck(data: MutableList<String>) {
        activity.modes.clear()
        activity.modes.add(data[0])

        activity.setPattern(data[0])
        for (i in 0 until activity.firstModAdapter.datas.size) {
            activity.firstModAdapter.datas[i].checked = activity.firstModAdapter.datas[i].name == data[0]
        }
        activity.firstModAdapter.notifyDataSetChanged()
    }


}
