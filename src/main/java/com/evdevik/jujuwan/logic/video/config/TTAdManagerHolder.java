/*
 * Returns the ad SDK's shared ad manager on each call and keeps no state of its own.
 */
package com.evdevik.jujuwan.logic.video.config;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands out the Pangle (TT) ad manager of the ad SDK, for the reward and full-screen videos.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
