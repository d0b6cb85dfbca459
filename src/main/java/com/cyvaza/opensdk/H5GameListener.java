package com.cyvaza.opensdk;

/**
 * 回调接口，用来播放广告和通知游戏关闭
 */
public interface H5GameListener {
    /**
     * 请参考H5GameConstant中广告播放类型（H5GameConstant.AD_xxx）
     *
     * @param adType      广告类型，参考H5GameConstant中的相关对象类型
     * @param orientation 播放广告的手机模式，参考H5GameConstant中的相关对象类型
     * @param adResult    广告回调对象
     */
    void playAd(int adType, int orientation, H5GameAdResult adResult);

    /**
     * 游戏关闭后被调用
     */

    void onClosed();
}
