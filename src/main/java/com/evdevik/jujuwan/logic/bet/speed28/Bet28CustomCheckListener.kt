/*
 * Applies the mode names picked in a BetMoreDialog to Bet28CustomActivity via setPattern and
 * mirrors them as check marks in firstModAdapter. All items are unchecked first, then the choice
 * is replayed, and the item at position is checked last before a single redraw.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog

class Bet28CustomCheckListener(private val activity: Bet28CustomActivity,private val position:Int): BetMoreDialog.OnCheckListener {
    override fun OnCheck(data: MutableList<String>) {
        activity.modes.clear()
        for (index in 0 until activity.firstModAdapter.datas.size) {
            activity.firstModAdapter.getDatas()[index].checked = false
        }
        LogUtil.e("BetModeFragment", "点击了" + data.toString())
        // Two or more names turn repeat on, so each one goes through setPattern(name, true); for
        // example [A, B] leaves A, B and the "叠加" item checked.
        if (data.size > 1) {//多选
            activity.repeat = true
            for (i in data) {

                activity.setPattern(i, activity.repeat)
                for (index in 0 until activity.firstModAdapter.datas.size) {
                    if (activity.firstModAdapter.getDatas()[index].name == "叠加") {//叠加
                        activity.firstModAdapter.getDatas()[index].checked = activity.repeat
                    } else {
                        if (activity.firstModAdapter.getDatas()[index].name == i) {
                            activity.firstModAdapter.getDatas()[index].checked = true
                        }
                    }
                }
            }
        } else {//单选
            // A single name is applied with repeat false, and only the item with exactly that name
            // stays checked; an empty list throws at data[0].
            activity.setPattern(data[0], false)
            for (index in 0 until activity.firstModAdapter.datas.size) {
                activity.firstModAdapter.getDatas()[index].checked = activity.firstModAdapter.getDatas()[index].name == data[0]
            }

        }
        // The item at the dialog's position is checked whatever was chosen, even when no name
        // matched it.
        activity.firstModAdapter.getDatas()[position].checked = true
        activity.firstModAdapter.notifyDataSetChanged()
    }
}
