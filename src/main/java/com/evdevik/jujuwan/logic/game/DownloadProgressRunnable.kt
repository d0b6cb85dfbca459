/*
 * Runnable that, on each run, reads OkDownload's current status for the task and pushes its
 * downloaded offset and total length to the activity's download button progress bar.
 */
package com.evdevik.jujuwan.logic.game

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.ui.progress.DownloadButtonProgressBar
import com.evdevik.jujuwan.utils.AndroidUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil

class DownloadProgressRunnable(
    private val task: DownloadTask
    , private val activity: GameDetailActivity
) : Runnable {

    override fun run() {
        val info = StatusUtil.getCurrentInfo(task)
        // When no info exists yet, the bar is left untouched.
        if (info != null) {
            AndroidUtils.calcProgressToView(activity.findViewById<DownloadButtonProgressBar>(R.id.download_btn)
                , info.totalOffset, info.totalLength)
        }
    }
}
