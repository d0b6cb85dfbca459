// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (manager == null) manager = new TTAdManager(config);
        return manager;
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager(null);
        return manager;
    }
}
