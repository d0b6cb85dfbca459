/*
 * Shows one exchange-shop item, lets a signed-in user buy it, and lists recommended items that
 * reload this same screen in place. initView reads the item id and discount from the launching
 * intent and wires the clicks. initData then sends two independent requests, one for the item
 * detail and one for the hot-item list; the detail callback fills the page and picks the physical
 * or virtual layout from isvirtual. Physical items also build the two-tab pager and fetch the
 * default shipping address. Login and address screens are started for a result, onActivityResult
 * reloads or updates from them, and buying runs through ShopBuyDialog into a confirmation dialog
 * that opens ShopOrderActivity.
 */
package com.evdevik.jujuwan.logic.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.shop.ShopItemAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AddressList
import com.evdevik.jujuwan.entity.ShopDetail
import com.evdevik.jujuwan.entity.ShopHot
import com.evdevik.jujuwan.entity.ShopItem
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.AddAddressActivity
import com.evdevik.jujuwan.logic.my.AddressListActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.ShopBuyDialog
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.evdevik.jujuwan.utils.SpaceItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_shop_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ShopDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Replaced by a new adapter each time a physical item loads, so the pages always belong to the
     * current item.
     */
    private lateinit var fragmentPagerAdapter: CommonFragmentPagerAdapter
    private lateinit var listAdapter: ShopItemAdapter
    /**
     * Stays null until the first physical item loads; initTableView uses it as the guard that
     * builds the tabs and pager listeners only once.
     */
    private var commonNavigator: CommonNavigator? = null
    /**
     * Both inflated layouts are cached here; null means that layout has not been needed yet, and
     * later loads only toggle their visibility.
     */
    private var inflateRealLayout: View? = null
    private var inflateVirtualLayout: View? = null
    /**
     * Starts from the intent extra and is overwritten when a recommended item is tapped; initData
     * always requests this id.
     */
    private var shopId: Int = 0
    /**
     * Read once from the intent and never updated, so the discount text stays the same after
     * switching to a recommended item.
     */
    private var maxDiscount: Long = 0
    /**
     * Latest item detail, set before any view is filled; the buy click and initTableView read it,
     * and it is null until the first detail response arrives.
     */
    var shopDetail: ShopDetail? = null
    /**
     * The same list object is handed to listAdapter, so clearing and refilling it changes what the
     * grid shows once notifyDataSetChanged is called.
     */
    private var datas: ArrayList<ShopItem.ShopItemBean> = ArrayList()
    /**
     * -1 means no address selected; buying a physical item is refused while this is negative.
     */
    private var addressid: Int = -1

    /**
     * Request codes for the two address screens, told apart from ConfigInfo.REQUEST_CODE_LOGIN in
     * onActivityResult.
     */
    companion object {
        val ADDRESS_ADD: Int = 10001
        val ADDRESS_CHOOSE: Int = 10002
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled login or address screen leaves the page as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConfigInfo.REQUEST_CODE_LOGIN) {
                // After login the whole page is reloaded, so the address request runs again for a
                // physical item; the click that asked for login is not resumed.
                initData()
            } else if (requestCode == ADDRESS_ADD) {
                // A newly added address is picked up by reloading, because getAddressList takes
                // whichever entry is marked default.
                initData()
            } else if (requestCode == ADDRESS_CHOOSE) {
                data?.let {
                    // A result without the addressid extra yields -1, which blocks buying a
                    // physical item again.
                    addressid = it.getIntExtra("addressid", -1)
                    tv_address.text = "${it.getStringExtra("addressStr")}"
                }
            }
        }
    }

    override fun initView() {
        // A missing extra leaves id 0 and discount 0, and the detail request is still sent with id
        // 0.
        shopId = intent.getIntExtra("id", 0)
        maxDiscount = intent.getLongExtra("maxDiscount", 0)
        // Kept hidden until a detail response shows that the offtime has passed.
        down_layout.visibility = View.GONE
        open_vip_layout.setOnClickListener(this)
        customer_service_layout.setOnClickListener(this)
        buy_btn.setOnClickListener(this)

        // Recommended items are laid out in a three-column grid, with dp_5 spacing converted to
        // whole pixels.
        recommend_recyclerView.layoutManager = GridLayoutManager(getActivity(), 3)
        recommend_recyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_5)
                .toInt()))
        listAdapter = ShopItemAdapter(datas)
        listAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Position indexes datas directly; this is valid because datas is the very list
                // the adapter displays.
                val get: ShopItem.ShopItemBean = datas[position]
                // Switching items reuses this activity: shopId changes, both requests run again,
                // and the scroll view jumps to the top so the new item's header is visible.
                shopId = get.id
                initData()
                scroll_view.fullScroll(View.FOCUS_UP)
            }
        })
        recommend_recyclerView.adapter = listAdapter
    }

    /**
     * Both requests are fired back to back and their callbacks can arrive in either order; neither
     * depends on the other.
     */
    override fun initData() {
        NetWorkManager.ApiGet("user/public/exch/good/detail")
                .addParam("id", shopId.toString())
                .tag(this)
                .request(object : ACallback<ShopDetail>() {
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        // The error message is shown as a toast whatever checkCode does with the
                        // code.
                        Toast.makeText(this@ShopDetailActivity, errMsg, Toast.LENGTH_SHORT)
                                .show()
                    }

                    override fun onSuccess(data: ShopDetail) {
                        // Stored first because initTableView, called further down for physical
                        // items, reads gooddescribe from this field.
                        this@ShopDetailActivity.shopDetail = data
                        // The prize is turned to a string and passed through addComma before
                        // display.
                        money_tv.text = MoneyTextUtil.addComma(data.exchGoods.prize.toString())
                        shop_name.text = data.exchGoods.name
                        // When a jewel entry's value equals the goods id, its name replaces the
                        // goods name; if several entries match, the last one wins, and a null
                        // jewel list keeps the goods name.
                        if (data.jewel != null) {
                            data.jewel.forEach { jewelBean ->
                                if (data.exchGoods.id == jewelBean.value) shop_name.text =
                                        jewelBean.name
                            }
                        }
                        // applogoimg is preferred; when it is null or blank the plain logoimg is
                        // loaded instead.
                        if (!data.exchGoods.applogoimg.isNullOrBlank()) {
                            ImageLoader.loadImage(shop_img, data.exchGoods.applogoimg)
                        } else {
                            ImageLoader.loadImage(shop_img, data.exchGoods.logoimg)
                        }
                        when (data.exchGoods.isvirtual) {
                            0 -> {//实体商品
                                // The virtual layout from an earlier item is hidden so that only
                                // one of the two layouts is ever visible.
                                if (inflateVirtualLayout != null) {
                                    inflateVirtualLayout?.visibility = View.GONE
                                }
                                // Inflated only the first time a physical item is shown, then
                                // reused for later physical items.
                                if (inflateRealLayout == null) {
                                    inflateRealLayout = layout_shop_real.inflate()
                                }
                                inflateRealLayout?.visibility = View.VISIBLE
                                // initTableView builds the tabs on the first real item only,
                                // because commonNavigator is set then; each real item gets its own
                                // pages, so the picture-detail page shows this item's description.
                                initTableView()
                                shop_explain.text = resources.getString(R.string.shop_good_tip)
                                // Only physical items need a shipping address, so the address list
                                // is requested only on this branch.
                                getAddressList()
                            }
                            else -> {//虚拟商品
                                // Mirrors the physical branch: inflate on first use, show it, and
                                // hide any real layout left from an earlier item.
                                if (inflateVirtualLayout == null) {
                                    inflateVirtualLayout = layout_shop_virtual.inflate()
                                }
                                inflateVirtualLayout?.visibility = View.VISIBLE
                                if (inflateRealLayout != null) {
                                    inflateRealLayout?.visibility = View.GONE
                                }
                                // When goodtype matches none of these branches, the texts and
                                // section visibility from the previous item remain as they were.
                                when (data.exchGoods.goodtype) {
                                    //2066 福利券 2063  话费券  2064 话费（充值） 2012 VIP
                                    2012 -> {
                                        shop_explain.text = resources.getString(R.string.shop_vip_tip)
                                        method_tv.text =
                                                resources.getString(R.string.shop_use_way_des_vip)
                                        shop_advice_layout.visibility = View.GONE
                                        shop_use_layout.visibility = View.GONE
                                        shop_method_layout.visibility = View.VISIBLE
                                    }
                                    // Shows the advice and method sections and hides the usage
                                    // section.
                                    2066 -> {
                                        shop_explain.text =
                                                resources.getString(R.string.shop_fuli_tip)
                                        method_tv.text =
                                                resources.getString(R.string.shop_use_way_des_fuli)
                                        shop_advice_layout.visibility = View.VISIBLE
                                        shop_use_layout.visibility = View.GONE
                                        shop_method_layout.visibility = View.VISIBLE
                                    }
                                    // The only branch that shows all three sections.
                                    2064 -> {
                                        shop_explain.text =
                                                resources.getString(R.string.shop_phone_tip)
                                        method_tv.text =
                                                resources.getString(R.string.shop_use_way_des_phone)
                                        shop_advice_layout.visibility = View.VISIBLE
                                        shop_use_layout.visibility = View.VISIBLE
                                        shop_method_layout.visibility = View.VISIBLE
                                    }
                                    // Hides all three sections and instead sets the receive-way
                                    // title, receive-way text, receive time and rule text; no
                                    // other branch resets these four texts.
                                    2063 -> {
                                        shop_explain.text = resources.getString(R.string.shop_auto_phone_tip)
                                        get_way_title.text =
                                                resources.getString(R.string.shop_auto_phone_way)
                                        get_way.text =
                                                resources.getString(R.string.shop_auto_phone_way_tip)
                                        tv_receive_time.text =
                                                resources.getString(R.string.shop_auto_phone_time)
                                        ruler_tv.text =
                                                resources.getString(R.string.shop_auto_phone_ruler)
                                        shop_advice_layout.visibility = View.GONE
                                        shop_use_layout.visibility = View.GONE
                                        shop_method_layout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // Once the current time is past offtime, the off-shelf banner is shown and
                        // the buy button stops responding. Otherwise both are reset, so a reload
                        // for another item shows that item's own state.
                        if (System.currentTimeMillis() > AppDateMgr.parseYYYYMMDDHHMMSS(data.exchGoods.offtime)) {
                            down_layout.visibility = View.VISIBLE
                            buy_btn.isClickable = false
                        } else {
                            down_layout.visibility = View.GONE
                            buy_btn.isClickable = true
                        }
                        // The discount is taken from maxDiscount passed in by the caller, not from
                        // the detail response.
                        shop_discount.text =
                                String.format(resources.getString(R.string.shop_vip_discounts),
                                        MoneyTextUtil.addComma(maxDiscount.toString()))
                    }
                })
        // The hot list is fetched on every initData call, so it refreshes each time a recommended
        // item is opened.
        NetWorkManager.ApiGet("user/public/app/exch/hotgood").tag(this)
                .request(object : ACallback<ShopHot>() {
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        Toast.makeText(this@ShopDetailActivity, errMsg, Toast.LENGTH_SHORT)
                                .show()
                    }

                    override fun onSuccess(data: ShopHot) {
                        // The list is cleared before adding, so repeat loads replace the grid
                        // instead of appending to it.
                        datas.clear()
                        datas.addAll(data.hotGoodList)
                        listAdapter.notifyDataSetChanged()
                    }
                })
    }

    /**
     * 获取地址
     */
    private fun getAddressList() {
        // Called only for physical items; plat is sent as the fixed value 1.
        NetWorkManager.ApiGet("user/addr/signeeaddrlist")
                .addParam("plat", "1")
                .tag(this)
                .request(object : ACallback<AddressList>() {
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@ShopDetailActivity, errMsg)
                    }

                    override fun onSuccess(data: AddressList) {
                        // Every entry is scanned: if several are marked default, the last one
                        // wins, and if none is, addressid and the address text keep their earlier
                        // values.
                        data.list.forEach { bean ->
                            if (bean.isdefault == 1) {
                                tv_address.text = "${bean.city} ${bean.area} ${bean.streetdetail}"
                                addressid = bean.id
                            }
                        }
                        // The address row gets its click listener only here, so it does not
                        // respond to taps until the list has loaded successfully.
                        cl_address.setOnClickListener(this@ShopDetailActivity)
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.open_vip_layout -> {
                // Opening VIP needs a signed-in user; without one the login screen opens, and its
                // OK result reloads the page instead of continuing to VIP.
                if (UserUtil.getInstance(this).getUserEntity() == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(VipActivity::class.java)
            }
            // Customer service is reached through QQUtil.joinQQ, with no login check.
            R.id.customer_service_layout -> QQUtil.getInstance().joinQQ(this)

            R.id.buy_btn -> {
                // Buying also needs a signed-in user, checked before anything else.
                if (UserUtil.getInstance(this).getUserEntity() == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                // Before the detail arrives shopDetail is null, so this comparison is false and
                // the check passes, but the let below then does nothing and the tap has no effect.
                if (shopDetail?.exchGoods?.isvirtual == 0 && addressid < 0) {
                    ToastUtil.shortshow(this, "请选择收货地址")
                    return
                }
                shopDetail?.let {
                    ShopBuyDialog.Builder(this)
                            .setData(shopDetail!!)
                            .setOnBuyListener(object : ShopBuyDialog.OnBuyListener {
                                override fun OnFail() {
                                }

                                // The confirmation picks its text by item kind: physical items get
                                // the shipping text, goodtype 2063 shows the tip string returned
                                // by the purchase, and other virtual items get the generic text;
                                // every choice opens ShopOrderActivity when agreed.
                                override fun OnSuccess(tip: String) {
                                    if (shopDetail!!.exchGoods.isvirtual == 0) {
                                        CommomTipDialog.Builder(this@ShopDetailActivity)
                                                .setTitle(R.string.shop_buy_success)
                                                .setContentText(R.string.shop_buy_success_tip_real)
                                                .setButtonTxt(R.string.shop_buy_to_get_real)
                                                .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                                                    override fun OnAgree() {
                                                        startActivity(ShopOrderActivity::class.java)
                                                    }
                                                })
                                                .show()
                                    } else {
                                        if (shopDetail?.exchGoods?.goodtype == 2063) {
                                            CommomTipDialog.Builder(this@ShopDetailActivity)
                                                    .setTitle(R.string.shop_buy_success)
                                                    .setContentText(tip)
                                                    .setButtonTxt("去查看")
                                                    .setOnCheckListener(object :
                                                            CommomTipDialog.OnCheckListener {
                                                        override fun OnAgree() {
                                                            startActivity(ShopOrderActivity::class.java)
                                                        }
                                                    })
                                                    .show()
                                        } else {
                                            CommomTipDialog.Builder(this@ShopDetailActivity)
                                                    .setTitle(R.string.shop_buy_success)
                                                    .setContentText(R.string.shop_buy_success_tip)
                                                    .setButtonTxt(R.string.shop_buy_to_get)
                                                    .setOnCheckListener(object :
                                                            CommomTipDialog.OnCheckListener {
                                                        override fun OnAgree() {
                                                            startActivity(ShopOrderActivity::class.java)
                                                        }
                                                    })
                                                    .show()
                                        }
                                    }
                                }

                            }).show()
                }
            }
            R.id.cl_address -> {
                // The address row is gated by login in the same way, because both address screens
                // work on the user's saved addresses.
                if (UserUtil.getInstance(this).getUserEntity() == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                // With an address id above zero the user chooses from the list; otherwise the add
                // screen opens, and its OK result triggers a full reload.
                if (addressid > 0) {
                    startActivityForResult(Intent(this, AddressListActivity::class.java),
                            ADDRESS_CHOOSE)
                } else {
                    val intent = Intent(this, AddAddressActivity::class.java)
                    // The layoutType extra is passed through unchanged for AddAddressActivity to
                    // read.
                    intent.putExtra("layoutType", "AddressListActivity")
                    startActivityForResult(intent, ADDRESS_ADD)
                }
            }
        }
    }

    /**
     * Builds the two detail pages for the current physical item on every call, but sets up the tab
     * strip, the indicator binding and the page listener only on the first call.
     */
    private fun initTableView() {
        val titles: List<String> = listOf("图文详情", "兑换须知")
        var fragments = ArrayList<Fragment>()
        // The picture-detail page receives gooddescribe; it must be non-null here, because the !!
        // throws otherwise.
        fragments.add(
                ShopRealFragment.newInstance(viewPager,
                        ShopRealFragment.PICDETAIL,
                        shopDetail?.exchGoods?.gooddescribe!!))
        // The second page receives an empty string, so its content depends only on the WENZIDETAIL
        // type.
        fragments.add(
                ShopRealFragment.newInstance(viewPager,
                        ShopRealFragment.WENZIDETAIL,
                        ""))
        // An empty title list is passed because the tab labels come from the CommonNavigator
        // adapter, not from the pager adapter.
        fragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager,
                fragments, emptyList<String>())
        // A later item's new adapter would start on the first page; the page shown before stays.
        val current = viewPager.currentItem
        viewPager.adapter = fragmentPagerAdapter
        // Restored without animation, so reloading for a recommended item keeps the tab the user
        // was on, for example page 1 stays on page 1.
        viewPager.setCurrentItem(current, false)
        if (commonNavigator == null) {
            commonNavigator = CommonNavigator(this)
            // adjustMode spreads the two titles across the full width of the strip.
            commonNavigator!!.adjustMode = true
            commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
                // The count comes from titles, which must match the two fragments added above, or
                // a tab would point to a missing page.
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                    simplePagerTitleView.normalColor =
                            ContextCompat.getColor(context, R.color.text_color_gray_light_3)
                    simplePagerTitleView.selectedColor =
                            ContextCompat.getColor(context, R.color.red_common)
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.setDimens(R.dimen.sp_14)
                    simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Tapping a title selects its page; the bound indicator then follows
                            // the pager.
                            viewPager.currentItem = index
                        }
                    })
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val iv = LinePagerIndicator(context)
                    // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than
                    // the whole tab.
                    iv.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    iv.setColors(ContextCompat.getColor(context, R.color.red_common))
                    return iv
                }
            }
            magic_indicator.navigator = commonNavigator
            // bind forwards the pager's scroll and selection events to the indicator, so swiping
            // moves the underline.
            ViewPagerHelper.bind(magic_indicator, viewPager)
            // Added inside the null guard, so repeat loads do not stack extra listeners on the
            // pager.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The pager height is recomputed for each newly selected page, so pages of
                    // different lengths fit inside the scroll view.
                    viewPager.resetHeight(position)
                }

            })
            // The first page gets its height set right away, since onPageSelected does not fire
            // for the page shown initially.
            viewPager.resetHeight(0)
        }
    }

}
