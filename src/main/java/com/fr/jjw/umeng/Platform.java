/*
 * Maps the app's four share and log-in choices onto Umeng's SHARE_MEDIA values in both directions:
 * getMedia for outgoing calls and of for incoming callbacks.
 */
package com.fr.jjw.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share and log-in platforms offered through Umeng: WeChat, WeChat moments, QQ and QQ zone.
 */
public enum Platform {
    WEIXIN(SHARE_MEDIA.WEIXIN),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE);

    private final SHARE_MEDIA media;

    Platform(SHARE_MEDIA media) {
        this.media = media;
    }

    SHARE_MEDIA getMedia() {
        return media;
    }

    /**
     * Compares by identity across the four constants; any other media, or null, falls back to
     * WEIXIN, so callbacks always receive a non-null Platform.
     */
    static Platform of(SHARE_MEDIA media) {
        for (Platform platform : values()) {
            if (platform.media == media) return platform;
        }
        return WEIXIN;
    }
}
