/*
 * Shows a tabbed list of game categories for one of two modes, chess or mobile, picked by the
 * viewType argument. A pull-to-refresh fetches category data from one of two endpoints, flattens
 * the JSON category array into GameCategory entries, then rebuilds the tableTitles and fragments
 * lists. Both the pager adapter and the tab navigator read those lists. The adapters are built
 * once in initTableView around these same list objects, so each refresh changes the lists in place
 * and then only notifies the adapters.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.entity.GameCategory
import com.evdevik.jujuwan.entity.eventbus.GameListEvent
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import kotlinx.android.synthetic.main.fragment_game_normal.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

/*
* 游戏分类
* */
class GameNormalFragment : BaseFragment<MainActivity>() {
    /**
     * Starts a refresh, then builds the pager and tab strip around the title and fragment lists,
     * which are still empty until a refresh fills them.
     */
    override fun initView() {
        refreshLayout.autoRefresh()
        LogUtil.e("GameNormalFragment","1")
        initTableView()
    }
    /**
     * Reports the opposite of the base class setting.
     */
    override fun isStatusBarEnabled() = !super.isStatusBarEnabled()
    override fun getLayoutId(): Int = R.layout.fragment_game_normal
    override fun getTitleId(): Int = 0
    /**
     * Filled by getIntentData. It is compared with PAGER_CHESS to pick the endpoint and is passed
     * to every child list fragment.
     */
    private var viewType: Int? = 0
    lateinit var listAdapter: GameListAdapter
    /**
     * tableTitles and fragments stay index-aligned: entry i of each comes from categorys[i]. Both
     * are the same list instances handed to the pager adapter.
     */
    val tableTitles = ArrayList<String>()
    lateinit var commonNavigator: CommonNavigator
    lateinit var fragmentPagerAdapter: CommonFragmentPagerAdapter
    val fragments = ArrayList<Fragment>()
    var categorys = ArrayList<GameCategory>()
    var datas = ArrayList<Game.GameList>()
    /**
     * Any viewType other than PAGER_CHESS uses the mobile endpoint, including PAGER_MOBILE and a
     * missing argument read as 0. Both callbacks end the refresh animation; on success this
     * happens inside initTableData.
     */
    private fun refreshData(){
        val requsetUrl = if (viewType == PAGER_CHESS) "cooper/public/app/chess?type=0" else "cooper/public/app/mobile?type=0"
        var request:HttpGetRequest = NetWorkManager.ApiGet(requsetUrl).tag(this) as HttpGetRequest
        request.request(object : ACallback<Game>(){
            override fun onSuccess(data: Game) {
                // Cleared first so a repeated refresh replaces the previous result instead of
                // appending to it.
                categorys.clear()
                datas.clear()
                // category is parsed as a JSON array of objects, and every key of every object
                // becomes one category. The key is the name and its integer value is the id. For
                // example, [{"Poker":3,"Dice":5}] gives two tabs: Poker with id 3 and Dice with id
                // 5.
                val c = JSONArray.parseArray(data.category)
                for (i in 0 until c.size){
                    val item =  JSONObject.parseObject(c[i].toString())
                    val keys = item.keys
                    for (key in keys) {
                        val category = GameCategory(key,item.getIntValue(key))
                        categorys.add(category)
                    }
                }
                datas.addAll(data.list)
                initTableData(data.pig)
            }
            override fun onFail(errCode: Int, errMsg: String?) {
                ToastUtil.shortshow(activity,errMsg)
                refreshLayout.finishRefresh()
            }
        })
    }
    override fun initData() {
        getIntentData()
        refreshLayout.setOnRefreshListener {
           refreshData()
        }
    }
    /**
     * Rebuilds titles and child fragments from categorys, then notifies both adapters. They hold
     * these lists by reference and would otherwise keep their old counts. An empty categorys
     * leaves the pager with no pages.
     */
    private fun initTableData(pig:Int){
        tableTitles.clear()
        fragments.clear()
        for (i in 0 until categorys.size){
            tableTitles.add(categorys[i].name)
            fragments.add(GameListFragment.newInstance(viewType!!,categorys[i].id))
        }
        fragmentPagerAdapter.notifyDataSetChanged()
        commonNavigator.notifyDataSetChanged()
        // Posts a GameListEvent only after the tabs have been rebuilt.
        EventBus.getDefault().post(GameListEvent())
        refreshLayout.finishRefresh()
    }
    private fun initTableView() {
        fragmentPagerAdapter =
            CommonFragmentPagerAdapter(childFragmentManager, fragments, tableTitles)
        viewPager.adapter = fragmentPagerAdapter
        // Evaluated once here from the size fragments has at this moment.
        viewPager.offscreenPageLimit = fragments.size
        magic_indicator.setBackgroundColor(resources.getColor(R.color.gray_15))
        commonNavigator = CommonNavigator(bindingActivity)
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Count and titles come from tableTitles, so the strip matches the pager only while
            // both lists are rebuilt together.
            override fun getCount(): Int {
                return tableTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_17)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.red_common)
                simplePagerTitleView.text = tableTitles[index]
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps to the page without the scroll animation.
                    viewPager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed dp_54 width set below, not at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1f
            }
        }
        magic_indicator.navigator = commonNavigator
        // Links the indicator to the pager's page changes so the selected tab follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }
    private fun getIntentData() {
        // A missing arguments bundle gives null; a bundle without the key gives 0.
        viewType = arguments?.getInt("viewType")
    }
    companion object{
        /**
         * Values stored under "viewType" by newInstance. Only PAGER_CHESS is tested directly;
         * every other value takes the mobile endpoint.
         */
        val PAGER_CHESS = 1
        val PAGER_MOBILE = 2
        /**
         * 获得实例
         */
        fun newInstance(viewType: Int): GameNormalFragment {
            val fragment = GameNormalFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
