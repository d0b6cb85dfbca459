package com.evdevik.jujuwan.logic.bet.speed28

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import java.text.DecimalFormat

class Bet28CustomActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundAdapter
    private val modeDatas = arrayListOf<BetMode>()
    private val multipleDatas = arrayListOf<Float>()
    private val roundDatas = arrayListOf<Speed28BetInfo>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_btn -> {
                if (findViewById<EditText>(R.id.name_edit).text.toString().isBlank()) {
                    ToastUtil.shortshow(this,"模式名称不能为空")
                    return
                }
                // Names shorter than 2 characters only show a hint; nothing returns or stops here.
                if (findViewById<EditText>(R.id.name_edit).text.toString().length < 2){
                    ToastUtil.shortshow(this,"字数不足，请输入2-6个字以内的内容")
                }
            }
        }
    }

    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Edits are applied only while the list is idle and not laying out, because changing rows
        // during a scroll or layout pass would act on recycled holders.
        if(findViewById<RecyclerView>(R.id.recycler).scrollState == RecyclerView.SCROLL_STATE_IDLE && !findViewById<RecyclerView>(R.id.recycler).isComputingLayout){
            LogUtil.e("BetModeFragment", "修改了$text")
            // Clearing the field resets the number to 0 and unchecked, so it drops out of the
            // highlighted set.
            if(TextUtils.isEmpty(text)){
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(this,R.color.white))

                helper.setEnabled(R.id.tv_number,(betRoundAdapter.datas[position] as Speed28BetInfo).isChecked)
            }else{
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = text.toLong()
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(this,R.color.bet_ball_bg))
                helper.setEnabled(R.id.tv_number,(betRoundAdapter.datas[position] as Speed28BetInfo).isChecked)
            }
            setTotalAccount()
        }
    }



    private fun buildBetMode(type: Int){
        // Only type 111 fills the mode list; any other type leaves it empty.
        if (type == 111){
            BetConfig.BET_28_STANDARD.forEach { mode ->
                modeDatas.add(BetMode(mode, false))
            }
        }
    }



    private fun buildMultiple(){
        BetConfig.BET_MULTIPLE.forEach {
            multipleDatas.add(it)
        }
    }

    private fun initRoundData(){
        val df = DecimalFormat("0")
        // Builds the 28 numbers 0-27 in order, so a list position equals its number.
        for (i in 0 until 28){
            roundDatas.add(Speed28BetInfo(df.format(i),false, getDefaultAmount(i), 0, BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])))
        }
    }

    // Default bet amount for each number 0-27
    fun getDefaultAmount(number: Int): Int{
        // Numbers outside 0-27 throw instead of falling through to the else branch, so that branch
        // is never reached.
        if (number < 0 || number > 27) {throw RuntimeException("号码必须在0-27之间") }
        // The table is symmetric around 13 and 14, e.g. 3 → 10 and 24 → 10, and its values sum to
        // 1000.
        return when (number) {
            0 -> {return 1 }
            1 -> {return 3 }
            2 -> {return 6 }
            3 -> {return 10 }
            4 -> {return 15 }
            5 -> {return 21 }
            6 -> {return 28 }
            7 -> {return 36 }
            8 -> {return 45 }
            9 -> {return 55 }
            10 -> {return 63 }
            11 -> {return 69 }
            12 -> {return 73 }
            13, 14 -> {return 75 }
            15 -> {return 73 }
            16 -> {return 69 }
            17 -> {return 63 }
            18 -> {return 55 }
            19 -> {return 45 }
            20 -> {return 36 }
            21 -> {return 28 }
            22 -> {return 21 }
            23 -> {return 15 }
            24 -> {return 10 }
            25 -> {return 6 }
            26 -> {return 3 }
            27 -> {return 1 }
            else -> 0
        }
    }



    /**
     * 将选中且上次投注额不大于0的号码的投注额乘以pattern；
     * position大于0时只处理该位置，否则处理全部号码
     */
    private fun setRatio(pattern: Float,position: Int) {
        // Only positions above zero are handled singly, so a call with position 0 falls into the
        // all-numbers branch rather than touching just number 0.
        if(position > 0){
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked && (betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount <= 0){
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = ((betRoundAdapter.datas[position] as Speed28BetInfo).realAccount * pattern).toInt().toLong()
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }else{
            for (i in 0 until  betRoundAdapter.datas.size) {
                if ((betRoundAdapter.datas[i] as Speed28BetInfo).isChecked && (betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0){
                    (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = ((betRoundAdapter.datas[i] as Speed28BetInfo).realAccount * pattern).toInt().toLong()

                    // The total and the redraw run inside the loop, once for each matching number,
                    // not once after it.
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setTotalAccount(){
        var total = 0L
        for (i in 0 until betRoundAdapter.datas.size) {
            // Numbers with a last-time amount above zero are left out of the total, matching the
            // ones setRatio skips.
            if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0){
                total += (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount
            }
        }
        // The total is a Long sum of realAccount, shown with thousands separators.
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(total.toString())
    }
}
