/*
 * Shows a web page whose title and address come from the launching Intent, drives a custom
 * progress bar from load events, and exposes a JavaScript bridge named "android" to the page.
 * initView reads the extras before initData installs the clients, loads the page and registers the
 * bridge, so url is already set when loading starts. The page calls the bridge to open native
 * screens, read a device identifier, show toasts or ask whether the user has a default address,
 * and that answer goes back by calling the page's hasAddress function. The view client records
 * each page start in pageUrl, and the bridge compares it with the start address before handing out
 * user data.
 */
package com.evdevik.jujuwan.logic.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AddressList
import com.evdevik.jujuwan.logic.game.GameDetailActivity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.AddressListActivity
import com.evdevik.jujuwan.logic.my.WithdrawalActivity
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity
import com.evdevik.jujuwan.logic.reward.RewardActivity
import com.evdevik.jujuwan.logic.shop.ShopOrderActivity
import com.evdevik.jujuwan.ui.progress.HProgressBarLoading
import com.evdevik.jujuwan.utils.AndroidUtils
import com.evdevik.jujuwan.utils.BrowserView
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import diy.HttpGetRequest

import kotlinx.android.synthetic.main.activity_commom_web.*

//通用WebView

class CommomWebView : BaseActivity(), View.OnClickListener {
    private var title = ""
    private var url = ""
    // Set to true once the final run to 100% has started, so later progress callbacks at 80 or
    // above do not start it again; the end listener clears it.
    var isContinue = false
    // Written by onPageStarted on the UI thread and read by bridge methods, which WebView runs on
    // its own background thread, so the latest value must be visible across threads.
    @Volatile
    private var pageUrl = ""

    private fun isOwnPage(): Boolean {
        val start = Uri.parse(url)
        val current = Uri.parse(pageUrl)
        return start.host != null && start.host == current.host && start.scheme == current.scheme
    }


    override fun initView() {
        title = intent.getStringExtra(ConfigInfo.ROUTER_WEB_NAME)
        url = intent.getStringExtra(ConfigInfo.ROUTER_WEB_URL)

        title_bar.setTitle(title)

    }

    override fun initData() {
        mBrowserView.setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Records every navigation, including links and redirects, so isOwnPage checks the
                // page that is actually showing.
                pageUrl = url ?: ""
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        })
        mBrowserView.setBrowserChromeClient(object : BrowserView.BrowserChromeClient(mBrowserView) {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // While offline, progress events are ignored, so the bar keeps its last state.
                if (!AndroidUtils.isNetworkAvailable(this@CommomWebView)) {
                    return
                }
                if (View.INVISIBLE == progress.getVisibility()) {
                    progress.setVisibility(View.VISIBLE)
                }
                // From 80 onward the bar stops following the real progress and animates to 100
                // over 3000 ms, then finishOperation fades it out.
                if (newProgress >= 80) {
                    if (isContinue) {
                        return
                    }
                    progress.setCurProgress(100, 3000, object : HProgressBarLoading.OnEndListener {
                        override fun onEnd() {
                            finishOperation(true)
                            isContinue = false
                        }
                    })
                    // Set right after the animation starts; any further callbacks at 80 or above
                    // return early until onEnd resets it.
                    isContinue = true
                } else {
                    progress.setNormalProgress(newProgress)
                }
            }
        })
        // Seeds pageUrl before loading, so isOwnPage already matches the start page before the
        // first onPageStarted arrives.
        pageUrl = url
        mBrowserView.loadUrl(url)
        downScript = JavaScriptDownload(this, mBrowserView)
        // The page reaches these methods as window.android.
        mBrowserView.addJavascriptInterface(downScript, "android")

    }

    override fun onRestart() {
        super.onRestart()
        // When the user comes back from another screen, the page's refresh() function is called so
        // it can reload its data; posting runs it on the view's thread.
        mBrowserView.post(object : Runnable {
            override fun run() {
                mBrowserView.loadUrl("javascript:refresh()")
            }

        })


    }

    override fun onResume() {
        super.onResume()
        mBrowserView.onResume()
    }

    override fun onPause() {
        mBrowserView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mBrowserView.onDestroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commom_web
    }

    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar
    }


    // Methods called from page JavaScript; WebView runs them off the UI thread, so any call back
    // into the page goes through webView.post.
    inner class JavaScriptDownload(val context: Context, val webView: WebView) {
        var downUrl = ""

        @JavascriptInterface
        fun getIMEI(): String {
            var IMEI = ""
            // Above API 28 the OAID is returned when the device supports it, otherwise an empty
            // string; on API 28 and below the IMEI is read.
            if (Build.VERSION.SDK_INT > 28) {
                if (BaseApplication.supportOaid) {
                    IMEI = BaseApplication.oaid
                }
            } else {
                IMEI = MobileInfoUtil.getIMEI(this@CommomWebView)
            }

            return IMEI
        }

        @JavascriptInterface
        fun isLogin(): String {
            var userInfo = ""
            // Returns the stored user entity as JSON only when a user exists and the page is on
            // the start address's scheme and host; otherwise it returns an empty string.
            if (isOwnPage() && UserUtil.getInstance(this@CommomWebView).getUserEntity() != null) {
                userInfo = GsonUtil.gson().toJson(UserUtil.getInstance(this@CommomWebView).getUserEntity())
            }
            return userInfo
        }

        @JavascriptInterface
        fun start2Login() {
            startActivity(LoginActivity::class.java)
        }

        @JavascriptInterface
        fun start2PiggyBank() {
            startActivity(PiggyBankActivity::class.java)
        }

        @JavascriptInterface
        fun start2Service(qqNumber: String) {
            QQUtil.joinQQ(activity, qqNumber)
        }

        @JavascriptInterface
        fun start2OutWeb(webUrl: String) {
            // Hands the given address to whatever app handles ACTION_VIEW, so it opens outside
            // this WebView.
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(webUrl)
            intent.data = content_url
            startActivity(intent)
        }

        @JavascriptInterface
        fun toast(msg: String) {
            ToastUtil.shortshow(this@CommomWebView, msg)
        }

        @JavascriptInterface
        fun checkAddress(){
            (NetWorkManager.ApiGet("user/addr/signeeaddrlist").addParam("plat", "1").tag(this) as HttpGetRequest).request(object : ACallback<AddressList>() {
                override fun onSuccess(data: AddressList) {
                    val addressList = ArrayList<AddressList.ListBean>()
                    for (listBean in data.list) {
                        if (listBean.isdefault == 1) {
                            addressList.add(listBean)
                        }
                    }
                    // For example, a list with three entries, one of them default, leads to
                    // hasAddress(1); an empty list or none marked default leads to hasAddress(0).
                    if (addressList.size > 0){
                        // The network callback is not on the WebView's thread, so loadUrl is
                        // posted to the view.
                        webView.post(object : Runnable {
                            override fun run() {
                                webView.loadUrl("javascript:hasAddress(1)")
                            }

                        })
                    }else{
                        webView.post(object : Runnable {
                            override fun run() {
                                webView.loadUrl("javascript:hasAddress(0)")
                            }

                        })
                    }
                    addressList.clear()
                }

                // On failure the page is never called back; checkCode handles the error code and
                // the message is shown as a toast.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
        }

        @JavascriptInterface
        fun start2Address() {
            startActivity(AddressListActivity::class.java)
        }

        @JavascriptInterface
        fun start2Withdrawal() {
            startActivity(WithdrawalActivity::class.java)
        }

        @JavascriptInterface
        fun start2Home() {
            // start2Home, start2Game, start2Bet, start2Invitation and start2PersonalCenter all
            // open MainActivity and differ only in the "flag" extra: 0, 1, 2, 3 and 4 in that
            // order.
            val intent = Intent(this@CommomWebView, MainActivity::class.java)
            intent.putExtra("flag", 0)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2Game() {
            val intent = Intent(this@CommomWebView, MainActivity::class.java)
            intent.putExtra("flag", 1)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2GameDetail(gameId: String) {
            val intent = Intent(this@CommomWebView, GameDetailActivity::class.java)
            // The game id from the page is passed through unchanged under ConfigInfo.ROUTER_ID.
            intent.putExtra(ConfigInfo.ROUTER_ID, gameId)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2Reward() {
            val intent = Intent(this@CommomWebView, RewardActivity::class.java)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2Bet() {
            val intent = Intent(this@CommomWebView, MainActivity::class.java)
            intent.putExtra("flag", 2)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2Invitation() {
            val intent = Intent(this@CommomWebView, MainActivity::class.java)
            intent.putExtra("flag", 3)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2PersonalCenter() {
            val intent = Intent(this@CommomWebView, MainActivity::class.java)
            intent.putExtra("flag", 4)
            startActivity(intent)
        }

        @JavascriptInterface
        fun start2ShopOrder() {
            startActivity(ShopOrderActivity::class.java)
        }
    }

    // Hides the page, then runs two chained animations, first to 80 over 3500 ms and then to 100
    // over another 3500 ms; each stage starts only from the previous one's end listener, and the
    // last one calls finishOperation(false).
    private fun errorOperation() {
        mBrowserView.setVisibility(View.INVISIBLE)
        if (View.INVISIBLE == progress.getVisibility()) {
            progress.setVisibility(View.VISIBLE)
        }
        progress.setCurProgress(80, 3500, object : HProgressBarLoading.OnEndListener {
            override fun onEnd() {
                progress.setCurProgress(100, 3500, object : HProgressBarLoading.OnEndListener {
                    override fun onEnd() {
                        finishOperation(false)
                    }
                })
            }
        })
    }

    // Snaps the bar to 100 and then starts the fade-out. Both the load path and the error path end
    // here.
    fun finishOperation(flag: Boolean) {
        progress.setNormalProgress(100)
        hideProgressWithAnim()
    }

    // Holds the bridge object registered in initData.
    var downScript: JavaScriptDownload? = null

    /**
     * --------------------------------------------------------------
     * 隐藏进度条并显示动画
     */
    private fun hideProgressWithAnim() {
        // The bar becomes INVISIBLE only when the fade ends; onProgressChanged checks for
        // INVISIBLE to show the bar again on the next load.
        val dismissAnim = getDismissAnim(this)
        dismissAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                progress.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        progress.startAnimation(dismissAnim)
    }

    /**
     * 收回动画
     */
    private fun getDismissAnim(context: Context): AnimationSet {
        // A single alpha fade from fully opaque to transparent over 1000 ms.
        val animSet = AnimationSet(context, null)
        val alphaAnim = AlphaAnimation(1.0f, 0.0f)
        alphaAnim.duration = 1000 * 1
        animSet.addAnimation(alphaAnim)
        return animSet
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
        }
    }


}
