/*
 * Plays one rewarded video ad through the ad SDK, with the reward details taken from the launching
 * intent. initData shows a loading state, gets the shared ad manager, creates the ad native object
 * and passes the intent's reward amount and tag to loadAd. The load callback attaches an
 * interaction listener and a download listener to the ad. It then clears the loading state, shows
 * the ad and drops its own reference. The flag mHasShowDownloadActive is the only state shared
 * across callbacks; it limits the "downloading" toast to once per active download.
 */
package com.evdevik.jujuwan.logic.video

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.logic.video.config.TTAdManagerHolder

/**
 * Hosts a single rewarded video: it loads the ad on start, shows it as soon as it loads, and
 * finishes when the ad is closed, with RESULT_OK once the reward was verified.
 */
class VideoRewardActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_video_reward
    }

    override fun getTitleId(): Int {
        return 0
    }

    /**
     * Created in initData before loadAd runs; loadAd calls it with a safe call, so if it were null
     * no request would be sent and the loading state would remain.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Holds the loaded ad only for the span of onRewardVideoAdLoad: listeners are attached, the ad
     * is shown, and then the field is set back to null.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Set when the first progress callback shows its toast, and cleared only by onIdle, so pause,
     * fail or finish events do not re-enable the toast.
     */
    var mHasShowDownloadActive = false

    override fun initView() {

    }

    /**
     * Order matters here: mTTAdNative must be assigned before loadAd, because loadAd reads it to
     * send the request.
     */
    override fun initData() {
        showLoading()
        val mTTAdManager: TTAdManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(this)
        mTTAdNative = mTTAdManager.createAdNative(applicationContext)
        // A missing amount extra becomes 0 and a missing tag becomes an empty string; both are
        // passed on as the slot's reward amount and media extra.
        val videoReward = intent.getIntExtra(ConfigInfo.VIDEO_REWARD, 0)
        val videoTag = intent.getStringExtra(ConfigInfo.VIDEO_TAG) ?: ""
        loadAd("944254316", videoReward, videoTag)
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }


    //加载广告
    private fun loadAd(codeId: String, money: Int, rewardTag: String) {
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("聚币") //奖励的名称
            .setRewardAmount(money)  //奖励的数量
            .setUserID(UserUtil.getInstance(this).userEntity.secretKey)//用户id
            .setMediaExtra(rewardTag) //附加参数
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
            .build()
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // On a load error only a toast with the SDK message is shown; the activity is neither
            // finished nor given a result here.
            override fun onError(code: Int, message: String) {
                ToastUtil.shortshow(this@VideoRewardActivity, "视频加载出错：" + message)
            }

            // Both listeners are attached before showRewardVideoAd, so callbacks from playback and
            // downloads reach this activity.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {

                    }

                    override fun onAdVideoBarClick() {

                    }

                    // The activity ends when the ad closes; the caller sees RESULT_OK only if
                    // onRewardVerify ran earlier with true, otherwise Android's default
                    // RESULT_CANCELED.
                    override fun onAdClose() {
                        //广告关闭
                        finish()
                    }

                    //视频播放完成回调
                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String
                    ) {
                        // setResult runs before close so that finish() in onAdClose returns it. A
                        // verified reward with amount 0 still yields RESULT_OK but shows no toast;
                        // amount 5 shows the toast.
                        if (rewardVerify) {
                            setResult(RESULT_OK)
                            if (rewardAmount > 0)
                                ToastUtil.shortshow(
                                    this@VideoRewardActivity,
                                    "该视频" + (if (rewardVerify) "有效" else "无效") + " 奖励已发放"
                                )
                        } else {
                            LogUtil.d("VideoRewardActivity", "该视频无效")
                        }
                    }

                    override fun onSkippedVideo() {

                    }
                })
                mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                        // Example: progress callbacks at 10%, 40% and 80% give one toast, because
                        // the first sets the flag; only onIdle clears it for a later download.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                            ToastUtil.shortshow(
                                this@VideoRewardActivity,
                                "下载中，点击下载区域暂停"
                            )

                        }
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                        ToastUtil.shortshow(
                            this@VideoRewardActivity,
                            "下载暂停，点击下载区域继续"
                        )

                    }

                    override fun onDownloadFailed(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                        ToastUtil.shortshow(
                            this@VideoRewardActivity,
                            "下载失败，点击下载区域重新下载"
                        )

                    }

                    override fun onDownloadFinished(
                        totalBytes: Long,
                        fileName: String?,
                        appName: String?
                    ) {
                        ToastUtil.shortshow(
                            this@VideoRewardActivity,
                            "下载完成，点击下载区域重新下载"
                        )

                    }

                    override fun onInstalled(fileName: String?, appName: String?) {
                        ToastUtil.shortshow(
                            this@VideoRewardActivity,
                            "安装完成，点击下载区域打开"
                        )

                    }
                })
                // This pairs with showLoading in initData; it runs only on a successful load, just
                // before playback.
                showComplete()
                // The ad is shown right away with a custom scene label, without waiting for
                // onRewardVideoCached.
                mttRewardVideoAd?.showRewardVideoAd(
                    this@VideoRewardActivity,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )
                // Clearing the field after the show call keeps the activity from holding the ad
                // object beyond this point.
                mttRewardVideoAd = null
            }

            override fun onRewardVideoCached() {

            }
        })
    }

}
