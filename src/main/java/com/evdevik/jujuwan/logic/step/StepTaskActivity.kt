/*
 * Shows a banner carousel and a list of step reward tasks from the server, and turns a tap on a
 * task's button into either a reward claim or a jump to the screen that performs the task.
 * refreshData sends two independent GET requests: one fills the banner list, and one replaces the
 * task list that the adapter shares. It runs from initData, onRestart and onResume, and again
 * after a successful video task result. A claim goes through a POST and ends with another refresh,
 * so each row's state always comes from the server. A banner tap opens a home tab through
 * MainActivity or starts an activity named by the banner's route string.
 */
package com.evdevik.jujuwan.logic.step

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.step.StepTaskListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.StepRewardTask
import com.evdevik.jujuwan.logic.home.NovelGuideActivity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.WithdrawalActivity
import com.evdevik.jujuwan.logic.reward.RewardActivity
import com.evdevik.jujuwan.logic.video.VideoRewardActivity
import com.evdevik.jujuwan.logic.webview.NewsWebActivity
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.fenneLin.views.YmConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.activity_step_task.*

class StepTaskActivity : BaseActivity() {

    // Assigned in initView; the task-list callback in refreshData uses it, so that callback must
    // not fire before initView has run.
    private lateinit var adapter: StepTaskListAdapter
    private lateinit var emptyView: View

    // The adapter is built on this same list, so refreshes clear and refill it in place and then
    // notify the adapter.
    internal var datas = ArrayList<StepRewardTask>()
    // Kept in step with what the banner shows: the image loader casts each item back to a
    // BannerBean, and the click listener indexes this list by banner position.
    private val banners = ArrayList<GameBanner.BannerBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_step_task;
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        initBanner()
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        recycler.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter = StepTaskListAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, recycler)
        // Only taps on get_tv are handled; isPick picks the action: TASK_RECIEVE claims the
        // reward, TASK_GO opens the task by its id, and any other state does nothing.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view?.id == R.id.get_tv) {
                    if (datas[position].isPick == StepTaskListAdapter.TASK_RECIEVE) {//领取奖励
                        val request = NetWorkManager.ApiPost("user/app/runner/task/pick")
                        // Inside this anonymous listener, this refers to the listener object, so
                        // this request is tagged with the listener rather than with the activity
                        // as in refreshData.
                        request.addParam("id", datas[position].id.toString()).tag(this).request(object : ACallback<String>() {
                            override fun onSuccess(data: String) {
                                ToastUtil.shortshow(this@StepTaskActivity, data.toString());
                                // The server's reply text is shown, and the refresh reloads the
                                // list so the claimed row shows its new isPick state.
                                refreshData()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                ToastUtil.shortshow(activity, errMsg)
                            }
                        })
                    } else if (datas[position].isPick == StepTaskListAdapter.TASK_GO) {//可执行，判断id
                        if (datas[position].id == StepTaskListAdapter.TASK_VIDEO) {//执行视频任务
                            var intent = Intent(this@StepTaskActivity, VideoRewardActivity::class.java);
                            intent.putExtra(ConfigInfo.VIDEO_REWARD, 0)
                            intent.putExtra(ConfigInfo.VIDEO_TAG, ConfigInfo.VIDEO_TAG_TASK)
                            // Request code 1000 is the one onActivityResult checks before
                            // refreshing.
                            startActivityForResult(intent, 1000)
                        } else if (datas[position].id == StepTaskListAdapter.TASK_NEWS) {
                            startActivity(Intent(this@StepTaskActivity, NewsWebActivity::class.java))
                        } else if (datas[position].id == StepTaskListAdapter.TASK_NOVEL) {
                            //前三次打开引导页，之后直接打开阅读器
                            if (sharedPreferences.getInt(ConfigInfo.NOVEL_TIMES, 0) > 2) {
                                /**
                                 * 阅读器任务完成实时回调接口
                                 */
                                YmConfig.setNovelTaskObserver { Toast.makeText(this@StepTaskActivity, "阅读任务已做完", Toast.LENGTH_SHORT).show() }
                                //设置小说标题栏颜色：标题字体颜色、标题栏背景颜色
                                YmConfig.setTitleBarColors(Color.WHITE, Color.BLACK);
                                //设置用户标识，保存用户阅读记录，用以区分用户身份，防止数据查询时出错(请保证唯一性，避免两个用户的阅读记录混在一起，无法区分)
                                YmConfig.setOutUserId(UserUtil.getInstance(this@StepTaskActivity).userEntity.secretKey);
                                // The reader is set up here each time with a completion toast,
                                // title bar colours and the user's secretKey as the out user id,
                                // and only then opened.
                                YmConfig.openReader()
                            } else {
                                // Worked count: on the first three taps the stored value goes from
                                // 0 to 1, 1 to 2 and 2 to 3, and each of these taps opens the
                                // guide; from the fourth tap getInt returns 3, which passes the >
                                // 2 test and opens the reader.
                                sharedPreferences.put(ConfigInfo.NOVEL_TIMES, sharedPreferences.getInt(ConfigInfo.NOVEL_TIMES, 0) + 1)
                                startActivity(NovelGuideActivity::class.java)
                            }
                        } else if (datas[position].id == StepTaskListAdapter.TASK_APP_GAME) {//app游戏
                            // The app game and PC game tasks both open MainActivity with flag 1.
                            var intent = Intent(this@StepTaskActivity, MainActivity::class.java)
                            intent.putExtra("flag", 1)
                            startActivity(intent)
                        } else if (datas[position].id == StepTaskListAdapter.TASK_PC_GAME) {//PC游戏
                            var intent = Intent(this@StepTaskActivity, MainActivity::class.java)
                            intent.putExtra("flag", 1)
                            startActivity(intent)
                        } else if (datas[position].id == StepTaskListAdapter.TASK_REWARD) {//打赏游戏
                            startActivity(RewardActivity::class.java)
                        } else if (datas[position].id == StepTaskListAdapter.TASK_INVATION) {//邀请好友
                            // The invitation task opens MainActivity with flag 3.
                            var intent = Intent(this@StepTaskActivity, MainActivity::class.java)
                            intent.putExtra("flag", 3)
                            startActivity(intent)
                        } else if (datas[position].id == StepTaskListAdapter.TASK_WITHDRAWL) {//完成提现
                            startActivity(WithdrawalActivity::class.java)
                        }
                    }
                }
            }
        })
        recycler.adapter = adapter
    }

    // The first load; together with onResume, the list is requested again whenever the screen
    // comes back to the front.
    override fun initData() {
        refreshData()
    }

    // Both onRestart and onResume call refreshData, so coming back to this screen sends each
    // request twice.
    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun loadMore() {

    }

    internal fun refreshData() {
        // Banners are replaced only when the list is non-empty, so an empty or missing reply keeps
        // the banners already on screen.
        NetWorkManager.ApiGet("base/public/banner/22").tag(this).request(object : ACallback<GameBanner>() {
            override fun onSuccess(data: GameBanner) {
                if (data.banner.size > 0) {
                    banners.clear()
                    banners.addAll(data.banner)
                    banner.update(banners)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@StepTaskActivity, errMsg)
            }
        })
        // The whole task list is replaced on each success, and loadMoreEnd then marks the list as
        // having no further pages.
        NetWorkManager.ApiGet("user/app/runner/task/info").tag(this).request(object : ACallback<List<StepRewardTask>>() {
            override fun onSuccess(data: List<StepRewardTask>) {
                datas.clear()
                datas.addAll(data)
                adapter.notifyDataSetChanged()
                adapter.loadMoreEnd()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }

    private fun initBanner() {
        // The style and indicator gravity are passed as raw ints to the banner library.
        banner?.setBannerStyle(1)
        banner?.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                // path is a BannerBean, not a URL, because banner.update is given the bean list;
                // its imgurl is what gets loaded.
                com.fr.image.ImageLoader.loadBannerImage(context, imageView, (path as GameBanner.BannerBean).imgurl)
            }
        })
        banner?.setOnBannerListener(OnBannerListener { position ->
            try {
                val route = banners[position].imgnav
                val bean = banners[position]
                // Banners with logintype 1 need a signed-in user; with no user entity, the tap
                // opens LoginActivity and stops there.
                if (bean.logintype === 1) {
                    if (UserUtil.getInstance(this).getUserEntity() == null) {//需要登录
                        var intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        return@OnBannerListener
                    }
                }
                // This screen is not MainActivity, so a home tab route opens MainActivity, whose
                // onNewIntent selects the bar position given as "flag". As in MainActivity's
                // start2* methods, the positions shift with login state and the bet tab needs a user.
                val loggedIn = UserUtil.getInstance(this).getUserEntity() != null
                if (route == ConfigInfo.ROUTER_HOME_TABLE_GAME) {
                    openHomeTab(1)
                    return@OnBannerListener
                }
                if (route == ConfigInfo.ROUTER_HOME_TABLE_BET) {
                    if (loggedIn) openHomeTab(2)
                    return@OnBannerListener
                }
                if (route == ConfigInfo.ROUTER_HOME_TABLE_INVATION) {
                    openHomeTab(if (loggedIn) 3 else 2)
                    return@OnBannerListener
                }
                if (route == ConfigInfo.ROUTER_HOME_TABLE_MY) {
                    openHomeTab(if (loggedIn) 4 else 3)
                    return@OnBannerListener
                }
                // Any other route is used as an intent action; the extras carry the app task id as
                // a string, the banner description as the page name and jumplink as the URL.
                var intent = Intent(route)
                intent.putExtra(ConfigInfo.ROUTER_ID, bean.appTaskId.toString())
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, bean.bannerdesc)
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL, bean.jumplink)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only a missing target activity is caught and logged; other exceptions from the
                // tap still propagate.
                Log.e("HomeFragment", "无法找到页面")
            }
        })
        // Slides advance every 3000 ms.
        banner?.setDelayTime(3000)
        banner?.setIndicatorGravity(6)
    }

    // Sends the tab index as the "flag" extra to MainActivity; the callers above work out the
    // index from the route and login state.
    private fun openHomeTab(position: Int) {
        val homeIntent = Intent(this, MainActivity::class.java)
        homeIntent.putExtra("flag", position)
        startActivity(homeIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the video task started with request code 1000 and finished with RESULT_OK triggers
        // a refresh here.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }
}
