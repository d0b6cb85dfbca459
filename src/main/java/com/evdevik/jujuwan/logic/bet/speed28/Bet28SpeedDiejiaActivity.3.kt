package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import java.util.ArrayList
import java.util.HashMap

class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    private val myModeDatas = ArrayList<Speed28CustomPatter>()
    private var phaseNumber = ""

    lateinit var betRoundAdapter: BetRoundAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    override fun initData() {
        getLastPeriodData()
        val userEntity:UserEntity ? = UserUtil.getInstance(this).userEntity
        // When the user or subscriber is missing, the safe call gives null, and toString turns it
        // into the text "null" before it is formatted.
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity?.subScriber?.beans.toString())
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")
        // The mode list is handed over before the round rows are built, so the item count logged
        // here reflects only myModeDatas.
        myModAdapter.setList(myModeDatas)
        myModAdapter.notifyDataSetChanged()
        LogUtil.e("BetDiyModeAdapter", "当前绘制的item  ${myModAdapter.itemCount}")

        initRoundData()
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * A type of -1 means a row tap. Any other type indexes BET_MULTIPLE and applies that multiple
     * to the row at position.
     */
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // A row whose lastTimeAccount is above zero is locked, and tapping it does nothing.
            // Otherwise the tap toggles the row between unchecked with zero and checked with its
            // defaultAccount.
            if((betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount<=0){
                if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked) {
                    (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                    (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0L
                } else {
                    (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                    (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount =( betRoundAdapter.datas[position] as Speed28BetInfo).defaultAccount
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quickinput_icon -> {
                val viewPager = findViewById<ViewPager>(R.id.view_pager)
                // The quick-input icon switches between the first two pages only.
                if (viewPager.currentItem == 0) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                } else {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }
            R.id.ll_replay_bet -> {
                for (x in 0 until betRoundAdapter.datas.size) {
                    (betRoundAdapter.datas[x] as Speed28BetInfo).apply {
                        // Locked rows keep their current amount. Every other row either copies the
                        // previous period's amount or is cleared, so the replay fully replaces the
                        // unlocked selection.
                        if (lastTimeAccount<=0){
                            if (lastPeriodAccount > 0) {
                                realAccount = lastPeriodAccount
                                isChecked = true
                            } else {
                                realAccount = 0
                                isChecked = false
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            R.id.layout_qianako -> {
                var total = 0L
                for (x in 0 until betRoundAdapter.datas.size) {
                    if( (betRoundAdapter.datas[x] as Speed28BetInfo).lastTimeAccount<=0){
                        total +=( betRoundAdapter.datas[x] as Speed28BetInfo).realAccount }
                }
                // The dialog only opens when unlocked rows already hold a positive sum, which
                // keeps the scaling division in OnValue from dividing by zero on its first run.
                if (total <= 0L) {
                    ToastUtil.shortshow(this, "请先投注")
                } else {
                    BetSuohaDialog.Builder(this).apply {
                        setOnSuohaListener(object :BetSuohaDialog.OnSuohaListener{
                            // Scales every checked, unlocked bet so that together they add up to the chosen amount
                            override fun OnValue(value: Long) {
                                // The total is counted again when the value arrives, because the
                                // list may have changed while the dialog was open. Only unlocked
                                // rows count, so locked rows neither feed the ratio nor get
                                // rescaled.
                                var total = 0L
                                for (x in 0 until betRoundAdapter.datas.size) {
                                    if( (betRoundAdapter.datas[x] as Speed28BetInfo).lastTimeAccount<=0){
                                        total +=( betRoundAdapter.datas[x] as Speed28BetInfo).realAccount }
                                }
                                for (x in 0 until betRoundAdapter.datas.size) {
                                    if ((betRoundAdapter.datas[x] as Speed28BetInfo).isChecked) {
                                        if( (betRoundAdapter.datas[x] as Speed28BetInfo).lastTimeAccount<=0){
                                            // Integer division truncates toward zero: a bet of 300
                                            // scaled to 1000 from a total of 700 becomes 428. Any
                                            // bet whose share would fall below 1 is unchecked and
                                            // zeroed, so the new sum can land below the chosen
                                            // value.
                                            if (( betRoundAdapter.datas[x] as Speed28BetInfo).realAccount * value / total < 1) {
                                                (betRoundAdapter.datas[x] as Speed28BetInfo).isChecked = false
                                                (betRoundAdapter.datas[x] as Speed28BetInfo).realAccount = 0L
                                            } else {
                                                (betRoundAdapter.datas[x] as Speed28BetInfo).realAccount =( betRoundAdapter.datas[x] as Speed28BetInfo).realAccount * value / total
                                            }}

                                    }
                                }
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                            }
                        })

                        show()
                    }
                }
            }
            R.id.ll_sure_bet -> {
                val dataListInt = arrayListOf<ArrayList<Long>>()
                var total = 0L
                for (x in 0 until betRoundAdapter.datas.size) {
                    val realMoney = ( betRoundAdapter.datas[x] as Speed28BetInfo).realAccount
                    val payId = x
                    // The list index doubles as the bet id, so the adapter rows must stay in
                    // bet-id order. Zero amounts are left out of the request.
                    if (realMoney > 0) {
                        val rlist = arrayOf(payId.toLong(), realMoney)
                        dataListInt.add(arrayListOf(*rlist))
                        total += realMoney
                    }
                }

                if (total == 0L) {
                    ToastUtil.shortshow(this, "投注不能为空")
                } else if (total >= 200 && total <= 30000000) {
                    // List text without its outer brackets
                    val gson = dataListInt.toString()
                    val requestData = gson.substring(1, gson.length - 1)
                    val hashMap = HashMap<String, String>()
                    hashMap["betNumberId"] = phaseNumber
                    hashMap["userBetResult"] = requestData
                    val json = GsonUtil.gson().toJson(hashMap)
                    NetWorkManager.ApiPost("enjoy/luck/betting")
                        .setJson(json).tag(this).request(object : ACallback<String>(){
                            override fun onSuccess(info: String) {
                                ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, "投注成功")
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, errMsg)
                            }

                        })




                } else {
                    ToastUtil.shortshow(this, "投注范围200~30000000")
                }
            }
        }
    }


    private fun getLastPeriodData() {
        NetWorkManager.ApiGet("enjoy/app/luck/pastissue")
            .tag(this)
            .request(object : ACallback<String>() {
                override fun onSuccess(json: String) {
                // A blank body leaves every lastPeriodAccount as it was, so replay then clears all
                // unlocked rows.
                if(!json.isBlank()){
                    val list = JSONObject.parseArray(json, Long::class.java)
                    LogUtil.e("BetListFragment", "list:${list.size}")
                    // Amounts are written by position, which assumes the response has no more
                    // entries than the adapter has rows. The rows must also already exist when the
                    // response arrives, even though this request starts before initRoundData runs.
                    for (x in list.indices) {
                        (betRoundAdapter.datas[x] as Speed28BetInfo).lastPeriodAccount = list[x].toLong()
                    }
                }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, errMsg)
                }

            })
    }
}
