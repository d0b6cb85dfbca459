/*
 * Shows an offer-list web page in a WebView and gives the page a JavaScript bridge back into the
 * app. initView binds the title bar and web view and creates the RxPermissions helper, which
 * initData then uses to ask for phone-state permission. Once that permission is granted, initData
 * builds a signed query string from the device identifier, the optional OAID, the SDK level and
 * the user's spm value, and loads the page. The page calls the object registered as "android" to
 * check whether a package is installed, download an APK, launch an app or open a link in a
 * browser.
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
import android.view.View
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
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.liulishuo.okdownload.DownloadTask
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Locale

class XianWanActivity : ThirdWebActivity(), View.OnClickListener {

    /**
     * Created in initView, and initData passes it to PermissionUtil, so initView must run before
     * initData.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds the most recent download started by InstallAPP, and each new request replaces it.
     */
    var downloadTask: DownloadTask? = null



    override fun initView() {
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.setTitle("闲玩频道")
        webView = findViewById(R.id.web_view)
        rxPermissions = RxPermissions(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        PermissionUtil.requestPermission(
            rxPermissions,
            object : IPermissionListener {
                override fun agree() {
                    // When the IMEI is null or blank, the device id becomes "0". The OAID is then
                    // sent instead if the app reports OAID support; otherwise msaoaid stays empty.
                    var deviceid: String? = MobileInfoUtil.getIMEI(this@XianWanActivity)
                    var msaoaid = ""
                    if (deviceid.isNullOrBlank()) {
                        if (BaseApplication.supportOaid) {
                            msaoaid = BaseApplication.oaid
                        }
                        deviceid = "0"
                    }
                    val androidosv = Build.VERSION.SDK_INT


                    // MD5(appid+deviceid+msaoaid+androidosv+ptype+appsign+key)
                    val userEntity = UserUtil.getInstance(this@XianWanActivity).getUserEntity()
                    val spm: String = userEntity.spm
                    // The order of concatenation has to match the signing order in the comment
                    // above. For example, with deviceid "0", an empty msaoaid and SDK 30, the
                    // middle of the string reads "0" + "" + "30" + "2".
                    var keycode = "YOUR_XW_APP_ID" + deviceid + msaoaid + androidosv + "2" + spm + "YOUR_XW_APP_SECRET"
                    // The MD5 hex digest is lowercased before it is appended to the URL as
                    // keycode.
                    keycode = EncryptUtils.encryptMD5ToString(keycode).lowercase(Locale.getDefault())
                    url = "https://h5.51xianwan.com/try/try_list_plus.aspx?"
                    url += "ptype=2"
                    url += "&androidosv="+androidosv
                    url += "&deviceid="+deviceid
                    url += "&msaoaid="+msaoaid
                    url += "&appid=YOUR_XW_APP_ID"
                    url += "&appsign="+spm
                    url += "&keycode="+keycode
                    // The load is posted to the UI thread because a WebView must be driven from
                    // that thread.
                    runOnUiThread { webView.loadUrl(url) }
                    webView.setBrowserViewClient(object : BrowserView.BrowserViewClient() {})
                    webView.setBrowserChromeClient(
                        object : BrowserView.BrowserChromeClient(webView) {

                        }
                    )
                }

                override fun refuse() {
                    ToastUtil.shortshow(this@XianWanActivity, "权限不足")
                }
            },
            Manifest.permission.READ_PHONE_STATE
        )
        // This runs whether or not the permission is granted. The name "android" is the object
        // that the page's scripts call.
        webView.addJavascriptInterface(JavaScriptDownload(this, webView), "android")
    }

    /**
     * 下载回调
     */
    inner class JavaScriptDownload( val context: Context, val pwv: BrowserView) {
        /**
         * 判断应用是否已安装
         */
        @JavascriptInterface
        fun CheckInstall(pkgName: String) {
            if (TextUtils.isEmpty(pkgName)) {
                LogUtil.e(context, "包名为空")
            }
            var pi: PackageInfo? = null
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // That leaves pi null, so the page receives 0.
                pi = context.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.e("XianWanActivity", "CheckInstall=enter catch")
            }
            if (pi != null) {
                if (pwv != null) {
                    // JavascriptInterface methods run off the main thread, so the reply is posted
                    // to the view before loadUrl evaluates CheckInstall_Return.
                    pwv.post { pwv.loadUrl("javascript:CheckInstall_Return(1)") }
                }
            } else {
                if (pwv != null) {
                    pwv.post { pwv.loadUrl("javascript:CheckInstall_Return(0)") }
                }
            }
        }

        /**
         * 安装APP
         */
        @JavascriptInterface
        fun InstallAPP(url: String) {
            // The download starts only in hasPermission, after the install-packages permission is
            // granted. A denial only shows a toast.
            XXPermissions.with(getActivity()).constantRequest()
                .permission(Permission.REQUEST_INSTALL_PACKAGES).request(object : OnPermission {
                    override fun noPermission(denied: List<String>, quick: Boolean) {
                        ToastUtil.shortshow(this@XianWanActivity, "权限不足")
                    }

                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        // The file name is whatever follows the last slash, so
                        // ".../files/game.apk" gives "game.apk". A URL with no slash keeps the
                        // name "jujuwan".
                        var downloadFileUrl = "jujuwan"
                        val last = url.lastIndexOf("/")
                        if (last != -1) {
                            try {
                                downloadFileUrl = url.substring(last + 1)
                            } catch (e: IndexOutOfBoundsException) {
                            }
                        }
                        LogUtil.e("XianWanActivity", "$downloadFileUrl%")
                        val filepath = AndroidUtils.getDownloadFile(context)
                        downloadTask =
                            DownloadTask.Builder(url, filepath)
                                .setFilename(downloadFileUrl)
                                .setMinIntervalMillisCallbackProcess(30)
                                .setPassIfAlreadyCompleted(false)
                                .build()
                        // Progress and completion are handled by DownloadListenerImpl, which is
                        // given the application context.
                        downloadTask?.enqueue(DownloadListenerImpl(applicationContext))
                    }
                })

        }

        /**
         * 打开APP
         */
        @JavascriptInterface
        fun OpenAPP(pkgName: String) {
            if (TextUtils.isEmpty(pkgName)) {
                LogUtil.e(context, "包名为空")
                return
            }
            try {
                // getLaunchIntentForPackage returns null for a missing package or one without a
                // launcher entry. Starting that null intent throws, and the catch tells the user
                // to open the app by hand.
                startActivity(packageManager.getLaunchIntentForPackage(pkgName))
            } catch (e: Exception) {
                ToastUtil.shortshow(context, "请手动打开")
            }
        }

        /**
         * 浏览器打开
         */
        @JavascriptInterface
        fun Browser(url: String) {
            // The page supplies the URL string unchanged, and ACTION_VIEW lets the system choose
            // which app handles it.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // No view ids are matched, so clicks do nothing.
        when (v?.id) {

        }
    }

    override fun getLayoutId() = R.layout.activity_xianwan

    /**
     * The title id comes from the R class of the step library module, not from this app's R.
     */
    override fun getTitleId() = com.today.step.lib.R.id.title_bar
}
