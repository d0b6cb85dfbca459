/*
 * Loads a web page into a BrowserView once the phone-state permission is granted. The device is
 * identified by its OAID on API levels above 28, or by its IMEI otherwise. The request is signed
 * with a lowercase MD5 digest. initView must run before initData because the permission request
 * uses the RxPermissions object created there. The built address is kept in url so the back
 * handler can tell whether the page is still at its start, and a JavaScript bridge named "android"
 * is attached for the page to call.
 */
package com.evdevik.jujuwan.logic.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.EncryptUtils
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.utils.BrowserView
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.gyf.barlibrary.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions

class YouLeActivity : BaseActivity(), View.OnClickListener {
    override fun initView() {
        rxPermissions = RxPermissions(this)
    }

    override fun initImmersion() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true)
            .init()

    }

    private var url = ""

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun initData() {
        val userEntity: UserEntity = UserUtil.getInstance(this).userEntity
        PermissionUtil.requestPermission(rxPermissions, object : IPermissionListener {
            override fun agree() {
                var oaid = ""
                // On API levels above 28 the OAID is used only when the application reports
                // support for it; otherwise oaid stays empty, and that empty value goes into both
                // the query and the digest.
                if (Build.VERSION.SDK_INT > 28) {
                    if (BaseApplication.supportOaid) {
                        oaid = BaseApplication.oaid
                    }
                } else {
                    oaid = MobileInfoUtil.getIMEI(this@YouLeActivity)
                }
                // keycode is the MD5 of the channel id, oaid, post type "3" and the app secret,
                // joined in that order and lowercased; oaid and the post type also travel in the
                // query, so the same inputs appear on both sides.
                url = "https://wx.iskyshow.cn/youle-api/page/index.html#/FansCenter?channel_id=YOUR_CHANNEL_ID&user_code=" +
                        oaid + "&post_type=" + "3" + "&app_user_id=" + userEntity.id + "&keycode=" + EncryptUtils.encryptMD5ToString(
                    "YOUR_CHANNEL_ID" + oaid + "3" + "YOUR_APP_SECRET"
                ).toLowerCase()
                findViewById<BrowserView>(R.id.webView).loadUrl(url)
                findViewById<BrowserView>(R.id.webView).addJavascriptInterface(
                    JavaScriptDownload(
                        this@YouLeActivity,
                        findViewById(R.id.webView)
                    ), "android"
                )
            }

            // On refusal only a toast is shown and url stays empty, so on API 26 and later the
            // first back press closes the activity.
            override fun refuse() {
                ToastUtil.shortshow(this@YouLeActivity, "权限不足")
            }

        }, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * Assigned in initView; being lateinit, reading it in initData before initView has run would
     * throw.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * On API 26 and later back never walks the history: it finishes when the page sits at the
     * start url, otherwise it reloads that url, so a second press exits; below 26 it steps back
     * through the WebView history and finishes only when none remains.
     */
    override fun onBackPressedSupport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Empty means the permission was refused or the page was never loaded.
            if (TextUtils.isEmpty(url)) {
                finish()
            } else {
                if (findViewById<BrowserView>(R.id.webView).url == url) {
                    finish()
                } else {
                    findViewById<BrowserView>(R.id.webView).loadUrl(url)
                }
            }
        } else {
            if (findViewById<BrowserView>(R.id.webView).canGoBack()) {
                findViewById<BrowserView>(R.id.webView).goBack()
                // 返回上一页面
            } else {
                finish()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_xianwan
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }

    }


    /**
     * 供网页调用的 js 接口
     */
    class JavaScriptDownload(val context: Context, val pwv: BrowserView) {

        /**
         * Takes the text after the last '/', or the whole string when there is none (-1 + 1 = 0);
         * a name without ".apk" that is longer than 10 characters keeps only its last 10, e.g.
         * "abcdefghijkl" becomes "cdefghijkl".
         */
        @JavascriptInterface
        fun startDownApp(downloadUrl: String) {
            var appName =
                downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)// 提取链接最后一段
            if (!appName.contains(".apk")) {
                if (appName.length > 10) {
                    appName = appName.substring(appName.length - 10)// 截取 后面的10位
                }
            }
        }

    }
}
