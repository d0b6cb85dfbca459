/*
 * Loads one full-screen video ad when the activity starts and shows it as soon as it loads. The
 * caller gets RESULT_OK only if the video played to its end before the ad was closed. initData
 * creates the ad-native object and calls loadAd with a reward amount taken from the intent. On a
 * successful load, the listener attaches an interaction listener and a download listener, ends the
 * loading state, then shows the ad. mHasShowComplete carries completion from onVideoComplete to
 * onAdClose, and mHasShowDownloadActive limits the downloading toast to once per active stretch.
 */
package com.evdevik.jujuwan.logic.video

import android.app.Activity
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.logic.video.config.TTAdManagerHolder

/**
 * 全屏视频
 */
class VideoFullActivity : BaseActivity()  {
    /**
     * This field holds the ad only between load and show; it is set to null right after
     * showFullScreenVideoAd is called.
     */
    internal var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Set true on the first onDownloadActive and cleared by onIdle. Later progress callbacks
     * therefore only log, so the downloading toast appears once per stretch rather than on every
     * progress update.
     */
    internal var mHasShowDownloadActive = false
    /**
     * Stays false if the video is skipped or closed early, so onAdClose then neither sets a result
     * nor finishes.
     */
    internal var mHasShowComplete = false
    private var mTTAdNative: TTAdNative? = null
    companion object {
        const val REQUEST_CODE = 1000
    }
    override fun getLayoutId(): Int =R.layout.activity_video_reward

    override fun getTitleId(): Int =0

    override fun initView() {

    }

    override fun initData() {
        // Paired with showComplete, which only the successful load callback calls.
        showLoading()
        //创建TTAdNative对象
        val vfManager: TTAdManager = TTAdManagerHolder.get()
        //获取权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this)
        // Must be created before loadAd, since loadAd calls through mTTAdNative with ?. and would
        // silently do nothing if it were null.
        mTTAdNative = vfManager.createAdNative(applicationContext)
        // If the VIDEO_REWARD extra is missing, the amount defaults to 0 and is still sent in the
        // ad slot.
        loadAd("944254319",intent.getIntExtra(ConfigInfo.VIDEO_REWARD,0))
    }
    /**
     * 加载全屏视频广告
     * @param codeId 广告位id
     */
    private fun loadAd(codeId:String, money:Int) {
        // The slot carries the reward name and amount, with the current user's secretKey as the
        // user ID, vertical orientation and deep-link support.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setRewardName("聚币") //奖励的名称
            .setRewardAmount(money)
            .setUserID(UserUtil.getInstance(this).getUserEntity().secretKey)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        //请求广告，调用加载全屏视频广告接口请求广告
       mTTAdNative?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
           // A load failure only shows the message from the ad library; nothing retries and no
           // result is set.
           override fun onError(code: Int, message: String) {
               ToastUtil.shortshow(this@VideoFullActivity, message)
           }
           override fun onFullScreenVideoCached() {
               ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd video cached")
           }
           override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
               ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd loaded  广告类型：" + getAdType(ad.fullVideoAdType))
               mttFullVideoAd = ad

              //设置全屏视频广告的交互监听，在mTTFullVideoAd.showFullAd之前设置
               mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                   override fun onAdShow() {
                       ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd show")
                   }
                   override fun onAdVideoBarClick() {
                       ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd bar click")
                   }
                   override fun onAdClose() {
                       ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd close")
                          // Example: onVideoComplete followed by a close gives RESULT_OK and
                          // finishes. A skip followed by a close leaves the flag false and the
                          // activity open.
                          if (mHasShowComplete){
                              this@VideoFullActivity.setResult(Activity.RESULT_OK)
                              this@VideoFullActivity.finish()
                          }
                   }
                   override fun onVideoComplete() {
                       ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd complete")
                       mHasShowComplete =true
                   }
                   override fun onSkippedVideo() {
                       ToastUtil.shortshow(this@VideoFullActivity, "FullVideoAd skipped")
                   }
               })
              //设置下载监听，在mTTFullVideoAd.showFullAd之前设置
               ad.setDownloadListener(object : TTAppDownloadListener {
                   override fun onIdle() {
                       mHasShowDownloadActive = false
                   }
                   override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

                       Log.d(
                           "DML",
                           "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                       )
                       // Only the first active callback of a stretch toasts; every call still logs
                       // the byte counts.
                       if (!mHasShowDownloadActive) {
                           mHasShowDownloadActive = true
                           ToastUtil.shortshow(this@VideoFullActivity, "下载中，点击下载区域暂停")
                       }
                   }

                   override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                       Log.d(
                           "DML",
                           "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                       )
                       ToastUtil.shortshow(this@VideoFullActivity, "下载暂停，点击下载区域继续")
                   }

                   override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                       Log.d(
                           "DML",
                           "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                       )
                       ToastUtil.shortshow(this@VideoFullActivity, "下载失败，点击下载区域重新下载")
                   }

                   override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                       Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName)
                       ToastUtil.shortshow(this@VideoFullActivity, "下载完成，点击下载区域重新下载")
                   }

                   override fun onInstalled(fileName: String, appName: String) {
                       Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName)
                       ToastUtil.shortshow(this@VideoFullActivity, "安装完成，点击下载区域打开")
                   }
               })
               // Ends the loading state started in initData before the ad appears.
               showComplete()
               //在获取到广告后展示
               //Activity activity,@TTAdConstant.RitScence int scenes,String startAnim
               mttFullVideoAd!!.showFullScreenVideoAd(
                   this@VideoFullActivity,
                   TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                   null
               )
               // After this, callbacks still arrive through the listeners attached to ad, not
               // through this field.
               mttFullVideoAd = null
           }
       })

    }

    /**
     * 根据全屏视频广告类型返回描述文字：0-普通全屏视频，1-Playable全屏视频，2-纯Playable
     * @param type
     * @return String
     */
    fun getAdType(type: Int):String{
       // Turns the ad's type code into a label for the load toast. Any code other than 0, 1 or 2
       // falls to else, so 3 gives the unknown-type text ending with type=3.
       return when(type){
            0-> "普通全屏视频，type=$type"
            1->"Playable全屏视频，type=$type"
            2-> "纯Playable，type=$type"
            else -> "未知类型+type=$type"
        }
    }

}
