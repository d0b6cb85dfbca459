package com.evdevik.jujuwan.logic.bet.speed28

import android.annotation.SuppressLint
import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.Speed28DiyBeans
import com.evdevik.jujuwan.entity.Speed28Info
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds the screen's state and adapters, and runs a once-per-second timer that counts
 * down the open time shown at the top of the screen.
 */
@SuppressLint("CheckResult")
class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener,
    BetRoundAdapter.OnEditChangeListener {

    private var mdDisposable: Disposable? = null // 定时用
    private var topData: Speed28Info? = null

    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var firstModAdapter: BetModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    lateinit var betRoundAdapter: BetRoundAdapter

    var repeat = false
    var phaseNumber = ""
    var betType: Int = 111
    var modeDatas = arrayListOf<BetMode>()

    var myModeDatas = arrayListOf<Speed28CustomPatter>()
    var myAllModeDatas = arrayListOf<Speed28DiyBeans>()
    var multipleDatas = arrayListOf<Float>()
    var roundDatas = arrayListOf<Speed28BetInfo>()
    var modes = arrayListOf<String>() // 用户选择的模式

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // 获取顶部数据
        getTopData()
        // An initial delay of 0 makes the first tick fire at once, so the top view refreshes on
        // resume without waiting one second. The interval never completes by itself; it runs until
        // onPause disposes it.
        Observable.interval(0,1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    mdDisposable?.dispose()
                }

                override fun onSubscribe(d: Disposable) {
                    // The Disposable is kept so onPause can stop the timer. A new one replaces it
                    // on every resume, so pause must dispose it first or two timers would each
                    // take a second off openSec.
                    mdDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // topData stays null until getTopData fills it, so early ticks do nothing.
                    if (topData!= null){
                        // openSec stops at 0 and is never made negative; once it reaches 0 the
                        // view still refreshes every tick.
                        if (topData!!.nowBet.openSec>0) {
                            topData!!.nowBet.openSec -= 1
                        }
                        refreshTopView()

                    }

                }

                // Errors are swallowed, so the countdown just stops with no message.
                override fun onError(e: Throwable) {
                }
            })

    }

    override fun onPause() {
        super.onPause()
        if (mdDisposable!= null && !mdDisposable!!.isDisposed){
            mdDisposable!!.dispose()

        }
    }


}
