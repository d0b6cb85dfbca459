/*
 * Loads a signed web page into a BrowserView and lets that page drive a native download button.
 * The page calls methods on JavaScriptDownload, which is registered under the name "android".
 * Those calls either answer the page through javascript: URLs posted to the view, or send a
 * Message to the activity's handler, which stores the download URL and package name and updates
 * tv_start_download. Tapping that button launches the stored package if it is installed; otherwise
 * it requests the install-packages permission and enqueues a DownloadTask for the stored URL.
 * initHandler has to run before the bridge is built, because the bridge receives the handler as a
 * non-null value.
 */
package com.evdevik.jujuwan.logic.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.EncryptUtils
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
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.liulishuo.okdownload.DownloadTask
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_xiangwan.*

class XiangWanActivity : ThirdWebActivity(), View.OnClickListener {

    // Created in initView and used by initData for the phone-state request, so it must be set
    // before initData runs.
    private lateinit var rxPermissions: RxPermissions
    private var title: String = ""
    // Package name last reported by the page through CheckInstall (message what 1). It stays empty
    // until then, and onClick uses it to choose between launching the app and downloading it.
    private var pkgName: String = ""
    // Set only by the page's initPceggsData call (message what 0). The download branch of onClick
    // dereferences it with !!, so the page must report it before the button is tapped in that
    // case.
    private var downloadUrl: String? = null
    var handler: Handler? = null
    // Holds the most recently enqueued task; each tap that reaches the download branch with
    // permission replaces it.
    private var downloadTask: DownloadTask? = null
    override fun initView() {
        title_bar.title = "享玩频道"
        this.rxPermissions = RxPermissions(this)
        tv_start_download.setOnClickListener(this)
        setWebView(findViewById<BrowserView>(R.id.mBrowserView))
    }

    // initHandler runs first so that handler is already non-null when agree() passes handler!! to
    // the bridge.
    override fun initData() {
        initHandler()

        // The page is loaded only after READ_PHONE_STATE is granted. On refusal, nothing is loaded
        // and only a toast is shown.
        PermissionUtil.requestPermission(rxPermissions,
                object : IPermissionListener {
                    override fun agree() {
                        //获取用户信息实体类对象
                        val userEntity = UserUtil.getInstance(this@XiangWanActivity).userEntity
                        //获取设备标识：高版本用OAID，低版本用IMEI
                        val imei: String
                        // Above API 28 the OAID is used, or an empty string when BaseApplication
                        // reports OAID as unsupported. At API 28 and below the IMEI is read, which
                        // relies on the phone-state permission just granted.
                        if (Build.VERSION.SDK_INT > 28) {
                            imei = if (BaseApplication.supportOaid) BaseApplication.oaid else ""
                        } else {
                            imei = MobileInfoUtil.getIMEI(this@XiangWanActivity)
                        }
                        // userEntity is asserted non-null, so a missing user entity throws here,
                        // before any page is loaded.
                        val subScriber = userEntity!!.subScriber
                        val userId = subScriber.userId
                        //把imei,pid,useid和对应KEY值组合起来，再加密
                        //字符串:imei,pid,useid和对应KEY值
                        val str = "YOUR_PID" + imei + "2" + userId + "YOUR_APP_KEY"
                        //使用MD5加密
                        val sign = EncryptUtils.encryptMD5ToString(str).toLowerCase()
                        val appId = "YOUR_PID"
                        val phoneCode = imei
                        // ptype 2 matches the literal "2" inside the signed string. Changing one
                        // without the other makes keycode disagree with the query values.
                        val ptype = 2
                        // keycode is the lowercase hex MD5 of pid, device id, ptype, user id and
                        // key concatenated in that order. The query carries the same device id,
                        // pid and user id alongside it.
                        url = "https://ifsapp.pceggs.com/Pages/IntegralWall/IW_Awall_adList.aspx?ptype=" + ptype + "&deviceid=" + phoneCode +
                                "&pid=" + appId + "&userid=" + userId + "&newversion=1&keycode=" + sign
                        webView.loadUrl(url)
                        webView.setBrowserViewClient(object : BrowserView.BrowserViewClient() {})
                        webView.setBrowserChromeClient(object : BrowserView.BrowserChromeClient(webView) {

                        })
                        webView.addJavascriptInterface(JavaScriptDownload(this@XiangWanActivity, webView,handler!!), "android")
                    }

                    override fun refuse() {
                        ToastUtil.shortshow(this@XiangWanActivity, "权限不足")
                    }
                },
                Manifest.permission.READ_PHONE_STATE
        )

    }


    // Methods marked @JavascriptInterface are called on a WebView background thread rather than
    // the main thread. For that reason, every method here that touches the view posts a Runnable
    // to it, and button changes go through the handler.
    class JavaScriptDownload(val context: Context, val pwv: BrowserView?, val handler: Handler) {
        @JavascriptInterface
        fun initPceggsData(showType: String, buttonType: String, buttonName: String, downUlr: String) {
            // These bundle keys must match the keys read in the handler's case 0, including the
            // spelling "downUlr".
            val message = Message()
            val data = Bundle()
            data.putString("showType", showType)
            data.putString("buttonType", buttonType)
            data.putString("buttonName", buttonName)
            data.putString("downUlr", downUlr)
            message.data = data
            message.what = 0
            handler.sendMessage((message))
        }

        @JavascriptInterface
        fun CheckInstall(packageName: String) {
            // The name is sent to the activity before the empty check, so pkgName is overwritten
            // even when the page passes an empty name. The check below only logs.
            val message = Message()
            val data = Bundle()
            data.putString("packageName", packageName)
            message.data = data
            message.what = 1
            handler.sendMessage((message))
            if (TextUtils.isEmpty(packageName)) {
                LogUtil.e(context, "包名为空")
            }
            // An absent package makes getPackageInfo throw NameNotFoundException. The catch leaves
            // packageInfo null, which the page receives as CheckInstall_Return(0); an installed
            // package yields CheckInstall_Return(1).
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.e("XianWanActivity", "XianWanActivity=CheckInstall=enter catch")
            }
            //判断是否已安装
            if (packageInfo != null) {
                pwv!!.post(object : Runnable {
                    override fun run() {
                        pwv!!.loadUrl("javascript:CheckInstall_Return(1)")
                    }
                })
            } else {
                pwv!!.post(object : Runnable {
                    override fun run() {
                        pwv!!.loadUrl("javascript:CheckInstall_Return(0)")
                    }
                })
            }

        }

        /**
         * An empty name returns before any lookup. If the package has no launch intent,
         * startActivity fails, and any exception from either call becomes a toast asking the user
         * to open the app manually.
         */
        @JavascriptInterface
        fun AwallOpen(packageName: String) {
            if (TextUtils.isEmpty(packageName)) {
                LogUtil.e(context, "包名为空")
                return
            }
            try {
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.shortshow(context, "请手动打开")
            }
        }

        @JavascriptInterface
        fun popout(message: String) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.shortshow(context, message)
            }
        }

        /**
         * reload is posted to the view because this method runs off the main thread. A null view
         * is skipped silently.
         */
        @JavascriptInterface
        fun refresh() {
            if (pwv != null) {
                pwv!!.post(object : Runnable {
                    override fun run() {
                        pwv!!.reload()
                    }
                })
            }
        }

        /**
         * The URL is parsed as given and handed to whichever activity handles ACTION_VIEW.
         */
        @JavascriptInterface
        fun openBrowser(url: String) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse(url)
            intent.data = uri
            context.startActivity(intent)

        }

    }


    // Bridge messages are handled here on the thread that created the handler. what 0 sets
    // downloadUrl and the button's text, visibility and enabled state; what 1 sets pkgName; any
    // other code is ignored.
    private fun initHandler() {
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        val bundle = msg.data
                        //状态0隐藏，1显示
                        val show = bundle.getString("showType")
                        //0是否可点击。1可以
                        val input = bundle.getString("buttonType")
                        val buttonName = bundle.getString("buttonName")
                        downloadUrl = bundle.getString("downUlr")
                        // Only the exact string "0" hides the button. Any other showType,
                        // including null, shows it. buttonType follows the same rule for the
                        // enabled state.
                        if ("0" == show) {
                            tv_start_download.visibility = View.GONE
                        } else {
                            tv_start_download.visibility = View.VISIBLE
                        }
                        tv_start_download.setText(buttonName)
                        if ("0" == input) {
                            tv_start_download.setEnabled(false)
                        } else {
                            tv_start_download.setEnabled(true)
                        }
                    }
                    1 -> {
                        val bundle = msg.data
                        pkgName = bundle.getString("packageName") ?: ""
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_start_download -> {
                // An empty pkgName is only logged, and the installed-package lookup below still
                // runs with it.
                if (TextUtils.isEmpty(pkgName)) {
                    LogUtil.e(this, "包名为空")
                }
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = packageManager.getPackageInfo(pkgName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    LogUtil.e("XianWanActivity", "XianWanActivity=CheckInstall=enter catch")
                }
                //判断是否已安装
                if (packageInfo != null) {
                    try {
                        val intent = packageManager.getLaunchIntentForPackage(pkgName)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.shortshow(this, "请手动打开")
                    }
                } else {
                    // The name is the text after the last slash. If it lacks ".apk", it is cut to
                    // its last 10 characters and the suffix is appended. For example,
                    // "get?id=abcdef123456" (19 chars) becomes "cdef123456.apk", and a URL ending
                    // in "/" gives ".apk".
                    var fileName = downloadUrl!!.substring(downloadUrl!!.lastIndexOf("/") + 1)
                    if (!fileName.contains(".apk")) {
                        if (fileName.length > 10) {
                            fileName = fileName.substring(fileName.length - 10)
                        }
                        fileName = fileName + ".apk"
                    }

                    // startDownApp() is sent to the page before the permission request, so the
                    // page is notified whether or not the permission is then granted.
                    webView.post(object : Runnable {
                        override fun run() {
                            webView.loadUrl("javascript:startDownApp()")
                        }
                    })

                    //安装应用需要申请的权限
                    XXPermissions.with(activity)
                            .constantRequest()
                            //申请安装包权限
                            .permission(Permission.REQUEST_INSTALL_PACKAGES)
                            .request(object : OnPermission {
                                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                                    ToastUtil.shortshow(this@XiangWanActivity, "权限不足")
                                }

                                // The download uses the fileName computed for this tap and the
                                // downloadUrl held at the time permission is granted. Progress and
                                // completion are reported to DownloadListenerImpl with the
                                // application context, so the listener does not keep this activity
                                // alive.
                                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                                    val savePath = AndroidUtils.getDownloadFile(this@XiangWanActivity)
                                    downloadTask = DownloadTask.Builder(downloadUrl!!, savePath)
                                            .setFilename(fileName)
                                            // the minimal interval millisecond for callback progress
                                            .setMinIntervalMillisCallbackProcess(30)
                                            // do re-download even if the task has already been completed in the past.
                                            .setPassIfAlreadyCompleted(false)
                                            .build()
                                    downloadTask?.enqueue(DownloadListenerImpl(applicationContext))
                                }

                            })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiangwan
    }

    // The title bar id comes from the R class of the com.today.step.lib package rather than from
    // this app's own R.
    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar
    }
}
