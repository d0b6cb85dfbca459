/*
 * Builds a reward screen with three parts: a horizontal row of recommended rewards, a flipping
 * marquee of carousel entries, and a tab strip above a pager of reward lists. initView wires the
 * views and then calls autoRefresh, whose listener sends three independent GET requests. Each
 * request's callback refills its own list: recommendations go to the row adapter, carousel entries
 * go to the marquee factory, and the type dictionary rebuilds both titles and fragments. The tab
 * navigator and the pager adapter read titles and fragments by the same index, so the two lists
 * must stay equal in length and order.
 */
package com.evdevik.jujuwan.logic.reward

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.reward.RewardTopAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.RewardMarquee
import com.evdevik.jujuwan.entity.RewardRecommed
import com.evdevik.jujuwan.entity.RewardTypeData
import com.evdevik.jujuwan.entity.ScrollEventBusMessage
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.reward.task.RewardTaskActivity
import com.evdevik.jujuwan.ui.dialog.RewardNoticeDialog
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView
import com.evdevik.jujuwan.ui.marquee.RewardMarqueeFactory
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_reward.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

class RewardActivity : BaseActivity() {
    private lateinit var factory: RewardMarqueeFactory

    /**
     * Nullable because it is created in initView; the type callback reaches it through a safe
     * call.
     */
    private var rewardFragmentPagerAdapter: CommonFragmentPagerAdapter? = null
    private lateinit var topAdapter: RewardTopAdapter
    /**
     * The adapter holds this same list, so callbacks clear and refill it in place rather than
     * reassigning it, and then notify the adapter.
     */
    private val recommedDatas = ArrayList<RewardRecommed>()
    /**
     * Passed to the marquee factory on every carousel response; stopView also reads its size.
     */
    private val factoryDatas = ArrayList<RewardMarquee>()

    private lateinit var commonNavigator: CommonNavigator
    /**
     * Tab entries. The entry at index i labels the page in fragments at index i.
     */
    private var titles = ArrayList<RewardTypeData.RewardType>()
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward
    }

    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar
    }

    override fun initView() {
        //展示弹框
        if (!sharedPreferences.getBoolean("read_reward_notice", false)) {
            RewardNoticeDialog.Builder(this).setOnCheckListener(object :
                RewardNoticeDialog.OnCheckListener {
                override fun OnCancel() {
                    finish()
                }

                override fun OnAgree() {
                    sharedPreferences.put("read_reward_notice", true)
                }
            }).show()
        }

        // Without a stored user entity, the button opens login instead of the task screen.
        title_right_view.setOnClickListener {
            val userUtil = UserUtil.getInstance(this)
            if (userUtil.getUserEntity() == null) {
                startActivity(LoginActivity::class.java)
            } else {
                startActivity(RewardTaskActivity::class.java)
            }
        }
        initRefreshLayout()
        refreshLayout.autoRefresh()
        // Kept in a local so the next-button callback can scroll the row back to its first item
        // after replacing the data.
        val linearLayoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        horizontal_recyclerView.layoutManager = linearLayoutManager
        topAdapter = RewardTopAdapter(
            recommedDatas
        )
        horizontal_recyclerView.adapter = topAdapter

        initMarquee()

        //初始化下面的fragment
        rewardFragmentPagerAdapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            emptyList<String>()
        )
        viewPager.adapter = rewardFragmentPagerAdapter
        viewPager.offscreenPageLimit = fragments.size
        initTableView()
        next_layout.setOnClickListener {
            // The next button fetches up to four recommendations, swaps them into the row and
            // returns the scroll position to the start.
            NetWorkManager.ApiGet("cooper/public/reward/recommend")
                .addParam("limit", "4")
                .tag(this).request(object : ACallback<List<RewardRecommed>>() {
                    override fun onSuccess(recommeds: List<RewardRecommed>) {
                        recommedDatas.clear()
                        recommedDatas.addAll(recommeds)
                        topAdapter.notifyDataSetChanged()
                        linearLayoutManager.scrollToPositionWithOffset(0, 0)
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(
                            this@RewardActivity, errMsg
                        )
                    }
                })
        }
    }

    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Called with 10000 before any request is sent. The type-dictionary success path calls
            // finishRefresh() again with no argument once the tabs are rebuilt.
            refreshLayout.finishRefresh(10000)
            // The three requests run independently, and nothing orders their responses. The
            // callbacks use factory and commonNavigator, which initView assigns after autoRefresh,
            // so both must be set before any response is handled.
            NetWorkManager.ApiGet("cooper/public/reward/recommend").addParam("limit", "4")
                .tag(this)
                .request(object : ACallback<List<RewardRecommed>>() {
                    override fun onSuccess(recommeds: List<RewardRecommed>) {
                        recommedDatas.clear()
                        recommedDatas.addAll(recommeds)
                        topAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@RewardActivity, errMsg)
                    }
                })

            NetWorkManager.ApiGet("cooper/public/api/reward/carousel").tag(this)
                .request(object : ACallback<List<RewardMarquee>>() {
                    override fun onSuccess(list: List<RewardMarquee>) {
                        factoryDatas.clear()
                        factoryDatas.addAll(list)
                        // Hands the refilled list to the factory, then restarts flipping so the
                        // new entries show.
                        factory.resetData(factoryDatas)
                        marqueeView.postStart()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(
                            this@RewardActivity, errMsg
                        )
                    }
                })

            NetWorkManager.ApiGet("base/public/dict/rewardtask/type").tag(this)
                .request(object : ACallback<RewardTypeData>() {
                    override fun onSuccess(rewardType: RewardTypeData) {
                        LogUtil.w(this@RewardActivity, "获取REWARD_TYPE数据了哦")
                        val list = rewardType.list
                        // With a null list, the tabs, the pages and the refresh state are all left
                        // unchanged here.
                        if (list != null) {
                            titles.clear()
                            // A synthetic hot-rewards tab with id 0 always comes first. For
                            // example, three server types give four titles and four fragments at
                            // indices 0 to 3, and index 0 gets id 0.
                            val rewardTypeForHot = RewardTypeData.RewardType()
                            rewardTypeForHot.id = 0
                            rewardTypeForHot.name = "热门悬赏"
                            titles.add(rewardTypeForHot)
                            titles.addAll(list)
                            fragments.clear()
                            for (title in titles) {
                                // Every server type must carry an id, because a null id throws
                                // here.
                                fragments.add(RewardListFragment.newInstance(title.id!!))
                            }
                            // The pager adapter and the navigator both count from fragments, so
                            // both are notified after the rebuild.
                            rewardFragmentPagerAdapter?.notifyDataSetChanged()
                            commonNavigator.notifyDataSetChanged()
                            // Tells EventBus subscribers that the lists were rebuilt.
                            EventBus.getDefault()
                                .post(ScrollEventBusMessage("refresh"))
                            refreshLayout.finishRefresh()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@RewardActivity, errMsg)
                    }
                })
        }
    }

    private fun initMarquee() {
        factory = RewardMarqueeFactory(this)
        val mvs = marqueeView
        mvs.setMarqueeFactory(factory)

    }


    /**
     * Builds the tab strip, sets its adapter to read from titles and fragments, and binds it to
     * the pager.
     */
    private fun initTableView() {
        magic_indicator.setBackgroundColor(
            resources.getColor(R.color.gray_15)
        )
        commonNavigator = CommonNavigator(this)
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Tab count comes from fragments while labels come from titles, which relies on
                // the two lists matching.
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SubSimplePagerTitleView =
                    SubSimplePagerTitleView(context)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_17)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.red_common)
                simplePagerTitleView.text = titles[index].name
                // A tab tap switches the page without animation and posts a "top" message on
                // EventBus.
                simplePagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(
                        index,
                        false
                    )
                    EventBus.getDefault().post(ScrollEventBusMessage("top"))
                }

                return simplePagerTitleView
            }

            // The indicator line takes the width of the tab content, in the same red as the
            // selected title.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(
                    resources.getColor(R.color.red_common)
                )
                return indicator

            }

        }
        magic_indicator.navigator = commonNavigator

        // Keeps the indicator in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(magic_indicator, viewPager)

    }

    private fun startView() {
        // Starts flipping only when the marquee is not already flipping.
        if (this.marqueeView != null && !marqueeView.isFlipping) {
            marqueeView.postStart()
        }
    }

    private fun stopView() {
        // Stops flipping only once carousel data has been loaded.
        if (this.marqueeView != null && factoryDatas.size > 0) {
            marqueeView.stopFlipping()
        }
    }

    /**
     * Nothing is loaded here. Loading is driven by the autoRefresh call in initView.
     */
    override fun initData() {
    }
}
