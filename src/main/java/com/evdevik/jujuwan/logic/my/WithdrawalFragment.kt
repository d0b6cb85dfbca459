/*
 * Shows the withdrawal screen: a header of balances filled from two chained network calls, and a
 * two-tab pager for WeChat and Alipay withdrawal pages. initView builds the pager and its
 * MagicIndicator tab strip once. initData and onSupportVisible both go through refreshData to
 * reload the balances. refreshData asks for member info first, stores it in UserUtil, and only
 * then asks for cash info, so a failure in the first call leaves the balance views unchanged. The
 * totalMoney field keeps the last total received.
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

/**
 * 提现
 */
class WithdrawalFragment : BaseFragment<WithdrawalActivity>(), View.OnClickListener {
    /**
     * Returns the opposite of the base class's choice, so this fragment flips whatever
     * BaseFragment enables for the status bar.
     */
    override fun isStatusBarEnabled(): Boolean = !super.isStatusBarEnabled()

    companion object {
        @JvmField
        val WITHDRAWAL_COIN = 0

        fun newInstance(): WithdrawalFragment {
            return WithdrawalFragment()
        }
    }

    override fun getTitleId(): Int =0
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Holds the last totalMoney from the cash-info response and stays 0 until that call succeeds.
     */
    var totalMoney: Int = 0
    override fun getLayoutId(): Int = R.layout.fragment_withdrawal

    override fun initView() {
        initTableView()
    }

    override fun initData() {
        refreshData()
    }

    /**
     * Runs when the fragment becomes visible, and reloads balances only when isLazyLoad() returns
     * true.
     */
    override fun onSupportVisible() { //可见的时候调用
        super.onSupportVisible()
        if (isLazyLoad()) {
            refreshData()
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Two-step load: the cash-info request is sent only from inside the member-info success
        // callback, so the two responses are always handled in that order.
        NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    // Saves the fresh member info into the shared UserUtil instance before cash
                    // info is requested.
                    UserUtil.getInstance(bindingActivity).userEntity = userEntity
                    NetWorkManager
                        .ApiGet("user/api/personalcenter/cashinfo")
                        .tag(this)
                        .request(object : ACallback<WithdrawalInfo>() {
                            override fun onSuccess(info: WithdrawalInfo) {
                                // The coins value is shown twice: converted by changeJubi2Y here,
                                // and as the raw number in my_coins. totalMoney goes through
                                // changeF2Y instead.
                                requireView().findViewById<MoneyTextView>(R.id.withdrawal_money).text = MoneyTextUtil.changeJubi2Y(info.coins.toString())
                                requireView().findViewById<MoneyTextView>(R.id.my_coins).text = info.coins.toString()
                                requireView().findViewById<MoneyTextView>(R.id.withdrawal_total_money).text = MoneyTextUtil.changeF2Y(info.totalMoney.toString())
                                totalMoney = info.totalMoney
                            }

                            // On either failure, checkCode sees the error first and the message is
                            // then shown as a short toast, with no views changed.
                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode!!,errMsg!!)
                                ToastUtil.shortshow(bindingActivity, errMsg)
                            }
                        })
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode!!,errMsg!!)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })

    }

    /**
     * 显示身份认证
     */
    fun showAuthentication() {
        // Builds a one-button tip dialog from string resources. Agreeing opens BindAuthActivity,
        // and no other action is wired.
        CommomTipDialog.Builder(bindingActivity)
            .setTitle(R.string.authentication_title)
            .setContentText(R.string.authentication_content)
            .setButtonTxt(R.string.authentication_btn)
            .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                override fun OnAgree() {
                    startActivity(BindAuthActivity::class.java)
                }

            }).show()
    }


    /**
     * Titles and fragments are filled in the same order, so tab 0 and page 0 are both WeChat, and
     * index 1 is Alipay. Both pages get 0 as their newInstance argument.
     */
    private fun initTableView() {
        titles.add(resources.getString(R.string.withdrawal_wechat))
        titles.add(resources.getString(R.string.withdrawal_alipay))

        fragments.add(WithdrawalWechatFragment.newInstance(0))
        fragments.add(WithdrawalAlipayFragment.newInstance(0))

        var commonFragmentPagerAdapter = CommonFragmentPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        );
        requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager).adapter =
            commonFragmentPagerAdapter;

        //设置最大页面缓存,防止页面重新创建
        requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager).offscreenPageLimit =
            fragments.size;

        commonNavigator = CommonNavigator(bindingActivity);
        // Adjust mode makes the navigator spread the titles evenly across its width instead of
        // scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size;
            }

            // Each tab inflates layout_withdrawal with an icon and a label. Only index 0 gets the
            // WeChat pair and every other index gets the Alipay pair, so titles supplies just the
            // count here, not the text.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var simplePagerTitleView = CommonPagerTitleView(context)
                var view: View =
                    LayoutInflater.from(context).inflate(R.layout.layout_withdrawal, null)
                var titleImg = view.findViewById<View>(R.id.title_img) as ImageView
                var titleText = view.findViewById<View>(R.id.title_text) as TextView
                if (index == 0) {
                    titleImg.setImageResource(R.mipmap.with_wechat)
                    titleText.text = resources.getString(R.string.withdrawal_wechat)
                } else {
                    titleImg.setImageResource(R.mipmap.with_alipay)
                    titleText.text = resources.getString(R.string.withdrawal_alipay)
                }
                simplePagerTitleView.setContentView(view)
                // Tapping a tab moves the pager to that index. The reverse direction, from swipe
                // to tab highlight, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager).currentItem = index
                    }

                })
                return simplePagerTitleView
            }

            // Draws a fixed-size red underline: MODE_EXACTLY uses lineWidth as given (dp_100)
            // rather than the title width, with a height of dp_2.
            override fun getIndicator(context: Context): IPagerIndicator {
                var linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                linePagerIndicator.lineWidth = resources.getDimension(R.dimen.dp_100)
                linePagerIndicator.setColors(ContextCompat.getColor(bindingActivity,R.color.red_common))
                return linePagerIndicator
            }
        })

        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab and the underline follow swipes.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager)
        )
    }

    /**
     * Holds the tab titles passed to the pager adapter. initTableView appends to it, and getCount
     * reads its size.
     */
    internal var titles: ArrayList<String> = ArrayList()//标题
    private val fragments = ArrayList<Fragment>()

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

}
