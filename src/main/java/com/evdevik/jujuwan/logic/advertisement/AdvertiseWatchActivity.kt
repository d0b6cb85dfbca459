/*
 * Loads an advertising task's detail by the id in the launching intent, fills the reward, pledge
 * and penalty labels, then plays the task's video. The player controller has seeking disabled.
 * When playback completes, the listener asks for phone-state permission and picks a device
 * identifier. It then posts a watch record, and a server code of 1 leads to a dialog whose confirm
 * returns RESULT_OK. adId is shared between the detail request and the completion record.
 * titleView must be created in initView before the detail callback sets its title.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AdTaskDetail
import com.evdevik.jujuwan.entity.CommomEntity
import com.evdevik.jujuwan.logic.advertisement.view.AdControlView
import com.evdevik.jujuwan.logic.advertisement.view.VideoTitleView
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.dialog.AdTipDialog
import com.evdevik.jujuwan.ui.dialog.OnCheckListener
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_ad_watch.*
import java.text.DecimalFormat

class AdvertiseWatchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Ad task id read from the intent in initData; stays 0 when the extra is missing, and is sent
     * both when fetching the task and when recording the watch.
     */
    private var adId = 0

    /**
     * Title bar component of the controller; it is created in initView and later gets the task
     * name in the detail success callback.
     */
    private lateinit var titleView: VideoTitleView
    /** 播放状态改变监听器  */
    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
        // Only two play states are handled: completion starts the record request, and playing logs
        // the video size; every other state is ignored.
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    // The identifier lookup needs READ_PHONE_STATE, so the record is posted only
                    // after the permission is granted; refusal shows a toast and posts nothing.
                    PermissionUtil.requestPermission(RxPermissions(this@AdvertiseWatchActivity), object : IPermissionListener {
                        override fun agree() {
                            var imei = MobileInfoUtil.getIMEI(this@AdvertiseWatchActivity)
                            // Fallback order: IMEI first, then OAID when the application reports
                            // OAID support, otherwise an empty string is sent.
                            if (imei.isNullOrBlank()) {
                                imei = if (BaseApplication.supportOaid) BaseApplication.oaid else ""
                            }
                            // The device identifier goes under the "ip" key next to the task id.
                            NetWorkManager.ApiPost("user/advert/addrecord")
                                .addParam("id", adId.toString())
                                .addParam("ip",imei)
                                .tag(this)
                                .request(object : ACallback<CommomEntity>() {
                                    override fun onSuccess(data: CommomEntity) {
                                        // Only code 1 counts as success, and the dialog's confirm
                                        // is the sole path from completion that returns RESULT_OK;
                                        // any other code shows the server message and leaves the
                                        // activity open.
                                        if (data.code == 1) {
                                            AdTipDialog.Builder(this@AdvertiseWatchActivity)
                                                .setContentText(data.msg)
                                                .setButtonTxt("确定")
                                                .setOnCheckListener(object : OnCheckListener {
                                                    override fun OnAgree() {
                                                        setResult(Activity.RESULT_OK)
                                                        this@AdvertiseWatchActivity.finish()
                                                    }

                                                })
                                                .show()
                                        } else {
                                            ToastUtil.shortshow(this@AdvertiseWatchActivity, data.msg)
                                        }

                                    }

                                    // A failed request shows the error and the activity stays on
                                    // the finished video.
                                    override fun onFail(errCode: Int, errMsg: String) {
                                        ToastUtil.shortshow(this@AdvertiseWatchActivity, errMsg)
                                    }

                                })
                        }

                        override fun refuse() {
                            ToastUtil.shortshow(this@AdvertiseWatchActivity, "权限不足")
                        }
                    }, Manifest.permission.READ_PHONE_STATE)
                }
                VideoView.STATE_PLAYING -> {
                    // 记录视频尺寸
                    val videoSize = mVideoView.videoSize
                    // videoSize holds the width at index 0 and the height at index 1; the values
                    // are only logged.
                    LogUtil.d(this@AdvertiseWatchActivity, "视频宽：" + videoSize[0])
                    LogUtil.d(this@AdvertiseWatchActivity, "视频高：" + videoSize[1])
                }
            }
        }

        // Player-state changes are ignored; only play-state changes drive behaviour.
        override fun onPlayerStateChanged(playerState: Int) {}
    }

    override fun initImmersion() {

        // Hides only the status bar.
        mImmersionBar = ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        mImmersionBar.init()

    }

    override fun initView() {
        // The controller collects the title and completion components before it is attached to the
        // view.
        val controller = StandardVideoController(this)

        titleView = VideoTitleView(this)
        controller.addControlComponent(titleView)

        // 播放中或暂停时返回视为取消观看
        titleView.findViewById<FrameLayout>(R.id.iv_back).setOnClickListener {
            // Leaving while playing or paused reports RESULT_WATCH_CANCELED (111); any other
            // state, such as before loading or after completion, reports RESULT_WATCH_NORMAL
            // (222).
            if(mVideoView.currentPlayState==VideoView.STATE_PLAYING||mVideoView.currentPlayState==VideoView.STATE_PAUSED){
                setResult(RESULT_WATCH_CANCELED)
            }else {
                setResult(RESULT_WATCH_NORMAL)
            }
            finish()

        }
        val completeView = AdControlView(this)
        controller.addControlComponent(completeView)
        // Position changes from the controller are disabled, so the viewer cannot drag ahead to
        // the end.
        controller.setCanChangePosition(false)
        mVideoView.setVideoController(controller)

        // This listener's completion event is what triggers the record request.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener)
    }

    override fun initData() {
        // adId is read again when playback completes, so it has to be set here before the video
        // starts.
        adId = intent.getIntExtra(ConfigInfo.ROUTER_ID, 0)
        UserUtil.getInstance(this).userEntity
        NetWorkManager.ApiGet("user/advert/getadvertinfo")
            .addParam("id", adId.toString())
            .tag(this)
            .request(object : ACallback<AdTaskDetail>() {
                override fun onSuccess(data: AdTaskDetail) {
                    tv_name.text = data.advertTask.name
                    // Amounts of 10000 or more are shown in 万 with at most one decimal: 15000
                    // gives 1.5万, 10000 gives 1万, 12345 gives 1.2万; smaller amounts show as plain
                    // integers. Beans, pledge and penalty repeat this rule.
                    if (data.advertTask.awardcoins >= 10000) {
                        tv_jubi.text =
                            (DecimalFormat("#.#").format(data.advertTask.awardcoins.toDouble() / 10000)) + "万"
                    } else {
                        tv_jubi.text = data.advertTask.awardcoins.toString()
                    }
                    if (data.advertTask.awardbeans >= 10000) {
                        tv_judou.text =
                            (DecimalFormat("#.#").format(data.advertTask.awardbeans.toDouble() / 10000)) + "万"
                    } else {
                        tv_judou.text = data.advertTask.awardbeans.toString()
                    }
                    if (data.advertTask.pledgeshell >= 10000) {
                        tv_money.text =
                            DecimalFormat("#.#").format(data.advertTask.pledgeshell.toDouble() / 10000) + "万"
                    } else {
                        tv_money.text = data.advertTask.pledgeshell.toString()
                    }

                    // This reads the cached user entity, showing nothing when no user is logged in.
                    tv_money_enable.text = UserUtil.getInstance(this@AdvertiseWatchActivity).userEntity?.subScriber?.shells?.toString() ?: ""
                    if (data.advertTask.penalshell >= 10000) {
                        tv_break_money.text =
                            DecimalFormat("#.#").format(data.advertTask.penalshell.toDouble() / 10000) + "万"
                    } else {
                        tv_break_money.text = data.advertTask.penalshell.toString()
                    }
                    tv_cycle.text = data.advertTask.days.toString() + "天"
                    tv_count.text = data.advertTask.requiredays.toString() + "次"
                    // Shows browses so far over the required count, for example 2/5.
                    tv_progress.text =
                        data.countbrowser.toString() + "/" + data.advertTask.requiredays

                    // Playback starts only when the task detail arrives, so a failed request
                    // leaves the player without a URL.
                    titleView.setTitle(data.advertTask.name)
                    mVideoView.setUrl(data.advertTask.videourl)
                    mVideoView.start()
                }

                // checkCode gets the error code and message before the toast shows the message.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AdvertiseWatchActivity, errMsg)
                }


            })
    }

    /**
     * Only bt_take is handled: with no cached user it opens the login screen for a result; when a
     * user exists nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_take -> {

                val user = UserUtil.getInstance(this).userEntity
                if (user == null) {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivityForResult(intent, ConfigInfo.REQUEST_CODE_LOGIN)
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When request code 1 returns RESULT_OK, this activity passes RESULT_OK to its own caller
        // and closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    /**
     * The player follows the activity lifecycle: it resumes here, pauses in onPause and is
     * released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        if(mVideoView!=null){
            mVideoView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if(mVideoView!=null){
            mVideoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(mVideoView!=null){
            mVideoView.release()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_watch
    }

    /**
     * Returns 0 as the title id.
     */
    override fun getTitleId(): Int {
        return 0
    }

    /**
     * Result codes the back button sends to the launcher; other classes can read them, but only
     * this class can change them.
     */
    companion object {
        var RESULT_WATCH_NORMAL = 222
            private set
        var RESULT_WATCH_CANCELED = 111
            private set
    }
}
