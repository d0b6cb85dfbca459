// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through. The reward is verified as the ad network's
// server does it: it calls the app's server (the reward callback set for the app in the network's console) with the
// user id and the media extra, and reports what it answers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class TTRewardVideoAd {
    static final String REWARD_CALLBACK = "http://gate.appsite.example/api/extend/public/api/pangle/reward";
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

    /** Shows the video: it plays through, the app's server verifies the reward, and the ad closes. */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final RewardAdInteractionListener l = listener;
        if (l == null) return;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onVideoComplete();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean verified = verify();
                TTAdNative.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onRewardVerify(verified, slot.rewardAmount, slot.rewardName);
                        l.onAdClose();
                    }
                });
            }
        }).start();
    }

    /** The network's server-to-server reward callback: the reward is valid when the app's server answers is_verify. */
    private boolean verify() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(REWARD_CALLBACK + "?user_id=" + enc(slot.userID)
                    + "&extra=" + enc(slot.mediaExtra)).openConnection();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
                return new JSONObject(in.readLine()).optBoolean("is_verify");
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static String enc(String s) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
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
