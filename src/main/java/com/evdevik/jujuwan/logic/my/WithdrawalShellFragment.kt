/*
 * Shows the user's withdrawable shell balance, frozen shells and total withdrawn amount above a
 * two-tab pager of withdrawal pages. initView builds the pager and indicator strip, and initData
 * calls refreshData; onSupportVisible calls it again when isLazyLoad is true. refreshData chains
 * two GET requests, starting cashinfo only after memberinfo succeeds, and the inner callback fills
 * all three money views from both responses. A failure in either request passes the code to
 * checkCode and shows the error message as a toast.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.WithdrawalInfo
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.evdevik.jujuwan.ui.viewpager.WrapContentHeightViewPager
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class WithdrawalShellFragment : BaseFragment<WithdrawalActivity>(), View.OnClickListener {

    companion object {
        const val WITHDRAWAL_SHELL = 1
        fun newInstance(): WithdrawalShellFragment {
            return WithdrawalShellFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_withdrawal_shell

    /**
     * Returns the opposite of the BaseFragment setting, so this fragment reverses the base class's
     * status bar behaviour.
     */
    override fun isStatusBarEnabled(): Boolean = !super.isStatusBarEnabled()

    override fun getTitleId(): Int = 0

    override fun initView() {
        initTableView()
    }

    override fun initData() {
        refreshData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        if (isLazyLoad) {
            refreshData()
        }
    }

    /**
     * Holds the withdrawn total from the last successful cashinfo response, in the unit that
     * changeF2Y converts from; it stays 0 until that request succeeds.
     */
    var totalMoney = 0

    fun refreshData() {
        //获取贝壳
        NetWorkManager.ApiGet("user/api/app/memberinfo")
                .tag(this)
                .request(object : ACallback<UserEntity>() {
                    override fun onSuccess(userEntity: UserEntity) {
                        // Saves the member info into UserUtil before the second request starts, so
                        // the stored user is updated even if cashinfo later fails.
                        UserUtil.getInstance(getBindingActivity()).userEntity = userEntity
                        //获取已提现的
                        NetWorkManager.ApiGet("user/api/personalcenter/cashinfo")
                                .tag(this)
                                .request(object : ACallback<WithdrawalInfo>() {
                                    override fun onSuccess(withdrawalInfo: WithdrawalInfo) {
                                        // The withdrawable amount is total shells minus frozen
                                        // shells, for example 1500 shells with 300 frozen gives
                                        // 1200, which is then converted by changeShell2Y.
                                        requireView().findViewById<MoneyTextView>(R.id.withdrawal_money)
                                                .setText(MoneyTextUtil.changeShell2Y(
                                                        (userEntity.subScriber.shells - userEntity.subScriber.coldShells).toString()))
                                        // Frozen shells are shown as the raw count, with no
                                        // conversion.
                                        requireView().findViewById<MoneyTextView>(R.id.my_cold_shells)
                                                .setText(userEntity.subScriber.coldShells.toString())
                                        // Only this value goes through changeF2Y, while the
                                        // balance above uses changeShell2Y.
                                        requireView().findViewById<MoneyTextView>(R.id.withdrawal_total_money)
                                                .setText(MoneyTextUtil.changeF2Y((withdrawalInfo.totalMoney.toString())))
                                        totalMoney = withdrawalInfo.totalMoney
                                    }

                                    override fun onFail(errCode: Int, errorMsg: String) {
                                        checkCode(errCode, errorMsg)
                                        ToastUtil.shortshow(getBindingActivity(), errorMsg)
                                    }
                                })
                    }

                    override fun onFail(errCode: Int, errorMsg: String) {
                        checkCode(errCode, errorMsg)
                        ToastUtil.shortshow(getBindingActivity(), errorMsg)
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Shows a tip dialog with the authentication texts; agreeing opens BindAuthActivity.
     */
    fun showAuthentication() {
        CommomTipDialog.Builder(bindingActivity).setTitle(R.string.authentication_title)
                .setContentText(R.string.authentication_content)
                .setButtonTxt(R.string.authentication_btn)
                .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                    override fun OnAgree() {
                        startActivity(BindAuthActivity::class.java)
                    }
                })
                .show()
    }

    /**
     * titles and fragments are parallel lists: the title at each index labels the fragment at the
     * same index, and both go to the pager adapter.
     */
    private var titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Uses requireView, so it runs from initView after the layout exists; it appends to the lists,
     * so each instance expects a single call.
     */
    private fun initTableView() {
        titles.add(resources.getString(R.string.withdrawal_wechat))
        titles.add(resources.getString(R.string.withdrawal_alipay))
        // Both pages are created with the argument 1.
        fragments.add(WithdrawalWechatFragment.newInstance(1))
        fragments.add(WithdrawalAlipayFragment.newInstance(1))
        val adapter = CommonFragmentPagerAdapter(childFragmentManager, fragments, titles)
        requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager)
                .setAdapter(adapter)
        // The limit equals the page count (2 here), so neither page is destroyed when the other is
        // shown.
        requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager)
                .setOffscreenPageLimit(fragments.size)
        commonNavigator = CommonNavigator(bindingActivity)
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator!!.setAdjustMode(true)
        commonNavigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from titles, so it matches the pager only while titles and
                // fragments stay the same length.
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth rather than the width of
                // the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.lineWidth = resources.getDimension(R.dimen.dp_100)
                indicator.setColors(ContextCompat.getColor(bindingActivity, R.color.red_common))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(R.layout.layout_withdrawal, null)
                val titleImg = customLayout.findViewById<ImageView>(R.id.title_img)
                val textView = customLayout.findViewById<TextView>(R.id.title_text)
                // Index 0 gets the WeChat icon and text; every other index gets Alipay, matching
                // the order the lists were filled in.
                when (index) {
                    0 -> {
                        titleImg.setImageResource(R.mipmap.with_wechat)
                        textView.text = resources.getString(R.string.withdrawal_wechat)
                    }
                    else -> {
                        titleImg.setImageResource(R.mipmap.with_alipay)
                        textView.text = resources.getString(R.string.withdrawal_alipay)
                    }
                }
                titleView.contentView = customLayout
                // A tap on a tab selects the page at the same index; the pager's selection event
                // then moves the indicator.
                titleView.setOnClickListener { view ->
                    requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager)
                            .setCurrentItem(index)
                }
                return titleView
            }
        })
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping pages also
        // moves the underline.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
                requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager))
    }
}
