// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** 0: an ordinary rewarded video. */
    public int getRewardVideoAdType() {
        return 0;
    }

    /** Shows the video: it plays through, the reward is confirmed, and the ad closes. */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final RewardAdInteractionListener l = listener;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                l.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
