/*
 * Shows the VIP centre: the signed-in user's header with owned-VIP icons, the list of VIP
 * packages, the daily wage claim and the gold VIP badge. initView wires click handlers and binds
 * the adapter to mVipList. initData fills the header, calls buildView when logged in, and then
 * requests the VIP config that drives the badge, wage texts, claim button and list contents.
 * openVip starts a purchase and stores the order number in orderNum. When the screen returns,
 * onRestart reloads the page and, if an order number is pending, asks the server about that order.
 * mVipConfig, set by each config response, decides what a tap on the badge does.
 */
package com.evdevik.jujuwan.logic.vip

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fr.image.ImageLoader
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.vip.VipHomeAdapter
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
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.dialog.BuyVipDialog
import com.evdevik.jujuwan.ui.dialog.CommomVipDialog
import com.evdevik.jujuwan.ui.dialog.VipBuySuccessDialog
import com.evdevik.jujuwan.ui.dialog.VipOpenGoldDialog
import com.evdevik.jujuwan.ui.dialog.VipRulerDialog
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest
import diy.HttpPostRequest

class VipActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initView. initRulerTextView and the config callback both use it, so initView
     * must run before either of them.
     */
    private lateinit var mAdapter: VipHomeAdapter
    /**
     * The adapter holds this same list instance, so refreshes clear and refill it in place rather
     * than replacing it. That keeps click positions pointing at the rows the adapter shows.
     */
    private var mVipList = ArrayList<VipConfig.VipInfoBean>()
    /**
     * Stays null until the first config response arrives. While null, its receiveReward is not
     * "2", so a badge tap takes the receiveloss branch.
     */
    private var mVipConfig: VipConfig?=null
    /**
     * Set by OnOrderInfo during a purchase. onRestart queries the order only while this is
     * non-empty. It is cleared as soon as that query answers, whether it succeeds or fails.
     */
    var orderNum: String?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_new
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Stores the bar in the inherited mImmersionBar field and returns that same object.
     */
    override fun statusBarConfig(): ImmersionBar {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary) //导航栏颜色
            .navigationBarDarkIcon(true)
        return mImmersionBar
    }

    override fun initView() {
        findViewById<TextView>(R.id.receive_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.gold_vip_status).setOnClickListener(this)

        // The adapter must exist before initRulerTextView, because that method adds its footer to
        // mAdapter.
        mAdapter = VipHomeAdapter(mVipList)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this@VipActivity, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)

        initRulerTextView()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // position indexes mVipList directly. Logged-out users are sent to login with a request
        // code instead of getting the purchase dialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.open_btn) {
                if (UserUtil.getInstance(this@VipActivity).userEntity == null) {
                    startActivityRequestCode(LoginActivity::class.java,ConfigInfo.REQUEST_CODE_LOGIN)
                    return@setOnItemChildClickListener
                }

                openVip(this@VipActivity,mVipList[position])
            }
        }
    }

    override fun initData() {
        // When logged in, the avatar URL is built by prefixing the user's headerUrl with a fixed
        // host. The name and ID are shown, and then buildView loads the owned-VIP icons. When
        // logged out, only the name text changes. In both cases the config request below still
        // runs.
        UserUtil.getInstance(this).userEntity?.let {
            findViewById<ImageView>(R.id.avatar_img).let {iv->
                ImageLoader.loadAvatarImage(iv,"https://www.app.example" + it.subScriber?.headerUrl )
            }

            findViewById<TextView>(R.id.username_tv).let {tv->
                tv.text =it.username
            }
            findViewById<TextView>(R.id.userid_tv).let {tv->
                tv.text ="（ID:"+it.subScriber?.userId +"）"
            }
            buildView()
        } ?: let {
           findViewById<TextView>(R.id.username_tv).text = "未登录"
        }

        (NetWorkManager.ApiGet("user/public/app/vip/vipinfo")
                .addParam("source", "2")
                .tag(this)
                as HttpGetRequest).request(object : ACallback<VipConfig>() {
            override fun onSuccess(info: VipConfig) {
                mVipConfig = info
                // Badge states: "0" shows the static open image, "1" loads an animated image
                // through Glide with result caching, and "2" or any other value shows the closed
                // image. Only "2" changes what onClick does with the badge.
                if (info.receiveReward == "0") {
                    findViewById<ImageView>(R.id.gold_vip_status).setImageResource(R.mipmap.vip_gold_open)
                } else if (info.receiveReward == "1") {
                    Glide.with(this@VipActivity).load("http://m.app.example/static/vip_gold_unopen.gif").diskCacheStrategy(
                        DiskCacheStrategy.RESULT).into(
                        findViewById<ImageView>(R.id.gold_vip_status)
                    )
                } else if (info.receiveReward == "2") {
                    findViewById<ImageView>(R.id.gold_vip_status).setImageResource(R.mipmap.vip_gold_close)
                } else {
                    findViewById<ImageView>(R.id.gold_vip_status).setImageResource(R.mipmap.vip_gold_close)
                }

                findViewById<TextView>(R.id.reward_coin).text = info.coinWage

                findViewById<TextView>(R.id.reward_bean).text = info.beanWage

                findViewById<TextView>(R.id.super_vip_bean).text = info.happyWage

                // Values other than 0, 1 or 2 leave the button exactly as the previous response
                // set it.
                if (info.ifReceive == 2) { //不可领取不显示
                    findViewById<TextView>(R.id.receive_btn).visibility= View.INVISIBLE
                }else if(info.ifReceive == 0) { //已领取
                    findViewById<TextView>(R.id.receive_btn).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.receive_btn).isEnabled = false
                    findViewById<TextView>(R.id.receive_btn)?.text = this@VipActivity.resources.getString(R.string.vip_salary_getted)
                }else if(info.ifReceive == 1) { //可领取
                    findViewById<TextView>(R.id.receive_btn).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.receive_btn).isEnabled = true
                    findViewById<TextView>(R.id.receive_btn)?.text = this@VipActivity.resources.getString(R.string.pig_bank_rank_get_salary)
                }

                // qqInfo is set before notifyDataSetChanged, so rows rebound by that call already
                // see the new value.
                mVipList.clear()
                mVipList.addAll(info.vipInfo)
                mAdapter.qqInfo = info.qqInfo
                mAdapter.notifyDataSetChanged()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@VipActivity, errMsg)
            }

        })
    }

    /**
     * Reloads the whole page on every return. Then, if a purchase left a pending order number, it
     * fetches that order and shows the success dialog. The dialog's left action closes this screen
     * and its right action reloads the data again.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
        if (orderNum.isNullOrEmpty().not()) {
            (NetWorkManager.ApiGet("user/pay/alipay/orderinfo")
                    .addParam("order", orderNum)
                    .tag(this)
                    as HttpGetRequest).request(object : ACallback<VipOpenInfo>() {
                override fun onSuccess(info: VipOpenInfo) {
                    orderNum = null
                    VipBuySuccessDialog.Builder(this@VipActivity)
                            .setData(info)
                            .setOnClickListener(object : VipBuySuccessDialog.OnClickListener {
                                override fun OnLeftClick() {
                                    finish()
                                }

                                override fun OnRightClick() {
                                   initData()
                                }
                            })
                            .show()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(activity, errMsg)
                    orderNum = null
                }

            })
        }
    }

    /**
     * Opens the purchase history when logged in. Otherwise it starts login with the same request
     * code that the other entry points use.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)

        if (UserUtil.getInstance(this).userEntity == null) {
            startActivityRequestCode(LoginActivity::class.java,ConfigInfo.REQUEST_CODE_LOGIN)
        } else {
            startActivity(Intent(this, VipOpenHistoryActivity::class.java))
        }
    }

   override fun onClick(v: View?) {
        when (v?.id) {
            // The badge tap requires login. With receiveReward "2" it offers to open the gold
            // package. Any other state, including no config yet, asks the server to claim the lost
            // reward.
            R.id.gold_vip_status -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityRequestCode(LoginActivity::class.java,ConfigInfo.REQUEST_CODE_LOGIN)
                } else {
                    if(mVipConfig?.receiveReward == "2"){
                        VipOpenGoldDialog.Builder(this@VipActivity)
                                .setOnLeftCheckListener(object : VipOpenGoldDialog.OnLeftCheckListener {
                                    override fun onCheckLeft() {
                                        // Scans every package and opens a purchase dialog for each
                                        // one whose id is 14. If the list has no such entry, for
                                        // example before the config has loaded, nothing happens.
                                        for(i in mVipList.indices){
                                            if (mVipList[i].id == 14) {
                                                openVip(this@VipActivity,mVipList[i])
                                            }
                                        }
                                    }
                        }).show()
                    }else{
                        (NetWorkManager.ApiGet("user/vip/receiveloss")
                            .tag(this)
                            as HttpGetRequest).request(object : ACallback<VipGoldBack>() {
                            // A dialog with info.success appears on every successful response. The
                            // page is reloaded only when state is 1.
                            override fun onSuccess(info: VipGoldBack) {
                                if (info.state == 1) {
                                    initData()
                                }
                                CommomVipDialog.Builder(this@VipActivity)
                                    .setContentSb(info.success)
                                    .show()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                ToastUtil.shortshow(this@VipActivity, errMsg)
                            }
                        })
                    }

                }
            }
            // No login check here. The button's visibility and enabled state come from ifReceive
            // in the config response.
            R.id.receive_btn -> {
                (NetWorkManager.ApiPost("user/vip/receivevipwage")
                        .tag(this)
                        as HttpPostRequest).request(object : ACallback<VipReceive>() {
                    override fun onSuccess(info: VipReceive) {
                        // Builds the reward text. For beans=10 and coins=5 it gives "10"+beans
                        // label+"+5"+money label. For beans=0 and coins=5 it gives "5"+money
                        // label. If both are 0 the text is empty.
                        var bean =""
                        var coin =""
                        if (info.beans > 0) {
                            bean =  info.beans.toString() + this@VipActivity.resources.getString(R.string.beans)
                        }

                        if (info.coins > 0) {
                            coin = if (info.beans > 0)
                                "+" + info.coins + this@VipActivity.resources.getString(R.string.money)
                            else
                                info.coins.toString() + this@VipActivity.resources.getString(R.string.money)
                        }


                        // The reward text is inserted into the vip_salary_tip template, and then
                        // its first occurrence is located so only that part is coloured. For an
                        // empty reward, indexOf returns 0 and the span covers zero characters.
                        val spannableString = String.format(this@VipActivity.resources.getString(R.string.vip_salary_tip),bean+coin)
                        val start: Int = spannableString.indexOf(bean+coin)
                        val end: Int = start + (bean+coin).length
                        val builderResult: SpannableString = SpannableString(spannableString)
                        builderResult.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@VipActivity, R.color.yellow_12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        CommomVipDialog.Builder(this@VipActivity)
                                .setContentSb(builderResult)
                                .show()
                        // Reloads so the claim button reflects the server's new state after the
                        // claim.
                        initData()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@VipActivity, errMsg)
                    }

                })
            }
        }
    }

    /**
     * The builder is kept in a val so that the success dialog's left action can dismiss the
     * purchase dialog before finishing the activity. OnOrderInfo only records the order number for
     * onRestart, and OnFail does nothing.
     */
    private fun openVip(activity: FragmentActivity,vipInfo: VipConfig.VipInfoBean) {
        val builder = BuyVipDialog.Builder(activity)
        builder.setData(vipInfo)
            .setOnBuyListener(object : BuyVipDialog.OnBuyListener {
                override fun OnSuccess(info: AliPayNativeInfo) {
                    VipBuySuccessDialog.Builder(activity)
                        .setData(info as VipOpenInfo)
                        .setOnClickListener(object : VipBuySuccessDialog.OnClickListener {
                            override fun OnLeftClick() {
                                builder.dismiss()
                                finish()
                            }

                            override fun OnRightClick() {
                                initData()
                            }
                        })
                        .show()
                }

                override fun OnOrderInfo(info: AliPayInfo) {
                    orderNum = info.orderNum
                }

                override fun OnFail() {
                }

            })
            .show()
    }

    /**
     * Adds a centred footer under the package list, with 5dp top and 15dp bottom padding taken
     * from dimension resources. Tapping it shows the rules dialog. As a footer it stays below the
     * rows after each refresh.
     */
    private fun initRulerTextView() {
        val openRulerTextView = TextView(this@VipActivity)
        openRulerTextView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        openRulerTextView.setPadding(0, resources.getDimension(R.dimen.dp_5).toInt(), 0, resources.getDimension(R.dimen.dp_15).toInt())
        openRulerTextView.text = " - 会员开通说明 -"
        openRulerTextView.setTextColor(ContextCompat.getColor(this@VipActivity, R.color.blue_5))
        openRulerTextView.gravity = Gravity.CENTER
        mAdapter.addFooterView(openRulerTextView)
        openRulerTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                VipRulerDialog.Builder(this@VipActivity).show()
            }
        })
    }

    /**
     * Called only from initData for a logged-in user. The layout is emptied first so that repeated
     * initData calls do not stack duplicate icons. It is made visible when the list is non-empty,
     * and nothing here hides it again.
     */
    private fun buildView() {
        (NetWorkManager.ApiGet("user/app/vip/uservip")
            .tag(this)
            as HttpGetRequest).request(object : ACallback<List<UserVip>>() {
            override fun onSuccess(info: List<UserVip>) {
                findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()
                if (info.isNotEmpty()) findViewById<LinearLayout>(R.id.vip_layout).visibility = View.VISIBLE

                for (vip in info) {
                    var icon = 0
                    // Maps known vipid values to icons. Any other id leaves icon at 0 and is
                    // skipped, so unknown VIP types add nothing to the row.
                    when (vip.vipid) {
                        2 -> icon = R.mipmap.vip_green_home_icon
                        3 -> icon = R.mipmap.vip_blue_home_icon
                        5 -> icon = R.mipmap.vip_red_home_icon
                        6 -> icon = R.mipmap.vip_purple_home_icon
                        8 -> icon = R.mipmap.vip_black_home_icon
                        9 -> icon = R.mipmap.vip_diamond_home_icon
                        10 -> icon = R.mipmap.vip_superman_home_icon
                        14 -> icon = R.mipmap.vip_godcard_home_icon
                    }
                    if (icon != 0) {
                        val imageView = ImageView(activity)
                        // Each icon is a 20dp square with a 4dp right margin, and all sizes come
                        // from dimension resources.
                        val params = LinearLayout.LayoutParams(
                            resources.getDimension(R.dimen.dp_20).toInt(), resources.getDimension(R.dimen.dp_20).toInt()
                        )
                        params.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                        imageView.layoutParams = params
                        imageView.setImageResource(icon)
                        findViewById<LinearLayout>(R.id.vip_layout).addView(imageView)
                    }
                }
            }


            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }
}
