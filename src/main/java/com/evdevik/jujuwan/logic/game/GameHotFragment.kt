/*
 * Builds a hot-games screen: a header with an image carousel and a horizontal rank strip, above a
 * paged vertical list of recommended games. initView creates the header, adapters and placeholder
 * views, then autoRefresh fires the refresh listener, so the first load comes from refreshData.
 * refreshData sends three separate requests and replaces each section's data, while loadMore moves
 * pageIndex forward and appends rows. The data lists are filled in place and the adapters are then
 * notified, so the adapters must exist before any callback runs.
 */
package com.evdevik.jujuwan.logic.game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameListAdapter
import com.evdevik.jujuwan.adapter.game.HorizontalGameAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.GameYesterDay
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.fragment_hot_game.*

class GameHotFragment  : BaseFragment<MainActivity>() {

    companion object {
        fun newInstance() = GameHotFragment()
    }

    // Returns the opposite of the base class's status-bar setting.
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId() = R.layout.fragment_hot_game

    override fun getTitleId() = 0

    // Nullable because it is looked up from the inflated header, and every use goes through a safe
    // call.
    var bannerView : Banner? = null

    // Holds both the carousel's items and the lookup table for banner clicks, so positions in both
    // match.
    private val banners: MutableList<GameBanner.BannerBean> = ArrayList()
    // Shared by reference with HorizontalGameAdapter, which is why refreshData clears and refills
    // it rather than replacing it.
    private val yesterDatas: MutableList<GameYesterDay.ListBean> = ArrayList()
    // Handed to GameListAdapter. Refresh and paging mutate this list, then notify the adapter.
    private var datas: MutableList<Game.GameList> = ArrayList()

    lateinit var horizontalGameAdapter: HorizontalGameAdapter
    lateinit var listAdapter: GameListAdapter
    // 1-based number of the last page requested, sent as pageNum.
    private var pageIndex = 1

    private lateinit var emptyView : View
    private lateinit var errorView : View

    override fun initView() {

        val topView: View = LayoutInflater.from(bindingActivity)
            .inflate(R.layout.layout_hot_game_top, null)
        bannerView = topView.findViewById(R.id.bannerView)
        initBanner()
        val yesterView: RecyclerView = topView.findViewById(R.id.rvYesterday)
        initYesterView(yesterView)

        refreshLayout.setOnRefreshListener {
            // finishRefresh(10000) stops the spinner after 10 seconds at most, in case the list
            // request never calls finishRefresh itself.
            refreshLayout.finishRefresh(10000)
            refreshData()
        }
        // Inflated with the list's parent only for layout params and not attached. It appears only
        // through setEmptyView.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)

        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        // Tapping the error placeholder re-runs the whole refresh.
        errorView.setOnClickListener {
             refreshData()
        }

        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        listAdapter = GameListAdapter(datas)
        // The banner and rank strip scroll as a header above the game rows.
        listAdapter.addHeaderView(topView)

        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        listAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
               loadMore()
            }
        }, recyclerView)

        recyclerView.adapter = listAdapter
        // This triggers the refresh listener, which starts the first load.
        refreshLayout.autoRefresh()

    }

    private fun refreshData(){

        NetWorkManager.ApiGet("base/public/banner/8").tag(this).request(object:ACallback<GameBanner>(){
            override fun onSuccess(data: GameBanner) {
                // An empty banner response keeps the banners already shown.
                if(data.banner.size>0){
                    banners.clear()
                    banners.addAll(data.banner)

                    // Each element is passed as the loader's path, where initBanner casts it back
                    // to BannerBean.
                    bannerView?.update(banners)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }

        })

        //大厅排行
        NetWorkManager.ApiGet("cooper/public/app/yesterday/rank").tag(this).request(object:ACallback<GameYesterDay>(){
            override fun onSuccess(data: GameYesterDay) {
                // A null or empty rank list leaves the previous strip in place.
                if(data.list!=null&&data.list.size>0){
                    yesterDatas.clear()
                    yesterDatas.addAll(data.list)
                    horizontalGameAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }

        })

        // pageIndex is reset to the first page here, so after loadMore has advanced it a
        // pull-to-refresh asks for page one and then replaces the whole list with it.
        pageIndex = 1
        NetWorkManager.ApiGet("cooper/public/app/recommend").addParam("pageNum",pageIndex.toString()).addParam("pageSize",ConfigInfo.PAGE_COUND.toString()).tag(this).request(object:ACallback<Game>(){
            override fun onSuccess(data: Game) {
                // Only a non-empty first page replaces the list. An empty one keeps the old rows,
                // and the spinner still stops below.
                if(data.list.size>0){
                    datas.clear()
                    datas.addAll(data.list)

                    listAdapter.pig = data.pig
                    if(datas.size>0){
                        listAdapter.notifyDataSetChanged()
                    }
                    else{
                        listAdapter.setEmptyView(emptyView)
                    }
                    listAdapter.notifyDataSetChanged()
                    // With a page size of 10, a 7-row page marks the end of paging, while a full
                    // 10-row page allows another load.
                    if(data.list.size<ConfigInfo.PAGE_COUND){
                        listAdapter.loadMoreEnd()
                    }
                    else{
                        listAdapter.loadMoreComplete()
                    }

                }
                // Runs on every success, including an empty response.
                refreshLayout.finishRefresh()
            }
            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
                // On failure the list area shows the error view, which retries when tapped.
                listAdapter.setEmptyView(errorView)
                refreshLayout.finishRefresh()
            }

        })

    }

    private fun loadMore(){

        // Incremented before the request, so the first loadMore after a refresh asks for page 2.
        pageIndex++

        NetWorkManager.ApiGet("cooper/public/app/recommend").addParam("pageNum",pageIndex.toString()).addParam("pageSize",ConfigInfo.PAGE_COUND.toString()).tag(this).request(object:ACallback<Game>(){
            override fun onSuccess(data: Game) {
                // An empty page means the server has no more rows, so it ends paging.
                if(data.list.size>0){
                    // Appends after the rows already loaded and leaves earlier pages in place.
                    datas.addAll(data.list)

                    listAdapter.pig = data.pig
                    listAdapter.notifyDataSetChanged()

                    if(data.list.size< ConfigInfo.PAGE_COUND){
                        listAdapter.loadMoreEnd()
                    }
                    else{
                        listAdapter.loadMoreComplete()
                    }

                }
                else{
                    listAdapter.loadMoreEnd()
                }

            }
            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
                listAdapter.loadMoreFail()
                // Rolls back so a retry requests the same page again: a failed page 3 resets the
                // index to 2, and the next loadMore asks for 3 again.
                pageIndex--
            }

        })

    }

    private fun initBanner() {
        // run does nothing if the header layout had no banner view.
        bannerView?.run {
            setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            //1.设置图片加载器
            setImageLoader(object : ImageLoader() {
                // path is one element of the list given to update, so it is cast back to
                // BannerBean to read its image URL.
                override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                    com.fr.image.ImageLoader.loadBannerImage(
                        context, imageView, (path as GameBanner.BannerBean).imgurl
                    )
                }
            })

            //2.设置图片点击事件
            setOnBannerListener { position ->
                try {
                    // position indexes banners, the same list given to update, so the clicked item
                    // matches.
                    val bannerBean = banners[position]
                    // When logintype is 1, the click opens the login screen instead of the
                    // banner's target.
                    if (bannerBean.logintype == 1) {
                        startActivity(Intent(bindingActivity, LoginActivity::class.java))
                        return@setOnBannerListener
                    }

                    // imgnav is used as the intent action. The task id goes as a string, and the
                    // description and jumplink go as page title and URL. If no activity handles
                    // the action, the exception is caught and logged.
                    val routerIntent = Intent(bannerBean.imgnav)
                    routerIntent.putExtra(ConfigInfo.ROUTER_ID, bannerBean.appTaskId.toString())
                    routerIntent.putExtra(ConfigInfo.ROUTER_WEB_NAME, bannerBean.bannerdesc)
                    routerIntent.putExtra(ConfigInfo.ROUTER_WEB_URL, bannerBean.jumplink)
                    startActivity(routerIntent)
                } catch (e: ActivityNotFoundException) {
                  Log.e("HomeFragment", "无法找到页面")
                }

            }

            //设置轮播时间
            setDelayTime(3000)
            //设置指示器位置（当banner模式中有指示器时）
            setIndicatorGravity(6)
        }
    }

    private  fun initYesterView(recycler: RecyclerView) {
        // Disabling vertical scrolling lets vertical swipes reach the outer list.
        recycler.layoutManager = object :
            LinearLayoutManager(bindingActivity, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // The adapter reads yesterDatas, which refreshData refills in place.
        horizontalGameAdapter = HorizontalGameAdapter(yesterDatas)
        recycler.adapter = horizontalGameAdapter

    }

    //生命周期
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Auto-play resumes only when isLazyLoad is set, but it stops whenever the fragment
        // becomes invisible.
        if (isLazyLoad) {
            bannerView?.startAutoPlay()
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        bannerView?.stopAutoPlay()
    }

    // Empty because loading starts from autoRefresh in initView.
    override fun initData() {

    }

}
