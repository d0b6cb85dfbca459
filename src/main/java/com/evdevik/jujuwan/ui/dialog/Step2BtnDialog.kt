/*
 * Shows a two-button reward dialog with a money text and starts loading a reward video ad while it
 * is built. The builder finds its views in init, then callers set the text, the layout type and
 * the listener. sure_btn and ll_double each dismiss the dialog and report to On2BtnListener, while
 * close only dismisses. In the same init the ad client is created and loadAd requests the ad. When
 * the ad arrives, it is kept with play and download listeners attached, and finishing the video
 * also dismisses the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.fr.image.ImageLoader
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.logic.video.config.TTAdManagerHolder

class Step2BtnDialog {
    class Builder(act: FragmentActivity?) :
        BaseDialog.Builder<Builder>(act), View.OnClickListener {
        private var mListener: On2BtnListener? = null
        private var close: ImageView? = null

        private var topView: ImageView? = null

        private var money: TextView? = null

        private var sure_btn: TextView? = null

        private var ll_double: LinearLayout? = null
        private var mTTAdNative: TTAdNative? = null
        /**
         * Set by the first onDownloadActive and cleared by onIdle, so the downloading toast shows
         * once per active run rather than on every progress callback.
         */
        internal var mHasShowDownloadActive = false
        /**
         * Null until onRewardVideoAdLoad delivers an ad; a later load replaces it.
         */
        internal var mttRewardVideoAd: TTRewardVideoAd? = null

        fun setOnCheckListener(listener: On2BtnListener): Builder {
            this.mListener = listener
            return this
        }


        /**
         * Needs the views from init; if the layout has no money view, the text is silently
         * dropped.
         */
        fun setMoneyText(des: String): Builder {
            money?.let {
                money!!.text = des
            }
            return this
        }


        /**
         * Only type 1 changes the layout: sure_btn is widened to dp_160 and ll_double is hidden,
         * leaving a single button. Any other value, such as 0, keeps both buttons.
         */
        fun setMoneyType(type: Int): Builder {
            if (type == 1) {
                sure_btn?.let { it.width = resources.getDimension(R.dimen.dp_160).toInt() }
                ll_double?.let { it.visibility = View.GONE }
            }
            return this
        }

        /**
         * Every click dismisses first. close triggers no listener call, sure_btn maps to
         * onLeftClick and ll_double maps to onRightClick.
         */
        override fun onClick(v: View?) {
            dismiss()
            val id = v?.id
            if (id == R.id.sure_btn) {
                mListener?.onLeftClick()
            } else if (id == R.id.ll_double) {
                mListener?.onRightClick()
            }
        }

        init {
            setContentView(R.layout.dialog_step_2btn)
            setAnimStyle(AnimAction.SCALE)

            close = findViewById(R.id.close)
            topView = findViewById(R.id.top_bg)

            money = findViewById(R.id.money)

            sure_btn = findViewById(R.id.sure_btn)
            ll_double = findViewById(R.id.ll_double)

            close?.setOnClickListener(this)
            ll_double?.setOnClickListener(this)
            sure_btn?.setOnClickListener(this)

            // top_bg is required: if the layout lacks it, construction throws before the ad setup
            // below runs.
            topView?.let {
                ImageLoader.loadImage(it, R.drawable.icon_step_pop)
            } ?:run{
                throw NullPointerException()
            }

            // The ad client must exist before loadAd runs, because loadAd uses mTTAdNative with a
            // non-null assertion; calling loadAd earlier would throw.
            val ttAdManager = TTAdManagerHolder.get()
            TTAdManagerHolder.get().requestPermissionIfNecessary(act)
            mTTAdNative = ttAdManager.createAdNative(act?.application)


            loadAd("YOUR_REWARD_VIDEO_CODE_ID") //加载激励视频广告
        }

        /**
         * Builds the request slot and asks for a reward video ad; nothing here plays the ad, which
         * is only stored and wired with listeners. The user ID is the current user's secretKey
         * from UserUtil, and the slot declares a reward of 300 of the named reward.
         */
        private fun loadAd(codeId: String) {
            val adSlot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("聚币")
                    .setRewardAmount(300)
                    .setUserID(UserUtil.getInstance(activity).userEntity.secretKey)
                    .setMediaExtra("media_extra")
                    .setOrientation(1)
                    .build()
            mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                // A load error is toasted and logged, and mttRewardVideoAd keeps its previous
                // value.
                override fun onError(code: Int, message: String) {
                    ToastUtil.shortshow(activity, message)
                    LogUtil.e("穿山甲", message)
                }

                // 视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                override fun onRewardVideoCached() {
                    ToastUtil.shortshow(activity, "rewardVideoAd video cached")
                }

                // 视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // Toasts the ad's type label from getAdType, then keeps the ad and attaches
                    // both listener sets to it.
                    ToastUtil.shortshow(activity, "rewardVideoAd loaded 广告类型：" + getAdType(ad.getRewardVideoAdType()))
                    mttRewardVideoAd = ad
                    mttRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            ToastUtil.shortshow(activity, "rewardVideoAd show")
                        }

                        override fun onAdVideoBarClick() {
                            ToastUtil.shortshow(activity, "rewardVideoAd bar click")
                        }

                        override fun onAdClose() {
                            ToastUtil.shortshow(activity, "rewardVideoAd close")

                        }

                        // 视频播放完成回调
                        override fun onVideoComplete() {
                            // This is the only ad callback that dismisses the dialog.
                            ToastUtil.shortshow(activity, "rewardVideoAd complete")
                            dismiss()
                        }

                        override fun onVideoError() {
                            ToastUtil.shortshow(activity, "rewardVideoAd error")
                        }

                        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String) {
                            // Only reports the verification result in a toast; no reward is
                            // credited here.
                            ToastUtil.shortshow(activity,
                                "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName)
                        }

                        override fun onSkippedVideo() {
                            ToastUtil.shortshow(activity, "rewardVideoAd has onSkippedVideo")
                        }
                    })
                    mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                        override fun onIdle() {
                            mHasShowDownloadActive = false
                        }

                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            // Byte counts are logged on every call; only the toast is limited by
                            // mHasShowDownloadActive.
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName)
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true
                                ToastUtil.shortshow(activity, "下载中，点击下载区域暂停")
                            }
                        }

                        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName)
                            ToastUtil.shortshow(activity, "下载暂停，点击下载区域继续")
                        }

                        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName)
                            ToastUtil.shortshow(activity, "下载失败，点击下载区域重新下载")
                        }

                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName)
                            ToastUtil.shortshow(activity, "下载完成，点击下载区域重新下载")
                        }

                        override fun onInstalled(fileName: String, appName: String) {
                            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName)
                            ToastUtil.shortshow(activity, "安装完成，点击下载区域打开")
                        }
                    })
                }

            })
        }

        /**
         * Maps the ad type code to a label that ends with the raw code. Codes 0, 1 and 2 have
         * fixed labels, and any other value, such as 5, falls to the else branch and ends in
         * type=5.
         */
        internal fun getAdType(type: Int): String {
            return when (type) {
                0 -> "普通激励视频，type=$type"
                1 -> "Playable激励视频，type=$type"
                2 -> "纯Playable，type=$type"
                else -> "未知类型+type=$type"
            }
        }
    }

}
