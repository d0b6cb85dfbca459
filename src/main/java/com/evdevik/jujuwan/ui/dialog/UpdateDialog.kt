/*
 * Shows an app-update prompt whose button drives an APK download and then an install request. The
 * Builder fills the layout through chained setters. A click on the update button asks for storage
 * permission, creates a DownloadHandler and registers the Builder itself as its
 * OnDownloadListener. Progress and status callbacks come back into downloadProgressChange and
 * downloadStateChange, which store the status in mDownloadStatus and relabel the button. The next
 * click is routed by that stored status, so setVersionName and setDownloadUrl must be called
 * before the user can press the button.
 */
package com.evdevik.jujuwan.ui.dialog

import android.app.DownloadManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.ui.dialog.update.DownloadHandler
import com.evdevik.jujuwan.ui.progress.NumberProgressBar
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tbruyelle.rxpermissions2.RxPermissions

class UpdateDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener,  OnDownloadListener {

        // 应用版本名称
        private var versionName: String = ""

        // 新 APK 文件名
        private var apkFileName: String? = null

        // 下载地址
        private var mDownloadUrl: String? = null
        // 下载状态，-1 表示尚未开始
        private var mDownloadStatus = -1

        // 关闭按钮
        private val mCloseView: ImageView
        // 应用版本名
        private val mNameView: TextView
        // 更新内容
        private val mContentView: TextView
        // 进度条
        private val mProgressView: NumberProgressBar
        // 升级按钮
        private val mUpdateView: TextView

        private val rxPermission :RxPermissions = RxPermissions(activity)

        private var mListener: OnDownLoadListener? = null

        /**
         * Null until storage permission is granted, and each startDownload replaces it with a new
         * handler, so the safe calls below do nothing if no download was ever started.
         */
        private var mDownloadHandler: DownloadHandler? = null

        init {
            setContentView(R.layout.dialog_update)
            setAnimStyle(android.R.style.Animation_Toast)

            mCloseView = findViewById(R.id.close)
            mNameView = findViewById(R.id.tv_dialog_update_name)
            mContentView = findViewById(R.id.tv_dialog_update_content)
            mProgressView = findViewById(R.id.pb_dialog_update_progress)
            mUpdateView = findViewById(R.id.tv_dialog_update_update)

            mUpdateView.setOnClickListener(this)
            mCloseView.setOnClickListener(this)
        }

        /**
         * 设置版本名
         */
         fun setVersionName(name: CharSequence): Builder {
            mNameView.text = "发现新版本$name"
            versionName =  name.toString()
            return this
        }

        /**
         * 设置更新日志
         */
         fun setUpdateLog(text: CharSequence?): Builder {
            mContentView.text = text
            mContentView.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }

        /**
         * 设置是否强制更新
         */
      fun setForceUpdate(force: Boolean): Builder {
            mCloseView.visibility = if (force) View.GONE else View.VISIBLE
            setCancelable(!force)
            return this
        }

        /**
         * 设置下载地址
         */
        fun setDownloadUrl(url: String): Builder {
            mDownloadUrl = url
            return this
        }

        fun setDownloadListener(listener: OnDownLoadListener): Builder {
            mListener = listener
            return this
        }


        override fun onClick(v: View) {
            if (v === mCloseView) {
                dismiss()
            } else if (v === mUpdateView) {
                // The stored status picks the action. With the initial -1 or STATUS_FAILED, the
                // else branch starts a new download. Pending, running or paused ignore the click,
                // so a second download is not started on top of the first.
                when (mDownloadStatus) {
                    // After success the button reads install, and replaying the success state
                    // requests install permission again and reopens the downloaded file.
                    DownloadManager.STATUS_SUCCESSFUL -> downloadStateChange(mDownloadStatus)
                    DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED -> {}
                    else -> startDownload()
                }
            }

        }




        /**
         * 下载进度发生变化
         *
         * @param progress          当前进度
         */
        override fun downloadProgressChange(progress: Int) {
            mProgressView.progress = progress
        }

        /**
         * 下载状态发生变化
         *
         * @param state             当前状态
         */
        override fun downloadStateChange(state: Int) {
            // The status is saved first so that onClick sees the latest value, while the branches
            // below only update the views.
            mDownloadStatus = state
            when (state) {
                DownloadManager.STATUS_PENDING -> mUpdateView.text = "等待下载"
                DownloadManager.STATUS_RUNNING -> {
                    mUpdateView.text = "下载中"
                    mProgressView.visibility = View.VISIBLE
                }
                DownloadManager.STATUS_PAUSED -> mUpdateView.text = "暂停中"
                DownloadManager.STATUS_SUCCESSFUL -> {
                    mUpdateView.text = "立即安装"
                    mProgressView.visibility = View.GONE
                    // 如果有安装权限就自动进行安装，没有就弹出授权对话框
                    XXPermissions.with(activity)
                        // 允许在授权的过程中进行多次权限请求
                        .constantRequest()
                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                        .request(object : OnPermission {

                            override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                                if (isAll) {
                                    // The file is opened only when every requested permission is
                                    // granted; otherwise the button stays on install, so a later
                                    // click retries.
                                    mDownloadHandler?.openDownloadFile()
                                }
                            }
                            override fun noPermission(denied: MutableList<String>, quick: Boolean) {

                            }
                        })
                  }
                DownloadManager.STATUS_FAILED -> {
                    mUpdateView.text = "下载失败"
                    // The partial file is removed, and the FAILED status stored above lets the
                    // next click start over through the else branch of onClick.
                    mDownloadHandler?.deleteDownloadFile()
                 }
              }
          }
        /**
         * 下载开始
         */
        fun startDownload() {
            // Everything after the permission request happens in the callback, so the download
            // starts only once the whole storage group is granted.
            XXPermissions.with(activity) // 允许在授权的过程中进行多次权限请求
                    .constantRequest()
                    .permission(*Permission.Group.STORAGE)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                            if (isAll) {
                                mDownloadHandler = DownloadHandler(activity)
                                mDownloadHandler?.setDownloadListener(this@Builder)
                                apkFileName = "jujuwan" + versionName + ".apk"
                                // A false result keeps the dialog closable and shows a start
                                // failure. A true result locks the dialog open by turning off
                                // cancelling and hiding the close button.
                                val hasDownload = mDownloadHandler?.createDownload(mDownloadUrl!!, apkFileName!!,"")!!

                                if (!hasDownload) {
                                    mUpdateView.text = "启动下载失败"
                                } else {
                                    setCancelable(false)
                                    mCloseView.visibility = View.GONE
                                }
                            }

                        }
                        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                         }
                    })
        }



         interface OnDownLoadListener {
             fun onFail()
             fun onSuccess(apkFileName: String)
         }

         }


    /**
     * These are the callbacks the Builder receives from DownloadHandler. The state values are the
     * DownloadManager STATUS_* constants that downloadStateChange and onClick compare against.
     */
    interface OnDownloadListener {

        /**
         * 下载进度发生变化
         *
         * @param progress          当前进度
         */
        fun downloadProgressChange(progress: Int)

        /**
         * 下载状态发生变化
         *
         * @param state             当前状态
         */
         fun downloadStateChange(state: Int)
    }
}
