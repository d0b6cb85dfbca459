/*
 * Lets the user buy one of several VIP tiers and shows which tiers they already own. initView
 * reads the VIP catalogue and a starting index from the launching Intent, fills the user header,
 * and builds a three-tab strip. Selecting a tab sets indexVipType and shows the one BuyVipView for
 * that tier. All four BuyVipViews share one buy button, whose handler reads the view matching
 * indexVipType, posts the order, and on success opens VipOpenSuccessActivity with request code
 * 105. onActivityResult and onLeftClick then pass the outcome back to the caller through
 * resultCode, and buildView redraws the owned-tier icons whenever it runs.
 */
package com.evdevik.jujuwan.logic.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.fr.image.ImageLoader
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AliPayInfo
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.entity.VIP
import com.evdevik.jujuwan.entity.VipInfo
import com.evdevik.jujuwan.entity.VipOpen
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.vip.BuyVipView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class VipOpenActivity : BaseActivity() {

    /**
     * Position of the selected tab, and also the index into vip.vipInfo used for the shown service
     * time and price. It starts from the "index" extra and changes on every tab click.
     */
    var pageIndex: Int = 0

    /**
     * Set once in initView from the "vip" extra. The cast throws if the extra is missing or has
     * another type.
     */
    lateinit var vip: VIP

    /**
     * The VIP id sent as vipid; the buy handler uses it to pick which BuyVipView to read (2 green,
     * 3 blue, 5 red, 6 purple). Any other value posts a request with only vipid set.
     */
    var indexVipType: Int = 2

    /**
     * Holds ConfigInfo.VIP_BACK_OPEN once the success screen returns it, so that the back button
     * can pass it on to this activity's caller.
     */
    var resultCode: Int = 0

    override fun getTitleId(): Int {
        return R.id.open_vip_title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_open
    }

    override fun initView() {

        val user = UserUtil.getInstance(this).userEntity

        vip = intent.getSerializableExtra("vip") as VIP

        pageIndex = intent.getIntExtra("index", 0)

        // Throws if pageIndex is outside vipInfo. Until a tab's onSelected runs, the VIP id comes
        // from this entry and not from the tab mapping.
        val vipInfo = vip.vipInfo[pageIndex] as VipInfo
        indexVipType = vipInfo.id

        // A null user, subscriber or id is turned into the text "null" by the nullable toString,
        // so the header reads "ID:null" rather than crashing.
        findViewById<TextView>(R.id.user_name).text =
            "ID:" + user?.subScriber?.userId.toString()

        // The header path is appended to a fixed host prefix; a null path is concatenated as the
        // text "null".
        ImageLoader.loadAvatarImage(
            this, findViewById(R.id.user_avatar),
            "https://www.sample-portal.example" + user?.subScriber?.headerUrl
        )

        // Starts an asynchronous fetch of the tiers the user already owns; the icons appear when
        // it returns.
        buildView()

        // tableImgs and tableTitles are index-aligned with the tab positions 0 to 2, and getCount
        // uses tableTitles.size, so there are exactly three tabs.
        val tableImgs = arrayOf(
            R.mipmap.vip_blue_home_icon,
            R.mipmap.vip_red_home_icon,
            R.mipmap.vip_purple_home_icon
        )

        val tableTitles = arrayOf(
            resources.getString(R.string.vip_blue),
            resources.getString(R.string.vip_red),
            resources.getString(R.string.vip_purple)
        )

        // Each BuyVipView is handed the same shared buy button; the click handler below decides
        // which view's input is used.
        findViewById<BuyVipView>(R.id.buy_green_view).setButton(findViewById(R.id.buy_btn))

        findViewById<BuyVipView>(R.id.buy_red_view).setButton(findViewById(R.id.buy_btn))

        findViewById<BuyVipView>(R.id.buy_blue_view).setButton(findViewById(R.id.buy_btn))

        findViewById<BuyVipView>(R.id.buy_purple_view).setButton(findViewById(R.id.buy_btn))


        val navigator = CommonNavigator(activity)
        // Adjust mode spreads the three titles evenly across the width instead of letting them
        // scroll.
        navigator.isAdjustMode = true

        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                // Inflated with a null root because CommonPagerTitleView.setContentView attaches
                // it below.
                val convertView = LayoutInflater.from(context).inflate(R.layout.layout_magic_vip, null)

                val imgView = convertView.findViewById<ImageView>(R.id.vip_img)
                imgView.setImageResource(tableImgs[position])
                val vipName = convertView.findViewById<TextView>(R.id.vip_name)
                vipName.text = tableTitles[position]

                commonPagerTitleView.setContentView(convertView)

                // Maps tab position to VIP id: 0 to 3 (blue), 1 to 5 (red), 2 to 6 (purple). It
                // shows only that tier's BuyVipView and fills it from vipInfo[pageIndex].
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        LogUtil.i(this@VipOpenActivity, "当前index$index totalCount:$totalCount")
                        vipName.setTextColor(ContextCompat.getColor(this@VipOpenActivity, R.color.red_common))
                        when (index) {
                            0 -> {
                                indexVipType = 3
                                findViewById<BuyVipView>(R.id.buy_purple_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_green_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_red_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_blue_view).visibility = View.VISIBLE
                                // Reads pageIndex rather than index. That works because the click
                                // handler sets pageIndex = position before calling onPageSelected:
                                // tapping tab 2 sets pageIndex to 2, then onSelected(2) reads
                                // vipInfo[2].
                                findViewById<BuyVipView>(R.id.buy_blue_view).setServiceTime((vip.vipInfo[pageIndex] as VipInfo).serverday)
                                findViewById<BuyVipView>(R.id.buy_blue_view).setUnitPrice((vip.vipInfo[pageIndex] as VipInfo).prizecoin)
                            }
                            1 -> {
                                indexVipType = 5
                                findViewById<BuyVipView>(R.id.buy_purple_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_green_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_red_view).visibility = View.VISIBLE
                                findViewById<BuyVipView>(R.id.buy_blue_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_red_view).setServiceTime((vip.vipInfo[pageIndex] as VipInfo).serverday)
                                findViewById<BuyVipView>(R.id.buy_red_view).setUnitPrice((vip.vipInfo[pageIndex] as VipInfo).prizecoin)
                            }
                            2 -> {
                                indexVipType = 6
                                findViewById<BuyVipView>(R.id.buy_purple_view).visibility = View.VISIBLE
                                findViewById<BuyVipView>(R.id.buy_green_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_red_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_blue_view).visibility = View.GONE
                                findViewById<BuyVipView>(R.id.buy_purple_view).setServiceTime((vip.vipInfo[pageIndex] as VipInfo).serverday)
                                findViewById<BuyVipView>(R.id.buy_purple_view).setUnitPrice((vip.vipInfo[pageIndex] as VipInfo).prizecoin)
                            }
                        }
                    }

                    // Restores the title colour that onSelected turned red.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        vipName.setTextColor(ContextCompat.getColor(this@VipOpenActivity, R.color.text_color_black))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }

                }

                // There is no ViewPager, so a click drives the indicator by hand. onPageSelected
                // fires the selection callbacks, and onPageScrolled with a zero offset moves the
                // underline onto the tapped tab.
                commonPagerTitleView.setOnClickListener {
                    pageIndex = position
                    findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(pageIndex)
                    findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(pageIndex, 0f, 0)
                }

                return commonPagerTitleView
            }

            override fun getCount(): Int {
                // Three tabs, matching the image and title arrays.
                return tableTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // A single colour, so the underline stays red on every tab.
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator

        // The initial selection is applied only after the navigator is attached, so the tab from
        // the "index" extra is highlighted and its BuyVipView shown on open.
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(pageIndex)
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(pageIndex, 0f, 0)

        // Forward touches on the frame to the indicator so the tabs stay clickable
        findViewById<FrameLayout>(R.id.frameLayout).setOnTouchListener { v, event ->
            findViewById<MagicIndicator>(R.id.magic_indicator).dispatchTouchEvent(event)
        }


        // Builds a VipOpen order from the BuyVipView that matches indexVipType and posts it.
        findViewById<AppCompatButton>(R.id.buy_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val openInfo = VipOpen()
                // vipid is taken from the tab last selected, or from vipInfo[pageIndex].id if no
                // tab callback has run yet.
                openInfo.vipid = indexVipType

                // Each branch reads the buy type and count from its own view. Buy type 2 needs a
                // card number and password that are both non-blank; if either is blank, a toast is
                // shown and the method returns before any request or loading indicator.
                if (indexVipType == 6) {
                    openInfo.fromsource = findViewById<BuyVipView>(R.id.buy_purple_view).getBuyType()
                    openInfo.vipnum = findViewById<BuyVipView>(R.id.buy_purple_view).getBuySum()
                    if (findViewById<BuyVipView>(R.id.buy_purple_view).getBuyType() == 2) {
                        if (findViewById<BuyVipView>(R.id.buy_purple_view).getAccount().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡号")
                            return
                        }
                        if (findViewById<BuyVipView>(R.id.buy_purple_view).getPwd().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡密")
                            return
                        }
                        openInfo.cardnumber = findViewById<BuyVipView>(R.id.buy_purple_view).getAccount()
                        openInfo.cardpsd = findViewById<BuyVipView>(R.id.buy_purple_view).getPwd()
                    }
                } else if (indexVipType == 2) {
                    openInfo.fromsource = findViewById<BuyVipView>(R.id.buy_green_view).getBuyType()
                    openInfo.vipnum = findViewById<BuyVipView>(R.id.buy_green_view).getBuySum()
                    if (findViewById<BuyVipView>(R.id.buy_green_view).getBuyType() == 2) {
                        if (findViewById<BuyVipView>(R.id.buy_green_view).getAccount().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡号")
                            return
                        }
                        if (findViewById<BuyVipView>(R.id.buy_green_view).getPwd().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡密")
                            return
                        }
                        openInfo.cardnumber = findViewById<BuyVipView>(R.id.buy_green_view).getAccount()
                        openInfo.cardpsd = findViewById<BuyVipView>(R.id.buy_green_view).getPwd()
                    }
                } else if (indexVipType == 5) {
                    openInfo.fromsource = findViewById<BuyVipView>(R.id.buy_red_view).getBuyType()
                    openInfo.vipnum = findViewById<BuyVipView>(R.id.buy_red_view).getBuySum()
                    if (findViewById<BuyVipView>(R.id.buy_red_view).getBuyType() == 2) {
                        if (findViewById<BuyVipView>(R.id.buy_red_view).getAccount().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡号")
                            return
                        }
                        if (findViewById<BuyVipView>(R.id.buy_red_view).getPwd().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡密")
                            return
                        }
                        openInfo.cardnumber = findViewById<BuyVipView>(R.id.buy_red_view).getAccount()
                        openInfo.cardpsd = findViewById<BuyVipView>(R.id.buy_red_view).getPwd()
                    }
                } else if (indexVipType == 3) {
                    openInfo.fromsource = findViewById<BuyVipView>(R.id.buy_blue_view).getBuyType()
                    openInfo.vipnum = findViewById<BuyVipView>(R.id.buy_blue_view).getBuySum()
                    if (findViewById<BuyVipView>(R.id.buy_blue_view).getBuyType() == 2) {
                        if (findViewById<BuyVipView>(R.id.buy_blue_view).getAccount().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡号")
                            return
                        }
                        if (findViewById<BuyVipView>(R.id.buy_blue_view).getPwd().isNullOrBlank()) {
                            ToastUtil.shortshow(this@VipOpenActivity, "请输入卡密")
                            return
                        }
                        openInfo.cardnumber = findViewById<BuyVipView>(R.id.buy_blue_view).getAccount()
                        openInfo.cardpsd = findViewById<BuyVipView>(R.id.buy_blue_view).getPwd()
                    }
                }

                // The loading state is shown only after validation passes; both callbacks clear it
                // with showComplete.
                showLoading(getString(R.string.vip_buy_ing))

                // The order is sent as a JSON body serialised by Gson. Tagging with this ties the
                // request to the activity.
                NetWorkManager.ApiPost("user/newvip/openvip")
                    .setJson(GsonUtil.gson().toJson(openInfo))
                    .tag(this).request(object : ACallback<AliPayInfo>() {
                        override fun onSuccess(data: AliPayInfo) {
                            showComplete()
                            if (openInfo.fromsource == 6) {

                            } else {
                                // The opened VIP's page; its two buttons answer 106 or RESULT_OK (request 105).
                                val info = vip.vipInfo.firstOrNull { it.id == openInfo.vipid }
                                // open_card is the first-purchase reward of the bought tier times
                                // the count. For example, buyfirstreward 10 with vipnum 3 sends
                                // 30; if no vipInfo entry has that id, it sends 0.
                                startActivityForResult(Intent(this@VipOpenActivity, VipOpenSuccessActivity::class.java)
                                    .putExtra("vip_type", openInfo.vipid).putExtra("count", openInfo.vipnum)
                                    .putExtra("open_card", (info?.buyfirstreward ?: 0) * openInfo.vipnum), 105)
                            }
                        }

                        // Every failure is passed to checkCode first. Code -2 shows its message in
                        // a dialog; any other code shows a short toast.
                        override fun onFail(errCode: Int, errMsg: String) {
                            LogUtil.i("VipOpenActivity", errCode.toString() + " " + errMsg)
                            showComplete()
                            checkCode(errCode, errMsg)
                            if (errCode == -2) {
                                CommomTipDialog.Builder(this@VipOpenActivity).setContentText(errMsg).show()
                            } else {
                                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                            }
                        }

                    })
            }
        })
    }

    override fun initData() {
    }

    /**
     * If the success screen reported VIP_BACK_OPEN, that code is returned to this activity's
     * caller before finishing; otherwise the base back behaviour runs.
     */
    override fun onLeftClick(view: View?) {
        if (resultCode == ConfigInfo.VIP_BACK_OPEN) {
            setResult(resultCode)
            finish()
        } else {
            super.onLeftClick(view)
        }
    }

    override fun keyboardEnable(): Boolean {
        return true
    }

    /**
     * Handles only request 105, from VipOpenSuccessActivity; other request or result codes are
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105) {
            // RESULT_OK is forwarded to the caller and this screen closes.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // VIP_BACK_OPEN keeps the screen open, stores the code for onLeftClick, and reloads
            // the owned-tier icons, since a purchase has just completed.
            if (resultCode == ConfigInfo.VIP_BACK_OPEN) {
                this.resultCode = resultCode
                buildView()
            }
        }
    }

    /**
     * Fetches the user's VIP list and redraws the owned-tier icon row. removeAllViews runs first,
     * so a repeat call from onActivityResult replaces the icons instead of duplicating them.
     */
    private fun buildView() {
        NetWorkManager.ApiGet("user/app/vip/uservip")
            .tag(this).request(object : ACallback<List<UserVip>>() {
                override fun onSuccess(data: List<UserVip>) {
                    findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()
                    data.forEach {
                        var imgResource = 0
                        // Only ids 2, 3, 5 and 6 have icons; any other vipid leaves imgResource at
                        // 0 and is skipped.
                        when (it.vipid) {
                            2 -> imgResource = R.mipmap.vip_green_home_icon
                            3 -> imgResource = R.mipmap.vip_blue_home_icon
                            5 -> imgResource = R.mipmap.vip_red_home_icon
                            6 -> imgResource = R.mipmap.vip_purple_home_icon
                        }
                        if (imgResource != 0) {
                            val imgView = ImageView(activity)
                            // Each icon is 20dp square with a 4dp right margin, converted from
                            // dimension resources to pixels.
                            val layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.dp_20).toInt(), resources.getDimension(R.dimen.dp_20).toInt())
                            layoutParams.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                            imgView.layoutParams = layoutParams
                            imgView.setImageResource(imgResource)
                            findViewById<LinearLayout>(R.id.vip_layout).addView(imgView)
                        }
                    }
                }

                // On failure the existing icons are left unchanged; the error goes through
                // checkCode and is shown as a toast.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@VipOpenActivity, errMsg)
                }

            })
    }

}
