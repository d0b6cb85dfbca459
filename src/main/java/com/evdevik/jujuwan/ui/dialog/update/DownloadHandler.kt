/*
 * Queues one APK download, watches the download provider and turns each change message into
 * listener calls on the main thread. createDownload records the download id and registers the
 * observer. handleMessage reports progress on every message but reports a state only when it
 * differs from the last one. It stops observing once the download succeeds or fails.
 */
package com.evdevik.jujuwan.ui.dialog.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evdevik.jujuwan.ui.dialog.UpdateDialog

/**
 * Downloads the new APK through the system DownloadManager into the app's download folder.
 * A DownloadObserver on the download provider sends each change here (what = status, arg1 = total
 * bytes, arg2 = bytes so far), and it is passed on to the listener as a percentage and as a state
 * change. openDownloadFile hands the finished APK to the installer.
 */
class DownloadHandler(private val context: Context) : Handler(Looper.getMainLooper()) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private var listener: UpdateDialog.OnDownloadListener? = null
    private var observer: DownloadObserver? = null
    /**
     * A value of -1 means nothing is queued yet; lastStatus starts at -1, so the first status
     * always counts as a change.
     */
    private var downloadId = -1L
    private var lastStatus = -1

    fun setDownloadListener(listener: UpdateDialog.OnDownloadListener) {
        this.listener = listener
    }

    /** Starts downloading url into fileName; false when the download could not be queued. */
    fun createDownload(url: String, fileName: String, description: String): Boolean {
        return try {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription(description)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            downloadId = downloadManager.enqueue(request)
            val query = DownloadManager.Query().setFilterById(downloadId)
            observer = DownloadObserver(this, downloadManager, query)
            // Notify-for-descendants is on, so a change under this path, including the row of this
            // one download, reaches the observer.
            context.contentResolver.registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer!!)
            // This first PENDING message has no sizes, so it reports only the queued state, before
            // the provider sends anything.
            sendMessage(obtainMessage(DownloadManager.STATUS_PENDING, 0, 0))
            true
        } catch (e: Exception) {
            // Any exception while building, queuing or observing the request makes the result
            // false.
            false
        }
    }

    override fun handleMessage(msg: Message) {
        if (msg.arg1 > 0) {
            // Multiplying as Long avoids Int overflow once more than 21,474,836 bytes have
            // arrived; for example, 5,000,000 of 20,000,000 bytes gives 25. A total of 0 or less
            // skips the report, so there is no division by zero.
            listener?.downloadProgressChange((msg.arg2.toLong() * 100 / msg.arg1).toInt())
        }
        if (msg.what != lastStatus) {
            lastStatus = msg.what
            // Success and failure are final states, so the observer is unregistered and dropped
            // there.
            if (lastStatus == DownloadManager.STATUS_SUCCESSFUL || lastStatus == DownloadManager.STATUS_FAILED) {
                observer?.let { context.contentResolver.unregisterContentObserver(it) }
                observer = null
            }
            listener?.downloadStateChange(lastStatus)
        }
    }

    /** Opens the downloaded APK with the package installer. */
    fun openDownloadFile() {
        // Nothing happens when the manager has no file URI for the id.
        val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        // NEW_TASK lets a context that is not an activity start the installer, and the read grant
        // lets the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** Removes the download and its file. */
    fun deleteDownloadFile() {
        if (downloadId != -1L) {
            downloadManager.remove(downloadId)
        }
    }
}
