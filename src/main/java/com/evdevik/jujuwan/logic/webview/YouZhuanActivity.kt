/*
 * Shows a titled page in a WebView, loaded after the phone-state permission is granted with the
 * user id and a device id. The device id is the OAID on API levels above 28 and the IMEI
 * otherwise. A JavaScript bridge named "android" lets the page check whether a package is
 * installed, launch an app, show a toast, reload itself and open a link in an external browser.
 * Install checks answer the page by calling its CheckInstall_Return function with 0 or 1 on the
 * view's thread, and also pass the package name through a Handler that stores it in pkgName.
 * initView must run before initData, and initData creates the handler before the bridge captures
 * it.
 */
package com.evdevik.jujuwan.logic.webview

import android.Manifest
import android.annotation.SuppressLint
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
import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.ThirdWebActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.utils.BrowserView
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class YouZhuanActivity : ThirdWebActivity(), View.OnClickListener {
    override fun initView() {
        val bar = findViewById<TitleBar>(R.id.title_bar)
        bar.setTitle("友赚频道")
        // webView and url are used in initData but are not declared in this class, so they come
        // from ThirdWebActivity.
        setWebView(findViewById(R.id.webView))
        rxPermissions = RxPermissions(this)
    }

    private var downloadUrl: String? = null


    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initData() {
        // The handler must exist before JavaScriptDownload is built in agree(), since the bridge
        // keeps the reference it receives; a null handler makes CheckInstall skip its message.
        initHanler()
        val userEntity = UserUtil.getInstance(this).userEntity
        PermissionUtil.requestPermission(rxPermissions, object : IPermissionListener {
            override fun agree() {
                var oaid = ""
                if (Build.VERSION.SDK_INT > 28) {
                    if (BaseApplication.supportOaid) {
                        oaid = BaseApplication.oaid
                    }
                } else {
                    oaid = MobileInfoUtil.getIMEI(this@YouZhuanActivity)
                }
                // deeplink is fixed at "100"; d is empty on API levels above 28 when OAID is not
                // supported.
                url = "https://anzhuo.uzhuanqian.com/#/yzPlayGame?" +
                        "channel=YOUR_CHANNEL&position=YOUR_POSITION&notitle=1&uid=" +
                        userEntity.id + "&d=" + oaid + "&deeplink=" + "100"
                webView.loadUrl(url)
                // The empty anonymous subclasses keep the default behaviour of BrowserView's
                // client classes.
                webView.setBrowserViewClient(object : BrowserView.BrowserViewClient() {
                })
                webView.setBrowserChromeClient(object : BrowserView.BrowserChromeClient(webView) {
                })
                webView.addJavascriptInterface(
                    JavaScriptDownload(this@YouZhuanActivity, webView, handler), "android"
                );
            }

            override fun refuse() {
                ToastUtil.shortshow(this@YouZhuanActivity, "权限不足")
            }

        }, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * A Handler built without a looper binds to the looper of the thread that calls initData; only
     * messages with what = 1 are read, and they carry the name under "packageName".
     */
    private fun initHanler() {
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        val bundle = msg.data
                        pkgName = bundle.getString("packageName")
                    }
                }
            }
        }
    }

    private lateinit var rxPermissions: RxPermissions
    /**
     * The last package name the page asked about, written on the handler's thread.
     */
    private var pkgName: String? = null

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Null until initHanler runs.
     */
    var handler: Handler? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_xianwan
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }


    /**
     * 供网页调用的 js 接口
     */
    class JavaScriptDownload(
        val context: Context, val pwv: BrowserView,
        val handler: Handler?
    ) {

        /**
         * 检查应用是否被安装
         *
         * 包名同时通过 handler 交给页面，结果放在 UI 线程的队列中回调给 js
         *
         * @param packageName
         */
        @JavascriptInterface
        fun CheckInstall(packageName: String) {
            // JavaScript interface methods run on a WebView background thread, so the name is
            // handed over through the handler and the view is touched only through post.
            val msg = handler?.obtainMessage()
            val bundle = Bundle()
            bundle.putString("packageName", packageName)
            msg?.data = bundle
            msg?.what = 1
            handler?.sendMessage(msg)
            // An empty name is only logged; the lookup still proceeds.
            if (TextUtils.isEmpty(packageName)) {
                LogUtil.e(context, "包名为空")
            }
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.e("YouZhuanActivity", "YouZhuanActivity=CheckInstall=enter catch");
            }
            // packageInfo is null only when getPackageInfo threw NameNotFoundException, so the
            // page receives 0; any successful lookup sends 1.
            if (packageInfo == null) {
                //没有安装过
                pwv?.post(object : Runnable {
                    override fun run() {
                        pwv.loadUrl("javascript:CheckInstall_Return(0)")
                    }
                })
            } else {
                //已经安装过
                pwv?.post(object : Runnable {
                    override fun run() {
                        pwv.loadUrl("javascript:CheckInstall_Return(1)")
                    }
                })
            }
        }

        @JavascriptInterface
        fun AwallOpen(packageName: String) {
            // An empty name is logged and nothing is launched.
            if (TextUtils.isEmpty(packageName)) {
                LogUtil.e(context, "包名为空")
            } else {
                try {
                    val packageManager: PackageManager =
                        context.getPackageManager()
                    // getLaunchIntentForPackage returns null when there is no launchable activity
                    // for the package; !! turns that into an exception, and the catch below shows
                    // the manual-open toast.
                    val intent: Intent = packageManager.getLaunchIntentForPackage(packageName)!!
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    ToastUtil.shortshow(context, "请手动打开")
                }
            }
        }

        /**
         * 调用原生的Toast
         */
        @JavascriptInterface
        fun popout(message: String) {
            // Empty messages are dropped, so no blank toast appears.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.shortshow(context, message)
            }
        }

        /**
         * 重新加载页面
         */
        @JavascriptInterface
        fun refresh() {
            // The reload is posted to the view's thread because bridge calls arrive on another
            // thread.
            pwv?.post(object : Runnable {
                override fun run() {
                    pwv.reload()
                }
            })
        }

        /**
         * 使用浏览器打开链接
         */
        @JavascriptInterface
        fun openBrowser(url: String) {
            // Builds an ACTION_VIEW intent for the given URI and starts it from the activity
            // context, leaving the system to pick the handling app.
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(url)
            intent.data = content_url
            context.startActivity(intent)
        }

    }
}
