/*
 * Shows one VIP tier's details and the signed-in user's VIP state, and drives claiming the daily
 * wage, claiming the gold-tier reward and buying a tier. initData is the central refresh. It fills
 * the header from the stored user and fetches the owned-tier icons through buildView. It then
 * fetches the VIP config, keeps it in mVipConfig and mVipList, picks the tier whose id came in the
 * "vip_intent" extra and renders it, including the rights grid through buildVipRightList. A wage
 * claim, a gold claim with state 1, the success dialog's right button and every onRestart call
 * initData again. Buying goes through openVip, which stores the created order number in orderNum
 * so onRestart can query and announce the result once.
 */
package com.evdevik.jujuwan.logic.vip

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.vip.VipRightAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AliPayInfo
import com.evdevik.jujuwan.entity.AliPayNativeInfo
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.entity.VipConfig
import com.evdevik.jujuwan.entity.VipGoldBack
import com.evdevik.jujuwan.entity.VipOpenInfo
import com.evdevik.jujuwan.entity.VipReceive
import com.evdevik.jujuwan.entity.VipRight
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.dialog.BuyVipDialog
import com.evdevik.jujuwan.ui.dialog.CommomVipDialog
import com.evdevik.jujuwan.ui.dialog.VipBuySuccessDialog
import com.evdevik.jujuwan.ui.dialog.VipOpenGoldDialog
import com.evdevik.jujuwan.ui.dialog.VipRulerDialog
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.text.DecimalFormat

class VipDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Last VIP config returned by the server, replaced on each initData success; onClick reads its
     * receiveReward to choose between the purchase prompt and the reward request.
     */
    var mVipConfig: VipConfig? = null
    /**
     * Tier shown on this screen, matched by id against the "vip_intent" extra; initData never
     * resets it, so an earlier match stays when a later response has no matching id.
     */
    var mVipInfo: VipConfig.VipInfoBean? = null

    /**
     * Backing list shared with mRightAdapter; buildVipRightList rewrites it in place and then
     * notifies the adapter.
     */
    private val rightList: ArrayList<VipRight> = ArrayList()
    /**
     * Assigned in initView; buildVipRightList and anything else that touches the adapter must run
     * after that, or the lateinit access throws.
     */
    lateinit var mRightAdapter: VipRightAdapter

    /**
     * Order number reported by the purchase dialog. onRestart queries it and sets it back to null
     * on both success and failure, so only the first restart after ordering shows the result.
     */
    var orderNum: String? = null
    /**
     * Holds every tier from the last config, used by the gold-status purchase prompt to find the
     * entry with id 14.
     */
    var mVipList = ArrayList<VipConfig.VipInfoBean>()


    /**
     * Builds the bar with light status text over a transparent status bar and stores it in the
     * inherited mImmersionBar before returning it.
     */
    override fun statusBarConfig(): ImmersionBar {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
        return mImmersionBar
    }

    /**
     * Tells the base activity which view is this screen's title bar.
     */
    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_new_detail
    }

    /**
     * Sends clicks on the wage button and the gold-status image to onClick, adds the rules link,
     * and creates the rights adapter over rightList in a four-column grid.
     */
    override fun initView() {
        findViewById<TextView>(R.id.receive_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.gold_vip_status).setOnClickListener(this)

        initRulerTextView()

        mRightAdapter = VipRightAdapter(rightList)
        findViewById<RecyclerView>(R.id.mRecyclerView).also {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = mRightAdapter
        }
    }

    /**
     * Runs on every refresh; each callback overwrites or clears what it renders instead of
     * appending. A missing "vip_intent" extra gives 0, which matches only a tier whose id is 0.
     */
    override fun initData() {
        val user = UserUtil.getInstance(this).userEntity
        val id = intent.getIntExtra("vip_intent", 0)
        // Without a stored user the header shows the not-logged-in text and hides the wage button,
        // and buildView is requested only for a signed-in user.
        if (null == user) {
            findViewById<TextView>(R.id.username_tv).text = "未登录"
            findViewById<TextView>(R.id.receive_btn).visibility = View.GONE
        } else {
            // The subscriber's avatar path is appended to a fixed host prefix.
            ImageLoader.loadAvatarImage(
                findViewById<ImageView>(R.id.avatar_img),
                "https://www.app.example" + user.subScriber?.headerUrl
            )
            findViewById<TextView>(R.id.username_tv).text = "${user.subScriber?.userName}"
            findViewById<TextView>(R.id.userid_tv).text = "（ID:${user.subScriber?.userId}）"
            findViewById<TextView>(R.id.receive_btn).visibility = View.VISIBLE
            buildView()
        }

        // 获取数据
        NetWorkManager.ApiGet("user/public/app/vip/vipinfo")
            .addParam("source", "2")
            .tag(this)
            .request(object : ACallback<VipConfig>() {
                override fun onSuccess(data: VipConfig) {
                    // receiveReward picks the gold-status image: "0" claimable, "1" not claimable
                    // yet (an animated image loaded with Glide), and "2" or any other value the
                    // not-opened image. The same "2" value later routes taps to the purchase
                    // prompt in onClick.
                    mVipConfig = data
                    // 设置vip状态
                    when (mVipConfig?.receiveReward) {
                        "0" -> {
                            // 可领取
                            findViewById<ImageView>(R.id.gold_vip_status)
                                .setImageResource(R.mipmap.vip_gold_open)
                        }
                        "1" -> {
                            // 不可领取
                            Glide.with(this@VipDetailActivity)
                                .load("http://m.app.example/static/vip_gold_unopen.gif")
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into(findViewById<ImageView>(R.id.gold_vip_status))
                        }
                        "2" -> {
                            // 未开通
                            findViewById<ImageView>(R.id.gold_vip_status)
                                .setImageResource(R.mipmap.vip_gold_close)
                        }
                        else -> {
                            // 未开通
                            findViewById<ImageView>(R.id.gold_vip_status)
                                .setImageResource(R.mipmap.vip_gold_close)
                        }
                    }

                    // 累计奖励
                    findViewById<TextView>(R.id.reward_coin).text = data.coinWage
                    // The three accumulated totals are shown exactly as the server's strings.
                    findViewById<TextView>(R.id.reward_bean).text = data.beanWage
                    findViewById<TextView>(R.id.super_vip_bean).text = data.happyWage
                    // ifReceive drives the wage button: 2 hides it but keeps its space, 0 shows it
                    // disabled with the already-claimed text, and 1 shows it enabled with the
                    // claim text. Any other value leaves the button as it was.
                    if (data.ifReceive == 2) {
                        findViewById<TextView>(R.id.receive_btn).visibility = View.INVISIBLE
                    } else {
                        if (data.ifReceive == 0) {
                            findViewById<TextView>(R.id.receive_btn).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.receive_btn).isEnabled = false
                            findViewById<TextView>(R.id.receive_btn).text =
                                resources.getString(R.string.vip_salary_getted)
                        } else if (data.ifReceive == 1) {
                            findViewById<TextView>(R.id.receive_btn).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.receive_btn).isEnabled = true
                            findViewById<TextView>(R.id.receive_btn).text =
                                resources.getString(R.string.pig_bank_rank_get_salary)
                        }
                    }

                    // 会员列表
                    mVipList.clear()
                    // The list is cleared first so repeated refreshes don't duplicate tiers.
                    mVipList.addAll(data.vipInfo)

                    // viplist
                    for (v in data.vipInfo) {
                        // The loop has no break, so if several tiers share the id, the last one
                        // wins.
                        if (id == v.id) {
                            mVipInfo = v
                        }
                    }

                    // 元素赋值
                    if (mVipInfo != null) {
                        // Everything below renders the matched tier; when none matched, these
                        // views keep what an earlier refresh put there.
                        val item = mVipInfo!!
                        var imgUrl = "https://www.app.example/img/vip/${item.viplogo}_l.png"
                        // 图片
                        ImageLoader.loadImage(findViewById<ImageView>(R.id.vip_img), imgUrl)

                        // 名称
                        findViewById<TextView>(R.id.vip_name).text = item.appname

                        // 开卡即得
                        findViewById<TextView>(R.id.open_card_tv).text = String.format(
                            resources.getString(R.string.vip_open_card),
                            item.buyfirstreward / 10000
                        )

                        // 每日工资
                        if (item.wagescoin >= 10000) {
                            // Wages of 10000 or more use the ten-thousands template with the value
                            // divided by 10000; smaller wages use the plain template unchanged.
                            findViewById<TextView>(R.id.vip_salary_tv).text = String.format(
                                resources.getString(R.string.vip_salary_daily_wan),
                                item.wagescoin / 10000
                            )
                        } else {
                            findViewById<TextView>(R.id.vip_salary_tv).text = String.format(
                                resources.getString(R.string.vip_salary_daily),
                                item.wagescoin
                            )
                        }

                        // 价格
                        findViewById<TextView>(R.id.money_tv).text =
                            "${item.prizecoin / 10000}"

                        // 服务天数
                        findViewById<TextView>(R.id.server_day).text =
                            "元/${item.serverday}天"

                        // 有效期
                        if (item.endTime.isNullOrEmpty()) {
                            // An empty end time hides the validity row and labels the button for
                            // opening. Otherwise the row shows "begin - end" dates and the button
                            // is labeled for renewal.
                            findViewById<LinearLayout>(R.id.vip_time_ll).visibility = View.GONE
                            findViewById<TextView>(R.id.open_btn).text =
                                resources.getString(R.string.vip_open_imdd)
                        } else {
                            findViewById<LinearLayout>(R.id.vip_time_ll).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.vip_time_tv).text =
                                AppDateMgr.parseYyyy0Mm0Dd(item.beginTime) +
                                        " - " + AppDateMgr.parseYyyy0Mm0Dd(item.endTime)
                            findViewById<TextView>(R.id.open_btn).text =
                                resources.getString(R.string.vip_open_renew)

                        }

                        // bottom layout
                        findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE

                        // 权益列表
                        buildVipRightList(item, rightList, mRightAdapter, mVipConfig!!.qqInfo)

                        // 开通按钮
                        findViewById<TextView>(R.id.open_btn).setOnClickListener {
                            // The user is read again at click time because login may happen after
                            // this listener is attached; each refresh replaces the previous
                            // listener.
                            val loginuser =
                                UserUtil.getInstance(this@VipDetailActivity).userEntity;
                            if (null == loginuser) {
                                // 未登录
                                startActivityRequestCode(LoginActivity::class.java, ConfigInfo.REQUEST_CODE_LOGIN)
                            } else {
                                // Uses mVipInfo as it is at click time, so a later refresh decides
                                // which tier is bought.
                                openVip(
                                    this@VipDetailActivity,
                                    mVipInfo ?: throw NullPointerException()
                                )

                            }
                        }
                    }
                }

                // Passes the code to checkCode and toasts the server message.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@VipDetailActivity, errMsg)
                }

            })
    }

    /**
     * Returns the live list, not a copy; changes made through it appear only after the adapter is
     * notified.
     */
    fun getRightList(): ArrayList<VipRight> {
        return rightList
    }

    /**
     * Rebuilds the rights grid from one tier: clears the list, appends eleven entries in a fixed
     * order, then notifies the adapter once. The list and adapter come in as parameters that
     * shadow the fields, and the QQ number comes from the config.
     */
    fun buildVipRightList(
        item: VipConfig.VipInfoBean,
        rightList: ArrayList<VipRight>,
        mAdapter: VipRightAdapter,
        qq: String
    ) {
        rightList.clear()
        // The opening reward is always shown in ten-thousands with at most one decimal: 15000
        // gives "1.5", and 20000 gives "2".
        rightList.add(
            VipRight(
                1,
                "开卡奖励",
                String.format(
                    getString(R.string.beans_wan_s),
                    DecimalFormat("#.#").format(item.buyfirstreward.toDouble() / 10000)
                )
            )
        )
        // Uses the same 10000 threshold as the daily wage text: 25000 shows as "2.5" in the
        // ten-thousands template, and 800 shows as "800" followed by the money string.
        if (item.wagescoin >= 10000) {
            rightList.add(
                VipRight(
                    1,
                    "会员工资",
                    String.format(
                        getString(R.string.money_wan_s), DecimalFormat("#.#").format(
                            item.wagescoin.toDouble() / 10000
                        )
                    )
                )
            )
        } else {
            rightList.add(
                VipRight(
                    1,
                    "会员工资",
                    "${item.wagescoin}${getString(R.string.money)}"
                )
            )
        }
        // The piggy-bank reward follows the same threshold and formatting as the wage entry.
        if (item.rewardpiggy >= 10000) {
            rightList.add(
                VipRight(
                    1,
                    "存钱罐奖励",
                    String.format(
                        getString(R.string.money_wan_s), DecimalFormat("#.#").format(
                            item.rewardpiggy.toDouble() / 10000
                        )
                    )
                )
            )
        } else {
            rightList.add(
                VipRight(
                    1,
                    "存钱罐奖励",
                    "${item.rewardpiggy}${getString(R.string.money)}"
                )
            )
        }
        // The fraction is shown as a whole percent: 0.15 becomes "15%". DecimalFormat rounds
        // half-even by default, so 0.125 gives "12%".
        rightList.add(
            VipRight(
                1,
                "兑换聚豆赠",
                "${
                    DecimalFormat("0").format(item.exchgivebeans * 100.0)
                }%"
            )
        )
        // Shown as the amount, a slash, then the count with the times unit.
        rightList.add(
            VipRight(
                1,
                "每日救济豆",
                "${item.givehelpbeans}/${item.givehelpbeanscount}次"
            )
        )
        // The discount value is multiplied by 10 for the 折 notation.
        rightList.add(VipRight(1, "抽奖折扣", "${item.exchgooddisc * 10}折"))
        rightList.add(VipRight(1, "抽奖次数", "${item.lotterycount}次"))
        // Uses the same whole-percent formatting as the exchange bonus.
        rightList.add(
            VipRight(
                1, "牛人榜加成",
                "${
                    DecimalFormat("0").format(item.betdayreward * 100.0)
                }%"
            )
        )
        rightList.add(VipRight(1, "解谜模板", "${item.betsetlimit}个"))
        // A fixed text, not taken from the tier.
        rightList.add(VipRight(1, "提现次数", "2次"))
        rightList.add(VipRight(1, "VIP专属客服", "QQ:$qq"))
        // One full refresh after every entry is added.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Appends a centered blue rules link to card_ll, with 5dp top and 15dp bottom padding; tapping
     * it opens the rules dialog.
     */
    private fun initRulerTextView() {
        val tv = TextView(this).also {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            it.layoutParams = params
            it.setPadding(
                0,
                resources.getDimension(R.dimen.dp_5).toInt(),
                0,
                resources.getDimension(R.dimen.dp_15).toInt()
            )
            it.text = " - 会员开通说明 -"
            it.setTextColor(ContextCompat.getColor(this, R.color.blue_5))
            it.gravity = Gravity.CENTER
        }

        findViewById<LinearLayout>(R.id.card_ll).addView(tv)
        tv.setOnClickListener {
            VipRulerDialog.Builder(this).show()
        }
    }

    /**
     * Title-bar right action: signed-out users go to login with the login request code, and
     * everyone else opens the open-history screen.
     */
    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        val user = UserUtil.getInstance(this).userEntity
        if (null == user) {
            // 未登录
            startActivityRequestCode(LoginActivity::class.java, ConfigInfo.REQUEST_CODE_LOGIN)
        } else {
            startActivity(Intent(this, VipOpenHistoryActivity::class.java))
        }
    }

    /**
     * Returning to the activity always refreshes. If a purchase left an order number, its result
     * is fetched and shown in the success dialog, whose left button closes this screen and whose
     * right button refreshes again.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
        if (!orderNum.isNullOrEmpty()) {
            NetWorkManager.ApiGet("user/pay/alipay/orderinfo")
                .addParam("order", orderNum)
                .tag(this)
                .request(object : ACallback<VipOpenInfo>() {
                    override fun onSuccess(data: VipOpenInfo) {
                        // Cleared before the dialog is shown so later restarts don't repeat the
                        // query.
                        orderNum = null
                        VipBuySuccessDialog.Builder(this@VipDetailActivity)
                            .setData(data)
                            .setOnClickListener(object : VipBuySuccessDialog.OnClickListener {
                                override fun OnLeftClick() {
                                    finish()
                                }

                                override fun OnRightClick() {
                                    initData()
                                }
                            }).show()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        orderNum = null
                        ToastUtil.shortshow(getActivity(), errMsg)
                    }
                })
        }
    }

    /**
     * Rebuilds the row of icons for the tiers the user holds.
     */
    private fun buildView() {
        NetWorkManager.ApiGet("user/app/vip/uservip")
            .tag(this)
            .request(object : ACallback<List<UserVip>>() {
                override fun onSuccess(data: List<UserVip>) {
                    // Old icons are removed first so repeated calls don't stack; an empty list
                    // leaves the row's visibility as it was.
                    findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()
                    if (data.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.vip_layout).visibility = View.VISIBLE
                    }
                    data.forEach { v ->
                        val iconImgRes = when (v.vipid) {
                            2 -> R.mipmap.vip_green_home_icon
                            3 -> R.mipmap.vip_blue_home_icon
                            5 -> R.mipmap.vip_red_home_icon
                            6 -> R.mipmap.vip_purple_home_icon
                            14 -> R.mipmap.vip_godcard_home_icon
                            8 -> R.mipmap.vip_black_home_icon
                            9 -> R.mipmap.vip_diamond_home_icon
                            10 -> R.mipmap.vip_superman_home_icon
                            else -> {
                                0
                            }
                        }
                        if (iconImgRes != 0) {
                            // Each icon is 20dp square, with a 4dp gap on its right.
                            val takenImg = ImageView(getActivity()).also {
                                val params = LinearLayout.LayoutParams(
                                    resources.getDimension(R.dimen.dp_20).toInt(),
                                    resources.getDimension(R.dimen.dp_20).toInt()
                                )
                                params.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                                it.layoutParams = params
                                it.setImageResource(iconImgRes)
                            }
                            findViewById<LinearLayout>(R.id.vip_layout).addView(takenImg)
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(getActivity(), errMsg)
                }
            })
    }

    /**
     * Handles the two views registered in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.receive_btn -> {
                // Claims the daily wage, shows the amounts in a dialog and then refreshes.
                NetWorkManager.ApiPost("user/vip/receivevipwage")
                    .tag(this)
                    .request(object : ACallback<VipReceive>() {
                        override fun onSuccess(data: VipReceive?) {
                            // Only positive amounts appear. When both are positive, the coin part
                            // gets a leading "+", so 500 beans and 2000 coins give "500", the
                            // beans text, "+2000" and the money text.
                            var beansStr = ""
                            var coinStr = ""
                            if (data!!.beans > 0) beansStr =
                                "${data.beans}${resources.getString(R.string.beans)}"
                            if (data.coins > 0) {
                                coinStr =
                                    if (data.beans > 0) ("+${data.coins}${resources.getString(R.string.money)}") else
                                        "${data.coins}${resources.getString(R.string.money)}"
                            }
                            val tipStr = String.format(
                                resources.getString(R.string.vip_salary_tip),
                                beansStr + coinStr
                            )
                            // The combined amount text is found inside the formatted tip, and only
                            // that range is colored yellow_12.
                            val index = tipStr.indexOf(beansStr + coinStr)
                            val index1 = (beansStr + coinStr).length
                            val style = SpannableString(tipStr)
                            style.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@VipDetailActivity,
                                        R.color.yellow_12
                                    )
                                ),
                                index, index + index1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            CommomVipDialog.Builder(this@VipDetailActivity)
                                .setContentSb(style)
                                .show()
                            // Refreshes so the wage button picks up its new ifReceive state.
                            initData()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@VipDetailActivity, errMsg)
                        }

                    })
            }
            // Signed-out users go to login; when receiveReward is "2" a prompt offers to buy;
            // otherwise the server is asked for the gold reward.
            R.id.gold_vip_status -> {
                //             获取状态
                val user = UserUtil.getInstance(this).userEntity
                if (null == user) {
                    // 未登录
                    startActivityRequestCode(LoginActivity::class.java, ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                if (mVipConfig?.receiveReward == "2") {
                    VipOpenGoldDialog.Builder(this)
                        .setOnLeftCheckListener(object : VipOpenGoldDialog.OnLeftCheckListener {
                            override fun onCheckLeft() {
                                // Every list entry with id 14 is passed to openVip.
                                val size = mVipList.size
                                for (i in 0 until size) {
                                    if (mVipList[i].id == 14) openVip(this@VipDetailActivity, mVipList[i])
                                }
                            }
                        }).show()
                    return
                }

                // Shows the server's message either way, but refreshes only when state is 1.
                NetWorkManager.ApiGet("user/vip/receiveloss")
                    .tag(this)
                    .request(object : ACallback<VipGoldBack>() {
                        override fun onSuccess(data: VipGoldBack) {
                            if (data.state == 1) {
                                initData()
                            }
                            CommomVipDialog.Builder(this@VipDetailActivity)
                                .setContentSb(data.success)
                                .show()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@VipDetailActivity, errMsg)
                        }

                    })

            }

        }
    }

    /**
     * Shows the purchase dialog for one tier. The dialog reports the created order through
     * OnOrderInfo, which stores orderNum for onRestart, and reports completion through OnSuccess,
     * which shows the success dialog. That dialog's left button dismisses the purchase dialog and
     * closes this activity, and its right button refreshes.
     */
    fun openVip(activity: FragmentActivity, vipInfo: VipConfig.VipInfoBean) {
        val dialog = BuyVipDialog.Builder(activity)
        dialog
            .setData(vipInfo)
            .setOnBuyListener(object : BuyVipDialog.OnBuyListener {
                override fun OnSuccess(data: AliPayNativeInfo) {
                    VipBuySuccessDialog.Builder(activity)
                        .setData(data as VipOpenInfo)
                        .setOnClickListener(object : VipBuySuccessDialog.OnClickListener {
                            override fun OnLeftClick() {
                                dialog.dismiss()
                                finish()
                            }

                            override fun OnRightClick() {
                                initData()
                            }
                        }).show()
                }

                override fun OnOrderInfo(data: AliPayInfo) {
                    orderNum = data.orderNum
                }

                override fun OnFail() {
                }

            }).show()
    }
}
