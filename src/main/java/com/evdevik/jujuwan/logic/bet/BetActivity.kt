/*
 * Shows five bet-list fragments in a ViewPager with a tab strip above it, and shows the current
 * user's avatar, id, bean balance and VIP badges in a header. The field betType holds a code (111,
 * 222, 333, 444 or 555), and setTitleAndView maps it to a page index (0 to 4) and a title. The
 * code comes from the launching intent or from a tab tap. initTableView installs the pager adapter
 * that setTitleAndView relies on. The header is filled first from the cached user in UserUtil.
 * refreshUserInfo then reloads it from the network when the activity restarts or a
 * BetFragmentEvent arrives, and chains into buildView for the VIP icons.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.entity.eventbus.BetFragmentEvent
import com.evdevik.jujuwan.logic.bet.lucky28.BetListFragment
import com.evdevik.jujuwan.logic.my.SettingActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.logic.shop.ExchangeBeanActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_bet.*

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

class BetActivity : BaseActivity(), View.OnClickListener {

    companion object{
        /**
         * Set in initView and cleared in onDestroy, so it points at this activity only between
         * those two calls.
         */
        var activityInstance : BetActivity? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bet
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }

    /**
     * Assigned in initTableView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonNavigator: CommonNavigator

    var fragmentPagerAdapter: CommonFragmentPagerAdapter? = null
    /**
     * titles and fragments are parallel lists, where index i of each is the same tab; getCount
     * reads fragments.size while getTitleView indexes titles, so both must stay the same length.
     */
    var titles: ArrayList<String> = ArrayList()
    val fragments = java.util.ArrayList<Fragment>()
    //片区

    internal var betType = 111


    override fun initView() {
        activityInstance = this
        // Required for onMessageEvent to be delivered; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        user_avatar.setOnClickListener(this)
        exchange_bean.setOnClickListener(this)
        open_vip.setOnClickListener(this)
        //设置title
        initTableView()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity returns from the stopped state, e.g. after the settings, exchange
        // or VIP screens opened by onClick, so the header picks up changes made there.
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BetFragmentEvent) {
        // The event's content is not read; any BetFragmentEvent triggers a full header reload.
        refreshUserInfo()
    }


    private fun initTableView(){
        titles.add(resources.getString(R.string.bet_speed_28))
        titles.add(resources.getString(R.string.bet_lucky_28))
        titles.add(resources.getString(R.string.bet_happy_16))
        titles.add(resources.getString(R.string.bet_canada_28))
        titles.add(resources.getString(R.string.bet_sgp_28))

        //投注列表片段
        val betListFragment1 = BetListFragment.newInstance(111)
        // The codes passed to newInstance follow the same order as titles and as the betType
        // mapping in setTitleAndView.
        fragments.add(betListFragment1)
        val betListFragment2 = BetListFragment.newInstance(222)
        fragments.add(betListFragment2)
        val betListFragment3 = BetListFragment.newInstance(333)
        fragments.add(betListFragment3)

        val betListFragment4 = BetListFragment.newInstance(444)
        fragments.add(betListFragment4)
        val betListFragment5 = BetListFragment.newInstance(555)
        fragments.add(betListFragment5)

        fragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        viewPager.adapter = fragmentPagerAdapter

        magic_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        commonNavigator = CommonNavigator(this)
        commonNavigator.setLeftPadding(resources.getDimension(R.dimen.dp_10).toInt())
        commonNavigator.setRightPadding(resources.getDimension(R.dimen.dp_10).toInt())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = TextSizeSimplePagerTitleView(context)
                colorTransitionPagerTitleView.setDimens(R.dimen.sp_14)
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(this@BetActivity, R.color.text_color_gray_light_3))
                // Each tab's selected color follows the same index order as the indicator colors
                // in getIndicator.
                when(index){
                    0-> colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetActivity, R.color.bet_speed_28))
                    1-> colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetActivity, R.color.bet_luck_28))
                    2-> colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetActivity, R.color.bet_luck_16))
                    3-> colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetActivity, R.color.bet_canada_28))
                    4-> colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this@BetActivity, R.color.bet_sgp_28))
                }

                colorTransitionPagerTitleView.text = titles[index]
                // A tap updates betType first, because setTitleAndView reads it to choose the
                // title and page.
                colorTransitionPagerTitleView.setOnClickListener{
                    when(index){
                        0->betType = 111
                        1->betType = 222
                        2->betType = 333
                        3->betType = 444
                        4->betType = 555
                    }
                    setTitleAndView()
                }

                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                // LinePagerIndicator picks the color by page position modulo the list size, so the
                // line under tab i takes the i-th color here.
                indicator.setColors(ContextCompat.getColor(this@BetActivity, R.color.bet_speed_28),
                        ContextCompat.getColor(this@BetActivity, R.color.bet_luck_28),
                        ContextCompat.getColor(this@BetActivity, R.color.bet_luck_16),
                        ContextCompat.getColor(this@BetActivity, R.color.bet_canada_28),
                        ContextCompat.getColor(this@BetActivity, R.color.bet_sgp_28))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection changes to the indicator, so swiping also
        // moves the highlighted tab.
        ViewPagerHelper.bind(magic_indicator, viewPager)
        val titleContainer = commonNavigator.getTitleContainer()
        // Draws the simple_splitter drawable only between titles, inset 15dp at both ends, not
        // before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15.0))
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.simple_splitter))


    }

    override fun initData() {
        // Reads the locally cached user without a network call; refreshUserInfo later replaces
        // these values with fresh ones.
        val userEntity = UserUtil.getInstance(this@BetActivity).userEntity
        ImageLoader.loadAvatarImage(this@BetActivity, user_avatar, "https://www.app-host.example"+userEntity.subScriber?.headerUrl)
        user_id.text = userEntity.id.toString()
        // If subScriber is null, the safe call yields null and toString() produces the text
        // "null", which is then passed to addComma.
        bean_tv.text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())

        //设置接收传递过来的界面
        val intent = intent
        val bundle = intent.extras
        // Extras must be present or !! throws; if the key is missing, 111 is used, which selects
        // the first tab.
        betType = bundle!!.getInt("betType",111)

        //setTitleAndViewPager
        setTitleAndView()
    }


    fun setTitleAndView(){
        when (betType) {
            111 ->{
                title_bar.setTitle(resources.getString(R.string.bet_speed_28))
                // Passing false jumps to the page without a scroll animation.
                viewPager.setCurrentItem(0,false)
            }
            222 ->{
                title_bar.setTitle(resources.getString(R.string.bet_lucky_28))
                viewPager.setCurrentItem(1,false)
            }
            333 ->{
                title_bar.setTitle(resources.getString(R.string.bet_happy_16))
                viewPager.setCurrentItem(2,false)
            }
            444 ->{
                title_bar.setTitle(resources.getString(R.string.bet_canada_28))
                viewPager.setCurrentItem(3,false)
            }
            555 ->{
                title_bar.setTitle(resources.getString(R.string.bet_sgp_28))
                viewPager.setCurrentItem(4,false)
            }
        }

    }

    /**
     * The avatar opens the settings. No click listener is set on setting_layout in this class, so
     * for that id the branch runs only if a listener is set on it elsewhere.
     */
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.setting_layout, R.id.user_avatar -> {
                startActivity(SettingActivity::class.java)
            }

            R.id.exchange_bean ->{
                startActivity(ExchangeBeanActivity::class.java)
            }

            R.id.open_vip ->{
                startActivity(VipActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register in initView and stops events reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        activityInstance = null
    }

    private fun refreshUserInfo() {
        // On success, it updates the avatar, cache and id, starts the VIP request, then sets the
        // beans. On failure, checkCode handles the error code, then the message is shown as a
        // toast.
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this).request(object : ACallback<UserEntity>() {
            override fun onSuccess(userEntity: UserEntity) {

                //头像
                ImageLoader.loadAvatarImage(this@BetActivity, user_avatar, "https://www.app-host.example"+userEntity.subScriber?.headerUrl)
                // Caches the fresh entity so later reads through UserUtil, such as in initData,
                // see current values.
                UserUtil.getInstance(this@BetActivity).setUserEntity(userEntity)

                user_id.text = userEntity.id.toString()
                // Starts the second request before the bean text below is set, so the two header
                // updates do not wait on each other.
                buildView()

                bean_tv.text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())

            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)

                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }

    private fun buildView() {
        // Rebuilds the VIP badge row with one 20dp icon per recognised vipid, each followed by a
        // 4dp right margin. For example, vipids [2, 4, 9] give a green icon then a diamond icon,
        // and 4 is skipped. An empty list leaves the row empty.
        NetWorkManager.ApiGet("user/app/vip/uservip").tag(this).request(object : ACallback<List<UserVip>>() {
            override fun onSuccess(info: List<UserVip>) {
                // Clearing first keeps repeated refreshes from piling up duplicate icons.
                vip_layout.removeAllViews()
                for (i in info.indices) {
                    var imageId = 0
                    when (info[i].vipid) {
                        2 -> imageId = R.mipmap.vip_green_home_icon
                        3 -> imageId = R.mipmap.vip_blue_home_icon
                        5 -> imageId = R.mipmap.vip_red_home_icon
                        6 -> imageId = R.mipmap.vip_purple_home_icon
                        8 -> imageId = R.mipmap.vip_black_home_icon
                        9 -> imageId = R.mipmap.vip_diamond_home_icon
                        10 -> imageId = R.mipmap.vip_superman_home_icon
                    }
                    // Only ids 2, 3, 5, 6, 8, 9 and 10 get a mapped resource; any other id keeps 0
                    // and adds nothing.
                    if (imageId != 0) {
                        val imageView = ImageView(activity)
                        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen.dp_20).toInt(), resources.getDimension(R.dimen.dp_20).toInt())
                        params.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                        imageView.layoutParams = params
                        imageView.setImageResource(imageId)
                        vip_layout.addView(imageView)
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
