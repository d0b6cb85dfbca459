package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.adapter.bet.BetSimpleModeAdapter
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

class BetSimpleActivity : BaseActivity(), View.OnClickListener, BetRoundSimpleAdapter.OnViewClickListener, BetRoundSimpleAdapter.OnEditChangeListener {

    var phaseId: String = ""

    /**
     * The bet type starts at 111 until something sets it.
     */
    var betType: Int = 111

    //倍数数据
    lateinit var betMultipleAdapter: BetMultipleAdapter
    var multipleDatas: ArrayList<Float> = arrayListOf()

    //投注数据
    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()

    private var topData: Speed28Info? = null

    private var userEntity: UserEntity? = null

    private var mdDisposable: Disposable? = null

    /**
     * The top data is reloaded on each resume because the local countdown drifts from the real
     * time while the activity is paused.
     */
    override fun onResume() {
        super.onResume()

        getTopData()
        // Counts the opening time down once a second and refreshes the top view
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    mdDisposable?.dispose()
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept so onPause can stop the timer.
                    mdDisposable = d
                }

                override fun onNext(t: Long) {
                    // Ticks before the top data has loaded do nothing.
                    if (topData != null) {
                        // The count stops at zero, so a second that fires after opening keeps
                        // showing zero instead of going negative.
                        if (topData!!.nowBet.openSec > 0) {
                            topData!!.nowBet.openSec = topData!!.nowBet.openSec - 1
                        }
                        refreshTopView()
                    }
                }

                override fun onError(e: Throwable) {

                }
            })

        getCustomPatternData()
    }

    override fun onPause() {
        super.onPause()

        // Each onResume starts a new interval, so it must be disposed here or timers pile up and
        // count down faster on every return.
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
    }

    //简单玩法
    var simpleModeDatas: ArrayList<BetMode> = arrayListOf()
    lateinit var simpleModAdapter: BetSimpleModeAdapter

    //我的模式
    var myModeDatas: ArrayList<Speed28CustomPatter> = arrayListOf()
    lateinit var myModAdapter: BetDiyMode2Adapter
    var myAllModeDatas: ArrayList<BetCustomPattern.EnableBean> = arrayListOf()

    //模式相关
    var modes: ArrayList<String> = arrayListOf()
}
