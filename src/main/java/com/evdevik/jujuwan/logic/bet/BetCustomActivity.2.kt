package com.evdevik.jujuwan.logic.bet

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.evdevik.jujuwan.utils.FastJsonUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import diy.HttpGetRequest
import diy.HttpPostRequest

class BetCustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    lateinit var betRoundAdapter: BetRoundAdapter
    private var templateId: Int = 0//模板id
    private var betType = 111//游戏类型

    private fun getTemplateData() {
        // An unknown betType falls back to the luck endpoint; the template id is appended as the
        // last path segment.
        var url = when (betType) {
            111 -> "enjoy/fast/template/info"
            222 -> "enjoy/luck/template/info"
            333 -> "enjoy/joy/template/info"
            444 -> "enjoy/cana/template/info"
            555 -> "enjoy/sgp/template/info"
            else -> "enjoy/luck/template/info"
        }
        url = "$url/$templateId"
        (NetWorkManager.ApiGet(url).tag(this) as HttpGetRequest).request(object : ACallback<BetCustomPattern.EnableBean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: BetCustomPattern.EnableBean) {
                LogUtil.e("BetCustomActivity", "data:" + data.userBetResult)
                findViewById<EditText>(R.id.name_edit).setText(data.name)
                // userBetResult is stored without outer brackets, so they are added back to parse
                // it as a list of [number, amount] pairs, e.g. "[3,100],[7,50]" becomes two pairs.
                val betStrArr = FastJsonUtil.parseListResult("[${data.userBetResult}]", Long::class.java)
                for (a in 0 until betRoundAdapter.datas.size) {
                    // Rows with lastTimeAccount > 0 keep their state; only rows without it are
                    // reset and then filled from the template.
                    if ((betRoundAdapter.datas[a] as Speed28BetInfo).lastTimeAccount <= 0) {
                        (betRoundAdapter.datas[a] as Speed28BetInfo).isChecked = false
                        (betRoundAdapter.datas[a] as Speed28BetInfo).realAccount = 0
                        for (b in 0 until betStrArr.size) {
                            // A row is checked only when its number matches a pair's first element
                            // and that pair's amount is positive; if a number appears twice, the
                            // last matching pair wins.
                            if ((betRoundAdapter.datas[a] as Speed28BetInfo).number.toInt() == ((betStrArr[b] as List<*>)[0] as Number).toLong().toInt() && ((betStrArr[b] as List<*>)[1] as Number).toLong() > 0) {
                                (betRoundAdapter.datas[a] as Speed28BetInfo).isChecked = true
                                (betRoundAdapter.datas[a] as Speed28BetInfo).realAccount = ((betStrArr[b] as List<*>)[1] as Number).toLong()
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@BetCustomActivity, errMsg)
            }

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows with lastTimeAccount > 0 are locked and cannot be toggled.
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount > 0) {
                return
            }
            // Toggling on restores defaultAccount; toggling off clears the amount, so a cleared
            // row is never saved, since only rows with realAccount > 0 are kept.
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked) {
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0
            } else {
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[position] as Speed28BetInfo).defaultAccount
            }
            setTotalAccount()
            betRoundAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn -> {
                val name = findViewById<EditText>(R.id.name_edit).text.toString()
                if (name.isBlank()) {
                    ToastUtil.shortshow(this, "模式名称不能为空")
                    return
                }
                val saveList = arrayListOf<List<Long>>()
                var count: Long = 0
                for (b in 0 until betRoundAdapter.datas.size) {
                    val number = (betRoundAdapter.datas[b] as Speed28BetInfo).number
                    val realAccount = (betRoundAdapter.datas[b] as Speed28BetInfo).realAccount
                    if (realAccount > 0) {
                        saveList.add(arrayListOf(number.toLong(), realAccount))
                        count += (betRoundAdapter.datas[b] as Speed28BetInfo).realAccount
                    }
                }
                if (count == 0L) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                // Saving requires a total from 200 to 30000000 inclusive; a total of 0 gets its
                // own message above.
                if (count < 200 || count > 30000000) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_3))
                    return
                }

                var saveStr = GsonUtil.gson().toJson(saveList)
                // Gson renders the list as "[[n,a],[n,a]]"; stripping the outer brackets stores
                // "[n,a],[n,a]", the same form the load path re-wraps with "[...]" before parsing.
                // On an empty list this would give "", but save returns earlier when count is 0.
                saveStr = saveStr.substring(1, saveStr.length - 1)
                val paramMap = HashMap<String, Any>()
                paramMap["id"] = templateId.toString()
                paramMap["name"] = findViewById<EditText>(R.id.name_edit).text.toString()
                paramMap["userBetResult"] = saveStr

                // templateId 0 means a new template, so "set" is used; any other id edits that
                // template through "modify". An unknown betType always falls back to the luck
                // "set" path, even when an id is present.
                val url = when (betType) {
                    111 -> if (templateId == 0) "enjoy/fast/template/set" else "enjoy/fast/template/modify"
                    222 -> if (templateId == 0) "enjoy/luck/template/set" else "enjoy/luck/template/modify"
                    333 -> if (templateId == 0) "enjoy/joy/template/set" else "enjoy/joy/template/modify"
                    444 -> if (templateId == 0) "enjoy/cana/template/set" else "enjoy/cana/template/modify"
                    555 -> if (templateId == 0) "enjoy/sgp/template/set" else "enjoy/sgp/template/modify"
                    else -> "enjoy/luck/template/set"
                }
                (NetWorkManager.ApiPost(url).setJson(GsonUtil.gson().toJson(paramMap)).tag(this) as HttpPostRequest).request(object : ACallback<String>() {
                    override fun onSuccess(info: String) {
                        ToastUtil.shortshow(this@BetCustomActivity, info)
                        // -1 is the value of RESULT_OK, telling the caller the template changed.
                        setResult(-1)
                        finish()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetCustomActivity, errMsg)
                    }
                })
            }

            R.id.suoha_btn -> {
                var count: Long = 0
                for (a in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[a] as Speed28BetInfo).lastTimeAccount <= 0) {
                        count += (betRoundAdapter.datas[a] as Speed28BetInfo).realAccount
                    }
                }
                // The dialog is offered only when rows without lastTimeAccount already hold some
                // amount, so there is a base to scale from.
                if (count > 0) {
                    BetSuohaDialog.Builder(this).setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun OnValue(value: Long) {
                            // total is recomputed here rather than reusing count, since amounts
                            // may change while the dialog is open. It sums the same rows that are
                            // scaled below, so the scaled amounts add up to at most value; a total
                            // of 0 would make the division below fail.
                            var total: Long = 0
                            for (a in 0 until betRoundAdapter.datas.size) {
                                if ((betRoundAdapter.datas[a] as Speed28BetInfo).lastTimeAccount <= 0) {
                                    total += (betRoundAdapter.datas[a] as Speed28BetInfo).realAccount
                                }
                            }
                            for (b in 0 until betRoundAdapter.datas.size) {
                                if (!(betRoundAdapter.datas[b] as Speed28BetInfo).isChecked) continue
                                if ((betRoundAdapter.datas[b] as Speed28BetInfo).lastTimeAccount <= 0) {
                                    // Each row is scaled to realAccount * value / total with
                                    // integer division, multiplying first so small ratios are not
                                    // lost; e.g. 300 * 1000 / 600 = 500. A row whose share rounds
                                    // below 1 is unchecked and cleared instead of kept at 0.
                                    if ((betRoundAdapter.datas[b] as Speed28BetInfo).realAccount * value / total < 1) {
                                        (betRoundAdapter.datas[b] as Speed28BetInfo).isChecked = false
                                        (betRoundAdapter.datas[b] as Speed28BetInfo).realAccount = 0
                                        continue
                                    }
                                    (betRoundAdapter.datas[b] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[b] as Speed28BetInfo).realAccount * value / total
                                }
                            }
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }
                    }).show()
                } else {
                    ToastUtil.shortshow(this@BetCustomActivity, resources.getString(R.string.bet_suoha_tip_1))
                }
            }
        }
    }

}
