package com.evdevik.jujuwan.logic.bet

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import java.text.DecimalFormat

class BetCustomActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundAdapter

    private val modeDatas = ArrayList<BetMode>()

    private val multipleDatas = ArrayList<Float>()

    private val roundDatas = ArrayList<Speed28BetInfo>()


    private fun buildBetMode() {
        for (mode in BetConfig.BET_28_STANDARD) {
            modeDatas.add(BetMode(mode, false))
        }
    }

    private fun buildMultiple() {
        for (i in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(i)
        }
    }


    private fun initRoundData(type: Int) {

        // The "0" pattern gives plain integer labels with no decimal part.
        val df = DecimalFormat("0")


        when (type) {

        //28
            111 -> {
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
        //28
            222 -> {
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
            //16
            333 -> {
                // Numbers run from 3 to 18. The odds array is indexed from 0, so number i reads
                // entry i - 3 (for example, 3 reads 0 and 18 reads 15).
                for (i in 3 until 19) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault16Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_16_ODD_NORMAL[i - 3])
                        )
                    )
                }
            }
        //28
            444, 555 -> {
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
        }
    }

    /**
     * Default amounts are symmetric around 10/11. One half sums to 108, so the 16-number table
     * totals 216.
     */
    private fun getDefault16Amount(number: Int): Int {
        // Only 3 to 18 are valid here. Anything else throws rather than returning a zero amount.
        if (number < 3 || number > 18) {
            throw RuntimeException("号码必须在3-18之间")
        }
        when (number) {
            3, 18 -> return 1
            4, 17 -> return 3
            5, 16 -> return 6
            6, 15 -> return 10
            7, 14 -> return 15
            8, 13 -> return 21
            9, 12 -> return 25
            10, 11 -> return 27
            else -> return 0
        }
    }

    /**
     * Default amounts are symmetric around 13/14 and grow from 1 to 75. One half sums to 500, so
     * the whole 28-number table totals 1000.
     */
    private fun getDefault28Amount(number: Int): Int {
        // Only 0 to 27 are valid here. Anything else throws rather than returning a zero amount.
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        }
        when (number) {
            0, 27 -> return 1
            1, 26 -> return 3
            2, 25 -> return 6
            3, 24 -> return 10
            4, 23 -> return 15
            5, 22 -> return 21
            6, 21 -> return 28
            7, 20 -> return 36
            8, 19 -> return 45
            9, 18 -> return 55
            10, 17 -> return 63
            11, 16 -> return 69
            12, 15 -> return 73
            13, 14 -> return 75
            else -> return 0
        }
    }

    /**
     * A negative position applies the ratio to every row. Otherwise it applies only to that row.
     * Rows with a positive lastTimeAccount are never rescaled.
     */
    private fun setRatio(ratio: Float, position: Int) {
        if (position >= 0) {
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0) {
                betRoundAdapter.datas[position].realAccount =
                    (betRoundAdapter.datas[position].realAccount * ratio).toInt().toLong()
                // A row whose amount drops to zero or below is unchecked, so it no longer counts
                // as a bet.
                if (betRoundAdapter.datas[position].realAccount <= 0) {
                    betRoundAdapter.datas[position].isChecked = false
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            for (i in 0 until betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                    betRoundAdapter.datas[i].realAccount =
                        (betRoundAdapter.datas[i].realAccount * ratio).toInt().toLong()
                    if (betRoundAdapter.datas[i].realAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = false
                    }
                    // The total and the list refresh run once for each changed row, so the shown
                    // total is current after every row.
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The total includes only rows without a positive lastTimeAccount, matching the rows that
     * setRatio may change. Unchecked rows still add their realAccount.
     */
    private fun setTotalAccount() {

        var totalAccount = 0L

        for (i in 0 until betRoundAdapter.datas.size) {
            val item = betRoundAdapter.datas[i]
            if (item.lastTimeAccount <= 0) {
                totalAccount += item.realAccount
            }
        }

        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())

    }

    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Edits are ignored while the list is scrolling or computing layout. This avoids changing
        // rows and views during those phases.
        if (findViewById<RecyclerView>(R.id.recycler).scrollState == (0) && !findViewById<RecyclerView>(R.id.recycler).isComputingLayout) {
            // An empty field clears the row: the amount becomes 0, the row is unchecked, and the
            // background turns white.
            if (TextUtils.isEmpty(text)) {
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(
                    R.id.ll_bg,
                    ContextCompat.getColor(this, R.color.white)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            } else {
                // Any non-empty text checks the row and highlights it with the bet background.
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(
                    R.id.ll_bg,
                    ContextCompat.getColor(this, R.color.bet_ball_bg)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            }
            // The total is recomputed after every accepted edit, but the adapter is not notified
            // here.
            setTotalAccount()

        }
    }

    /**
     * Scrolls to the first row that is checked, has a positive amount and has no positive
     * lastTimeAccount. If no row matches, it scrolls to the top.
     */
    private fun scrollToPositionWithOffset() {

        val itemCount = betRoundAdapter.itemCount

        var position = 0

        for (i in 0 until itemCount) {
            val item = betRoundAdapter.datas[i]
            if (item.lastTimeAccount <= 0 && item.isChecked && item.realAccount > 0) {
                position = i
                break
            }
        }
        (findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            0
        )
    }
}
