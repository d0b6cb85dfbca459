/*
 * Shows one race stage's ranking screen: a reward table in the RecyclerView and a ViewPager with
 * one GameRankFragment page per cycle, tabbed by a MagicIndicator strip. initData reads the race
 * and stage ids from the intent, wires the adapters, starts the findraces request and then builds
 * the tab navigator. On success, getTopData sets the rule text, passes the first stage's ranks to
 * buildRankList, adds a page per cycle and notifies both the pager adapter and the navigator.
 * tables and fragments are shared by position: tab titles read tables while the tab count comes
 * from fragments.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameCycleRankAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.GameCycle
import com.evdevik.jujuwan.entity.GameCycleData
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.utils.ListUtils
import com.evdevik.jujuwan.utils.NumberUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_game_level_rank_month.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class GameLevelMonthRankActivity : BaseActivity(), View.OnClickListener {

    /**
     * Flat list of grouped rank entries, each with a rank-range title and a "+coins" value;
     * buildRankList appends to it and then splits it into cycleModeList.
     */
    private val cycleList = ArrayList<GameCycleData>()
    /**
     * The recycler adapter is built on this instance, so buildRankList clears and refills it in
     * place rather than replacing it.
     */
    private var cycleModeList = ArrayList<List<GameCycleData>>()
    private lateinit var adapter: GameCycleRankAdapter

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    /**
     * Cycle records from the response, one per tab; getTitleView reads the cycle id and start and
     * end times by tab index.
     */
    val tables = ArrayList<GameCycle.GameRaceBean.CycleDatasBean>()
    /**
     * The same list instance is handed to CommonFragmentPagerAdapter, so adding to it and then
     * notifying updates the pager.
     */
    val fragments = ArrayList<Fragment>()
    override fun initView() {
    }

    private lateinit var fragmentPagerAdapter: CommonFragmentPagerAdapter
    private lateinit var commonNavigator: CommonNavigator
    /**
     * raceId and stageId come from intent extras and are sent as query parameters; raceId is also
     * passed to every page.
     */
    private var raceId = ""
    private var stageId = ""

    override fun initData() {
        intent.getStringExtra("gameId")
        val stageName = intent.getStringExtra("stageName")
        raceId = intent.getStringExtra("raceId")
        stageId = intent.getStringExtra("stageId")
        setTitle(stageName)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        adapter = GameCycleRankAdapter(cycleModeList)


        recyclerView.adapter = adapter

        // fragmentPagerAdapter and commonNavigator are assigned below this call, and the success
        // callback uses both, so it relies on the response arriving after initData returns.
        getTopData()
        viewPager.offscreenPageLimit = fragments.size
        fragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, emptyList())
        viewPager.adapter = fragmentPagerAdapter
        initTableView()

    }


    private fun getTopData() {
        NetWorkManager.ApiGet("cooper/public/api/app/findraces")
                .addParam("raceId", raceId)
                .addParam("stageId", stageId)
                .tag(this)
                .request(object : ACallback<GameCycle>() {
                    override fun onSuccess(data: GameCycle) {
                        game_ruler_tv.text = data.gameRace.racedesc
                        // Only the first stage's ranks are used, so raceStages must hold at least
                        // one entry or the index throws.
                        buildRankList(data.gameRace.raceStages[0].cooperGameRaceRanks)
                        tables.clear()
                        tables.addAll(data.gameRace.cycleDatas)
                        for (bean in tables) {
                            // One page per cycle, built from the fixed "310", the race id and that
                            // cycle's id as a string, so page order matches the order of tables.
                            fragments.add(GameRankFragment.newInstance("310", raceId, bean.cycleId.toString()))
                        }
                        // Both must be told: the pager adapter for its pages, and the navigator so
                        // it rebuilds its tabs from getCount.
                        fragmentPagerAdapter.notifyDataSetChanged()
                        commonNavigator.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@GameLevelMonthRankActivity, errMsg)
                    }
                })
    }

    /**
     * 构建排行榜单 ，构建规则 rank:[min,max]  , coins = min
     */
    private fun buildRankList(datas: List<GameCycle.GameRaceBean.RaceStagesBean.CooperGameRaceRanksBean>) {
        cycleModeList.clear()
        var key = 1
        var value = 0L
        // Consecutive ranks that share a coin amount form one group. Example: ranks 1..4 with
        // coins 100,100,50,50 give "1-2" with "+100" (closed when coins change), then "3-4" with
        // "+50" (the final group).
        datas.forEachIndexed { index, item ->
            val data = GameCycleData()
            // Rank 1 only records the opening coin amount; key stays 1 and no entry is made yet.
            if (item.rank == 1) {
                value = item.coins
            } else if (item.coins == value) {
                // A matching amount extends the open group; the entry is built each time but kept
                // only for the last item, since otherwise a later coin change adds the group.
                data.title = key.toString() + "-" + item.rank
                data.value = "+" + value
                if (index == datas.size - 1) {
                    cycleList.add(data)
                }
            } else {
                // When coins change, the group just ended is added under its rank range and the
                // previous item's coins, before the new group starts at this rank.
                val prevRank = datas[index - 1].rank
                // Example: ranks 1..3 with coins 100,50,20 give "1" "+100" at rank 2, where key
                // equals prevRank, then "2" "+50" at rank 3.
                data.title = if (key == prevRank) key.toString() else key.toString() + "-" + prevRank

                data.value = "+" + datas[index - 1].coins
                cycleList.add(data)
                value = item.coins
                key = item.rank
                if (index == datas.size - 1) {
                    // A last item with a new amount opens and closes a one-rank group, so it is
                    // added at once; in the 100,50,20 example this adds "3" "+20".
                    cycleList.add(GameCycleData().apply { title = item.rank.toString(); this.value = "+" + item.coins })
                }

            }
        }
        // Half the entry count rounded up, e.g. 5 entries give 3, passed to
        // ListUtils.averageAssign to split cycleList into cycleModeList.
        val averageNum = ceil(cycleList.size / 2.0f).toInt()
        cycleModeList.addAll(ListUtils.averageAssign(cycleList, averageNum))
        adapter.notifyDataSetChanged()

    }

    private fun initTableView() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // getTitleView uses the same index into tables, so the two lists must have equal
                // length.
                return fragments.size
            }


            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null)
                val title: TextView = inflate.findViewById(R.id.title)
                val description: TextView = inflate.findViewById(R.id.tv_description)
                // The title puts the cycle id, converted by NumberUtil.int2chineseNum, inside
                // "第…期"; the subtitle joins the start and end times, each formatted by
                // AppDateMgr.parseMmODd, with "-".
                val cycleId = NumberUtil.int2chineseNum(tables[index].cycleId)
                title.text = "第${cycleId}期"
                val startTime = AppDateMgr.parseMmODd(tables[index].starttime)
                description.text = "$startTime-${AppDateMgr.parseMmODd(tables[index].endtime)}"
                // Each tab's content has a fixed 90 by 36 dp size.
                commonPagerTitleView.setContentView(inflate, FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp_90).toInt(), resources.getDimension(R.dimen.dp_36).toInt()))
                commonPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping a tab switches the page; ViewPagerHelper.bind below keeps the
                        // indicator following swipes.
                        viewPager.setCurrentItem(index)
                    }
                })
                return commonPagerTitleView
            }


            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use the fixed 54 dp lineWidth instead of the tab's
                // width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                linePagerIndicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                linePagerIndicator.setColors(ContextCompat.getColor(this@GameLevelMonthRankActivity, R.color.red_common))
                return linePagerIndicator
            }

        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    private fun getColorText(name: String, message: String): SpannableString {

        val firstColorPropertyStr = name + message

        val firstColorPropertySpanStr = SpannableString(firstColorPropertyStr)

        // The span covers characters 0 to name.length, so only the name prefix takes
        // text_color_black; for name "Top" and message " 10", characters 0 to 2 are colored.
        // INCLUSIVE_INCLUSIVE makes text inserted at either edge take the color too.
        firstColorPropertySpanStr.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.text_color_black)), 0,
                0 + name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return firstColorPropertySpanStr
    }

    /**
     * Layout and title view id are given to BaseActivity through these overrides.
     */
    override fun getLayoutId() = R.layout.activity_game_level_rank_month

    override fun getTitleId() = R.id.title

}
