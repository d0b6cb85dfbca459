package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.Speed28Info
import com.evdevik.jujuwan.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class BetNormalActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    private var mdDisposable: Disposable? = null
    var phaseId: String = ""
    /**
     * Starts as 111 until something else sets it.
     */
    var betType: Int = 111

    lateinit var firstModAdapter: BetModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var betRoundAdapter: BetRoundAdapter

    var modeDatas: ArrayList<BetMode> = arrayListOf()
    var myModeDatas: ArrayList<Speed28CustomPatter> = arrayListOf()
    var myAllModeDatas: ArrayList<BetCustomPattern.EnableBean> = arrayListOf()
    var multipleDatas: ArrayList<Float> = arrayListOf()

    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()

    var modes = arrayListOf<String>()

    /**
     * Stays null until loaded, so ticks before then do nothing.
     */
    private var topData: Speed28Info? = null
    private var userEntity: UserEntity? = null

    override fun onResume() {
        super.onResume()
        LogUtil.e("BetNormalActivity","onResume")
        getTopData()

        // Tick once a second: count down the current round's open time and refresh the header.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // The handle is kept so onPause can cancel the interval; without it the ticker
                // would outlive the pause and keep touching the views.
                override fun onSubscribe(d: Disposable) {
                    mdDisposable = d
                }
                // Each tick subtracts one second until openSec reaches 0, then holds it there.
                // Example: openSec 3 reads 2, 1, 0, 0 on later ticks. The header still refreshes
                // every tick.
                override fun onNext(milli: Any) {
                    if (null != topData) {
                        if (topData!!.nowBet.openSec > 0) {
                            topData!!.nowBet.openSec = topData!!.nowBet.openSec - 1
                        }
                        refreshTopView()
                    }
                }

                // Errors are ignored, so after one the countdown simply stops ticking.
                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                    mdDisposable?.dispose()
                }
            })
        LogUtil.e("BetNormalActivity","getCustomPatternData")
        getCustomPatternData()
    }
    /**
     * Stops the ticker so it never runs while paused; onResume starts a fresh one, and the stored
     * handle only ever points at the latest subscription.
     */
    override fun onPause() {
        super.onPause()
        mdDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
