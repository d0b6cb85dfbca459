/*
 * Handles the red packet check result for the game detail screen. When isHaveBag is "1" it shows
 * the unopened-packet dialog; agreeing posts getredbag with the game's task id and shows the
 * opened-packet dialog filled with the returned detail. Any other isHaveBag value shows nothing.
 * Failures at either step go through checkCode and a toast.
 */
package com.evdevik.jujuwan.logic.game

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.entity.GameRedCheck
import com.evdevik.jujuwan.entity.GameRedDetail
import com.evdevik.jujuwan.ui.dialog.GameOpenRedDialog
import com.evdevik.jujuwan.ui.dialog.GameUnOpenRedDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class CheckRedCallback(private val activity: GameDetailActivity) : ACallback<GameRedCheck>() {
    override fun onSuccess(data: GameRedCheck) {
        // Compared as a string, so only the exact value "1" opens the dialog.
        if (data.isHaveBag == "1") {
            GameUnOpenRedDialog.Builder(activity)
                .setOnCheckListener(object :
                    GameUnOpenRedDialog.OnCheckListener {
                    override fun onAgree() {
                        NetWorkManager.ApiPost("user/blossom/getredbag")
                            .addParam(
                                "taskid",
                                activity.gameInfo?.game?.gameTaskId.toString()
                            )
                            .tag(this)
                            .request(object : ACallback<GameRedDetail>() {
                                override fun onSuccess(data: GameRedDetail) {
                                    GameOpenRedDialog.Builder(activity).setData(data).show()
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    activity.checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(activity.getActivity(), errMsg)
                                }
                            })
                    }

                })
                .show()
        }
    }

    /**
     * Failure of the initial check shows no dialog.
     */
    override fun onFail(errCode: Int, errMsg: String) {
        activity.checkCode(errCode, errMsg)
        ToastUtil.shortshow(activity.getActivity(), errMsg)
    }
}
