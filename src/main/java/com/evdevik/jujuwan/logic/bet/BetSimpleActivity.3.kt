package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import java.math.BigDecimal

// This part of the class covers the click handling of the bet screen: the initial data fill,
// the ratio and selection changes, the submit and odds requests and the view pager switch.
// Members used here but declared in other parts of the class:
//   private fun getLastPeriodData()
//   private fun initRoundData(betType: Int)
//   private fun setRatio(pattern: Float, position: Int)
//   fun setTotalAccount()
class BetSimpleActivity : BaseActivity(), View.OnClickListener,
    BetRoundSimpleAdapter.OnViewClickListener, BetRoundSimpleAdapter.OnEditChangeListener {

    // 竞猜类型
    var betType = 111

    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    private lateinit var userEntity: UserEntity
    // 期号编号
    private var phaseId = ""

    override fun initData() {
        userEntity = UserUtil.getInstance(this).userEntity
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")

        initRoundData(betType)
        // initRoundData fills the adapter's rows, so the list is redrawn after it.
        betRoundAdapter.notifyDataSetChanged()
    }

    override fun onViewClick(type: Int, view: View, position: Int) {
        // A type of -1 marks the select toggle. Any other type is used as an index into
        // BET_MULTIPLE.
        if (type != -1) {
            //点击了下注按钮
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows with a positive lastTimeAccount cannot be toggled, and the all-in and select
            // logic skips them too.
            if (betRoundAdapter.getDatas()[position].lastTimeAccount <= 0) {
                //点击了选中按钮
                if (betRoundAdapter.getDatas()[position].isChecked) {
                    betRoundAdapter.getDatas()[position].isChecked = false
                    betRoundAdapter.getDatas()[position].realAccount = 0
                } else {
                    betRoundAdapter.getDatas()[position].isChecked = true
                    // Selecting a row restores its default amount. Unselecting zeroes it, so the
                    // totals only count selected rows.
                    betRoundAdapter.getDatas()[position].realAccount = betRoundAdapter.getDatas()[position].defaultAccount
                }
                // The total is recomputed before the list redraws so both show the same amounts.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_odds -> {      //下注赔率
                // Any betType other than 111, 333, 444 or 555 falls through to the luck endpoint.
                // The same mapping is used for the betting endpoint below.
                val oddsUrl = when(betType) {
                    111 -> "enjoy/app/fast/current/odds"
                    333 -> "enjoy/app/joy/current/odds"
                    444 -> "enjoy/app/cana/current/odds"
                    555 -> "enjoy/app/sgp/current/odds"
                    else -> "enjoy/app/luck/current/odds"
                }
                val httpRequest = NetWorkManager.ApiGet(oddsUrl)
                    .addParam("id",phaseId)
                    .tag(this)

                httpRequest.request(object : ACallback<List<Double>>() {
                    override fun onSuccess(odds: List<Double>) {
                        for (i in 0 until betRoundAdapter.getDatas().size) {
                            // The server's odds are matched to rows by list position. Each value
                            // is truncated, not rounded, to one decimal, so 1.96 becomes "1.9".
                            betRoundAdapter.getDatas()[i].odds = BigDecimal(odds[i]).setScale(1, BigDecimal.ROUND_DOWN).toDouble().toString()
                        }
                        betRoundAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // checkCode gets the error first, then the server message is shown to the
                        // user.
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
                    }
                })
            }
            R.id.cb_luck -> {
                // 在两页之间切换
                if (findViewById<ViewPager>(R.id.view_pager).currentItem == 0) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                } else {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }
            R.id.last_bet_bt -> {
                //上期投注
                getLastPeriodData()
            }
            R.id.suoha_bt -> {
                //梭哈
                var checkWeight: Long = 0
                for (i in 0 until betRoundAdapter.getDatas().size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        checkWeight += betRoundAdapter.getDatas()[i].realAccount
                    }
                }

                // Nothing is selected among unlocked rows, so there is no base to scale an all-in
                // amount from.
                if (checkWeight <= 0) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_1))
                    return
                }
                BetSuohaDialog.Builder(this)
                    .setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener{
                        override fun OnValue(count: Long) {
                            // The sum covers the same unlocked rows as checkWeight, so it is
                            // positive whenever the dialog was allowed to open. Unselected rows
                            // hold realAccount 0 and add nothing to it.
                            var sum: Long = 0
                            for (i in 0 until betRoundAdapter.getDatas().size) {
                                if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                                    sum += betRoundAdapter.getDatas()[i].realAccount
                                }
                            }
                            for (i in 0 until betRoundAdapter.getDatas().size) {
                                if (betRoundAdapter.getDatas()[i].isChecked && betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                                    // Each selected row is scaled by count/sum with integer
                                    // division, multiplying first to keep precision. For example,
                                    // realAccount 300, sum 1000 and count 5000 give 300 * 5000 /
                                    // 1000 = 1500. A row whose share falls below 1 is unselected
                                    // and zeroed instead of staying selected with nothing on it.
                                    if (betRoundAdapter.getDatas()[i].realAccount * count / sum < 1) {
                                        betRoundAdapter.getDatas()[i].isChecked = false
                                        betRoundAdapter.getDatas()[i].realAccount = 0
                                    } else {
                                        betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].realAccount * count / sum
                                    }
                                }
                            }
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }
                    })
                    .show()
            }
            R.id.confirm_bet_bt -> {
                //确认投注
                val betAccountList = ArrayList<ArrayList<Long>>()
                var sumAccount: Long = 0

                // Only rows with a positive amount are sent, and their amounts are summed for the
                // limit checks.
                for (i in 0 until betRoundAdapter.getDatas().size) {
                    if (betRoundAdapter.getDatas()[i].realAccount > 0) {
                        betAccountList.add(arrayListOf(betRoundAdapter.getDatas()[i].number.toLong(), betRoundAdapter.getDatas()[i].realAccount))
                        sumAccount += betRoundAdapter.getDatas()[i].realAccount
                    }
                }
                // An empty bet is rejected before the range check, so it gets its own message.
                if (sumAccount == 0.toLong()) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                //判断是否在竞猜上下限之内
                if (sumAccount in 200L..30000000L) {
                    // The balance check runs only inside the allowed range. The !! throws if the
                    // subscriber or its beans is null.
                    if (sumAccount > userEntity.subScriber?.beans!!) {
                        ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_4))
                        return
                    }
                    val betContent = betAccountList.toString()
                    val params = HashMap<String, String>()
                    params["betNumberId"] = phaseId
                    // The list's toString gives "[[3, 200], [5, 400]]". Dropping the first and
                    // last character sends "[3, 200], [5, 400]", one [number, amount] pair per row
                    // with a positive amount.
                    params["userBetResult"] = betContent.substring(1, betContent.length - 1)
                    val betUrl = when(betType) {
                        111 -> "enjoy/fast/betting"
                        333 -> "enjoy/joy/betting"
                        444 -> "enjoy/cana/betting"
                        555 -> "enjoy/sgp/betting"
                        else -> "enjoy/luck/betting"
                    }
                    val httpPostRequest = NetWorkManager.ApiPost(betUrl)
                        .setJson(GsonUtil.gson().toJson(params))
                        .tag(this)

                    httpPostRequest.request(object : ACallback<String>() {
                        override fun onSuccess(info: String) {
                            ToastUtil.shortshow(this@BetSimpleActivity,resources.getString(R.string.bet_success))
                            // The screen closes only after the server accepts the bet. On failure
                            // it stays open with its selections intact.
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@BetSimpleActivity,errMsg)
                        }
                    })
                } else {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_3))
                }
            }
        }
    }
}
