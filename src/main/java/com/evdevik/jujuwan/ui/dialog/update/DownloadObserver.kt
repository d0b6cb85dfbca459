/*
 * Forwards DownloadManager progress to a Handler: on each content change, onChange runs the stored
 * query and posts one message with the first row's total size, bytes so far and status, or posts
 * nothing if no row matches.
 */
package com.evdevik.jujuwan.ui.dialog.update

import android.app.DownloadManager
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler

class DownloadObserver(mHandler: Handler, mDownloadManager: DownloadManager, mQuery: DownloadManager.Query) : ContentObserver(mHandler) {
    val mHandler: Handler
    val mDownloadManager: DownloadManager
    val mQuery: DownloadManager.Query

    override fun onChange(selfChange: Boolean) {
        // 通过ContentObserver来监听下载的进度
        val cursor: Cursor = mDownloadManager.query(mQuery)
        // An empty cursor means the download entry is gone, so there is nothing to report.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return
        }
        val total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        val downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        cursor.close()
        // The receiver reads the total size from arg1, the bytes so far from arg2 and the
        // DownloadManager status from what, so arg1=1000 and arg2=250 mean a quarter is done.
        val msg = mHandler.obtainMessage()
        msg.arg1 = total
        msg.arg2 = downloaded
        msg.what = status
        mHandler.sendMessage(msg)
    }

    init {
        this.mDownloadManager = mDownloadManager
        this.mHandler = mHandler
        this.mQuery = mQuery
    }
}
