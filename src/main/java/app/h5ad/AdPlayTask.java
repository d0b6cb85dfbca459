/*
 * Carries one ad-play request from the web game to the host's ad listener and reports the outcome
 * back to JavaScript. play() wraps this task in an H5GameAdResult and passes it, with the ad type
 * and an orientation code, to config.getAdPlayListener().playAd. onPlaySuccess and onPlayFail then
 * answer the JavaScript callback named callbackName with code 1000 or 1001.
 */
package app.h5ad;

import app.util.StringUtil;

import android.util.Log;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.H5GameAdResult;
import com.cyvaza.opensdk.H5GameConfig;

import sdk.game.ad.player.AdPlayer;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

public class AdPlayTask implements AdPlayer
{

    public final H5GameActivity activity;
    public final H5GameConfig config;

    public int adType;
    public String callbackName;
    /**
     * Stays null until play() runs; once set, any later play() on the same task returns early.
     */
    public H5GameAdResult adResult;

    public AdPlayTask(H5GameActivity activity, H5GameConfig config, int adType, String callbackName)
    {
        this.activity = activity;
        this.config = config;
        this.adType = adType;
        this.callbackName = callbackName;
    }

    public void onPlaySuccess()
    {
        Log.e("H5GameSdk", "播放成功！");

        this.activity.invokeCallback(callbackName, 1000);
    }

    public void onPlayFail(String message)
    {
        Log.e("H5GameSdk", StringUtil.format("播放失败({})！", message));

        // The failure reply carries the message as an extra argument after code 1001.
        this.activity.invokeCallback(this.callbackName, 1001, message);
    }

    public void play()
    {
        if (adResult != null) {
            Log.e("H5GameSdk", "广告已经在播放，请不要重复请求！");
            return;
        }

        // Set before playAd is called, so a re-entrant play() during the listener call is already
        // refused.
        adResult = new H5GameAdResult(this.activity, this);

        // 2 = landscape, 1 = portrait
        int orientation = this.activity.getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE
                ? 2 : 1;

        Log.i("H5GameSdk", StringUtil.format("开始播放广告，类型：{}, 屏幕：{}", adType, orientation));
        // The listener gets 2 for landscape and 1 for any other requested orientation, including
        // unspecified.
        config.getAdPlayListener().playAd(adType, orientation, adResult);
    }
}
