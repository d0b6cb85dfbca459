/*
 * Shows the betting screen, with a header holding the user's avatar, id, bean balance and VIP
 * badges over a three-tab pager of BetListFragment pages and a coloured MagicIndicator tab strip.
 * initView registers with EventBus, wires the header clicks and builds the tabs, and initData then
 * fills the header from the user cached in UserUtil. Each time the fragment becomes visible, or a
 * BetFragmentEvent arrives, refreshUserInfo fetches member info, caches it in UserUtil, updates
 * the header and chains buildView to fetch VIP levels and rebuild the badge row. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.fr.image.ImageLoader
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.entity.eventbus.BetFragmentEvent
import com.evdevik.jujuwan.logic.bet.lucky28.BetListFragment
import com.evdevik.jujuwan.logic.my.SettingActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.logic.shop.ExchangeBeanActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 投注fragment
* */
class BetFragment : BaseFragment<MainActivity>(), View.OnClickListener {
    private val TAG = BetFragment::class.java.simpleName
    /**
     * Created in initTableView over the fragments and titles lists, and stays null until then.
     */
    var fragmentPagerAdapter: CommonFragmentPagerAdapter? = null
    /**
     * Parallel to fragments: the title at index i labels page i, and the tab count comes from
     * fragments.size, so both lists must grow together.
     */
    var titles = ArrayList<String>()
    /**
     * initTableView appends to this list and to titles without clearing them, so it has to run
     * once per instance.
     */
    val fragments = ArrayList<Fragment>()
    override fun getTitleId(): Int {
        // Resolved through the R class of com.today.step.lib rather than this app's R.
        return com.today.step.lib.R.id.title_bar
    }
    /**
     * Assigned in initTableView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var commonNavigator:CommonNavigator
    override fun getLayoutId(): Int {
        return R.layout.fragment_bet
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this.bindingActivity)
            .statusBarView(findViewById(R.id.status_bar_view))
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        LogUtil.e(TAG, " onSupportInvisible")
    }

    /**
     * Reloading on every visibility change means that returning from the setting, bean exchange or
     * VIP screens shows the current balance and badges.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        LogUtil.e(TAG, " onSupportVisible")

        refreshUserInfo()
    }

    companion object {
        fun newInstance(): BetFragment {
            var betFragment = BetFragment()
            return betFragment
        }
    }
    /**
     * Delivered on the main thread; any BetFragmentEvent posted to the default bus triggers the
     * same reload as becoming visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BetFragmentEvent) {
        refreshUserInfo()
    }
    override fun initView() {
        EventBus.getDefault().register(this)
        requireView().findViewById<ImageView>(R.id.user_avatar).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.exchange_bean).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.open_vip).setOnClickListener(this)
        initTableView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {

        // The cached user may be null, and the safe calls then turn into the text "null", e.g.
        // user_id shows "null" and addComma receives "null".
        var userEntity = UserUtil.getInstance(this.bindingActivity).userEntity

        // The avatar URL is a fixed host prefix joined with headerUrl; a null subScriber or
        // headerUrl leaves "null" at its end.
        ImageLoader.loadAvatarImage(
            this.bindingActivity,
            requireView().findViewById(R.id.user_avatar),
            "https://www.avatar-host.example" + userEntity?.subScriber?.headerUrl
        )

        requireView().findViewById<TextView>(R.id.user_id).text =
            userEntity?.id.toString()

        requireView().findViewById<TextView>(R.id.bean_tv).text =
            MoneyTextUtil.addComma(userEntity?.subScriber?.beans.toString())
    }


    private fun initTableView() {


        titles.add(resources.getString(R.string.bet_speed_28)+"")
        titles.add(resources.getString(R.string.bet_lucky_28))
        titles.add(resources.getString(R.string.bet_happy_16))
        // Each page gets a distinct integer argument, added in the same order as the three titles.
        fragments.add(BetListFragment.newInstance(111))
        fragments.add(BetListFragment.newInstance(222))
        fragments.add(BetListFragment.newInstance(333))



        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        fragmentPagerAdapter = CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, titles)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = fragmentPagerAdapter


        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .setBackgroundColor(ContextCompat.getColor(this.bindingActivity, R.color.white))

        commonNavigator = CommonNavigator(this.bindingActivity)

        // In adjust mode the tabs split the strip's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true)

        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SubSimplePagerTitleView(context)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.text_color_gray_light_3))


                // Gives each tab its own selected colour; an index above 2 keeps the view's
                // default. The same three colours, in the same order, go to the indicator below so
                // the line matches its tab.
                when(index){
                    0 -> simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_speed_28))
                    1 -> simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_luck_28))
                    2 ->  simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_luck_16))

                }
                simplePagerTitleView.text = titles.get(index)
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps to the page without the smooth-scroll animation.
                    v ->  requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index,false)

                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                indicator!!.setLineHeight(resources.getDimension(R.dimen.dp_2))
                indicator!!.setLineWidth(resources.getDimension(R.dimen.dp_54))

                // The indicator picks its line colour by page position from this list, so page 0
                // gets the speed colour, page 1 the lucky colour and page 2 the 16 colour.
                indicator!!.setColors(  ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_speed_28),
                    ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_luck_28),
                         ContextCompat.getColor(this@BetFragment.bindingActivity,R.color.bet_luck_16)  )
                return indicator
            }
        })


        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // Forwards the pager's scroll and selection callbacks to the indicator so the tab strip
        // follows swipes.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator),requireView().findViewById<ViewPager>(R.id.viewPager))


        // The title container is created when the navigator is attached to the MagicIndicator, so
        // this has to come after the navigator is assigned.
        var titleContainer = commonNavigator.getTitleContainer()
        // Draws dividers only between tabs, not at the ends, inset 15dp from top and bottom.
        titleContainer.showDividers  = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(this@BetFragment.bindingActivity, 15.0)
        titleContainer.dividerDrawable = ContextCompat.getDrawable(bindingActivity!!, R.drawable.simple_splitter)

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        LogUtil.e(TAG, " onLazyInitView 页面")
    }
    private fun refreshUserInfo() {
        // The request is tagged with this fragment and cast to HttpGetRequest so the typed
        // callback can be used.
        var request: HttpGetRequest = NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this) as HttpGetRequest
        request.request(object : ACallback<UserEntity>() {
            // info is asserted non-null, so a null success body throws here.
            override fun onSuccess(info: UserEntity?) {
                ImageLoader.loadAvatarImage(
                    this@BetFragment.bindingActivity,
                    requireView().findViewById(R.id.user_avatar),
                    "https://www.avatar-host.example" + info!!.subScriber?.headerUrl
                )

                // Writing the fresh entity back lets initData and other readers of UserUtil see
                // the latest member info.
                var userUtil = UserUtil.getInstance(this@BetFragment.bindingActivity)
                userUtil.setUserEntity(info)

                requireView().findViewById<TextView>(R.id.user_id).text =
                    info!!.id.toString()

                // The VIP request runs only after a successful member-info response, so badges
                // refresh together with the header; it is asynchronous, so the bean text below is
                // set before the badges arrive.
                buildView()

                requireView().findViewById<TextView>(R.id.bean_tv).text =
                    MoneyTextUtil.addComma(info!!.subScriber?.beans.toString())
            }

            // checkCode, from BaseFragment, handles the error code first, then the server message
            // is shown as a toast.
            override fun onFail(code: Int, msg: String?) {
                checkCode(code, msg)
                ToastUtil.shortshow(this@BetFragment.activity, msg)
            }
        })
    }

    /**
     * Dispatches on view id; a null view or an id not listed does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.user_avatar -> {
                startActivity(SettingActivity::class.java)
            }
            R.id.exchange_bean -> {
                startActivity(ExchangeBeanActivity::class.java)
            }
            R.id.open_vip -> {
                startActivity(VipActivity::class.java)
            }
        }
    }

    private fun buildView() {
        var getRequest: HttpGetRequest = NetWorkManager.ApiGet("user/app/vip/uservip").tag(this) as HttpGetRequest
        getRequest.request(object : ACallback<List<UserVip>>() {
            override fun onSuccess(info: List<UserVip>?) {
                // Clearing first keeps repeated refreshes from stacking duplicate badges.
                requireView().findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()
                info!!.forEach {

                    // Maps vipid to an icon; ids not listed keep 0 and get no view. For a list
                    // with vipid 2, 4 and 10, only the green and superman icons are added.
                    var drawableResource = 0
                    when (it.vipid) {
                        2 -> drawableResource = R.mipmap.vip_green_home_icon
                        3 -> drawableResource = R.mipmap.vip_blue_home_icon
                        5 -> drawableResource = R.mipmap.vip_red_home_icon
                        6 -> drawableResource = R.mipmap.vip_purple_home_icon
                        8 -> drawableResource = R.mipmap.vip_black_home_icon
                        9 -> drawableResource = R.mipmap.vip_diamond_home_icon
                        10 -> drawableResource = R.mipmap.vip_superman_home_icon
                    }

                    // only known VIP levels get an icon
                    var imageView = drawableResource.takeIf { it != 0 }?.let {
                        var imageView0 = ImageView(this@BetFragment.activity)
                        // Each badge is a 20dp square with a 4dp right margin, so badges line up
                        // in a row with gaps.
                        var layoutParams0 = LinearLayout.LayoutParams(
                            resources.getDimension(R.dimen.dp_20).toInt(),
                            resources.getDimension(R.dimen.dp_20).toInt()
                        )
                        layoutParams0.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                        imageView0.layoutParams = layoutParams0
                        imageView0!!.setImageResource(it)
                        imageView0
                    }


                    if (imageView != null) {
                        requireView().findViewById<LinearLayout>(R.id.vip_layout).addView(imageView)
                    }
                }

            }

            // The badge row is cleared only on success, so after a failure the previous icons stay
            // on screen.
            override fun onFail(code: Int, msg: String?) {
                checkCode(code, msg)
                ToastUtil.shortshow(this@BetFragment.activity, msg)
            }
        })

    }
}
