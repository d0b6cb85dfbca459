package com.evdevik.jujuwan.logic.bet

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetResult
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.activity_bet_result.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Shows the outcome of one betting round: the drawn numbers and summary figures come from a server
 * call, and two pager tabs below hold the result and winner-list fragments, both given the same
 * type and round id.
 */
class BetResultActivity : BaseActivity() {
    var phaseId = ""
    /**
     * Game type code read from the intent; 111, 222, 333, 444 and 555 each pick a colour scheme
     * and an API path, and 111 is the fallback when the extra is absent.
     */
    var betType=111
    var titles = ArrayList<String>()
    /**
     * Kept in the same order as titles, because the pager adapter and the tab navigator both look
     * pages up by index.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initView() {
        phaseId = intent.getStringExtra("phaseId")
        betType = intent.getIntExtra("type", 111)
        // A type outside the five known codes leaves the layout's default colour and background on
        // the number views.
        when(betType){
            111 -> {
                number_tv.setTextColor(ContextCompat.getColor(this, R.color.bet_speed_28))
                number_sum_tv.background = ContextCompat.getDrawable(this, R.drawable.round_speed_28)
            }
            222 -> {
                number_tv.setTextColor(ContextCompat.getColor(this, R.color.bet_luck_28))
                number_sum_tv.background = ContextCompat.getDrawable(this, R.drawable.round_luck_28)
            }
            333 -> {
                number_tv.setTextColor(ContextCompat.getColor(this, R.color.bet_luck_16))
                number_sum_tv.background = ContextCompat.getDrawable(this, R.drawable.round_luck_16)
            }
            444 -> {
                number_tv.setTextColor(ContextCompat.getColor(this, R.color.bet_canada_28))
                number_sum_tv.background = ContextCompat.getDrawable(this, R.drawable.round_canada_28)
            }
            555 -> {
                number_tv.setTextColor(ContextCompat.getColor(this, R.color.bet_sgp_28))
                number_sum_tv.background = ContextCompat.getDrawable(this, R.drawable.round_sgp_28)
            }
        }
        // Runs after phaseId and betType are read, because both fragments are created with those
        // values.
        initTableView()
    }

    override fun initData() {
        // The starting path matches the 222 branch, so an unmatched type still queries that
        // endpoint.
        var url="enjoy/app/luck/issue"
        if(betType==111){
            url = "enjoy/app/fast/issue"
        }else if(betType==222){
            url = "enjoy/app/luck/issue"
        }else if(betType==333){
            url = "enjoy/app/joy/issue"
        }else if(betType==444){
            url = "enjoy/app/cana/issue"
        }else if(betType==555){
            url = "enjoy/app/sgp/issue"
        }
        // Asks for the round given by phaseId, with "type" set to BET_RESULT; the callback fills
        // the header views.
        NetWorkManager.ApiGet(url)
                .addParam("id", phaseId)
                .addParam("type", BET_RESULT)
                .tag(this)
                .request(object : ACallback<BetResult>() {
                    override fun onSuccess(info: BetResult) {
                        phase_tv.text = "${info.issueInfo.betNumber}"
                        pool_tv.text = MoneyTextUtil.addComma("${info.issueInfo.betAmount}")
                        // Net gain is beans won minus beans staked, e.g. 500 won and 800 staked
                        // gives -300, shown in green; zero or more is shown in red with a plus
                        // sign, so 0 reads "+0".
                        val profit = info.issueInfo.getBeans - info.issueInfo.betBeans
                        if (profit >= 0) {
                            profit_tv.text = Html.fromHtml("<font color=red>+" + profit + "</font>")
                        } else {
                            profit_tv.text = Html.fromHtml("<font color=#47B762>" + profit + "</font>")
                        }
                        time_tv.text = AppDateMgr.parseMm_DdHhMm(info.issueInfo.betOpenTime)
                        people_tv.text = "${info.issueInfo.betRightPersonCount}人"
                        // three drawn numbers separated by commas, e.g. "a,b,c"
                        val numberArrayStr = info.issueInfo.betThreeNumber
                        // A null draw string leaves the number views unchanged, while the header
                        // fields above are already filled.
                        if (numberArrayStr != null) {
                            val firstComa = numberArrayStr.indexOf(',')
                            val lastComa = numberArrayStr.lastIndexOf(",")
                            val numberArray = arrayOfNulls<String>(3)
                            // Only strings with at least two commas and a non-empty middle part go
                            // on: "3,7" is rejected because both commas are the same, and "3,,7"
                            // because the commas are adjacent; on rejection the sum view is not
                            // filled either.
                            if (TextUtils.isEmpty(numberArrayStr) || firstComa == -1 || firstComa == lastComa || lastComa == firstComa + 1) {
                                return
                            } else {
                                // For "3,15,7", firstComa is 1 and lastComa is 4, giving "3", "15"
                                // and "7" and the text "3+15+7="; any extra commas stay inside the
                                // middle part.
                                numberArray[0] = numberArrayStr.substring(0, firstComa)
                                numberArray[1] = numberArrayStr.substring(firstComa + 1, lastComa)
                                numberArray[2] = numberArrayStr.substring(lastComa + 1)
                                number_tv.text = "${numberArray[0]}+${numberArray[1]}+${numberArray[2]}="
                                // The sum comes from the server's betResult field, not from adding
                                // the three parts here.
                                number_sum_tv.text = "${info.issueInfo.betResult}"
                            }
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // The error code is passed to the base class handler first, and the server
                        // message is then shown as a toast.
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetResultActivity, errMsg)
                    }
                })
    }

    /**
     * Builds two tabs, the round result and the winner list, and ties a MagicIndicator title strip
     * to the ViewPager.
     */
    private fun initTableView() {
        titles.add(resources.getString(R.string.bet_result))
        titles.add(resources.getString(R.string.bet_result_person_list))

        fragments.add(BetResultFragment.newInstance(betType,phaseId))
        fragments.add(BetResultWinnerFragment.newInstance(betType,phaseId))
        viewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // With the limit equal to the page count (2), neither fragment is destroyed when the user
        // switches tabs.
        viewPager.offscreenPageLimit = fragments.size

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@BetResultActivity, R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@BetResultActivity, R.color.red_common)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // Tapping a title moves the pager to that page; swipes go the other way through
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener { v -> viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(this@BetResultActivity, R.color.red_common))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewPager)
        val titleContainer = commonNavigator.titleContainer
        // Draws a divider only between the titles, inset 15dp from the top and bottom.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(getActivity(), 15.0)
        titleContainer.dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.simple_splitter_e1)
    }

    /**
     * Type codes for the "type" request parameter; this screen sends BET_RESULT.
     */
    companion object {
        const val BET_RESULT = "1"
        const val BET_WINNERS = "2"

    }

    override fun getLayoutId() = R.layout.activity_bet_result

    override fun getTitleId() = R.id.title
}
