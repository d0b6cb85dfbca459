/*
 * Wraps one ad-play request so the host app can report its outcome. onSuccess or onFail forwards
 * to the AdPlayer given at construction, and the shared isReturned flag makes any report after the
 * first only log an error.
 */
package com.cyvaza.opensdk;

import sdk.game.ad.player.AdPlayer;

import android.content.Context;
import android.util.Log;

/**
 * 广告播放结果回调，需要调用每一个playAd对应的结果回调方法：onSuccess/onFail
 */
public class H5GameAdResult {
    public boolean isReturned;
    public final Context context;
    public final AdPlayer adPlayer;

    public H5GameAdResult(Context context, AdPlayer adPlayer) {
        this.context = context;
        this.adPlayer = adPlayer;
    }

    /**
     * Returns true if a result was already reported. Otherwise it marks the result as reported and
     * returns false, so the caller forwards it once.
     */
    private boolean checkIsReturned() {
        if (isReturned) {
            Log.e("H5GameSdk", "您已经返回过结果，不能再次返回！");
            return true;
        } else {
            isReturned = true;
        }
        return false;
    }

    /**
     * @return 播放广告所用的Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 播放失败调用
     */
    public void onFail(String errorMsg) {
        if (!checkIsReturned()) {
            adPlayer.onPlayFail(errorMsg);
        }
    }

    /**
     * 播放成功调用
     */
    public void onSuccess() {
        if (!checkIsReturned()) {
            adPlayer.onPlaySuccess();
        }
    }
}
