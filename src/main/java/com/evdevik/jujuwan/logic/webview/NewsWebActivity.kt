/*
 * Hosts a news web page in a WebView and runs a reading-time reward loop over it. initData builds
 * the entry URL once READ_PHONE_STATE is granted and wires the WebView clients. When a page whose
 * URL contains "news/detail" finishes loading, two Handler loops start: a 100 ms tick that fills
 * the CirclePercentView and a 1 s idle counter that stops both loops when no touches arrive.
 * Touches restart them through dispatchTouchEvent. When the view calls onOver, a signed reward
 * request is sent, and on success the loops rearm, up to the per-page limit.
 */
package com.evdevik.jujuwan.logic.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.EncryptUtils
import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.progress.CirclePercentView
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.evdevik.jujuwan.utils.WebViewLifecycleUtils
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_web_news.*

class NewsWebActivity : BaseActivity(), Handler.Callback,
    CirclePercentView.OnProgressListener {

    // Interval in milliseconds between progress ticks; each tick adds 0.1 to percentSecond, so one
    // tick stands for a tenth of a second.
    val MSG_WHAT_PROGRESS_DELAY = 100L//ProgressDelay
    private val MSG_WHAT_PROGRESS_REFRESH = 1
    private val MSG_WHAT_PROGRESS_INTERRUPT = 2//中断Progress
    private val MSG_WHAT_PROGRESS_INTERRUPT_DELAY = 1000L//中断Progress延时
    // Seconds of reading one full circle represents; the percentage is computed against this.
    private val maxSecond = 25f
    // Idle ticks of one second each that are allowed before both loops are stopped.
    private val maxInterruptSecond = 10
    // Reading time shown on the circle, in seconds; reset on each new detail page and after each
    // reward.
    private var percentSecond = 0f//s
    private var isInDeatil: Boolean = false//是否在详情页面
    private var interruptSecond = 0;
    // Rewards earned on the current detail page; reset by onPageFinished and checked after each
    // successful reward.
    private var readCount = 0//0-2次
    private val mHandler = Handler(this)
    override fun getLayoutId(): Int = R.layout.activity_web_news
    override fun getTitleId(): Int = com.today.step.lib.R.id.title_bar

    override fun initView() {
        // The tip is shown only while the stored count is 0, 1 or 2, so it appears on the first
        // three openings and the count stops growing after that.
        if (sharedPreferences.getInt(ConfigInfo.NEWS_TIMES, 0) <= 2) {
            sharedPreferences.put(
                ConfigInfo.NEWS_TIMES,
                sharedPreferences.getInt(ConfigInfo.NEWS_TIMES, 0) + 1
            )
            CommomTipDialog.Builder(this)
                .setContentText("新闻：每浏览30秒，获得一次聚币奖励").show()
        }
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle("聚聚资讯")
        findViewById<CirclePercentView>(R.id.progressView).setOnProgressListener(this)
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalScrollBarEnabled(false)
        val settings = webView.getSettings()
        settings.allowFileAccess = true //设置可以访问文件
        settings.setGeolocationEnabled(true)
        settings.savePassword = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        // mixedContentMode exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun onResume() {
        WebViewLifecycleUtils.onResume(webView)
        super.onResume()
    }

    override fun onPause() {
        WebViewLifecycleUtils.onPause(webView)
        super.onPause()
    }

    override fun onRightClick(sender: View?) {
        super.onRightClick(sender)
        finish()
    }

    // Entry page URL, empty until the permission is granted; onBackPressedSupport uses it to
    // choose between finishing and reloading the entry page.
    var url : String = ""

    override fun initData() {
        val dbHelper = UserUtil.getInstance(this)
        val userEntity = dbHelper.userEntity
        PermissionUtil.requestPermission(
            RxPermissions(this as FragmentActivity),
            object : IPermissionListener {
                override fun refuse() {
                    ToastUtil.shortshow(this@NewsWebActivity, "权限不足")
                }

                override fun agree() {
                    var deviceid = ""
                    // Above API 28 the OAID is used when supported, otherwise deviceid stays
                    // empty; older versions read the IMEI.
                    if (Build.VERSION.SDK_INT > 28) {
                        //Q
                        if (BaseApplication.supportOaid) {
                            deviceid = BaseApplication.oaid
                        }
                    } else {
                        deviceid = MobileInfoUtil.getIMEI(this@NewsWebActivity)
                    }
                    // WebView calls must run on the UI thread, so loading is posted there.
                    runOnUiThread {
                        url =
                            "https://games.example/template/index.html?app_id=YOUR_APP_ID&user_id=${userEntity.id}&imei=${deviceid}"
                        webView.loadUrl(url)
                        LogUtil.e(this@NewsWebActivity, "url:$url")
                    }
                }
            },
            Manifest.permission.READ_PHONE_STATE
        )
        webView.setWebViewClient(object : WebViewClient() {
            // Always returns true, so the WebView never navigates by itself: http and https links
            // are loaded into this same WebView, and any other scheme is dropped.
            override fun shouldOverrideUrlLoading(web: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                var scheme = uri.scheme
                if (scheme != null) {
                    scheme = scheme.toLowerCase()
                }
                if ("http".equals(scheme, ignoreCase = true) || "https".equals(
                        scheme,
                        ignoreCase = true
                    )
                ) {
                    webView.loadUrl(url)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Delegates to the string overload so both callback versions apply the same scheme
                // rule.
                return this.shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                findViewById<ProgressBar>(R.id.pb_web_progress).visibility = View.VISIBLE
            }

            override fun onPageFinished(webView: WebView, url: String) {
                findViewById<ProgressBar>(R.id.pb_web_progress).visibility = View.GONE
                // Entering a detail page resets every counter and starts both loops. Pending
                // messages are removed first so that repeated page loads never run two loops at
                // once.
                if (url.contains("news/detail")) {
                    readCount = 0
                    isInDeatil = true
                    percentSecond = 0f
                    interruptSecond = 0
                    LogUtil.e(this@NewsWebActivity, "进入详情页")
                    findViewById<CirclePercentView>(R.id.progressView).visibility =
                        View.VISIBLE
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_REFRESH,
                        MSG_WHAT_PROGRESS_DELAY
                    )
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_INTERRUPT,
                        MSG_WHAT_PROGRESS_INTERRUPT_DELAY
                    )
                } else {
                    // Any other page hides the circle and stops both loops, so progress never
                    // builds up outside a detail page.
                    isInDeatil = false
                    percentSecond = 0f
                    interruptSecond = 0
                    findViewById<CirclePercentView>(R.id.progressView).visibility =
                        View.GONE
                    findViewById<CirclePercentView>(R.id.progressView).onDestoryView()
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                findViewById<ProgressBar>(R.id.pb_web_progress).progress = newProgress
            }
        })
        webView.addJavascriptInterface(JavaScriptDownload(this, webView), "android")
    }

    // Exposed to page scripts as "android"; Browser hands http or https URLs to an external
    // browsable activity and ignores other schemes.
    inner class JavaScriptDownload(val context: Context, val pwv: WebView) {
        @JavascriptInterface
        fun Browser(url: String) {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(
                    scheme,
                    ignoreCase = true
                )
            ) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            context.startActivity(intent)
        }
    }

    override fun onBackPressedSupport() {
        // Without a loaded entry URL there is no history to walk, so back simply closes.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            val url = webView.url
            // %20 is turned into a space before the check. When there is no history, back finishes
            // on the entry page; from any other page it returns to the entry URL.
            if (url.replace("%20".toRegex(), " ").contains("template/index.html")) {
                finish()
            } else {
                webView.loadUrl(this.url)
            }
        }
    }

    // Listener callback registered in initView. It requests the reward, signed with the MD5 of the
    // user id, the MD5 of the salt and the timestamp, and sends the same timestamp as its own
    // parameter.
    override fun onOver() {
        LogUtil.e(this, "清零了")
        val time = System.currentTimeMillis()
        val user = UserUtil.getInstance(this).userEntity
        NetWorkManager.ApiGet("extend/public/api/xiguang/readreward")
            .addParam("sign", EncryptUtils.encryptMD5ToString(user.id.toString() + EncryptUtils.encryptMD5ToString(ConfigInfo.BASE_MD5_SALT) + time.toString()))
            .addParam("time", time.toString())
            .tag(this)
            .request(object : ACallback<String>() {
                override fun onSuccess(data: String) {
                    ToastUtil.shortshow(this@NewsWebActivity, data)
                    // readCount goes 1, 2, then 3; only the third success passes the limit, so a
                    // detail page yields at most three rewards before the loops stop and the
                    // circle hides.
                    readCount++
                    if (readCount > 2) {
                        CommomTipDialog.Builder(this@NewsWebActivity).setContentText("本文已达奖励上限").show()
                        mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                        mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                        findViewById<CirclePercentView>(R.id.progressView).visibility =
                            View.GONE
                    } else {
                        // Below the limit, the timer and idle counter restart from zero for the
                        // next round.
                        percentSecond = 0f
                        mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                        mHandler.sendEmptyMessageDelayed(
                            MSG_WHAT_PROGRESS_REFRESH,
                            MSG_WHAT_PROGRESS_DELAY
                        )
                        interruptSecond = 0
                        mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                        mHandler.sendEmptyMessageDelayed(
                            MSG_WHAT_PROGRESS_INTERRUPT,
                            MSG_WHAT_PROGRESS_INTERRUPT_DELAY
                        )
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    checkCode(errCode, errMsg)
                    if (errMsg != null) {
                        CommomTipDialog.Builder(this@NewsWebActivity).setContentText(errMsg).show()
                    }
                    // Any failure stops both loops and hides the circle; they restart only on a
                    // new detail page or a touch.
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                    findViewById<CirclePercentView>(R.id.progressView).visibility = View.GONE
                }
            })
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_WHAT_PROGRESS_REFRESH -> {
                // Each tick adds 0.1 s and converts it to a percentage: at 12.5 s, 12.5 * 100 / 25
                // = 50. Once percentSecond reaches maxSecond, no further ticks change anything.
                if (percentSecond < maxSecond) {
                    percentSecond += 0.1f
                    val percent = percentSecond * 100f / maxSecond
                    findViewById<CirclePercentView>(R.id.progressView).setPercentage(percent)
                    // Clearing first keeps at most one pending tick, even when a touch has already
                    // queued one.
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                    if (percentSecond == maxSecond) {
                        return false
                    }
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_REFRESH,
                        MSG_WHAT_PROGRESS_DELAY
                    )
                }
            }

            MSG_WHAT_PROGRESS_INTERRUPT -> {
                LogUtil.e(this, "interruptSecond:$interruptSecond")
                // The counter starts at 0 and gains one per second while below 10. With no touch,
                // the tick at about 11 s sees 10 and stops both loops, which pauses progress until
                // the next touch.
                if (interruptSecond < maxInterruptSecond) {
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_INTERRUPT,
                        MSG_WHAT_PROGRESS_INTERRUPT_DELAY
                    )
                    interruptSecond++
                } else {
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
                    mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
                }
            }
        }
        // Returning false from a Handler.Callback lets the Handler's own handleMessage run as
        // well.
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a detail page, every finger-down counts as activity. It resets the idle counter and
        // restarts either loop that is no longer pending, without duplicating one that is.
        if (isInDeatil) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (!mHandler.hasMessages(MSG_WHAT_PROGRESS_REFRESH)) {
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_REFRESH,
                        MSG_WHAT_PROGRESS_DELAY
                    )
                }
                interruptSecond = 0
                if (!mHandler.hasMessages(MSG_WHAT_PROGRESS_INTERRUPT)) {
                    mHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_PROGRESS_INTERRUPT,
                        MSG_WHAT_PROGRESS_INTERRUPT_DELAY
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        WebViewLifecycleUtils.onDestroy(webView)
        // Pending messages are removed so that no tick touches the views after the activity is
        // destroyed.
        mHandler.removeMessages(MSG_WHAT_PROGRESS_REFRESH)
        mHandler.removeMessages(MSG_WHAT_PROGRESS_INTERRUPT)
        findViewById<CirclePercentView>(R.id.progressView).onDestoryView()
        super.onDestroy()
    }
}
