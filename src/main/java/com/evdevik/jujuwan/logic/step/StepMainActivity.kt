/*
 * Shows a step-count reward screen that mirrors a local step-counting service and a server-side
 * reward state. initData starts and binds the step service and, once the sensor is confirmed,
 * `mDelayHandler` polls it every 3 seconds; each change in the count updates the on-screen figures
 * and is posted to the server. Separately, `updateHomeData` and `getActivityData` load the coin
 * total, the claim-button state, four reward balls and a banner, and they run again on restart and
 * after a successful video reward. The four coin views bob through animators kept in `animators`
 * by position; onDestroy stops them by those same indices, clears pending polls, unbinds and stops
 * the service.
 */
package com.evdevik.jujuwan.logic.step

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fr.image.ImageLoader
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.StepHome
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.WithdrawalActivity
import com.evdevik.jujuwan.logic.video.VideoRewardActivity
import com.evdevik.jujuwan.ui.dialog.On2BtnListener
import com.evdevik.jujuwan.ui.dialog.Step2BtnDialog
import com.evdevik.jujuwan.ui.dialog.StepNoticeDialog
import com.evdevik.jujuwan.ui.textview.BarlowCondensedMediumTextView
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.SportStepJsonUtils
import com.today.step.lib.TodayStepService

import java.io.Serializable

class StepMainActivity : BaseActivity(), View.OnClickListener {


    /**
     * Binder proxy to the step service; it is null until onServiceConnected and again after a
     * disconnect, and polling stops rescheduling while it is null.
     */
    private var iSportStepInterface: ISportStepInterface? = null //计步接口
    /**
     * Last step count shown; the poll compares against it so the UI and the server are only
     * updated when the count changes.
     */
    private var mStepSum: Int = 0
    /**
     * Message code used both to post a poll and to remove pending polls in onDestroy.
     */
    private var REFRESH_STEP_WHAT = 0
    /**
     * Assigned in initData and used by unbindService in onDestroy, so onDestroy depends on
     * initData having run first.
     */
    private lateinit var serviceConnection: ServiceConnection
    private var TAG = StepMainActivity::class.java.simpleName
    private val TIME_INTERVAL_REFRESH: Long = 3000 //每3秒更新一次
    /**
     * Handler(Callback) uses the Looper of the thread that builds the activity, so each poll runs
     * on that thread, where the views are touched.
     */
    private val mDelayHandler = Handler(TodayStepCounterCall())
    /**
     * One animator per coin view, indexed 0 to 3 to match the coin_1 to coin_4 positions.
     */
    private val animators:ArrayList<ObjectAnimator> = arrayListOf()

    /**
     * Latest server home data, null until the first successful fetch; the reward dialog and the
     * video intent read walkReward from it.
     */
    var homeData:StepHome? = null
    override fun statusBarConfig(): ImmersionBar {
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .transparentStatusBar().navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
        return mImmersionBar
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_step_main
    }

    /**
     * Reloads banner and home data whenever the activity comes back from being stopped; step
     * polling is untouched here.
     */
    override fun onRestart() {
        super.onRestart()
        initServerInfo()
    }

    override fun initView() {
        // The notice shows until the user agrees, which stores the flag; cancelling closes the
        // activity without storing it, so the notice appears again on the next visit.
        if (!sharedPreferences.getBoolean("step_reward_notice", false)) {
            StepNoticeDialog.Builder(this).setOnCheckListener(object : StepNoticeDialog.OnCheckListener {
                override fun OnCancel() {
                   finish()
                }

                override fun OnAgree() {
                    sharedPreferences.put("step_reward_notice",true)
                }

            }).show()
        }
        findViewById<LinearLayout>(R.id.ll_withdraw).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_top_bar).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_get_step_reward).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_step_record).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_step_task).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_step_rank).setOnClickListener(this)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.img_person_run),R.drawable.icon_walk)
        findViewById<TextView>(R.id.tv_reward_ruler).text="满1500步领取聚币"
        ImageLoader.loadImage(findViewById<ImageView>(R.id.img_river),R.drawable.icon_river)
        // Started in index order 0, 1, 2, 3 because startTranslationAnimator inserts at the given
        // position, which must not exceed the list size.
        startTranslationAnimator(findViewById<TextView>(R.id.coin_1), 0)
        startTranslationAnimator(findViewById<TextView>(R.id.coin_2), 1)
        startTranslationAnimator(findViewById<TextView>(R.id.coin_3), 2)
        startTranslationAnimator(findViewById<TextView>(R.id.coin_4), 3)
        findViewById<TextView>(R.id.coin_1).setOnClickListener(this)
        findViewById<TextView>(R.id.coin_2).setOnClickListener(this)
        findViewById<TextView>(R.id.coin_3).setOnClickListener(this)
        findViewById<TextView>(R.id.coin_4).setOnClickListener(this)
    }


    override fun initData() {
        val intent = Intent(this@StepMainActivity, TodayStepService::class.java)
        // The service is both started and bound; onDestroy undoes both.
        startService(intent)
        serviceConnection = object : ServiceConnection {
            /**
             * 连接成功
             */
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service)
                if (null != iSportStepInterface) {
                    // Polling only begins when the service reports sensor support; otherwise a
                    // toast is shown and no poll is ever scheduled.
                    val isCount: Boolean = iSportStepInterface!!.countSensorSupport
                    if (isCount) {
                        try {
                            // Initial read; on RemoteException mStepSum keeps its previous value
                            // and the first poll is still scheduled.
                            mStepSum = iSportStepInterface!!.currentTimeSportStep
                            updateStepCount()
                        } catch (e: RemoteException) {
                            LogUtil.d(TAG, "REFRESH_STEP_WHAT : " + e.message)
                            e.printStackTrace()
                        }
                        mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH)
                    } else {
                        ToastUtil.shortshow(this@StepMainActivity, "抱歉，您的设备暂不支持")
                    }
                }

            }

            /**
             * 失去连接
             */
            override fun onServiceDisconnected(name: ComponentName) {
                iSportStepInterface = null
            }
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Server data is requested right away, without waiting for the service connection.
        initServerInfo()
    }

    private fun initServerInfo() {

        getActivityData()
        updateHomeData()
    }

    /**
     * Reads ballInfo[0] to ballInfo[3] without a size check, so the response needs at least four
     * balls. A ball with rewardCoins above 0 is shown with its amount, and its id is stored in the
     * view tag, which getRewardBallData later sends; a ball at 0 keeps whatever visibility it
     * already had.
     */
    fun updateHomeData(){
        NetWorkManager.ApiGet("user/app/runner/info").tag(this)
            .request(object :ACallback<StepHome>(){
                override fun onSuccess(data: StepHome) {
                    homeData = data
                    findViewById<TextView>(R.id.tv_step_all_reward).text = data.userCoins
                    // Only isPick == 1 enables the claim button; any other value disables it and
                    // shows the keep-going text.
                    if (data.isPick==1){
                        findViewById<TextView>(R.id.btn_get_step_reward).text = "领取聚币"
                        findViewById<TextView>(R.id.btn_get_step_reward).isEnabled = true
                    }else{
                        findViewById<TextView>(R.id.btn_get_step_reward).isEnabled = false
                        findViewById<TextView>(R.id.btn_get_step_reward).text = "继续加油"
                    }
                    if (data.ballInfo[0].rewardCoins>0){
                        findViewById<TextView>(R.id.coin_1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.coin_1).text = data.ballInfo[0].rewardCoins.toString()
                        findViewById<TextView>(R.id.coin_1).tag=data.ballInfo[0].id
                    }
                    if (data.ballInfo[1].rewardCoins>0){
                        findViewById<TextView>(R.id.coin_2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.coin_2).text = data.ballInfo[1].rewardCoins.toString()
                        findViewById<TextView>(R.id.coin_2).tag=data.ballInfo[1].id
                    }
                    if (data.ballInfo[2].rewardCoins>0){
                        findViewById<TextView>(R.id.coin_3).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.coin_3).text = data.ballInfo[2].rewardCoins.toString()
                        findViewById<TextView>(R.id.coin_3).tag=data.ballInfo[2].id
                    }
                    if (data.ballInfo[3].rewardCoins>0){
                        findViewById<TextView>(R.id.coin_4).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.coin_4).text = data.ballInfo[3].rewardCoins.toString()
                        findViewById<TextView>(R.id.coin_4).tag=data.ballInfo[3].id
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@StepMainActivity,errMsg)
                }

            })
    }

    /**
     * Pending poll messages are removed first so the callback cannot fire on a destroyed activity;
     * the coin animators are then ended by the same indices used when they were added.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT)
        unbindService(serviceConnection)
        val intent = Intent(this@StepMainActivity, TodayStepService::class.java)
        stopService(intent)
        endTranslationAnimator(findViewById<TextView>(R.id.coin_1),0)
        endTranslationAnimator(findViewById<TextView>(R.id.coin_2),1)
        endTranslationAnimator(findViewById<TextView>(R.id.coin_3),2)
        endTranslationAnimator(findViewById<TextView>(R.id.coin_4),3)
    }



    /**
     * Every figure is derived from mStepSum through the step library helpers, so this must run
     * after mStepSum changes.
     */
    private fun updateStepCount() {
        findViewById<BarlowCondensedMediumTextView>(R.id.tv_step).text = mStepSum.toString()
        findViewById<BarlowCondensedMediumTextView>(R.id.tv_km).text = SportStepJsonUtils.getDistanceByStep(mStepSum)
        findViewById<BarlowCondensedMediumTextView>(R.id.tv_calories).text = SportStepJsonUtils.getCalorieByStep(mStepSum)
        findViewById<BarlowCondensedMediumTextView>(R.id.tv_time_hour).text = SportStepJsonUtils.getHourByStep(mStepSum).toString()
        findViewById<BarlowCondensedMediumTextView>(R.id.tv_time_minute).text = SportStepJsonUtils.getMinuteByStep(mStepSum).toString()
    }

    /**
     * Poll callback. Example: mStepSum is 1200 and the service now reports 1250, so the views show
     * 1250 and walknum=1250 is posted; a reading equal to mStepSum only reschedules. If the remote
     * call throws, step stays 0, so a nonzero mStepSum is replaced by 0, which is shown and
     * posted.
     */
    inner class TodayStepCounterCall : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == REFRESH_STEP_WHAT) {
                //更新步数
                var step = 0
                if (null != iSportStepInterface) {
                    try {
                        step = iSportStepInterface!!.currentTimeSportStep
                        LogUtil.d(
                            TAG,
                            "当前步数 iSportStepInterface.getCurrentTimeSportStep(): $step"
                        )
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        LogUtil.d(TAG, "REFRESH_STEP_WHAT : " + e.message)
                    }
                    if (mStepSum != step) {
                        mStepSum = step
                        updateStepCount()
                        updateStep2Server(mStepSum)
                    }
                    // The next poll is queued only inside the null check, so a lost connection
                    // ends the polling loop.
                    mDelayHandler.sendEmptyMessageDelayed(
                        REFRESH_STEP_WHAT,
                        TIME_INTERVAL_REFRESH
                    )
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false
        }
    }

    /**
     * Sends the step count to the server; the success body is ignored and each failure shows a
     * toast, which can happen on every changed poll.
     */
    private fun updateStep2Server(step: Int) {
        NetWorkManager.ApiPost("user/app/runner/refresh").addParam("walknum",step.toString()).tag(this)
            .request(object : ACallback<String>(){
                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@StepMainActivity,errMsg)
                }

                override fun onSuccess(data: String) {

                }

            })
    }
    /**
     * Loads the member profile into the shared UserUtil instance; a failure goes through checkCode
     * and then a toast.
     */
    private fun refreshUserInfo() {

        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode,errMsg)
                    ToastUtil.shortshow(this@StepMainActivity, errMsg)
                }

                override fun onSuccess(userEntity: UserEntity) {
                    val mUserUtil = UserUtil.getInstance(this@StepMainActivity)
                    mUserUtil.setUserEntity(userEntity)
                }

            })
    }

    /**
     * Claims one reward ball using the id that updateHomeData stored in the view tag; on success
     * the returned amount is toasted and the ball is hidden, and home data is not reloaded here.
     */
    private fun getRewardBallData(view: View) {
        NetWorkManager.ApiPost("user/app/runner/ball/pick").addParam("id", view.tag.toString()).tag(this)
            .request(
                object : ACallback<String>() {
                    override fun onSuccess(data: String) {
                        ToastUtil.shortshow(this@StepMainActivity,"恭喜领取"+data+"聚币奖励")
                        view.visibility = View.GONE
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(this@StepMainActivity,errMsg)
                    }

                }
            )
    }


    /**
     * @description 获取活动数据
     */
    private fun getActivityData() {
        // Only the first banner is used; an empty list leaves the image and its click handler
        // unset.
        NetWorkManager.ApiGet("base/public/banner/21").tag(this)
            .request(object : ACallback<GameBanner>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@StepMainActivity, errMsg)
                }

                override fun onSuccess(data: GameBanner) {
                    if (data.banner.size > 0) {
                        val bean: GameBanner.BannerBean = data.banner[0]
                        val imageView = findViewById<ImageView>(R.id.activity_img)
                        ImageLoader.loadImage(imageView, bean.imgurl)
                        findViewById<ImageView>(R.id.activity_img).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                try {
                                    // Banners with logintype 1 need a logged-in user and otherwise
                                    // open the login screen instead.
                                    if (bean.logintype==1){
                                        val mUserUtil = UserUtil.getInstance(this@StepMainActivity)
                                        if (mUserUtil.userEntity == null) {
                                            startActivity(Intent(this@StepMainActivity, LoginActivity::class.java))
                                            return
                                        }
                                    }
                                    val imgnav = bean.imgnav
                                    // imgnav is used as the intent action, and the task id,
                                    // description and link travel as extras; if nothing handles
                                    // the action, ActivityNotFoundException is caught and logged.
                                    val typeIntent = Intent(imgnav)
                                    typeIntent.putExtra(ConfigInfo.ROUTER_ID, bean.appTaskId.toString())
                                    typeIntent.putExtra(ConfigInfo.ROUTER_WEB_NAME, bean.bannerdesc)
                                    typeIntent.putExtra(ConfigInfo.ROUTER_WEB_URL, bean.jumplink)
                                    startActivity(typeIntent)
                                } catch (e: ActivityNotFoundException) {
                                    LogUtil.e("HomeFragment", "无法找到页面")
                                }
                            }
                        })
                    }
                }
            })
    }

    /**
     * Moves the view on translationY from 20 to -20 and back to 20, linearly, once every 1500 ms,
     * repeating without end.
     */
    private fun startTranslationAnimator(target: View, position: Int) {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            target, "translationY",
            20f, -20f, 20f
        )
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.setDuration(1500)
        animator.start()
        // add(index, element) inserts rather than replaces, so a position greater than the current
        // size throws.
        animators.add(position, animator)
    }

    /**
     * Stops the animator stored at this position; clearAnimation only affects view Animations, not
     * this property animator.
     */
    private fun endTranslationAnimator(target: View, position: Int) {
        animators[position].end()
        animators[position].cancel()
        target.clearAnimation()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_get_step_reward->{
                // Left button claims the walk reward and reloads home data; right button opens the
                // video reward with request code 1000, which onActivityResult handles. Inside this
                // listener, `this` passed to tag() is the listener object, not the activity.
                Step2BtnDialog.Builder(this).setMoneyText(homeData?.walkReward.toString()).setMoneyType(2).setOnCheckListener(object :On2BtnListener{
                    override fun onLeftClick() {
                        NetWorkManager.ApiPost("user/app/runner/walk/pick").tag(this)
                            .request(object :ACallback<Int>(){
                                override fun onSuccess(data: Int) {
                                    updateHomeData()
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    ToastUtil.shortshow(this@StepMainActivity,errMsg)
                                }

                            })
                    }

                    override fun onRightClick() {
                        val intent = Intent(this@StepMainActivity, VideoRewardActivity::class.java)
                        // When homeData is null, a null extra is passed.
                        intent.putExtra(ConfigInfo.VIDEO_REWARD,homeData?.walkReward as Serializable?)
                        intent.putExtra(ConfigInfo.VIDEO_TAG,ConfigInfo.VIDEO_TAG_HOME)
                        startActivityForResult(intent,1000)
                    }

                }).show()
            }
            R.id.ll_step_rank->{
                startActivity(StepRankActivity::class.java)
            }
            R.id.tv_step_record->{
                startActivity(StepMyActivity::class.java)
            }
            R.id.coin_1->{
                getRewardBallData(findViewById<TextView>(R.id.coin_1))
            }
            R.id.coin_2->{
                getRewardBallData(findViewById<TextView>(R.id.coin_2))
            }
            R.id.coin_3->{
                getRewardBallData(findViewById<TextView>(R.id.coin_3))
            }
            R.id.coin_4->{
                getRewardBallData(findViewById<TextView>(R.id.coin_4))
            }
            R.id.ll_step_task->{
                startActivity(StepTaskActivity::class.java)
            }
            R.id.ll_top_bar->{
                // The top bar hides itself on tap and stays hidden for the life of this activity.
                findViewById<LinearLayout>(R.id.ll_top_bar).visibility = View.GONE
            }
            R.id.ll_withdraw->{
                startActivity(WithdrawalActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 returning RESULT_OK reloads home data; other results leave the screen
        // as it is.
        if (requestCode==1000&&resultCode== Activity.RESULT_OK){
            updateHomeData();
        }
    }
}
