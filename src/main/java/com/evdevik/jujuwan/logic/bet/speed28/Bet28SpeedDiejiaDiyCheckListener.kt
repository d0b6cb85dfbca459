/*
 * Loads a saved DIY template, chosen in BetDiyMoreDialog, into Bet28SpeedDiejiaActivity. The
 * template is marked in myModAdapter, its [round, beans] pairs are copied onto the open rounds of
 * betRoundAdapter, and the total and scroll position are refreshed. Finally the preset-mode checks
 * in firstModAdapter are cleared.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog

class Bet28SpeedDiejiaDiyCheckListener(private val activity: Bet28SpeedDiejiaActivity):BetDiyMoreDialog.OnCheckListener{
    override fun onCheckPosition(positions: ArrayList<Int>) {

        LogUtil.e("BetDiyModeAdapter","选择了："+positions)
        for (index in 0 until activity.myModAdapter.datas.size) {
            activity.myModAdapter.datas[index].checked=false
        }
        // Only positions[0] is used, so an empty list throws here and any further selections are
        // ignored.
        activity.myModAdapter.datas[positions[0]].checked=true
        activity.myModAdapter.notifyDataSetChanged()

        for (index in 0 until activity.betRoundAdapter.datas.size) {
            // Rounds with lastTimeAccount above zero keep their current check and amount; every
            // other round is reset before the template is applied.
            if(activity.betRoundAdapter.getDatas()[index].lastTimeAccount<=0){
                activity.betRoundAdapter.getDatas()[index].checked=false
                activity.betRoundAdapter.getDatas()[index].realAccount=0
                // each entry of digitandbeans is [round index, bean amount]
                for (digit in 0 until activity.myModAdapter.datas[positions[0]].digitandbeans.size) {
                    // An entry of [3, 500] checks round index 3 and sets its realAccount to 500,
                    // but only if that round passed the lastTimeAccount check.
                    if(index==(activity.myModAdapter.datas[positions[0]].digitandbeans[digit])[0].toInt()){
                        activity.betRoundAdapter.getDatas()[index].checked=true
                        activity.betRoundAdapter.getDatas()[index].realAccount=activity.myModAdapter.datas[positions[0]].digitandbeans[digit][1]
                    }
                }
            }
        }
        // The total is computed only after every realAccount has been written, so it reflects the
        // template.
        activity.setTotalAccount()
        activity.betRoundAdapter.notifyDataSetChanged()
        activity.scrollToPositionWithOffset()
        // The preset-mode checks are cleared, so none of them stays shown as checked alongside the
        // DIY template.
        for (index in 0 until activity.firstModAdapter.datas.size) {
            activity.firstModAdapter.getDatas()[index].checked = false
        }
        activity.firstModAdapter.notifyDataSetChanged()
    }
}
