/*
 * Shows one advertising task's details and drives the user through joining it, watching it, and
 * claiming its reward. initData fetches the task, keeps it in task, fills the reward and progress
 * fields, and styles the submit button from the task's states code. onClick reads that cached task
 * and the cached user to choose an action: log in, pay a deposit, open the watch screen, or open
 * the reward dialog. Joining, claiming and a successful watch all call initData again, so the page
 * always reflects the server's latest state. onResume refreshes the cached user so later balance
 * checks use fresh data.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.fr.image.ImageLoader
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AdTaskDetail
import com.evdevik.jujuwan.entity.CommomEntity
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.dialog.AdRewardDialog
import com.evdevik.jujuwan.ui.dialog.AdTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.ui.dialog.OnCheckListener
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import java.text.DecimalFormat

/**
 * Handles clicks for the submit button, the customer-service row and the recharge link itself, so
 * onClick is the single entry point for all three.
 */
class AdvertiseDetailActivity : BaseActivity(), View.OnClickListener {


    /**
     * Task id read from the launching intent, defaulting to 0 when absent; it is sent with the
     * detail and join requests and passed on to the watch screen and the reward dialog.
     */
    var adId = 0
    /**
     * Last task detail returned by the server; it is null until the first successful load, so a
     * submit click made before then passes the login check but matches no states branch and does
     * nothing.
     */
    private var task: AdTaskDetail? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_ad_details
    }

    override fun initView() {
        findViewById<AppCompatButton>(R.id.submit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.customer_service_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.recharge).setOnClickListener(this)
        // adId must be set here before initData runs, because the detail request reads it.
        adId = intent.getIntExtra(ConfigInfo.ROUTER_ID, 0)
        // The recharge link is made visible here only when a user is already cached at this point;
        // nothing in this class hides it again.
        val userEntity = UserUtil.getInstance(this@AdvertiseDetailActivity).userEntity
        if (userEntity != null) {
            findViewById<TextView>(R.id.recharge).visibility = View.VISIBLE
        }
    }

    /**
     * Loads the task detail and redraws the whole page from it; it is also the reload step after
     * joining, claiming a reward or a successful watch.
     */
    override fun initData() {
        (NetWorkManager.ApiGet("user/advert/getadvertinfo").addParam("id", adId.toString())
            .tag(this) as HttpGetRequest).request(object :
            ACallback<AdTaskDetail>() {
            override fun onSuccess(netData: AdTaskDetail) {
                // Stored before any view is touched, so a click that arrives during the redraw
                // already sees the new states and amounts.
                task = netData
                findViewById<TextView>(R.id.tv_name).text = netData.advertTask.name
                // The bonus percentage label is written only for a positive add value, so a zero
                // bonus leaves that label as it was.
                if (netData.add > 0) {
                    findViewById<TextView>(R.id.tv_extra).text = "(加成" + netData.add + "%)"
                }
                ImageLoader.loadImage(
                    findViewById<ImageView>(R.id.reward_cover),
                    netData.advertTask.imgurl
                )

                // Amounts of 10000 or more are shown in units of ten thousand with at most one
                // decimal; for example 15000 becomes 1.5 and shows as "1.5万", 20000 shows as "2万"
                // because "#.#" drops a trailing zero, and 9999 is shown unchanged.
                if (netData.advertTask.awardcoins >= 10000) {
                    findViewById<TextView>(R.id.tv_jubi).text =
                        (DecimalFormat("#.#").format(netData.advertTask.awardcoins.toDouble() / 10000)
                                + "万")
                } else {
                    findViewById<TextView>(R.id.tv_jubi).text =
                        netData.advertTask.awardcoins.toString()
                }
                if (netData.advertTask.awardbeans >= 10000) {
                    findViewById<TextView>(R.id.tv_judou).text =
                        (DecimalFormat("#.#").format(netData.advertTask.awardbeans.toDouble() / 10000)
                                + "万")
                } else {
                    findViewById<TextView>(R.id.tv_judou).text =
                        netData.advertTask.awardbeans.toString()
                }
                // The pledge amount shown here is the text that the deposit dialog in onClick
                // later copies, so it may already be in the shortened ten-thousand form.
                if (netData.advertTask.pledgeshell >= 10000) {
                    findViewById<TextView>(R.id.tv_money).text =
                        (DecimalFormat("#.#").format(netData.advertTask.pledgeshell.toDouble() / 10000)
                                + "万")
                } else {
                    findViewById<TextView>(R.id.tv_money).text =
                        netData.advertTask.pledgeshell.toString()
                }
                // The available balance comes from whatever user is cached at the moment the
                // detail response arrives, which may be before or after the onResume refresh
                // completes.
                val currentUser = UserUtil.getInstance(this@AdvertiseDetailActivity).userEntity
                if (currentUser != null) {
                    findViewById<TextView>(R.id.tv_money_enable).text =
                        currentUser.subScriber.shells.toString()
                }
                if (netData.advertTask.penalshell >= 10000) {
                    findViewById<TextView>(R.id.tv_break_money).text =
                        (DecimalFormat("#.#").format(netData.advertTask.penalshell.toDouble() / 10000)
                                + "万")
                } else {
                    findViewById<TextView>(R.id.tv_break_money).text =
                        netData.advertTask.penalshell.toString()
                }
                findViewById<TextView>(R.id.tv_cycle).text = netData.advertTask.days.toString() + "天"
                findViewById<TextView>(R.id.tv_count).text =
                    netData.advertTask.requiredays.toString() + "次"
                // Progress is shown as views so far over required views, for example "3/7".
                findViewById<TextView>(R.id.tv_progress).text =
                    netData.countbrowser.toString() + "/" + netData.advertTask.requiredays.toString()
                // Any non-zero states value counts as joined: the joined block with its end time
                // replaces the not-joined label.
                if (netData.states > 0) {
                    findViewById<TextView>(R.id.tv_un_join).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_join).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_end_time).text = netData.endtime
                } else {
                    findViewById<TextView>(R.id.tv_un_join).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_join).visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_task_name).text = netData.advertTask.name
                findViewById<TextView>(R.id.tv_task_require).text =
                    (netData.advertTask.days.toString()
                            + "天内在本页面完成体验任务累计" + netData.advertTask.requiredays.toString() + "次，即可完成（每日只可体验1次）")
                // Each states code sets the button's text, colours and clickability; onClick
                // branches on the same codes, so a change to one mapping must be matched in the
                // other. A code not listed here leaves the button as it was.
                when (netData.states) {
                    // Not joined: a red, clickable button that leads to the deposit check in
                    // onClick.
                    0 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "参与任务"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.white
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.selector_btn_red
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = true
                    }
                    // Joined but today's view not done yet: a red, clickable button that opens the
                    // watch screen.
                    1 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "去完成"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.white
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.selector_btn_red
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = true
                    }
                    // Ready to claim: a red, clickable button that opens the reward dialog.
                    2 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "领取奖励"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.white
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.selector_btn_red
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = true
                    }
                    // Already claimed: a grey button with clicks turned off.
                    3 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "已领取"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.text_color_gray_light_2
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.bg_4dp_gray
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = false
                    }
                    // Today's view is already done: a grey button with clicks turned off until the
                    // next day.
                    4 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "明日再来"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.text_color_gray_light_2
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.bg_4dp_gray
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = false
                    }
                    // Watch now: handled in onClick the same way as code 1.
                    5 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "立即观看"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.white
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.selector_btn_red
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = true
                    }
                    // Recruitment is full: a grey button with clicks turned off.
                    6 -> {
                        findViewById<AppCompatButton>(R.id.submit).text = "招募满"
                        findViewById<AppCompatButton>(R.id.submit)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@AdvertiseDetailActivity,
                                    R.color.text_color_gray_light_2
                                )
                            )
                        findViewById<AppCompatButton>(R.id.submit)
                            .setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@AdvertiseDetailActivity,
                                    R.drawable.bg_4dp_gray
                                )
                            )


                        findViewById<AppCompatButton>(R.id.submit).isClickable = false
                    }
                }
            }

            // checkCode comes from BaseActivity and sees the error code before the message is
            // toasted.
            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@AdvertiseDetailActivity, errMsg)
            }
        })
    }

    /**
     * Runs on every return to this screen, including after login or recharge, so the cached user
     * and its balance stay current.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * Replaces the cached user in UserUtil with the server's copy; the UI is not redrawn here, but
     * later onClick checks read the new entity.
     */
    private fun refreshUserInfo() {
        (NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this) as HttpGetRequest).request(
            object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    val userUtil = UserUtil.getInstance(this@AdvertiseDetailActivity)
                    userUtil.userEntity = userEntity
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AdvertiseDetailActivity, errMsg)
                }
            })
    }

    /**
     * Recharge and submit both send a logged-out user to the login screen first; only submit then
     * continues, based on task states.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.recharge -> {
                val userUtil = UserUtil.getInstance(this@AdvertiseDetailActivity)
                val userEntity = userUtil.userEntity
                if (userEntity == null) {
                    startActivityForResult(
                        Intent(
                            this@AdvertiseDetailActivity,
                            LoginActivity::class.java
                        ), ConfigInfo.REQUEST_CODE_LOGIN
                    )
                } else {
                    startActivity(AdvertiseRechargeActivity::class.java)
                }
            }
            R.id.submit -> {
                val userUtil = UserUtil.getInstance(this@AdvertiseDetailActivity)
                val userEntity = userUtil.userEntity
                // A logged-out user is sent to log in, and the return stops here so that
                // userEntity is non-null below.
                if (userEntity == null) {
                    startActivityForResult(
                        Intent(
                            this@AdvertiseDetailActivity,
                            LoginActivity::class.java
                        ), ConfigInfo.REQUEST_CODE_LOGIN
                    )
                    return
                }
                // The branches mirror the states codes drawn in initData; codes 3, 4 and 6 have no
                // branch, so clicking those buttons does nothing here.
                when (task?.states) {
                    // The balance check compares raw numbers, while the dialog shows the formatted
                    // pledge text; for example, 15000 shells against a pledge of 12000 passes and
                    // the dialog shows "1.2万".
                    0 -> if (userEntity.subScriber.shells >= task?.advertTask?.pledgeshell!!) {
                        val sb = Html.fromHtml(
                            "所需保证金：<font color=#E4393C>${findViewById<TextView>(R.id.tv_money).text.toString()}</font>彩贝"
                        )
                        // Confirming the deposit dialog moves on to the password step in
                        // onDepositAgreed.
                        AdTipDialog.Builder(this)
                            .setContentSb(sb)
                            .setDesText("任务结束后，保证金将在次日零点自动退还至账户")
                            .setButtonTxt("确定")
                            .setOnCheckListener(object : OnCheckListener {
                                override fun OnAgree() {
                                    onDepositAgreed()
                                }
                            }).show()
                    } else {
                        // When the balance is short, the dialog offers the recharge screen instead
                        // of joining.
                        AdTipDialog.Builder(this)
                            .setContentText("您的可用彩贝余额不足")
                            .setButtonTxt("立即充值")
                            .setOnCheckListener(object : OnCheckListener {
                                override fun OnAgree() {
                                    startActivity(AdvertiseRechargeActivity::class.java)
                                }
                            }).show()
                    }
                    // Request code 1 is the one onActivityResult checks, so both the result of a
                    // watch and its cancellation come back there.
                    1, 5 -> {
                        val intent = Intent(
                            this@AdvertiseDetailActivity,
                            AdvertiseWatchActivity::class.java
                        )
                        intent.putExtra(ConfigInfo.ROUTER_ID, adId)
                        startActivityForResult(intent, 1)
                    }
                    // The reward dialog gets the task's coin and bean amounts along with adId, and
                    // initData reloads the page once the user agrees, which moves the button to
                    // its next state.
                    2 -> AdRewardDialog.Builder(this@AdvertiseDetailActivity)
                        .setAdId(adId)
                        .setMoneyCoins(task?.coins!!)
                        .setMoneyBeans(task?.beans!!)
                        .setOnCheckListener(object : OnCheckListener {
                            override fun OnAgree() {
                                initData()
                            }
                        }).show()
                }
            }
            // Opens the customer-service contact through QQUtil.
            R.id.customer_service_layout -> QQUtil.getInstance().joinQQ(this)
        }
    }

    // Asks for the payment password, then joins the task and reloads the details on success.
    private fun onDepositAgreed() {
        // Only a successful password entry sends the join request; OnFail does nothing, so a
        // dismissed or failed password step leaves the task unjoined.
        MoneyPsdDialog.Builder(this as FragmentActivity)
            .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                override fun OnSuccess(password: String) {
                    (NetWorkManager.ApiGet("user/advert/joinadvert")
                        .addParam("id", adId.toString()).tag(this) as HttpGetRequest)
                        .request(object : ACallback<CommomEntity>() {
                            override fun onSuccess(data: CommomEntity) {
                                // A server code of 1 means the join succeeded and shows a
                                // confirmation that reloads the page; any other code only toasts
                                // the server's message.
                                if (data.code == 1) {
                                    AdTipDialog.Builder(this@AdvertiseDetailActivity)
                                        .setContentText("参与成功")
                                        .setDesText(data.msg)
                                        .setButtonTxt("确定")
                                        .setOnCheckListener(object : OnCheckListener {
                                            override fun OnAgree() {
                                                initData()
                                            }
                                        }).show()
                                } else {
                                    ToastUtil.shortshow(this@AdvertiseDetailActivity, data.msg)
                                }
                            }

                            // Here, unlike the other request failures in this class, the error is
                            // only toasted and checkCode is not called.
                            override fun onFail(errCode: Int, errMsg: String) {
                                ToastUtil.shortshow(this@AdvertiseDetailActivity, errMsg)
                            }
                        })
                }

                override fun OnFail() {}
            }).show()
    }

    /**
     * The title bar's right button opens the help page in CommomWebView with a fixed title and
     * address.
     */
    override fun onRightClick(view: View) {
        super.onRightClick(view)
        val intent = Intent(this, CommomWebView::class.java)
        intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "帮助")
        intent.putExtra(
            ConfigInfo.ROUTER_WEB_URL,
            "http://m.app.example/#/android/advertising/help"
        )
        startActivity(intent)
    }

    /**
     * Tells BaseActivity which view in this layout is the title bar, which is what delivers
     * onRightClick.
     */
    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Only request code 1, the watch screen, is handled here; the login request code passes only
     * to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // A completed watch reloads the details so the progress count and the button state
            // update.
            if (resultCode == Activity.RESULT_OK) {
                initData()
            } else if (resultCode == AdvertiseWatchActivity.RESULT_WATCH_CANCELED) {
                AdTipDialog.Builder(this)
                    .setContentText("体验失败")
                    .setDesText("您提前关闭了任务页面")
                    .setButtonTxt("继续任务")
                    .setOnCheckListener(object : OnCheckListener {
                        override fun OnAgree() {
                            val intent = Intent(
                                this@AdvertiseDetailActivity,
                                AdvertiseWatchActivity::class.java
                            )
                            intent.putExtra(ConfigInfo.ROUTER_ID, adId)
                            startActivityForResult(intent, 1)
                        }
                    }).show()
            }
        }
    }


}
