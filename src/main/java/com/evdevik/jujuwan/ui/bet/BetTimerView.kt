/*
 * Shows a countdown for the current draw issue of one bet type, together with the previous issue's
 * three numbers and result. getTimerData picks an endpoint from betType, stores the reply in
 * timerData and writes the issue text and the previous numbers. startTimer's one-second ticks
 * lower timerData's openSec on the main thread and call refreshTimerView, which switches between
 * open and closed text and fetches again once the count reaches zero. Ticks change nothing until a
 * first reply has arrived, and disposeTimer ends them through mDisposable.
 */
package com.evdevik.jujuwan.ui.bet

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28Info
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BetTimerView : LinearLayout {

    private lateinit var dynamic: TextView
    private lateinit var open_number: TextView
    private lateinit var open_number_all: TextView
    /**
     * Handle of the running tick subscription, set in onSubscribe and disposed by disposeTimer.
     */
    private var mDisposable: Disposable? = null
    /**
     * Latest issue reply; it is shared by the network callback and the tick handler, both of which
     * run on the main thread.
     */
    private var timerData: Speed28Info? = null
    /**
     * Selects both the endpoint and the colors; set it before calling getTimerData.
     */
    var betType: Int = 111 // 111: fast, 222: luck, 333: joy, 444: cana, 555: sgp

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.layout_bet_countdown, this)
        dynamic = findViewById(R.id.dynamic)
        open_number = findViewById(R.id.open_number)
        open_number_all = findViewById(R.id.open_number_all)

    }

    fun getTimerData() {

        // Any betType outside the five codes falls back to the luck endpoint.
        var api = "enjoy/luck/new/issueinfo"
        when (betType) {
            111 -> {
                api = "enjoy/fast/new/issueinfo"
            }
            222 -> {
                api = "enjoy/luck/new/issueinfo"
            }
            333 -> {
                api = "enjoy/joy/new/issueinfo"
            }
            444 -> {
                api = "enjoy/cana/new/issueinfo"
            }
            555 -> {
                api = "enjoy/sgp/new/issueinfo"
            }
        }

        NetWorkManager.ApiGet(api)
            .tag(this)
            .request(object : ACallback<Speed28Info>() {
                override fun onSuccess(data: Speed28Info) {
                    // The stored count is two seconds above the server value, so the countdown
                    // runs two seconds longer than the raw openSec.
                    data.nowBet.openSec += 2
                    timerData = data
                    dynamic.setText(
                        Html.fromHtml(
                            "第${data.nowBet.betNumber}期"
                            + "，" + resources.getString(R.string.bet_open_start_) + "<font color=\"red\">" + data.nowBet.openSec + "</font>秒"
                        )
                    )
                    // When the previous issue is missing or cannot be split, the number views keep
                    // whatever they showed before.
                    val openNumber = data.beforeBet?.betThreeNumber
                    if (openNumber != null) {
                        var strIndex1 = openNumber.indexOf(',')
                        var strRIndex1 = openNumber.lastIndexOf(",")
                        var ints =  Array<String?>(3) {_ -> null}
                        // Requires exactly two separate commas with text between them, e.g.
                        // "3,5,8" gives indexes 1 and 3 and the parts "3", "5", "8", shown as
                        // "3+5+8=". "3,5" fails because first and last index match, and "3,,8"
                        // fails because the commas are adjacent.
                        if (!TextUtils.isEmpty(openNumber) && strIndex1 != -1 && strIndex1 != strRIndex1 && strRIndex1 != strIndex1 + 1) {
                            ints[0] = openNumber.substring(0, strIndex1)
                            ints[1] = openNumber.substring(strIndex1 + 1, strRIndex1)
                            ints[2] = openNumber.substring(strRIndex1 + 1)


                            open_number.setText(
                                ints[0] + "+" + ints[1] + "+" + ints[2]
                                        + "="
                            )
                            open_number_all.setText(data.beforeBet?.betResult.toString())
                            // Colors are applied only after a successful split, so a failed split
                            // leaves the earlier colors as well.
                            when (betType) {
                                111 -> {
                                    open_number.setTextColor(ContextCompat.getColor(context, R.color.bet_speed_28))
                                    open_number_all.background = ContextCompat.getDrawable(context, R.drawable.round_speed_28)
                                }
                                222 -> {
                                    open_number.setTextColor(ContextCompat.getColor(context, R.color.bet_luck_28))
                                    open_number_all.background = ContextCompat.getDrawable(context, R.drawable.round_luck_28)
                                }
                                333 -> {
                                    open_number.setTextColor(ContextCompat.getColor(context, R.color.bet_luck_16))
                                    open_number_all.background = ContextCompat.getDrawable(context, R.drawable.round_luck_16)
                                }
                                444 -> {
                                    open_number.setTextColor(ContextCompat.getColor(context, R.color.bet_canada_28))
                                    open_number_all.background = ContextCompat.getDrawable(context, R.drawable.round_canada_28)
                                }
                                555 -> {
                                    open_number.setTextColor(ContextCompat.getColor(context, R.color.bet_sgp_28))
                                    open_number_all.background = ContextCompat.getDrawable(context, R.drawable.round_sgp_28)
                                }
                            }
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // On failure timerData is left as it was, so the countdown keeps using the
                    // previous issue.
                    ToastUtil.shortshow(context, errMsg)
                }
            })
    }

    fun startTimer() {
        // The first tick fires immediately, then once per second; observeOn moves each tick onto
        // the main thread so views can be touched.
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(aLong: Long) {
                    if (timerData != null) {
                        // The count stops at zero instead of going negative.
                        if (timerData?.nowBet!!.openSec > 0)
                            timerData?.nowBet!!.openSec = timerData?.nowBet!!.openSec.minus(1)
                        refreshTimerView()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    mDisposable?.dispose()
                }
            })
    }

    fun refreshTimerView() {

        // Passes only once a reply with an openSec is present.
        if (timerData != null && timerData?.nowBet?.openSec != null && timerData?.nowBet?.openSec!! >= -1) {
            val openSec = timerData!!.nowBet!!.openSec!!
            // seconds left until betting closes for this issue
            var second = openSec
            // Each bet type subtracts its own margin from openSec to get the time left for
            // betting. For betType 222 with openSec 150, second is 30 and the open text is shown;
            // with openSec 100, second is -20 and the stop text is shown.
            when (betType) {
                111 -> {
                    second -= 10
                }
                222 -> {
                    second -= 120
                }
                333 -> {
                    second -= 30
                }
                444, 555 -> {
                    second -= 60
                }
            }
            if (second <= 0) {
                dynamic.setText(
                    Html.fromHtml(
                        "第${timerData!!.nowBet!!.betNumber}期，" + context.resources.getString(R.string.bet_open_stop)
                    ))
            } else {
                dynamic.setText(
                    Html.fromHtml(
                        "第${timerData!!.nowBet!!.betNumber}期" + "，" + context.resources.getString(R.string.bet_open_start_) + "<font color=\"red\">${openSec}</font>秒"
                    ))
            }
            // Until a new reply replaces timerData, every tick at zero calls getTimerData again.
            if (openSec <= 0) getTimerData()
        }
    }

    /**
     * Stops the ticks; a later startTimer creates a new subscription.
     */
    fun disposeTimer() {
        if (mDisposable != null) {
            if (!(mDisposable?.isDisposed!!))
                mDisposable?.dispose()
        }
    }

}
