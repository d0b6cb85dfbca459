/*
 * Makes the first chosen standard pattern the only mode, applies it with setPattern, and checks
 * only the firstModAdapter item whose name matches it.
 */
package com.evdevik.jujuwan.logic.bet

import com.evdevik.jujuwan.ui.dialog.BetMoreDialog

class BetNormalActivityOnCheckListener internal constructor(private val activity: BetNormalActivity) : BetMoreDialog.OnCheckListener {
    override fun OnCheck(data: MutableList<String>) {
        activity.modes.clear()
        activity.modes.add(data[0])
        activity.setPattern(data[0])
        for (i in 0 until activity.firstModAdapter.datas.size) {
            with(activity.firstModAdapter.datas[i]) {
                checked = name == data[0]
            }
        }
        activity.firstModAdapter.notifyDataSetChanged()
    }

}
