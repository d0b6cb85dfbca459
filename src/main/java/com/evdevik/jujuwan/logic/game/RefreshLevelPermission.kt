/*
 * Permission callback that, once every requested permission is granted, asks the game account
 * endpoint about activity.gameId and then broadcasts a GameRefreshLevel event on the default
 * EventBus. The device identifier is chosen in the same order as elsewhere: non-blank imeiNet,
 * then OAID above API 28, then the device IMEI. The response body is never read; success only
 * triggers the event for subscribers. Partial grants and denials do nothing.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Build

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.entity.GameRefreshInfo
import com.evdevik.jujuwan.entity.eventbus.GameRefreshLevel
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.hjq.permissions.OnPermission
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import org.greenrobot.eventbus.EventBus

class RefreshLevelPermission(private val activity: GameDetailActivity) : OnPermission {
    override fun hasPermission(granted: List<String>, isAll: Boolean) {
        // Nothing happens unless all requested permissions were granted.
        if (isAll) {
            val imeiNet = activity.imeiNet
            // Prefer the server-side IMEI, then OAID above API 28, else the device IMEI
            val imei =
                if (imeiNet != null && !imeiNet.isBlank()) {
                    imeiNet
                } else {
                    if (Build.VERSION.SDK_INT > 28) {
                        if (BaseApplication.supportOaid) BaseApplication.oaid else ""
                    } else {
                        MobileInfoUtil.getIMEI(activity)
                    }
                }

            NetWorkManager.ApiGet("cooper/app/game/account")
                .addParam("appGameId", activity.gameId.toString())//游戏id
                .addParam("phone", "0")
                .addParam("param", "")
                .addParam("imei", imei)
                .tag(this)
                .request(object : ACallback<GameRefreshInfo>() {
                    override fun onSuccess(game: GameRefreshInfo) {
                        // Subscribers get an empty event object; the GameRefreshInfo payload is
                        // dropped.
                        EventBus.getDefault().post(GameRefreshLevel())
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // A failure whose message is exactly "权限不足" is silent: no code check and
                        // no toast.
                        if ("权限不足" != errMsg) {
                            activity.checkCode(errCode, errMsg)
                            ToastUtil.shortshow(activity.getActivity(), errMsg)
                        }
                    }
                })
        }
    }

    /**
     * Denied permissions are ignored, so no request or event follows.
     */
    override fun noPermission(denied: List<String>, quick: Boolean) {
    }
}
