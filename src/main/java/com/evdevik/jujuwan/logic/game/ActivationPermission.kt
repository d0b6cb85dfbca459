/*
 * Permission callback for GameDetailActivity that activates a game once every requested permission
 * is granted. Games linked to a PC go to activity.doPcActivation; the rest call the activation
 * endpoint with the activity's gameId as taskId, the user's id and a device identifier. The
 * identifier is picked in order: imeiNet if not blank, OAID on API levels above 28, the device
 * IMEI otherwise. A response without a "userinfo" object is reported as no account to activate;
 * otherwise success is toasted and the activity's refresh layout is triggered.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Build

import com.alibaba.fastjson.JSON
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.entity.GameInfo
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.hjq.permissions.OnPermission
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ActivationPermission(
    private val info: GameInfo, private val activity: GameDetailActivity,
    private val userEntity: UserEntity
) : OnPermission {
    override fun hasPermission(granted: List<String>, isAll: Boolean) {
        // A partial grant (isAll false) does nothing at all.
        if (isAll) {
            if (info.isLinePC) {
                activity.doPcActivation()
            } else {
                val imeiNet = activity.imeiNet
                // Prefer the server-side IMEI, then OAID above API 28, else the device IMEI
                var imei =
                    if (imeiNet != null && !imeiNet.isBlank()) {
                        imeiNet
                    } else {
                        if (Build.VERSION.SDK_INT > 28) {
                            if (BaseApplication.supportOaid) BaseApplication.oaid else ""
                        } else {
                            MobileInfoUtil.getIMEI(activity)
                        }
                    }


                NetWorkManager.ApiGet("cooper/api/app/activation")
                    .addParam("taskId", activity.gameId)
                    .addParam("userId", userEntity.id.toString())
                    .addParam("imei", imei)
                    .tag(this)
                    .request(object : ACallback<String>() {
                        override fun onSuccess(json: String) {
                            // Only the presence of the "userinfo" object is checked; its contents
                            // are not read here.
                            if (JSON.parseObject(json).getJSONObject("userinfo") == null) {
                                ToastUtil.shortshow(activity.getActivity(), "没有账户可激活")
                            } else {
                                ToastUtil.shortshow(activity.getActivity(), "绑定成功")
                                // autoRefresh reloads the detail screen so the new binding shows
                                // up.
                                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .autoRefresh()
                            }

                        }

                        // Failures go through the activity's shared code check before the message
                        // is toasted.
                        override fun onFail(errCode: Int, errMsg: String) {
                            activity.checkCode(errCode, errMsg)
                            ToastUtil.shortshow(activity.getActivity(), errMsg)
                        }
                    })
            }
        }
    }

    /**
     * Denied permissions are ignored, so no activation is attempted.
     */
    override fun noPermission(denied: List<String>, quick: Boolean) {
    }
}
