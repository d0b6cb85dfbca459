/*
 * Hosts a third-party offer wall in a WebView and lets its pages query, download, open and browse
 * to apps. After the phone-state permission is granted, the activity builds a signed query string
 * from device and user identifiers, loads it, and exposes JavaScriptDownload to the page as
 * "android". Downloads started by the WebView itself or by the page's InstallAPP both run through
 * okdownload and share the downloadTask field. initView must run before initData, because initData
 * uses rxPermissions and the WebView that initView sets up.
 */
package com.evdevik.jujuwan.logic.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.EncryptUtils
import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.ThirdWebActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.down.DownloadListenerImpl
import com.evdevik.jujuwan.utils.AndroidUtils
import com.evdevik.jujuwan.utils.BrowserView
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.liulishuo.okdownload.DownloadTask
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Locale

class TaoJin91Activity : ThirdWebActivity() {
    /**
     * Holds the latest task from either download path; each new download replaces the reference to
     * the previous one.
     */
    private var downloadTask: DownloadTask? = null

    /**
     * Assigned in initView, so initData has to run after it or this throws as uninitialized.
     */
    private lateinit var rxPermissions: RxPermissions
    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle("91淘金")
        rxPermissions = RxPermissions(this)
        setWebView(findViewById(R.id.main_web_view))
    }

    override fun initData() {
        val userEntity = UserUtil.getInstance(this).userEntity
        // The request is asynchronous, so the download listener below is attached right away,
        // whether or not the permission is granted.
        PermissionUtil.requestPermission(rxPermissions, object : IPermissionListener {
            override fun agree() {
                //获取手机识别码
                var imei = ""
                var oaid = ""
                //首先判断当前安卓版本是否是安卓10版本及以上
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // SDK_INT above P means API 29 or later (Android 10+), where only the OAID is
                    // sent and imei stays empty. On API 28 or lower the IMEI is read and oaid
                    // stays empty. Either way one slot is empty, giving two adjacent '#' in the
                    // sign string.
                    if (BaseApplication.supportOaid) {
                        oaid = BaseApplication.oaid
                    }
                } else {
                    imei = MobileInfoUtil.getIMEI(this@TaoJin91Activity)
                }
                //拼接签名注意顺序
                val sign =
                    imei + "#" + Build.MODEL + "#" + userEntity.id + "#YOUR_MT_ID#" + oaid + "#" + Build.VERSION.RELEASE + "#" + "YOUR_APP_SECRET"

                //先转为字节数组
                val bytes = sign.toByteArray()
                //进行Base64编码
                var mySign = Base64.encodeToString(bytes, Base64.NO_WRAP)
                //去除空格
                mySign = mySign.trim { it <= ' ' }
                //进行MD5转换
                mySign = EncryptUtils.encryptMD5ToString(mySign)
                // Forces the hex digest to lowercase, so the sign value always has the same case.
                mySign = mySign.lowercase(Locale.getDefault())

                // Carries the same fields that feed the sign, apart from the trailing secret
                // segment, which is never sent.
                url =
                    "https://app.91taojin.com/?" + "MtId=" + "YOUR_MT_ID" + "&MtIDUser=" + userEntity.id + "&IMEI=" + imei + "&MobileModel=" + Build.MODEL + "&OAID=" + oaid + "&SysVer=" + Build.VERSION.RELEASE + "&sign=" + mySign
                LogUtil.i(this@TaoJin91Activity, "初始化:$url")
                // Only the load is posted to the UI thread. The client setup and interface
                // registration below run directly in the agree callback.
                runOnUiThread { getWebView().loadUrl(url) }

                // 网页打开监听
                getWebView().setBrowserViewClient(object : BrowserView.BrowserViewClient() {})
                getWebView().setBrowserChromeClient(object : BrowserView.BrowserChromeClient(getWebView()) {})
                // The page reaches these methods as window.android; every method in
                // JavaScriptDownload must keep @JavascriptInterface.
                getWebView().addJavascriptInterface(
                    JavaScriptDownload(
                        this@TaoJin91Activity,
                        getWebView()
                    ), "android"
                )

            }

            override fun refuse() {
                ToastUtil.shortshow(this@TaoJin91Activity, "权限不足")
            }
        }, Manifest.permission.READ_PHONE_STATE)

        getWebView().setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String,
                userAgent: String,
                contentDisposition: String,
                mimetype: String,
                contentLength: Long
            ) {
                var downloadName: String
                try {
                    // The name is the text after the last '/'. A URL ending in /files/game.apk
                    // gives "game.apk", and one ending in '/' gives "", which falls back to the
                    // app name.
                    downloadName = url.substring(url.lastIndexOf("/") + 1)
                    if (downloadName.isEmpty()) {
                        downloadName = getResources().getString(R.string.app_name)
                    }
                } catch (e: Exception) {
                    downloadName = getResources().getString(R.string.app_name)
                }

                val filePath = AndroidUtils.getDownloadFile(this@TaoJin91Activity)
                // setPassIfAlreadyCompleted(false) makes a URL that was already fetched download
                // again rather than be skipped.
                downloadTask = DownloadTask.Builder(url, filePath)
                    .setFilename(downloadName)
                    // the minimal interval millisecond for callback progress
                    .setMinIntervalMillisCallbackProcess(30) // do re-download even if the task has already been completed in the past.
                    .setPassIfAlreadyCompleted(false)
                    .build()
                downloadTask?.enqueue(DownloadListenerImpl(applicationContext))
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xianwan
    }

    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar;
    }

    /**
     * 下载APK的作用以及监听
     * js的接口方法必须用上@JavascriptInterface注解，否则无法在js中使用对应方法
     */
    inner class JavaScriptDownload(
        val context: Context,
        pwv: BrowserView?
    ) {
        /**
         * Stored but not read by any method shown here.
         */
        val pwv: BrowserView?

        init {
            this.pwv = pwv
        }

        /**
         * 检查网页传递的包名，是否已经安装
         */
        @JavascriptInterface
        fun CheckInstall(pkgName: String): Int {
            val packageManager: PackageManager
            var packageInfo: PackageInfo? = null
            if (TextUtils.isEmpty(pkgName)) {
                LogUtil.e("TaoJin91Activity", "包名为空")
                return 2
            }
            // A missing package raises NameNotFoundException. The catch logs it and leaves
            // packageInfo null, so the method returns 2.
            try {
                packageManager = context.getPackageManager()
                packageInfo = packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.e("TaoJin91Activity", "CheckInstall=enter catch")
            }
            //没安装:2
            //安装:1
            if (packageInfo != null) {
                return 1
            }
            return 2
        }

        /**
         * 下载apk安装包
         */
        @JavascriptInterface
        fun InstallAPP(downUrl: String) {
            val appName = context.getResources().getString(R.string.app_name)
            val filePath = AndroidUtils.getDownloadFile(context)

            // Every page-triggered download is saved under the app's own name, whatever the URL
            // is. A second InstallAPP call therefore targets the same file name in the same
            // folder.
            downloadTask = DownloadTask.Builder(downUrl, filePath)
                .setFilename(appName)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30) // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build()
            downloadTask?.enqueue(DownloadListenerImpl(context))
        }

        /**
         * 根据包名打开应用
         */
        @JavascriptInterface
        fun OpenAPP(pkgName: String) {
            // An empty name only logs; the page receives no signal.
            if (TextUtils.isEmpty(pkgName)) {
                LogUtil.e(context, "包名为空")
                return
            }
            // Any exception while getting or starting the launch intent is caught and replaced by
            // a toast asking the user to open the app by hand.
            try {
                val intent = context.getPackageManager().getLaunchIntentForPackage(pkgName)
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.shortshow(context, "请手动打开")
            }
        }

        /**
         * Closes this activity from the page; the cast needs context to be this TaoJin91Activity,
         * as it is when created in initData.
         */
        @JavascriptInterface
        fun exit() {
            (context as TaoJin91Activity).finish()
        }

        @JavascriptInterface
        fun Browser(url: String) {
            // Passes the page's URL unchanged to an ACTION_VIEW intent, so the system chooses
            // which app opens it.
            var uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }
}
