package com.cyvaza.opensdk;

/**
 * 广告播放过程中的过程对象类型
 */
public class H5GameConstant {
    /**
     * 视频广告
     */
    public static final int AD_VIDEO = 0;
    /**
     * 全屏广告
     */
    public static final int AD_FULLSCREEN = 1;
    /**
     * 插屏广告
     */
    public static final int AD_INTERSTITIAL = 2;

    /**
     * 手机竖屏
     */
    public static final int ORIENTATION_PORTRAIT = 1;
    /**
     * 手机横屏
     */
    public static final int ORIENTATION_LANDSCAPE = 2;
}
