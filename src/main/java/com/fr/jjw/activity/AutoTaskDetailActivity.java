/*
 * Shows the detail screen for one app trial task and keeps it in step with the server and the
 * download service. It first reads the task and its app from the launching Intent, then builds one
 * ViewPager tab per step group and per race entry. Each pull-to-refresh, including the automatic
 * one at start, sends a task-detail request whose response fills the header, the strategy, rule
 * and account panels, and the tab fragments, matched by the ids that setupTabs stored. The
 * download and launch buttons follow whether the package is installed or a download for the same
 * URL is running, and progress comes back through onProgress. Task time bounds and the server
 * timestamp are kept in static fields, and every user action first checks that the server time
 * lies inside them.
 */
package com.fr.jjw.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.adapter.AutoTaskDetailTabAdapterForFragment;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.beans.AutoTaskFragmentInfo;
import com.fr.jjw.beans.HandleTaskFragmentInfo;
import com.fr.jjw.beans.TaskDetailInfo;
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.fr.jjw.beans.ViewPagerFragmentInfo;
import com.fr.jjw.download.DownloadCallbacks;
import com.fr.jjw.fragment.DemoRewardFragment;
import com.fr.jjw.fragment.HtmlFragment;
import com.fr.jjw.fragment.RankingListFourColumnFragment;
import com.fr.jjw.fragment.RechargeRewardFragment;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.service.DownloadService;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okserver.download.DownloadInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the AppBarLayout offset listener so pull-to-refresh only works while the header is
 * fully expanded, and DownloadListener2 so the download service can report progress to onProgress.
 */
public class AutoTaskDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, DownloadCallbacks.DownloadListener2
{
    @BindView(R.id.ll_strategy)
    LinearLayout ll_strategy;
    @BindView(R.id.tv_strategy)
    TextView tv_strategy;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_pb)
    RelativeLayout rl_pb;
    @BindView(R.id.bt_launch)
    Button bt_launch;
    @BindView(R.id.bt_download)
    Button bt_download;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_app)
    ImageView iv_app;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.tv_taskAccount)
    TextView tv_taskAccount;
    @BindView(R.id.tv_level_1)
    TextView tv_level_1;
    @BindView(R.id.tv_level_2)
    TextView tv_level_2;
    @BindView(R.id.tv_level_3)
    TextView tv_level_3;
    @BindView(R.id.tv_level_4)
    TextView tv_level_4;
    @BindView(R.id.tv_level_5)
    TextView tv_level_5;
    @BindView(R.id.ll_account_default)
    LinearLayout ll_account_default;
    @BindView(R.id.bt_account_bind)
    Button bt_account_bind;
    @BindView(R.id.ll_account_bind)
    LinearLayout ll_account_bind;
    @BindView(R.id.et_account_bind)
    EditText et_account_bind;
    @BindView(R.id.tv_control_account)
    TextView tv_control_account;
    @BindView(R.id.tv_control_strategy)
    TextView tv_control_strategy;
    @BindView(R.id.tv_control_rule)
    TextView tv_control_rule;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    //内容区域
    private List<ViewPagerFragmentInfo> fragmentInfos = null;
    //下载链接
    private String downloadUrl = null;
    //包名
    private String packageName = null;
    private boolean isLoaded = false;
    private boolean isFirstResume = false;
    //activity所有参数
    private Bundle intentExtras = null;
    //APP名称
    public static String appName;
    //type类型APP数据
    private ThirdFragmentInfo thirdInfoType0 = null;
    /**
     * Only the info object that matches the Intent's "type" is assigned; the other four stay null,
     * and setupTabs reads the same one by the same type.
     */
    private ThirdFragmentInfo thirdInfoType1 = null;
    private ThirdFragmentInfo thirdInfoType2 = null;
    private AutoTaskFragmentInfo autoTaskInfo = null;
    private HandleTaskFragmentInfo handleTaskInfo = null;
    //任务ID
    private int taskId;
    //任务开始时间
    public static long taskBeginTime;
    //任务结束时间
    public static long taskEndTime;
    //服务器时间戳
    public static long serverTimestamp;
    //网络请求回调
    StringCallback detailCallback;
    /**
     * Each request callback is created on first use and then reused for every later request of the
     * same kind, so repeated refreshes or binds share one callback instance.
     */
    StringCallback defaultBindCallback;
    StringCallback bindAccountCallback;
    //下载Binder
    DownloadService.DownloadBinder downloadBinder;
    /**
     * The binder arrives asynchronously after bindService, so downloadBinder is null until
     * onServiceConnected runs; onServiceDisconnected leaves the old reference in place.
     */
    private ServiceConnection downloadConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            
        }
    };
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_task_detail);
        initSystembar(R.color.title_bar_background_white, true);
        // Binding must follow setContentView so that every @BindView field resolves; all the steps
        // below use those views.
        ButterKnife.bind(this);
        
        //加载Intent中的数据
        loadIntentData();
        
        //初始化UI
        initViews();
        
        //设置ViewPager和TabLayout
        setupTabs(savedInstanceState);
        
        //获得下载Binder
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE starts DownloadService if it is not running; the matching unbindService
        // is in onDestroy. The autoRefresh that follows must come after initViews, whose handler
        // it fires, and after setupTabs, whose fragments the response fills.
        bindService(intent, downloadConnection, BIND_AUTO_CREATE);
		
        //首次加载刷新
        ptrFrame.autoRefresh();
    }
    
    @Override
    protected void onResume()
    {
        // Runs after onCreate and on every return to the screen, for example after the user
        // installs the downloaded package, so it replaces the button state initViews set.
        super.onResume();
        //检测是否安装，更新UI
        if (isPkgInstalled(packageName))
        {
            bt_download.setVisibility(View.GONE);
            rl_pb.setVisibility(View.GONE);
            bt_launch.setVisibility(View.VISIBLE);
        }
        else
        {
            //是否正在下载
            if (isDownloading())
            {
                // isDownloading also re-registers this activity as the download listener, so the
                // progress bar shown here keeps receiving updates.
                rl_pb.setVisibility(View.VISIBLE);
                bt_launch.setVisibility(View.GONE);
                bt_download.setVisibility(View.GONE);
            }
            else
            {
                rl_pb.setVisibility(View.GONE);
                bt_launch.setVisibility(View.GONE);
                bt_download.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // Releases the connection made in onCreate before the superclass tears the activity down.
        unbindService(downloadConnection);
        super.onDestroy();
    }

    /**
     * The superclass implementation is not called and nothing is written to outState, so neither
     * view state nor fragment state is saved by this method.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        
    }

    private void initViews()
    {
        // Colours are set in code before the title is built, so the title bar matches the white
        // status bar chosen in onCreate.
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The title uses appName, which loadIntentData must already have set; the left icon closes
        // this screen.
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, TextFormatter.format(appName), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Keeps up to six pages on each side of the current one attached, so the fragments
        // refreshTaskFragments updates stay alive while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(6);
        // Lets onOffsetChanged turn pull-to-refresh on and off as the app bar collapses and
        // expands.
        appbar_layout.addOnOffsetChangedListener(this);
        //设置下拉刷新
        ptrFrame.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Both a user pull and the autoRefresh call in onCreate end here, so every refresh
                // re-requests the whole task detail.
                loadTaskDetail();
            }
        });
        //检测是否安装，更新UI
        if (isPkgInstalled(packageName))
        {
            // Initial state never shows the progress bar; onResume, which runs next, refines this
            // with isDownloading.
            rl_pb.setVisibility(View.GONE);
            bt_download.setVisibility(View.GONE);
            bt_launch.setVisibility(View.VISIBLE);
        }
        else
        {
            rl_pb.setVisibility(View.GONE);
            bt_launch.setVisibility(View.GONE);
            bt_download.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(
            {R.id.tv_control_account, R.id.tv_control_strategy, R.id.tv_control_rule,
                    R.id.bt_download, R.id.bt_launch, R.id.bt_account_bind})
    public void onClick(View view)
    {
        // Three ids switch the account, strategy and rule panels; the rest start a download,
        // launch the app or bind an account.
        switch (view.getId())
        {
            case R.id.tv_control_account:
                switchControlTab(view);
                break;
            case R.id.tv_control_strategy:
                switchControlTab(view);
                break;
            case R.id.tv_control_rule:
                switchControlTab(view);
                break;
            case R.id.bt_download:
                //判断任务是否在活动期限内
                if (serverTimestamp < taskBeginTime || serverTimestamp > taskEndTime)
                {
                    // Example: with taskBeginTime 1000, taskEndTime 2000 and a last
                    // serverTimestamp of 2500, 2500 > 2000 so the toast appears and no download
                    // starts. The timestamp is the one from the last detail response, not the
                    // device clock.
                    ToastUtils.show(context, R.string.out_of_time);
                    return;
                }
                ToastUtils.show(context, "下载中");
                if (downloadBinder != null)
                {
                    // Passing this as the listener routes progress to onProgress; the start is
                    // skipped while the service connection has not yet delivered the binder.
                    downloadBinder.startDownloadWithListener(appName, downloadUrl, this);
                }
                // The progress bar replaces both buttons at once, before the first progress
                // callback arrives, and stays until onResume re-evaluates the state.
                rl_pb.setVisibility(View.VISIBLE);
                bt_launch.setVisibility(View.GONE);
                bt_download.setVisibility(View.GONE);
                break;
            case R.id.bt_launch:
                //判断任务是否在活动期限内
                if (serverTimestamp < taskBeginTime || serverTimestamp > taskEndTime)
                {
                    ToastUtils.show(context, R.string.out_of_time);
                    return;
                }
                // Uses the package name from the Intent; the button is only visible when
                // isPkgInstalled reported that package as present.
                launchApp(packageName);
                break;
            case R.id.bt_account_bind:
                // bindAccount repeats the time-window check itself before sending anything.
                bindAccount();
                break;
        }
    }

    /**
     * Exactly one of the three panels is visible after any call: the tapped label gets the red
     * background with white text, the other two get the white background with red text. Example:
     * tapping the rule label shows ll_rule and hides ll_account and ll_strategy.
     */
    private void switchControlTab(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_control_account:
                tv_control_account.setBackgroundResource(R.drawable.shape_tv_red_2);
                tv_control_account.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_control_strategy.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_strategy.setTextColor(getResources().getColor(R.color.text_color_red_1));
                tv_control_rule.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_rule.setTextColor(getResources().getColor(R.color.text_color_red_1));
                ll_account.setVisibility(View.VISIBLE);
                ll_strategy.setVisibility(View.GONE);
                ll_rule.setVisibility(View.GONE);
                break;
                
            case R.id.tv_control_strategy:
                tv_control_strategy.setBackgroundResource(R.drawable.shape_tv_red_2);
                tv_control_strategy.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_control_account.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_account.setTextColor(getResources().getColor(R.color.text_color_red_1));
                tv_control_rule.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_rule.setTextColor(getResources().getColor(R.color.text_color_red_1));
                ll_account.setVisibility(View.GONE);
                ll_strategy.setVisibility(View.VISIBLE);
                ll_rule.setVisibility(View.GONE);
                break;
                
            case R.id.tv_control_rule:
                tv_control_rule.setBackgroundResource(R.drawable.shape_tv_red_2);
                tv_control_rule.setTextColor(getResources().getColor(R.color.text_color_white));
                tv_control_account.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_account.setTextColor(getResources().getColor(R.color.text_color_red_1));
                tv_control_strategy.setBackgroundResource(R.drawable.shape_tv_white_2);
                tv_control_strategy.setTextColor(getResources().getColor(R.color.text_color_red_1));
                ll_account.setVisibility(View.GONE);
                ll_strategy.setVisibility(View.GONE);
                ll_rule.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 是否正在下载
     */
    public boolean isDownloading()
    {
        // An empty or null URL cannot match any task, so it counts as not downloading.
        if (TextUtils.isEmpty(downloadUrl))
        {
            return false;
        }
        // Scans every task the service knows for one with the same URL; a matching task in any
        // state other than DOWNLOADING, such as paused or finished, gives false and the download
        // button is shown again.
        List<DownloadInfo> tasks = DownloadService.getDownloadTasks();
        if (tasks != null)
        {
            for (DownloadInfo task : tasks)
            {
                if (task.getUrl().equals(downloadUrl))
                {
                    //状态2：下载中
                    if (task.getState() == DownloadInfo.DOWNLOADING)
                    {
                        // A task started from an earlier screen holds that screen's listener, so
                        // this activity attaches itself to receive progress from here on.
                        DownloadService.setTaskListener(this);
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * 加载Intent中的数据
     */
    public void loadIntentData()
    {
        // The extras Bundle is used directly; if "type" is absent getInt returns 0 and the screen
        // treats the task as type 0.
        intentExtras = getIntent().getExtras();
        //判断APP种类
        switch (intentExtras.getInt("type"))
        {
            // Types 0, 1 and 2 all carry a ThirdFragmentInfo with the app fields at top level;
            // they are kept in separate fields only so setupTabs can pick the same one again.
            case 0:
                thirdInfoType0 = (ThirdFragmentInfo) intentExtras
                    .getSerializable("info");
                appName = thirdInfoType0.getAppname();
                taskId = thirdInfoType0.getId();
                //下载地址
                downloadUrl = thirdInfoType0.getDownloadurl();
                //包名
                packageName = thirdInfoType0.getPackagename();
                break;
            case 1:
                thirdInfoType1 = (ThirdFragmentInfo) intentExtras
                    .getSerializable("info");
                appName = thirdInfoType1.getAppname();
                taskId = thirdInfoType1.getId();
                //下载地址
                downloadUrl = thirdInfoType1.getDownloadurl();
                //包名
                packageName = thirdInfoType1.getPackagename();
                break;
            case 2:
                thirdInfoType2 = (ThirdFragmentInfo) intentExtras
                    .getSerializable("info");
                appName = thirdInfoType2.getAppname();
                taskId = thirdInfoType2.getId();
                //下载地址
                downloadUrl = thirdInfoType2.getDownloadurl();
                //包名
                packageName = thirdInfoType2.getPackagename();
                break;
            // Types 3 and 4 wrap the app fields in getCooperTaskAPP. Any type outside 0 to 4
            // leaves every field here unset, appName keeps whatever static value it last had, and
            // setupTabs then builds no tabs.
            case 3:
                autoTaskInfo = (AutoTaskFragmentInfo) intentExtras
                    .getSerializable("info");
                appName = autoTaskInfo.getCooperTaskAPP().getAppname();
                taskId = autoTaskInfo.getCooperTaskAPP().getId();
                //下载地址
                downloadUrl = autoTaskInfo.getCooperTaskAPP().getDownloadurl();
                //包名
                packageName = autoTaskInfo.getCooperTaskAPP().getPackagename();
                break;
            case 4:
                handleTaskInfo = (HandleTaskFragmentInfo) intentExtras
                    .getSerializable("info");
                appName = handleTaskInfo.getCooperTaskAPP().getAppname();
                taskId = handleTaskInfo.getCooperTaskAPP().getId();
                //下载地址
                downloadUrl = handleTaskInfo.getCooperTaskAPP().getDownloadurl();
                //包名
                packageName = handleTaskInfo.getCooperTaskAPP().getPackagename();
                break;
        }
    }
    
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        // An offset of 0 means the header is fully expanded, so refresh is allowed; any negative
        // offset, such as -50 while scrolling, disables it so the pull gesture scrolls the app bar
        // instead of starting a refresh.
        if (verticalOffset >= 0)
        {
            ptrFrame.setEnabled(true);
        }
        else
        {
            ptrFrame.setEnabled(false);
        }
    }
    //加载APK详细信息
    public void loadTaskDetail()
    {
        // The callback is built once; later refreshes and the reload after a successful bind reuse
        // it.
        if (detailCallback ==  null)
        {
            detailCallback = new StringCallback()
            {
                @Override
                public void onSuccess(String body, Call call, Response response)
                {
                    parseResponse(body, call, response);
                }
                public void parseResponse(String body, Call call, Response response)
                {
                    JSONObject object = JSON.parseObject(body);
                    // When onCodes reports true for the response, the refresh indicator is closed
                    // and nothing else in the body is read.
                    if (onCodes(object))
                    {
                        ptrFrame.refreshComplete();
                        return;
                    }
                    //获取服务器时间戳
                    serverTimestamp = object.getLongValue("timestamp");
                    JSONObject reData = object.getJSONObject("data");
                    // The response must contain data, data.task and data.task.mainList; if any is
                    // missing the indicator closes and a nothing-found toast is shown instead of
                    // parsing.
                    if (reData == null || reData.getJSONObject("task") ==  null
                            || reData.getJSONObject("task").getJSONArray("mainList") ==  null)
                    {
                        ptrFrame.refreshComplete();
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    //解析
                    TaskDetailInfo info = JSON.parseObject(reData.toString(), TaskDetailInfo.class);
                    //刷新头部
                    Picasso.with(context).load(info.getTask().getLogoimg())
                    .tag(AutoTaskDetailActivity.this).placeholder(R
                            .mipmap.iv_loading)
                    .error(R.mipmap.iv_load_failure).into(iv_app);
                    // Header fields go through TextFormatter.format like the other texts, both for
                    // the name here and for the strategy, rule and size that follow.
                    tv_name.setText(TextFormatter.format(info.getTask()
                            .getAppname()));
                    //试玩攻略
                    tv_strategy.setText(TextFormatter.format(info.getTask().getTrystrategy()));
                    //推广规则
                    tv_rule.setText(TextFormatter.format(info.getTask().getTaskrule()));
                    //游戏大小
                    tv_size.setText(TextFormatter.format("大小: " + info.getTask().getSoftsize() + "MB"));
                    //游戏试玩时间
                    tv_time.setText("试玩时间: " + DateUtils.format(new Date(info.getTask().getBegintime()), "M月d日 HH时") + "~" + DateUtils.format(new Date(info.getTask().getEndtime()), "M月d日 HH时"));
                    //保存任务时间
                    taskBeginTime = info.getTask().getBegintime();
                    // Both bounds are used as millisecond times by new Date above and are kept in
                    // the static fields that the download, launch and bind checks compare with
                    // serverTimestamp.
                    taskEndTime = info.getTask().getEndtime();
                    //试玩提示
                    if (TextUtils.isEmpty(info.getTask().getSyscomment()))
                    {
                        // An empty system comment hides the whole tip panel; a non-empty one shows
                        // it with the formatted text.
                        ll_tip.setVisibility(View.GONE);
                    }
                    else
                    {
                        ll_tip.setVisibility(View.VISIBLE);
                        tv_tip.setText(TextFormatter.format(info.getTask().getSyscomment()));
                    }
                    //奖励金额
                    tv_money.setText(TextFormatter.format(info.getTask().getTryreward()+""));
                    //试玩账号与等级
                    showAccountInfo(info);
                    //数据填充
                    refreshTaskFragments(info);
                    //收起头部动画
                    ptrFrame.refreshComplete();
                    //禁用试玩、下载按钮
                    if (taskEndTime < serverTimestamp)
                    {
                        // Example: with taskEndTime 1700 and serverTimestamp 1800 both buttons are
                        // disabled; since only setEnabled is changed, the visibility switching in
                        // onResume does not undo it.
                        disableButtons();
                    }
                }
                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    //收起头部动画
                    ptrFrame.refreshComplete();
                    // The indicator is closed before the toast, so a failed request never leaves
                    // the refresh header stuck open.
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        
        // A logged-in user's id is appended so the response can carry that user's userinfo, which
        // showAccountInfo uses; otherwise only the task id is sent.
        if (sp.getBoolean("isLogin", false))
        {
            final String URL_LOAD_TASK_DETAIL = 
                    "http://gate.taskapp.example/api/cooper/public/api/app/taskdetail?isAuto=true&taskId=" + taskId + "&userId=" + sp.getLong("id", 0);
            LogUtils.log(tag, URL_LOAD_TASK_DETAIL);
            // The request is tagged with this activity, and the response is handled by
            // detailCallback.
            com.lzy.okgo.OkGo.post(URL_LOAD_TASK_DETAIL).tag(this).execute(detailCallback);
        }
        else
        {
            final String URL_LOAD_TASK_DETAIL = 
                    "http://gate.taskapp.example/api/cooper/public/api/app/taskdetail?isAuto=true&taskId=" + taskId;
            LogUtils.log(tag, URL_LOAD_TASK_DETAIL);
            com.lzy.okgo.OkGo.post(URL_LOAD_TASK_DETAIL).tag(this).execute(detailCallback);
        }
    }
    
    /**
     * 禁用试玩、下载按钮
     */
    private void disableButtons()
    {
        // Only the enabled state changes; both buttons keep their visibility, so they stay on
        // screen but ignore taps.
        bt_download.setEnabled(false);
        bt_launch.setEnabled(false);
    }
    
    /**
     * 显示试玩账号与等级 
     */
    private void showAccountInfo(TaskDetailInfo info)
    {
        //判断登陆
        if (!isLogin())
        {
            // Without a login the whole account panel is hidden and none of the bind views are
            // touched.
            ll_account.setVisibility(View.GONE);
            return;
        }
        //判断是否绑定试玩账号
        if (info.getUserinfo() != null)
        {
            // A non-null userinfo means an account is already bound, so its name and levels are
            // shown and the bind form is hidden.
            ll_account.setVisibility(View.VISIBLE);
            ll_account_bind.setVisibility(View.GONE);
            ll_account_default.setVisibility(View.VISIBLE);
            tv_taskAccount.setText("试玩账号:" + TextFormatter.format(info.getUserinfo().getGameusername()));
            tv_taskAccount.setVisibility(View.VISIBLE);
            // The pattern keeps at most one fractional digit and drops a trailing zero: 3.0 prints
            // as "3" and 2.56 as "2.6".
            DecimalFormat df = new DecimalFormat("#.#");
            //显示试玩账号等级
            for (int i = 0; i < info.getTask().getMainList().size(); i++)
            {
                // Index i of mainList pairs with stepid and steplevel number i + 1 and with
                // tv_level_ number i + 1; entries after the fifth fall outside the switch and are
                // ignored, and a step id of 0 leaves that label as it was.
                switch (i)
                {
                    case 0:
                        //判断该项任务ID是否为空
                        if (info.getUserinfo().getStepid1() != 0)
                        {
                            tv_level_1.setText(info.getTask().getMainList().get(i).getShortname() 
                                    + ":" + df.format(info.getUserinfo().getSteplevel1()));
                            tv_level_1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (info.getUserinfo().getStepid2() != 0)
                        {
                            tv_level_2.setText(info.getTask().getMainList().get(i).getShortname() 
                                    + ":" + df.format(info.getUserinfo().getSteplevel2()));
                            tv_level_2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (info.getUserinfo().getStepid3() != 0)
                        {
                            tv_level_3.setText(info.getTask().getMainList().get(i).getShortname() 
                                    + ":" + df.format(info.getUserinfo().getSteplevel3()));
                            tv_level_3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (info.getUserinfo().getStepid4() != 0)
                        {
                            tv_level_4.setText(info.getTask().getMainList().get(i).getShortname() 
                                    + ":" + df.format(info.getUserinfo().getSteplevel4()));
                            tv_level_4.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (info.getUserinfo().getStepid5() != 0)
                        {
                            tv_level_5.setText(info.getTask().getMainList().get(i).getShortname() 
                                    + ":" + df.format(info.getUserinfo().getSteplevel5()));
                            tv_level_5.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
        else
        {
            //试玩账号显示类型
            switch (info.getTask().getPageviewtype())
            {
                // In this branch no account is bound yet; ll_account itself keeps its current
                // visibility and only its two sub-panels are switched.
                case 1:
                    //显示默认账号和等级
                    ll_account_default.setVisibility(View.VISIBLE);
                    ll_account_bind.setVisibility(View.GONE);
                    // Type 1 binds a default account on the server automatically; its response is
                    // only logged, so the screen does not change until the next refresh.
                    bindDefaultAccount();
                    break;
                case 2:
                    //显示绑定账号
                    ll_account_default.setVisibility(View.GONE);
                    // Type 2 shows the form where the user types an account and taps
                    // bt_account_bind.
                    ll_account_bind.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //显示默认账号和等级
                    ll_account_default.setVisibility(View.VISIBLE);
                    ll_account_bind.setVisibility(View.GONE);
                    // Type 3 shows the default panel but sends no bind request.
                    break;
                default:
                    //显示默认账号和等级
                    ll_account_default.setVisibility(View.VISIBLE);
                    ll_account_bind.setVisibility(View.GONE);
                    // Any other value behaves like type 3 and also shows the unknown number in a
                    // toast.
                    ToastUtils.show(context, "未知类型：" + info.getTask()
                            .getPageviewtype());
                    break;
            }
        }
    }
    
    /**
     * 默认绑定账号
     */
    public void bindDefaultAccount()
    {
        // Returns without a request when not logged in, because the request needs the stored user
        // id.
        if (!isLogin())
        {
            return;
        }
        if (defaultBindCallback == null)
        {
            defaultBindCallback = new StringCallback()
            {
                @Override
                public void onSuccess(String body, Call call, Response response)
                {
                    // The response is only written to the log; no view is updated and no refresh
                    // follows.
                    logResponse(body, call, response);
                }
                public void logResponse(String body, Call call, Response response)
                {
                    LogUtils.log(tag, body);
                }
                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                }
            };
        }
        //获得设备号
        String imei = null;
        //获取设备唯一码
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            // The device id is read only when READ_PHONE_STATE is granted; a missing permission or
            // a null result both send the literal string "null".
            imei = PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI();
        }
        else
        {
            imei = "null";
        }
        
        final com.lzy.okgo.model.HttpParams request = new com.lzy.okgo.model.HttpParams();
        request.put("taskId", taskId);
        request.put("userId", sp.getLong("id", 0));
        // The phone parameter is the literal string "null" here, whereas bindAccount sends what
        // the user typed.
        request.put("phone", "null");
        request.put("imei", imei);
        // Posts to the same bind endpoint as bindAccount, tagged with this activity.
        com.lzy.okgo.OkGo.post("http://gate.taskapp.example/api/cooper/api/app/bindaccount").tag(this)
        .params(request).execute(defaultBindCallback);
    }

    /**
     * 绑定账号
     */
    public void bindAccount()
    {
        //判断任务是否在活动期限内
        if (serverTimestamp < taskBeginTime || serverTimestamp > taskEndTime)
        {
            // Same window check as the download and launch buttons, using the timestamps of the
            // last detail response.
            ToastUtils.show(context, R.string.out_of_time);
            return;
        }
        // Returns silently when not logged in, because the request needs the stored user id.
        if (!isLogin())
        {
            return;
        }
        // Built once and reused for every later bind tap.
        if (bindAccountCallback == null)
        {
            bindAccountCallback = new StringCallback()
            {
                @Override
                public void onSuccess(String body, Call call, Response response)
                {
                    handleBindResult(body, call, response);
                }
                public void handleBindResult(String body, Call call, Response response)
                {
                    //取消按钮屏蔽作用
                    bt_account_bind.setEnabled(true);
                    // The button is re-enabled first, so a stop here or at onCodes never leaves it
                    // disabled.
                    if (onRefreshProtect(body))
                    {
                        return;
                    }
                    JSONObject object = JSON.parseObject(body);
                    if (onCodes(object))
                    {
                        return;
                    }
                    // data.userinfo decides the result: null means the bind failed, otherwise the
                    // detail is reloaded so showAccountInfo redraws the panel with the bound
                    // account and its levels.
                    if (object.getJSONObject("data").getJSONObject("userinfo") == null)
                    {
                        ToastUtils.show(context, "绑定失败");
                    }
                    else
                    {
                        ToastUtils.show(context, "绑定成功");
                        //重新加载任务详情
                        loadTaskDetail();
                    }
                }
                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    // On a network error the button is re-enabled as well, so the user can retry.
                    ToastUtils.show(context, R.string.net_fail);
                    //取消按钮屏蔽作用
                    bt_account_bind.setEnabled(true);
                }
            };
        }
        //获得设备号
        String imei = null;
        //获取设备唯一码
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            imei = PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI();
        }
        else
        {
            imei = "null";
        }
        
        // Parameters match bindDefaultAccount except phone, which is the typed text and may be
        // empty.
        final com.lzy.okgo.model.HttpParams request = new com.lzy.okgo.model.HttpParams();
        request.put("taskId", taskId);
        request.put("userId", sp.getLong("id", 0));
        request.put("phone", et_account_bind.getText().toString());
        request.put("imei", imei);
        // The button is disabled right after the request is queued and re-enabled by either
        // callback path, so a second tap cannot send a duplicate while one is pending.
        com.lzy.okgo.OkGo.post("http://gate.taskapp.example/api/cooper/api/app/bindaccount").tag(this)
        .params(request).execute(bindAccountCallback);
        //屏蔽按钮作用
        bt_account_bind.setEnabled(false);
    }

    /**
     * 数据填充
     */
    public void refreshTaskFragments(TaskDetailInfo info)
    {
        //更新主要步骤
        for (int j = 0; j < info.getTask().getMainList().size(); j++)
        {
            // Each mainList entry is compared with every tab, and a tab whose stored id equals the
            // entry's id is filled. Example: an entry with id 12 and stepviewtype 2 makes the tab
            // with id 12 be treated as a RechargeRewardFragment and its list replaced by that
            // entry's steps. Entries with a stepviewtype other than 1 or 2 are skipped here.
            for (int k = 0; k < fragmentInfos.size(); k++)
            {
                switch (info.getTask().getMainList().get(j).getStepviewtype())
                {
                    case 1:
                        if (info.getTask().getMainList().get(j).getId() == fragmentInfos.get(k).getId())
                        {
                            DemoRewardFragment fragment = (DemoRewardFragment) fragmentInfos.get(k).getFragment();
                            // The old rows are cleared before the new steps are added, so repeated
                            // refreshes replace the list rather than append to it.
                            fragment.getAdapter().clear();
                            fragment.getAdapter().addDataList(info.getTask().getMainList().get(j).getSteps());
                            fragment.getAdapter().notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (info.getTask().getMainList().get(j).getId() == fragmentInfos.get(k).getId())
                        {
                            RechargeRewardFragment fragment = (RechargeRewardFragment) fragmentInfos.get(k).getFragment();
                            fragment.getAdapter().clear();
                            fragment.getAdapter().addDataList(info.getTask().getMainList().get(j).getSteps());
                            fragment.getAdapter().notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
        //更新游戏列表
        for (int m = 0; m < info.getTask().getRaceList().size(); m++)
        {
            // Race entries are matched to tabs by id in the same way as the step groups above.
            for (int n = 0; n < fragmentInfos.size(); n++)
            {
                switch (info.getTask().getRaceList().get(m).getAppviewtype())
                {
                    case 1:
                        if (info.getTask().getRaceList().get(m).getId() == fragmentInfos.get(n).getId())
                        {
                            HtmlFragment fragment = (HtmlFragment) fragmentInfos.get(n).getFragment();
                            // Type 1 race tabs receive the entry's HTML text, passed through
                            // TextFormatter.format.
                            fragment.loadHtml(TextFormatter
                                    .format(info.getTask().getRaceList().get(m).getAppracehtml()));
                        }
                        break;
                    case 2:
                        if (info.getTask().getRaceList().get(m).getId() == fragmentInfos.get(n).getId())
                        {
                            RankingListFourColumnFragment fragment = (RankingListFourColumnFragment) fragmentInfos.get(n).getFragment();
                            fragment.getAdapter().clear();
                            // The ranking tab gets the whole race list, while the table header
                            // text comes only from the matching entry m.
                            if (info.getTask().getRaceList() != null)
                            {
                                fragment.getAdapter().addRaces(info.getTask().getRaceList());
                            }
                            fragment.getAdapter().setUnnamedText(TextFormatter
                                    .format(info.getTask().getRaceList().get(m).getTablehead()));
                            fragment.getAdapter().notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }
    
    /**
     * 设置ViewPager和TabLayout
     */
    public void setupTabs(Bundle savedInstanceState)
    {
        //初始化Fragment列表
        fragmentInfos = new ArrayList<ViewPagerFragmentInfo>();
        // Both lists come from the Intent data, so the set and order of tabs is fixed when the
        // screen is created; later responses only fill tabs whose ids already exist.
        List<TaskDetailInfo.MAINLIST> mainlist = null;
        List<TaskDetailInfo.RACELIST> racelist = null;
        //获取页面类型
        int pageType = intentExtras.getInt("type");
        //判断pageType
        switch (pageType)
        {
            // Uses the same type switch as loadIntentData, which must already have set the
            // matching info field.
            case 0:
                mainlist = thirdInfoType0.getMainList();
                racelist = thirdInfoType0.getRaceList();
                break;
            case 1:
                mainlist = thirdInfoType1.getMainList();
                racelist = thirdInfoType1.getRaceList();
                break;
            case 2:
                mainlist = thirdInfoType2.getMainList();
                racelist = thirdInfoType2.getRaceList();
                break;
            case 3:
                mainlist = autoTaskInfo.getCooperTaskAPP().getMainList();
                racelist = autoTaskInfo.getCooperTaskAPP().getRaceList();
                break;
            case 4:
                mainlist = handleTaskInfo.getCooperTaskAPP().getMainList();
                racelist = handleTaskInfo.getCooperTaskAPP().getRaceList();
                break;
        }
        // A null or empty list adds no tabs of that kind.
        if (mainlist != null && mainlist.size() > 0)
        {
            //加载任务面板Fragment(steps)
            for (int j = 0; j < mainlist.size(); j++)
            {
                switch (mainlist.get(j).getStepviewtype())
                {
                    case 1:
                        DemoRewardFragment demoRewardFragment = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            // Without saved state a new fragment is always created for each entry.
                            demoRewardFragment = new DemoRewardFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("DemoRewardFragment") != null)
                            {
                                // With saved state, a fragment already registered under this tag
                                // is reused instead of adding a second one.
                                demoRewardFragment = (DemoRewardFragment) getSupportFragmentManager()
                                        .findFragmentByTag("DemoRewardFragment");
                            }
                            else
                            {
                                demoRewardFragment = new DemoRewardFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo demoRewardInfo = new ViewPagerFragmentInfo();
                        //填充信息
                        demoRewardInfo.setFragment(demoRewardFragment);
                        // The entry name becomes the tab title through the adapter and
                        // setupWithViewPager below.
                        demoRewardInfo.setTitle(mainlist.get(j).getName());
                        // This id is what refreshTaskFragments compares with the server's mainList
                        // ids to find the tab to fill.
                        demoRewardInfo.setId(mainlist.get(j).getId());
                        demoRewardInfo.setStepviewtype(mainlist.get(j).getStepviewtype());
                        fragmentInfos.add(demoRewardInfo);
                        break;
                    case 2:
                        RechargeRewardFragment rechargeRewardFragment = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            rechargeRewardFragment = new RechargeRewardFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("RechargeRewardFragment") != null)
                            {
                                rechargeRewardFragment = (RechargeRewardFragment) getSupportFragmentManager()
                                        .findFragmentByTag("RechargeRewardFragment");
                            }
                            else
                            {
                                rechargeRewardFragment = new RechargeRewardFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo rechargeRewardInfo = new ViewPagerFragmentInfo();
                        //填充信息
                        rechargeRewardInfo.setFragment(rechargeRewardFragment);
                        rechargeRewardInfo.setTitle(mainlist.get(j).getName());
                        rechargeRewardInfo.setId(mainlist.get(j).getId());
                        rechargeRewardInfo.setStepviewtype(mainlist.get(j).getStepviewtype());
                        fragmentInfos.add(rechargeRewardInfo);
                        break;
                    // An unknown stepviewtype gets a DemoRewardFragment, the same as type 1, while
                    // its stored stepviewtype keeps the unknown value.
                    default:
                        //将默认类型设置为类型1
                        DemoRewardFragment demoRewardFragment2 = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            demoRewardFragment2 = new DemoRewardFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("DemoRewardFragment") != null)
                            {
                                demoRewardFragment2 = (DemoRewardFragment) getSupportFragmentManager()
                                        .findFragmentByTag("DemoRewardFragment");
                            }
                            else
                            {
                                demoRewardFragment2 = new DemoRewardFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo demoRewardInfo2 = new ViewPagerFragmentInfo();
                        //填充信息
                        demoRewardInfo2.setFragment(demoRewardFragment2);
                        demoRewardInfo2.setTitle(mainlist.get(j).getName());
                        demoRewardInfo2.setId(mainlist.get(j).getId());
                        demoRewardInfo2.setStepviewtype(mainlist.get(j).getStepviewtype());
                        fragmentInfos.add(demoRewardInfo2);
                        break;
                }
            }
        }
        if (racelist != null && racelist.size() > 0)
        {
            //加载游戏详情Fragment
            for (int j = 0; j < racelist.size(); j++)
            {
                // Race entries use appviewtype: 1 gives an HTML page, 2 and any other value give a
                // four-column ranking list.
                switch (racelist.get(j).getAppviewtype())
                {
                    case 1:
                        HtmlFragment htmlFragment = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            htmlFragment = new HtmlFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("HtmlFragment") != null)
                            {
                                htmlFragment = (HtmlFragment) getSupportFragmentManager()
                                        .findFragmentByTag("HtmlFragment");
                            }
                            else
                            {
                                htmlFragment = new HtmlFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo htmlInfo = new ViewPagerFragmentInfo();
                        //填充信息
                        htmlInfo.setFragment(htmlFragment);
                        htmlInfo.setTitle(racelist.get(j).getName());
                        htmlInfo.setId(racelist.get(j).getId());
                        // For race tabs the stepviewtype field holds the entry's appviewtype.
                        htmlInfo.setStepviewtype(racelist.get(j).getAppviewtype());
                        fragmentInfos.add(htmlInfo);
                        break;
                    case 2:
                        RankingListFourColumnFragment rankingListFourColumnFragment = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            rankingListFourColumnFragment = new RankingListFourColumnFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("RankingListFourColumnFragment") != null)
                            {
                                rankingListFourColumnFragment = (RankingListFourColumnFragment) getSupportFragmentManager()
                                        .findFragmentByTag("RankingListFourColumnFragment");
                            }
                            else
                            {
                                rankingListFourColumnFragment = new RankingListFourColumnFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo rankingListFourColumnInfo = new ViewPagerFragmentInfo();
                        //填充信息
                        rankingListFourColumnInfo.setFragment(rankingListFourColumnFragment);
                        rankingListFourColumnInfo.setTitle(racelist.get(j).getName());
                        rankingListFourColumnInfo.setId(racelist.get(j).getId());
                        rankingListFourColumnInfo.setStepviewtype(racelist.get(j).getAppviewtype());
                        fragmentInfos.add(rankingListFourColumnInfo);
                        break;
                    // An unknown appviewtype gets a RankingListFourColumnFragment, the same as
                    // type 2.
                    default:
                        //将默认类型设置为类型2
                        RankingListFourColumnFragment rankingListFourColumnFragment2 = null;
                        //第一次打开Fragment，初始化
                        if(savedInstanceState == null)
                        {
                            rankingListFourColumnFragment2 = new RankingListFourColumnFragment();
                        }
                        else
                        {
                            //防止重复添加Fragment
                            if (getSupportFragmentManager()
                                    .findFragmentByTag("RankingListFourColumnFragment") != null)
                            {
                                rankingListFourColumnFragment2 = (RankingListFourColumnFragment) getSupportFragmentManager()
                                        .findFragmentByTag("RankingListFourColumnFragment");
                            }
                            else
                            {
                                rankingListFourColumnFragment2 = new RankingListFourColumnFragment();
                            }
                        }
                        //Fragment信息类
                        ViewPagerFragmentInfo rankingListFourColumnInfo2 = new ViewPagerFragmentInfo();
                        //填充信息
                        rankingListFourColumnInfo2.setFragment(rankingListFourColumnFragment2);
                        rankingListFourColumnInfo2.setTitle(racelist.get(j).getName());
                        rankingListFourColumnInfo2.setId(racelist.get(j).getId());
                        rankingListFourColumnInfo2.setStepviewtype(racelist.get(j).getAppviewtype());
                        fragmentInfos.add(rankingListFourColumnInfo2);
                        break;
                }
            }
        }
        //设置Adapter
        AutoTaskDetailTabAdapterForFragment adapter = new AutoTaskDetailTabAdapterForFragment(
                getSupportFragmentManager(), fragmentInfos);
        // Tab order is every step-group tab in mainList order followed by every race tab in
        // racelist order.
        viewPager.setAdapter(adapter);
        //设置ViewPager和TabLayout
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 进度显示 
     */
    @Override
    public void onProgress(DownloadInfo task)
    {
        // Only progress for this screen's URL is shown. The fraction is scaled by 100 and
        // truncated: 0.456 gives 45.6, shown as 45 on the bar and as "下载中45%".
        if (task.getUrl().equals(downloadUrl))
        {
            pb.setProgress((int) (task.getProgress() * 100));
            tv_percent.setText("下载中" + (int) (task.getProgress() * 100) + "%");
        }
    }
}
