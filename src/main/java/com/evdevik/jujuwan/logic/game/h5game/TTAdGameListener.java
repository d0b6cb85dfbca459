/*
 * Answers an H5 game's ad requests by loading and showing ads through the ad SDK, then reporting
 * the outcome back through H5GameAdResult. The constructor obtains the shared ad manager, requests
 * permissions if needed and builds one ad loader. Each playAd call creates a new AdPlayer. The
 * player picks a reward video, full-screen video or interstitial by type, loads it asynchronously,
 * and calls onSuccess or onFail on the result. The stored context is cast to Activity when showing
 * ads, so it must be an Activity.
 */
package com.evdevik.jujuwan.logic.game.h5game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.logic.video.config.TTAdManagerHolder;
import com.cyvaza.opensdk.H5GameAdResult;
import com.cyvaza.opensdk.H5GameListener;

import java.io.Serializable;
import java.util.List;

public class TTAdGameListener implements H5GameListener, Serializable {

    public static final String TAG = "TTAdGameListener";

    /**
     * Built once in the constructor and shared by every AdPlayer this listener creates.
     */
    private TTAdNative mTTAdNative;

    /**
     * Used for toasts and the user lookup, and cast to Activity to run and show ads on the UI
     * thread.
     */
    private final Context context;

    public TTAdGameListener(Context context) {
        this.context = context;
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // The permission request runs before the loader is created, and the loader is built on the
        // application context; only the show calls use the Activity.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
    }

    @Override
    public void playAd(int adType, int adOrientation, H5GameAdResult result) {
        // A new player is made for each request, so its played flag starts false and each result
        // is answered by its own player.
        AdPlayer adPlayer = new AdPlayer(adType, adOrientation, result);
        adPlayer.play();
    }

    @Override
    public void onClosed() {

    }

    /**
     * Non-static inner class so it can use the outer context and loader; it holds one request's
     * type, orientation, result callback and whichever ad object its load returns.
     */
    public class AdPlayer {
        private final int adType;
        private final H5GameAdResult result;
        /**
         * Set after the first dispatch, including the unknown-type path; a second play on the same
         * player only shows a toast.
         */
        private boolean played = false;
        private TTNativeExpressAd mTTAd;
        private TTFullScreenVideoAd mttFullVideoAd;
        private TTRewardVideoAd mttRewardVideoAd;
        private int ttAdOrientation;

        public AdPlayer(int adType, int adOrientation, H5GameAdResult result) {
            this.adType = adType;
            // Any adOrientation other than 2 leaves the ad vertical.
            ttAdOrientation = TTAdConstant.VERTICAL;
            // 2 表示横屏
            if (adOrientation == 2) {
                ttAdOrientation = TTAdConstant.HORIZONTAL;
            }
            this.result = result;
        }

        public void play() {
            if (played) {
                ToastUtil.shortshow(context, "您的操作太快，请稍等！");
                return;
            }
            switch (adType) {
                // 激励视频
                case 0:
                    playVideoAd(ttAdOrientation);
                    break;
                // 全屏视频
                case 1:
                    playFullscreenAd(ttAdOrientation);
                    break;
                // 插屏
                case 2:
                    playInteractionAd(ttAdOrientation);
                    break;
                default:
                    // An unknown type fails at once with the type in the message; for example,
                    // adType 5 reports failure and still marks the player as played.
                    result.onFail("未知的广告类型：" + adType);
            }
            played = true;
        }

        private void playVideoAd(int adOrientation) {
            // The user's secret key is passed as the user id, and the slot id is chosen by
            // orientation.
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(adOrientation == TTAdConstant.HORIZONTAL ?
                            "YOUR_REWARD_VIDEO_CODE_ID_HORIZONTAL" : "YOUR_REWARD_VIDEO_CODE_ID_VERTICAL")
                    //支持deeplink
                    .setSupportDeepLink(true)
                    //期望图片的宽高
                    .setImageAcceptedSize(1080, 1920)
                    //用户id,必传参数
                    .setUserID(UserUtil.getInstance(context).getUserEntity().getSecretKey())
                    //视频广告投放方向,有横版广告和竖版两种
                    .setOrientation(adOrientation)
                    .build();
            // Loading is asynchronous: a load error toasts and fails, while a loaded ad gets its
            // listener and is then shown on the UI thread.
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.shortshow(context, "加载出错！(loadRewardVideoAdError)");
                    result.onFail("加载出错！(loadRewardVideoAdError)");
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞
                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // Kept in a field so the UI-thread runnable can show it once and then clear
                    // it.
                    mttRewardVideoAd = ttRewardVideoAd;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            // Success is reported when the ad closes, whatever onRewardVerify or
                            // onSkippedVideo reported, since both do nothing.
                            ToastUtil.shortshow(context, "观看成功了");
                            result.onSuccess();
                        }

                        @Override
                        public void onVideoError() {
                            ToastUtil.shortshow(context, "广告播放失败！(onVideoError)");
                            result.onFail("广告播放失败！(onVideoError)");
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                    });
                    ((Activity) (context)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check together with clearing the field after showing
                            // ensures this runnable shows the loaded ad at most once.
                            if (mttRewardVideoAd != null) {
                                Log.i(TAG, "开始播放广告！");
                                mttRewardVideoAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                                mttRewardVideoAd = null;
                            }
                        }
                    });
                }
            });
        }

        private void playFullscreenAd(int adOrientation) {
            // Follows the reward-video flow but sets no image size; on a load error it fails
            // without a toast.
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(adOrientation == TTAdConstant.HORIZONTAL ?
                            "YOUR_FULLSCREEN_CODE_ID_HORIZONTAL" : "YOUR_FULLSCREEN_CODE_ID_VERTICAL")
                    //支持deeplink
                    .setSupportDeepLink(true)
                    //用户id,必传参数
                    .setUserID(UserUtil.getInstance(context).getUserEntity().getSecretKey())
                    //视频广告投放方向,有横版广告和竖版两种
                    .setOrientation(adOrientation)
                    .build();
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    result.onFail("加载出错！(loadFullScreenVideoAdError)");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    mttFullVideoAd = ttFullScreenVideoAd;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Closing the full-screen ad counts as success.
                            result.onSuccess();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    ((Activity) (context)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mttFullVideoAd != null) {
                                Log.i(TAG, "开始播放广告！");
                                // Shown under the game gift bonus scene with no custom scene name.
                                mttFullVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                                mttFullVideoAd = null;
                            }
                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached() {

                }
            });
        }

        private void playInteractionAd(int adOrientation) {
            // Requests one template interstitial at 300 by 450 dp; the ad has to render before it
            // can be shown, so display happens in the render callback.
            float expressViewWidth = 300;
            float expressViewHeight = 450;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_INTERACTION_CODE_ID") //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                    .build();
            mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    ToastUtil.shortshow(context, "load error : " + code + ", " + message);
                    result.onFail("load error : " + code + ", " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list returns without calling result, so the game receives
                    // neither success nor failure for this request.
                    if (ads == null || ads.size() ==0){
                        return;
                    }
                    // Only the first ad is used, and the listener is bound before render so the
                    // render callbacks reach it.
                    mTTAd = ads.get(0);
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }

            });
        }

        /**
         * Dismiss, click and show events only toast; a render failure fails with the SDK message,
         * and a render success shows the ad.
         */
        private void bindAdListener(TTNativeExpressAd ad) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    ToastUtil.shortshow(context, "广告关闭");
                }

                @Override
                public void onAdClicked(View view, int type) {
                    ToastUtil.shortshow(context, "广告被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    ToastUtil.shortshow(context, "广告展示");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    ToastUtil.shortshow(context, msg + " code:" + code);
                    result.onFail(msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    ToastUtil.shortshow(context, "渲染成功");
                    // Shown on the Activity taken from the result's context rather than this
                    // listener's context, with success reported as soon as it is shown and not on
                    // dismissal.
                    mTTAd.showInteractionExpressAd((Activity) result.getContext());
                    result.onSuccess();
                }

            });
        }

    }

}
