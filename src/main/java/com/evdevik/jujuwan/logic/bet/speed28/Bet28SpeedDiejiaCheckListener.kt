/*
 * Handles the mode choice from a BetMoreDialog for Bet28SpeedDiejiaActivity in the same way as the
 * custom-mode listener. It also rebuilds activity.modes so that the list holds the chosen names in
 * dialog order.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog

class Bet28SpeedDiejiaCheckListener(private val activity: Bet28SpeedDiejiaActivity,private val position:Int): BetMoreDialog.OnCheckListener {
    override fun OnCheck(data: MutableList<String>) {
        // modes is emptied up front, so after this call it holds only this call's names; a name
        // repeated in data is added twice.
        activity.modes.clear()
        for (index in 0 until activity.firstModAdapter.datas.size) {
            activity.firstModAdapter.getDatas()[index].checked = false
        }
        LogUtil.e("BetModeFragment", "点击了" + data.toString())
        if (data.size > 1) {//多选
            // With several names, each is recorded in modes, applied with repeat true and checked,
            // and the "叠加" item is checked too.
            activity.repeat = true
            for (i in data) {
                activity.modes.add(i)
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
            // The single-choice path adds just data[0], which throws on an empty list; only the
            // item whose name equals it stays checked.
            activity.modes.clear()
            activity.modes.add(data[0])
            activity.setPattern(data[0], false)
            for (index in 0 until activity.firstModAdapter.datas.size) {
                activity.firstModAdapter.getDatas()[index].checked = activity.firstModAdapter.getDatas()[index].name == data[0]
            }

        }
        // The item that opened the dialog ends up checked even when the chosen names did not
        // include it.
        activity.firstModAdapter.getDatas()[position].checked = true
        activity.firstModAdapter.notifyDataSetChanged()
    }
}
