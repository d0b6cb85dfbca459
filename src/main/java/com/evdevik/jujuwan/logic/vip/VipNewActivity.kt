/*
 * Shows a VIP membership screen. It loads the user's VIP data from the server, shows one card per
 * VIP level in a swipeable pager, and redraws prices, colours, button states and a grid of
 * benefits for the selected level. initView wires the collapsing app bar, the click handlers and
 * the benefit grid before initData sends the request. On success the request stores vip, copies
 * its levels into vipDates and calls updateView to install the pager. Page selection, the salary
 * claim and the result from the opening screen all read or change the shared vip, pageIndex and
 * rightList state.
 */
package com.evdevik.jujuwan.logic.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.evdevik.jujuwan.R
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.LoopTransformer
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.adapter.vip.VipRightAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.VIP
import com.evdevik.jujuwan.entity.VipInfo
import com.evdevik.jujuwan.entity.VipReceive
import com.evdevik.jujuwan.entity.VipRight
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.shop.ShopActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.viewpager.PageIndicator
import com.evdevik.jujuwan.ui.viewpager.ViewPagerAdapter
import com.evdevik.jujuwan.utils.StatusBarUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.abs

class VipNewActivity : BaseActivity(), View.OnClickListener {
    lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Starts from the "vipIndex" extra and then follows the pager's selected position; it is also
     * sent to VipOpenActivity as "index".
     */
    var pageIndex = 0
    /**
     * Copy of vip.vipInfo that is refilled on each successful load; pager positions index straight
     * into it.
     */
    var vipDates : ArrayList<VipInfo> = arrayListOf()
    /**
     * Level at pageIndex, set after each load and again on every page selection.
     */
    var indexVipInfo:VipInfo? =null
    /**
     * Backing list shared with vipAdapter; buildVipRightList clears and refills this same
     * instance, so it must never be reassigned or the adapter would keep showing the old list.
     */
    val rightList : ArrayList<VipRight> = arrayListOf()
    /**
     * Assigned only in the initData success callback; buildVipView reads ifReceive from it, and
     * onClick checks isInitialized before opening the purchase screen.
     */
    lateinit var vip : VIP
    /**
     * Created in initView, so buildVipRightList can only run after initView.
     */
    lateinit var vipAdapter : VipRightAdapter

    override fun getTitleId(): Int {
        return 0;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip;
    }

    override fun initImmersion() {
        // Starts with light status-bar icons over a transparent bar; the offset listener in
        // initView switches the icon colour as the app bar collapses.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).transparentStatusBar().navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).titleBar(com.fr.image.R.id.toolbar);
        mImmersionBar.init()
    }

    override fun initView() {
        // Defaults to the first level when the extra is absent.
        pageIndex=intent.getIntExtra("vipIndex",0);
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        val topView=findViewById<LinearLayout>(R.id.top_view)
        val layoutParams=topView.layoutParams as FrameLayout.LayoutParams
        // The status bar is transparent, so top_view is pushed down by the status-bar height plus
        // the 56dp toolbar to keep it from sliding under both.
        layoutParams.topMargin=statusBarHeight+resources.getDimension(R.dimen.dp_56).toInt()
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                var appBar=findViewById<AppBarLayout>(R.id.app_bar)
                // The offset i runs from 0 when expanded to minus totalScrollRange when collapsed,
                // so abs gives 0 to 1; e.g. range 400 and offset -200 give 0.5.
                var scale: Float =abs(i * 1f / appBar.getTotalScrollRange()) ; //设置比例0-1：当前距离/最大滑动距离
                // From 0.7 upward the toolbar is solid white; below that its alpha equals scale,
                // so 0.5 gives half-opaque white.
                if (scale>=0.7f){
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(StatusBarUtil.changeAlpha(resources.getColor(R.color.white), 1.0f));//改变不透明度
                }else{
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(StatusBarUtil.changeAlpha(resources.getColor(R.color.white), scale));//改变不透明度
                }

                // Icons turn dark from 0.3 upward so they stay readable on the whitening toolbar;
                // init() is called again on each offset event to apply the change.
                if (scale>=0.3f){
                    mImmersionBar.statusBarDarkFont(true,scale).init();
                }else{
                    mImmersionBar.statusBarDarkFont(false,scale).init();
                }
            }
        })
        findViewById<FrameLayout>(R.id.back).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.detail_view).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.open_vip_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.get_salary_vip_layout).setOnClickListener(this)
        // Shown by default; buildVipView hides it for a level whose endTime is blank.
        findViewById<CardView>(R.id.consume_layout).visibility=View.VISIBLE
        findViewById<FrameLayout>(R.id.happy_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.shop_layout).setOnClickListener(this)

        // Four columns; the ten entries built by buildVipRightList fill rows of 4, 4 and 2.
        findViewById<RecyclerView>(R.id.vip_recycler).layoutManager = GridLayoutManager(getActivity(), 4)
        vipAdapter = VipRightAdapter(rightList)
        findViewById<RecyclerView>(R.id.vip_recycler).adapter=vipAdapter

    }

    override fun initData() {
        // Both callbacks below call showComplete, so the loading state ends on success and on
        // failure.
        showLoading()
        NetWorkManager.ApiGet("user/public/app/vip/userinfo")
            .addParam("source", "2")
            .tag(this)
            .request(object : ACallback<VIP>() {
                override fun onSuccess(vip: VIP) {
                    showComplete()
                    this@VipNewActivity.vip=vip
                    // Clearing first stops a reload after VIP_BACK_OPEN from appending a second
                    // copy of the levels.
                    vipDates.clear()
                    vipDates.addAll(vip.vipInfo)
                    // With an empty level list indexVipInfo keeps its previous value and no card
                    // is built.
                    if (vipDates.size > 0) {
                        indexVipInfo=vipDates.get(pageIndex)
                    }
                    updateView(vip)
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    // The error is passed to checkCode first, then shown as a toast.
                    ToastUtil.shortshow(this@VipNewActivity, errMsg)
                    showComplete()
                }
            })
    }

    private fun updateView(vip: VIP) {
        // A new adapter is built from vip on every load, so a reload replaces all pager content.
        viewPagerAdapter =ViewPagerAdapter(this,vip)
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPagerAdapter
        // Keeps up to three pages on each side alive, spaces pages 20dp apart and applies
        // LoopTransformer with reverse drawing order.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 3;
        findViewById<ViewPager>(R.id.view_pager).pageMargin = resources.getDimension(R.dimen.dp_20).toInt()
        findViewById<ViewPager>(R.id.view_pager).setPageTransformer(true, LoopTransformer())
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping updates the shared index and level, then redraws prices, colours and
            // benefits for the new level.
            override fun onPageSelected(position: Int) {
                pageIndex=position
                indexVipInfo=vipDates.get(position)
                buildVipView(indexVipInfo!!)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The indicator is sized to the number of levels in this response.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
            PageIndicator(this, findViewById<LinearLayout>(R.id.indicator_layout),
                vip.vipInfo.size
            )
        )
        // This renders the first card when there is one, and then setting currentItem fires
        // onPageSelected only when pageIndex differs from 0, which redraws the chosen card. With
        // pageIndex 0 the first card is never redrawn, which is fine because it is the one just
        // built.
        if (vipDates.size > 0) {
            buildVipView(vipDates.get(0))
        }
        findViewById<ViewPager>(R.id.view_pager).currentItem=pageIndex
    }




    private fun buildVipView(vipInfo: VipInfo) {
        // Both prices are divided by 10000 before formatting; e.g. a realprizecoin of 300000 is
        // shown as 30.
        findViewById<TextView>(R.id.original_price).text=String.format(resources.getString(R.string.vip_original_price),(vipInfo!!.realprizecoin.div(10000)))
        // setFlags replaces every paint flag with strike-through, which clears anti-aliasing, so
        // the next line turns it back on.
        findViewById<TextView>(R.id.original_price).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        findViewById<TextView>(R.id.original_price).getPaint().setAntiAlias(true);
        // The present price is followed by "/" and the service days with the 天 suffix.
        findViewById<TextView>(R.id.present_price).text= String.format(resources.getString(R.string.vip_present_price),(vipInfo!!.prizecoin.div(10000)))+"/"+"${vipInfo!!.serverday}天"
        // A blank endTime gets the "open" text and hides the salary and consume areas; any other
        // value gets the "renew" text and shows consume_layout.
        if (vipInfo.endTime.isNullOrBlank()){
            findViewById<TextView>(R.id.open_content).text=resources.getString(R.string.vip_open_imdd)
            findViewById<FrameLayout>(R.id.get_salary_vip_layout).visibility=View.GONE
            findViewById<CardView>(R.id.consume_layout).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.open_content).text=resources.getString(R.string.vip_open_renew)
            findViewById<CardView>(R.id.consume_layout).visibility=View.VISIBLE
        }
        // This check runs after the endTime branch and sets the salary button's visibility on its
        // own: ifReceive 0 hides it and any other value shows it.
        if (vip.ifReceive==0){
            findViewById<FrameLayout>(R.id.get_salary_vip_layout).visibility=View.GONE
        }else{
            findViewById<FrameLayout>(R.id.get_salary_vip_layout).visibility=View.VISIBLE
        }
        // Only level ids 2, 3, 5 and 6 are styled; any other id keeps the app bar colour,
        // backgrounds and benefit list left by the previous level.
        when(vipInfo!!.id){
            2->{
                LogUtil.e(this,"选择了绿钻")
                findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(ContextCompat.getColor(this, appBarColor(vipInfo!!.id)))
                findViewById<ConstraintLayout>(R.id.open_vip_layout).background=ContextCompat.getDrawable(this,R.drawable.vip_green_bg)
                // The salary button is restyled only when ifReceive is 1, so after a claim sets it
                // to 0, swiping does not overwrite the claimed styling applied in onClick.
                if (vip.ifReceive==1){
                    findViewById<FrameLayout>(R.id.get_salary_vip_layout).background = ContextCompat.getDrawable(this, R.drawable.vip_get_salary_green_bg)
                    findViewById<TextView>(R.id.get_salary_vip_tv) .setTextColor(ContextCompat.getColor(this, R.color.vip_green))

                }
                findViewById<TextView>(R.id.vip_card_top).text=resources.getString(R.string.vip_green_right)
                buildVipRightList(vipInfo)
            }
            3->{
                LogUtil.e(this,"选择了蓝钻")
                findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(ContextCompat.getColor(this, appBarColor(vipInfo!!.id)))
                findViewById<ConstraintLayout>(R.id.open_vip_layout).background=ContextCompat.getDrawable(this,R.drawable.vip_blue_bg)
                if (vip.ifReceive==1){
                    findViewById<FrameLayout>(R.id.get_salary_vip_layout).background = ContextCompat.getDrawable(this, R.drawable.vip_get_salary_blue_bg)
                    findViewById<TextView>(R.id.get_salary_vip_tv) .setTextColor(ContextCompat.getColor(this, R.color.vip_blue))
                }
                findViewById<TextView>(R.id.vip_card_top).text=resources.getString(R.string.vip_blue_right)
                buildVipRightList(vipInfo)

            }
            5->{
                findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(ContextCompat.getColor(this, appBarColor(vipInfo!!.id)))
                findViewById<ConstraintLayout>(R.id.open_vip_layout).background=resources.getDrawable(R.drawable.vip_red_bg)
                if (vip.ifReceive==1){
                    findViewById<FrameLayout>(R.id.get_salary_vip_layout).background = ContextCompat.getDrawable(this, R.drawable.vip_get_salary_red_bg)
                    findViewById<TextView>(R.id.get_salary_vip_tv) .setTextColor(ContextCompat.getColor(this, R.color.vip_red))
                }
                findViewById<TextView>(R.id.vip_card_top).text=resources.getString(R.string.vip_red_right)
                buildVipRightList(vipInfo)

            }
            6->{
                findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(getColor(appBarColor(vipInfo!!.id)))
                findViewById<ConstraintLayout>(R.id.open_vip_layout).background=ContextCompat.getDrawable(this,R.drawable.vip_purple_bg)
                if (vip.ifReceive==1){
                    findViewById<FrameLayout>(R.id.get_salary_vip_layout).background = ContextCompat.getDrawable(this, R.drawable.vip_get_salary_purple_bg)
                    findViewById<TextView>(R.id.get_salary_vip_tv) .setTextColor(ContextCompat.getColor(this, R.color.vip_purple))

                }
                findViewById<TextView>(R.id.vip_card_top).text=resources.getString(R.string.vip_purple_right)
                buildVipRightList(vipInfo)

            }

        }
    }

    /**
     * Rebuilds the ten benefit entries for one level from its fields, then refreshes the grid.
     */
    private fun buildVipRightList(vipInfo: VipInfo) {
        rightList.clear()
        // The opening reward is divided by 10000 and placed in the beans format string.
        rightList.add(VipRight(vipInfo!!.id,"开卡奖励",String.format(resources.getString(R.string.beans_wan),(vipInfo.buyfirstreward.div(10000)))))
        // Level 2 shows its wage from wagescoin with the money string; every other level uses
        // wagebean with the beans string.
        if (vipInfo.id==2){
            rightList.add(VipRight(vipInfo!!.id,"会员工资",String.format(resources.getString(R.string.money_wan),(vipInfo.wagescoin.div(10000)))))
         }else{
            rightList.add(VipRight(vipInfo!!.id,"会员工资",String.format(resources.getString(R.string.beans_wan),(vipInfo.wagebean.div(10000)))))
         }

        rightList.add(VipRight(vipInfo!!.id,"存钱罐奖励","活动期"+String.format(resources.getString(R.string.money_wan),(vipInfo.rewardpiggy.div(10000)))))
        // exchgivebeans is scaled by 100 and formatted with no decimals; e.g. 0.15 shows as "15%".
        // DecimalFormat rounds half-even by default, so 12.5 shows as "12".
        rightList.add(VipRight(vipInfo!!.id,"兑换聚豆赠",DecimalFormat("0").format(vipInfo.exchgivebeans*100)+"%"))
        rightList.add(VipRight(vipInfo!!.id,"每日救济豆","${vipInfo.givehelpbeans}/${vipInfo.givehelpbeanscount}次"))
        // The discount is multiplied by 10 before the 折 suffix, so 0.8 becomes 8.
        rightList.add(VipRight(vipInfo!!.id,"抽奖折扣","${vipInfo.exchgooddisc*10}折"))
        rightList.add(VipRight(vipInfo!!.id,"抽奖次数","${vipInfo.lotterycount}次"))
        // Formatted the same way as the exchange bonus: times 100, no decimals, then a percent
        // sign.
        rightList.add(VipRight(vipInfo!!.id,"娱乐工资","活动期"+DecimalFormat("0").format(vipInfo.joinbetreward*100)+"%"))
        rightList.add(VipRight(vipInfo!!.id,"娱乐模板","${vipInfo.betsetlimit}个"))
        // The withdrawal count is a fixed "2次" for every level and is not read from vipInfo.
        rightList.add(VipRight(vipInfo!!.id,"提现次数","2次"))
        // The whole list was replaced, so the adapter is told that every item changed.
        vipAdapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.detail_view -> {
                // Users who are not logged in go to the login screen instead of the history
                // screen.
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivity(LoginActivity::class.java)
                } else {
                    startActivity(Intent(this, VipOpenHistoryActivity2::class.java))
                }
            }
            R.id.open_vip_layout -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivity(LoginActivity::class.java)
                } else if (::vip.isInitialized) {
                    val intent = Intent(this, VipOpenActivity::class.java)
                    intent.putExtra("vip", vip as Serializable)
                    intent.putExtra("index",pageIndex)
                    startActivityForResult(intent, 105)
                }
            }
            R.id.get_salary_vip_layout -> {
                //领取会员工资
                NetWorkManager.ApiPost("user/vip/receivevipwage")
                    .tag(this)
                    .request(object : ACallback<VipReceive>(){
                        override fun onSuccess(info: VipReceive) {
                            // Builds the reward text. The "+" goes before coins only when beans
                            // are also above 0, so 500 beans and 20 coins give
                            // "500<beans>+20<money>".
                            var beans=""
                            var coins=""
                            if (info.beans>0){
                                beans=info.beans.toString()+resources.getString(R.string.beans)
                            }
                            if (info.coins>0){
                                if (info.beans>0){
                                    coins="+"+info.coins+resources.getString(R.string.money)
                                }else{
                                    coins=info.coins.toString()+resources.getString(R.string.money)
                                }
                            }
                            val content=String.format(resources.getString(R.string.vip_salary_tip),(beans+coins))
                            // Finds the inserted reward text so it can be coloured red. If both
                            // amounts are 0 the text is empty, indexOf returns 0 and the span
                            // covers nothing.
                            val  startIndex= content.indexOf(beans+coins)
                            val endIndex=startIndex+(beans+coins).length
                            val sp=SpannableString(content)
                            sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@VipNewActivity,R.color.red_common)),startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            CommomTipDialog.Builder(this@VipNewActivity).setContentSb(sp).show()
                            // Marks the wage as claimed on the shared vip and adds the amounts to
                            // its running totals, then notifies the pager adapter, which was built
                            // with this same vip object.
                            vip.ifReceive=0
                            vip.sumBeansWage=vip.sumBeansWage+info.beans
                            vip.sumCoinsWage=vip.sumCoinsWage+info.coins
                            viewPagerAdapter.notifyDataSetChanged()
                            // The button is hidden and also given the claimed background, text and
                            // grey colour.
                            findViewById<FrameLayout>(R.id.get_salary_vip_layout).visibility=View.GONE
                            findViewById<FrameLayout>(R.id.get_salary_vip_layout).background=ContextCompat.getDrawable(this@VipNewActivity,R.drawable.vip_getted_salary_bg)
                            findViewById<TextView>(R.id.get_salary_vip_tv).text=resources.getString(R.string.vip_salary_getted)
                            findViewById<TextView>(R.id.get_salary_vip_tv).  setTextColor(ContextCompat.getColor(this@VipNewActivity, R.color.gray_23))
                        }

                        // On failure the button and vip are left unchanged, so the user can try
                        // again.
                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode,errMsg)
                            ToastUtil.shortshow(this@VipNewActivity,errMsg)
                        }

                    })

            }
            R.id.happy_layout -> {
                val intent = Intent(this, MainActivity::class.java)
                // Opens MainActivity with flag 2 for the entertainment entry.
                intent.putExtra("flag", 2)
                startActivity(intent)
            }
            R.id.shop_layout -> {
                startActivity(ShopActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from the purchase screen closes this screen; VIP_BACK_OPEN instead refetches
        // the data, and initData rebuilds the pager.
        if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
            if (resultCode == ConfigInfo.VIP_BACK_OPEN) {
                initData()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels requests tagged with this activity, which covers both the load and the salary
        // claim.
        NetWorkManager.cancelTag(this)
    }

    /**
     * Maps a level id to the app bar background colour; unknown ids fall back to green, the same
     * colour as id 2.
     */
    private fun appBarColor(id:Int):Int{
        return when(id){
            2->{
                R.color.vip_green_bg
            }
            3->{
                R.color.vip_blue_bg
            }
            5->{
                R.color.vip_red_bg
            }
            6->{
                R.color.vip_purple_bg
            }
            else->{
                R.color.vip_green_bg
            }
        }
    }
}
