/*
 * Shows a bet record screen: a two-page ViewPager of per-phase and per-day record fragments under
 * a tab strip, plus a header with today's and this month's gain, today's issue count and the
 * monthly win rate. initTableView reads the integer type extra into betType and passes it to both
 * fragments. betType also chooses the record endpoint that initData requests. The header is filled
 * only in that request's success callback.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetRecordHome
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_my_bet.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyBetActivity : BaseActivity(),View.OnClickListener {

    override fun initView() {
        initTableView()
    }

    /**
     * Each of the five listed betType values has its own path, and any other value falls back to
     * the same path as 222. betType must already hold the intent value set in initTableView;
     * otherwise it is still the default 111.
     */
    override fun initData() {
        var api = when(betType){
            111->{
                "enjoy/app/fast/record/index"
            }
            222->{
                "enjoy/app/luck/record/index"
            }
            333->{
                "enjoy/app/joy/record/index"
            }
            444->{
                "enjoy/app/cana/record/index"
            }
            555->{
                "enjoy/app/sgp/record/index"
            }
            else->{
                "enjoy/app/luck/record/index"
            }
        }

        // The request is tagged with this activity. On failure the header fields stay as laid out,
        // checkCode gets the error code, and the message is toasted.
        NetWorkManager.ApiGet(api)
            .tag(this).request(object :ACallback<BetRecordHome>(){
                override fun onSuccess(data: BetRecordHome) {
                    // A loss (below zero) is shown in green with a minus sign put in front of the
                    // comma-formatted absolute value, so -1500 is formatted from 1500 and then
                    // prefixed. Zero and gains take the red branch with no sign.
                    if(data.todayGain < 0){
                        profit_value.setTextColor(ContextCompat.getColor(this@MyBetActivity,R.color.green_5))
                        profit_value.text = "-${MoneyTextUtil.addComma(abs(data.todayGain).toString())}"
                    }else{
                        profit_value.setTextColor(ContextCompat.getColor(this@MyBetActivity,R.color.red_17))
                        profit_value.text = MoneyTextUtil.addComma(data.todayGain.toString())
                    }
                    // The monthly figure follows the same sign and colour rule as today's gain.
                    if(data.monthGain < 0){
                        profit_month_value.setTextColor(ContextCompat.getColor(this@MyBetActivity,R.color.green_5))
                        profit_month_value.text = "-${MoneyTextUtil.addComma(abs(data.monthGain).toString())}"
                    }else{
                        profit_month_value.setTextColor(ContextCompat.getColor(this@MyBetActivity,R.color.red_17))
                        profit_month_value.text = MoneyTextUtil.addComma(data.monthGain.toString())
                    }
                    today_phase.text = "${data.todayIssueNum}期"
                    // Pattern "0" drops all decimals with half-even rounding: a rate of 0.456
                    // gives 45.6 and shows "46%", while 0.125 gives 12.5 and shows "12%".
                    val format = DecimalFormat("0")
                    odds_month.text = "${format.format(data.monthWinRate * 100)}%"
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode,errMsg)
                    ToastUtil.shortshow(this@MyBetActivity,errMsg)
                }
            })
    }

    /**
     * menus and fragments are filled in matching order, so menus[i] labels fragments[i] in both
     * the pager adapter and the navigator.
     */
    private var menus = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    var betType = 111
    private fun initTableView(){
        // The type is read before the fragments are built, so both pages and the later endpoint
        // choice use the same value.
        betType = intent.getIntExtra("type", 111)
        menus.add(resources.getString(R.string.bet_profit_phase))
        menus.add(resources.getString(R.string.bet_profit_day))
        fragments.add(BetMyPhaseFragment.newInstance(1,betType))
        fragments.add(BetMyDayFragment.newInstance(2,betType))
        val pagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, menus)
        view_pager.adapter = pagerAdapter
        // The limit equals the page count, so the other page stays alive instead of being
        // recreated on each switch.
        view_pager.offscreenPageLimit = fragments.size

        commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = menus.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@MyBetActivity,R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@MyBetActivity,R.color.red_common)
                simplePagerTitleView.text = menus[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // Tapping a title moves the pager. ViewPagerHelper.bind below handles the other
                // direction, keeping the indicator in step with swipes.
                simplePagerTitleView.setOnClickListener { view_pager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(this@MyBetActivity, R.color.red_common))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    private lateinit var commonNavigator: CommonNavigator

    override fun getLayoutId(): Int = R.layout.activity_my_bet

    override fun getTitleId(): Int = R.id.title

    override fun onClick(v: View?) {
        when(v?.id){

        }
    }
}
