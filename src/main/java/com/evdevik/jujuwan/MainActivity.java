/*
 * Hosts five root tab fragments under a bottom navigation bar whose items depend on whether a user
 * entity is present: four tabs when none, five when one exists. initView requests permissions,
 * builds the bar, then creates the fragments or recovers saved ones. initData checks for an
 * update, fetches a contact number, reads OpenInstall wake-up data and, on Android Q and above,
 * requests device ids. EventBus login and logout events rebuild the bar, and logout also opens the
 * login screen. Bar positions are mapped onto the mFragments array in the tab listener, with
 * prePosition naming the fragment to hide, and registered fragments receive every touch event the
 * activity dispatches.
 */
package com.evdevik.jujuwan;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.evdevik.common.helper.ActivityStackManager;
import com.evdevik.common.utils.LogUtil;
import com.evdevik.common.utils.QQUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.base.BaseApplication;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.DownLoadEntity;
import com.evdevik.jujuwan.entity.QqInfo;
import com.evdevik.jujuwan.entity.eventbus.LoginSuccess;
import com.evdevik.jujuwan.entity.eventbus.LogoutSuccess;
import com.evdevik.jujuwan.logic.bet.BetHallFragment;
import com.evdevik.jujuwan.logic.game.GameFragment;
import com.evdevik.jujuwan.logic.home.HomeFragment;
import com.evdevik.jujuwan.logic.home.OnDispatchTouchListener;
import com.evdevik.jujuwan.logic.invitation.InvitationFragment;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.jujuwan.logic.my.MyFragment;
import com.evdevik.jujuwan.ui.dialog.Commom2BtnDialog;
import com.evdevik.jujuwan.ui.dialog.UpdateDialog;
import com.evdevik.jujuwan.utils.BottomBarHelper;
import com.evdevik.jujuwan.utils.IPermissionListener;
import com.evdevik.jujuwan.utils.MiitHelper;
import com.evdevik.jujuwan.utils.PermissionUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.http.network.download.ApkUtils;
import com.http.network.request.GetRequest;
import com.hyphenate.chatuidemo.event.UserException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import diy.HttpGetRequest;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Static flag that is true between onResume and onPause, so other code can read it without an
     * instance.
     */
    public static boolean isForeground = false;
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar mBottomBar;
    private RxPermissions rxPermission;
    /**
     * Listeners receive every touch event before normal dispatch in dispatchTouchEvent; the list
     * allows duplicates.
     */
    private ArrayList<OnDispatchTouchListener> mFragmentTouchListeners = new ArrayList<>();

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initImmersion() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)//底部导航栏按钮是否为深色
                .init();
    }

    @Override
    protected void initView() {
        // Must exist before requestPermission runs, because that call uses it.
        rxPermission = new RxPermissions(this);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        requestPermission();
        initBottomView();

        // Returns the saved HomeFragment when the activity is recreated with its fragments
        // restored, and null on a fresh start.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.Companion.newInstance();
            mFragments[SECOND] = GameFragment.Companion.newInstance();
            mFragments[THIRD] = BetHallFragment.Companion.newInstance();
            mFragments[FOURTH] = InvitationFragment.Companion.newInstance();
            mFragments[FIFTH] = MyFragment.Companion.newInstance();
            // Adds all five fragments to the container in one call and shows the one at index
            // FIRST.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIFTH]);
        } else {
            // Restored instances are reused so that a recreated activity does not stack a second
            // set of fragments in the container.
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(GameFragment.class);
            mFragments[THIRD] = findFragment(BetHallFragment.class);
            mFragments[FOURTH] = findFragment(InvitationFragment.class);
            mFragments[FIFTH] = findFragment(MyFragment.class);
        }

    }

    /**
     * 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccess event) {
        // Rebuilding after login switches the bar from four items to five and returns it to the
        // home tab.
        initBottomView();
    }

    /**
     * 退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutSuccess event) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("flag", 0);
        // The flag extra of 0 and the login request code match the tab listener's own login
        // launch.
        startActivityForResult(intent, ConfigInfo.REQUEST_CODE_LOGIN);
        // Rebuilding here drops the bar back to the four items used when no user entity exists.
        initBottomView();
    }

    /**
     * 用户异常事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserException event) {
        LogUtil.e("MainActivity", " UserException：" + event.getException());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this);
        wakeUpAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("MainActivity", " onNewIntent");
        initBottomView();
        // The flag is a bar position, not an mFragments index. For example, with the four-item
        // bar, flag 3 selects the "my" position, which opens login.
        int flag = intent.getIntExtra("flag", 0);
        mBottomBar.selectTab(flag);

        //openinstall
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    //openinstall 唤起请求
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            LogUtil.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            ToastUtil.shortshow(MainActivity.this, "getWakeUp : wakeupData = " + appData.toString());

        }
    };

    @Override
    public void onBackPressedSupport() {
        // Only the left button gets a listener here, and it finishes every activity in the stack;
        // without it the back key never leaves this activity directly.
        new Commom2BtnDialog.Builder(this).setContentText("真的要离开吗？")
                .setLeftText("狠心离去")
                .setRightText("继续赚钱")
                .setOnLeftCheckListener(new Commom2BtnDialog.OnLeftCheckListener() {
                    @Override
                    public void onCheckLeft() {
                        ActivityStackManager.getInstance().finishAllActivities();
                    }
                }).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState,outPersistentState);
        LogUtil.i("MainActivity","onSaveInstanceState");
    }

    /**
     * Clears and refills the bar. With no user entity the items are home, game, invite and my
     * (positions 0 to 3). With a user entity a digital item is inserted at position 2, giving five
     * positions that match the mFragments indices 0 to 4.
     */
    private void initBottomView() {
        mBottomBar.clearAll();
        mBottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        if (UserUtil.getInstance(this).getUserEntity() == null) {
            BottomNavigationItem item1 = new BottomNavigationItem(R.mipmap.icon_bottom_home, R.string.home)
                    .setActiveColorResource(R.color.red_15);
            BottomNavigationItem item2 = new BottomNavigationItem(R.mipmap.icon_bottom_game, R.string.game)
                    .setActiveColorResource(R.color.red_15);
            BottomNavigationItem item4 = new BottomNavigationItem(R.mipmap.icon_bottom_invation, R.string.invite).setInactiveIconResource(R.mipmap.icon_bottom_invation_no);
            BottomNavigationItem item5 = new BottomNavigationItem(R.mipmap.icon_bottom_my, R.string.my)
                    .setActiveColorResource(R.color.red_15);
            mBottomBar.addItem(item1).addItem(item2).addItem(item4).addItem(item5).initialise();
        } else {
            BottomNavigationItem item1 = new BottomNavigationItem(R.mipmap.icon_bottom_home, R.string.home)
                    .setActiveColorResource(R.color.red_15);
            BottomNavigationItem item2 = new BottomNavigationItem(R.mipmap.icon_bottom_game, R.string.game)
                    .setActiveColorResource(R.color.red_15);
            BottomNavigationItem item3 = new BottomNavigationItem(R.mipmap.icon_bottom_digital, R.string.digital).setActiveColorResource(R.color.red_15);
            BottomNavigationItem item4 = new BottomNavigationItem(R.mipmap.icon_bottom_invation, R.string.invite).setInactiveIconResource(R.mipmap.icon_bottom_invation_no);
            BottomNavigationItem item5 = new BottomNavigationItem(R.mipmap.icon_bottom_my, R.string.my)
                    .setActiveColorResource(R.color.red_15);
            mBottomBar.addItem(item1).addItem(item2).addItem(item3).addItem(item4).addItem(item5).initialise();
        }
        // Text size in pixels taken from the sp_12 dimension and handed to the helper.
        int smallSize = (int) getResources().getDimensionPixelSize(R.dimen.sp_12);
        BottomBarHelper.setBottomNavigationItem(mBottomBar, 6, 28, smallSize);
        mBottomBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Without a user entity the bar has four positions, so they are translated to
                // fragment indices here.
                if (UserUtil.getInstance(MainActivity.this).getUserEntity() == null) {
                    // Position 2 is the invite item; index 3 is InvitationFragment, so
                    // BetHallFragment at index 2 is never shown in this state.
                    if (position == 2) {
                        indexPosition = 3;
                        showHideFragment(mFragments[indexPosition], mFragments[prePosition]);
                        prePosition = indexPosition;
                    } else if (position == 3) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("flag", 0);
                        startActivityForResult(intent, ConfigInfo.REQUEST_CODE_LOGIN);
                        mBottomBar.selectTab(0);
                    } else {
                        //                     跟随点击切换fragment
                        showHideFragment(mFragments[position], mFragments[prePosition]);
                        // prePosition records the fragment now visible, so the next switch knows
                        // which one to hide.
                        prePosition = position;
                    }
                } else {
                    // With five items, the bar position equals the mFragments index directly.
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                    prePosition = position;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Each rebuild ends on the home tab, which fires onTabSelected for position 0.
        mBottomBar.selectTab(0);
    }

    @Override
    protected void initData() {
        getUpdateInfo();
        getQQNumber();
        LogUtil.d(getActivity(), "极光 RegistrationID " + JPushInterface.getRegistrationID(this));

        // Handles wake-up data on the launch intent; later intents reach the same adapter through
        // onNewIntent.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        // The device id lookup runs only on Android Q and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(boolean supportedOaid, String oaid, String vaid, String aaid) {
                    LogUtil.d("MainActivity", "OAID  支持：= " + supportedOaid + "  值：" + oaid);
                    // The callback stores the result in static fields of BaseApplication for other
                    // code to read.
                    BaseApplication.oaid = oaid;
                    BaseApplication.supportOaid = supportedOaid;
                }
            });
            // The return code only picks one of the log messages below; any other value is
            // ignored.
            int ret = miitHelper.getDeviceIds(getApplication());
            // 广告标识SDK返回的错误码
            switch (ret) {
                case 1008611:
                    LogUtil.e("MainActivity", "设备不支持获取广告标识");
                    break;
                case 1008612:
                    LogUtil.e("MainActivity", "设备不支持获取广告标识");
                    break;
                case 1008613:
                    LogUtil.e("MainActivity", "广告标识SDK配置错误");
                    break;
                case 1008615:
                    LogUtil.e("MainActivity", "广告标识SDK调用错误");
                    break;
                default:
                    break;
            }
        }

    }

    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;
    private static final int FOURTH = 3;
    private static final int FIFTH = 4;
    /**
     * Indexed by FIRST to FIFTH in the order the fragments were loaded.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Used only for the remapped invite position when no user entity exists; prePosition always
     * holds the index of the fragment currently shown.
     */
    private int indexPosition = 0;
    private int prePosition = 0;


    /**
     * android 6.0以上版本需要请求权限
     */
    private void requestPermission() {
        // Requests storage, phone state and log permissions together; both outcomes only write a
        // log line, so nothing here depends on the result.
        PermissionUtil.requestPermission(rxPermission, new IPermissionListener() {
            @Override
            public void agree() {
                LogUtil.d(getActivity(), "WRITE_EXTERNAL_STORAGE 权限 已打开");
            }

            @Override
            public void refuse() {
                LogUtil.d(getActivity(), "WRITE_EXTERNAL_STORAGE 权限 已取消");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_LOGS);
    }

    /**
     * 跳转到主页
     */
    public void start2HomeFragment() {
        mBottomBar.selectTab(0);
    }

    /**
     * 跳转到游戏
     */
    public void start2GameFragment() {
        mBottomBar.selectTab(1);
    }

    /**
     * 跳转到投注大厅
     */
    public void start2BetFragment() {
        // The bet item exists only in the five-item bar, so without a user entity this call does
        // nothing.
        if (UserUtil.getInstance(this).getUserEntity() != null) {
            mBottomBar.selectTab(2);
        }
    }

    /**
     * 跳转到邀请
     */
    public void start2InvationFragment() {
        // Invite sits at position 2 in the four-item bar and at position 3 in the five-item bar.
        if (UserUtil.getInstance(this).getUserEntity() == null) {
            mBottomBar.selectTab(2);
        } else {
            mBottomBar.selectTab(3);
        }
    }

    /**
     * 跳转到我的
     */
    public void start2MyFragment() {
        // "My" sits at position 3 in the four-item bar and at position 4 in the five-item bar;
        // with four items, selecting it opens login rather than MyFragment.
        if (UserUtil.getInstance(this).getUserEntity() == null) {
            mBottomBar.selectTab(3);
        } else {
            mBottomBar.selectTab(4);
        }
    }

    /**
     * 检测版本更新
     */
    private void getUpdateInfo() {
        GetRequest request = NetWorkManager.GET("user/public/latest/version").tag(this);
        request.request(new ACallback<DownLoadEntity>() {
            @Override
            public void onSuccess(final DownLoadEntity version) {
                // Any response code other than 1 is dropped without a message.
                if (version.getCode() != 1) {
                    return;
                }
                DownLoadEntity.DataBean data = version.getData();
                final String downloadUrl = data.getDownloadUrl();
                final String versionName = data.getVersionName();
                final String updateMsg = data.getUpdateMsg();
                final int currentVersionCode = ApkUtils.getVersionCode(MainActivity.this);
                final int versionCode = data.getVersionCode();
                // The dialog appears only when the server version code is strictly greater. For
                // example, server 156 against an installed 155 shows it, while 155 against 155
                // shows nothing.
                if (versionCode > currentVersionCode) {
                    new UpdateDialog.Builder(getActivity())
                            .setVersionName("V" + versionName)
                            .setForceUpdate(version.isForceUpgrade())
                            .setUpdateLog(updateMsg)
                            .setDownloadUrl(downloadUrl)
                            .show();
                }
            }

            @Override
            public void onFail(int errCode, String message) {
                // Failures go to the inherited checkCode first, then the server message is shown
                // as a toast.
                checkCode(errCode, message);
                ToastUtil.shortshow(MainActivity.this, message);
            }
        });
    }

    private void getQQNumber() {
        // Requests public info with type 1; the reply's list is searched for the entry with id 5.
        HttpGetRequest request = NetWorkManager.ApiGet("user/public/api/personalcenter/publicinfo").addParam("type", "1").tag(this);
        request.request(new ACallback<QqInfo>() {
            @Override
            public void onSuccess(QqInfo data) {
                List<QqInfo.QqInfoBean> qqInfo = data.getQqInfo();
                // Null entries are skipped; if several entries have id 5, the last one wins, and
                // if none does, the stored number is left unchanged.
                for (QqInfo.QqInfoBean qq : qqInfo) {
                    if (qq != null) {
                        if (qq.getId() == 5) {
                            QQUtil.getInstance().setQqNumber(qq.getQq());
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String message) {
                checkCode(errCode, message);
                ToastUtil.shortshow(MainActivity.this, message);
            }
        });
    }

    /**
     * 注册
     */
    public void registerFragmentTouchListener(OnDispatchTouchListener listener) {
        // Fragments call this to receive touch events; each one should unregister to leave the
        // list.
        mFragmentTouchListeners.add(listener);
    }

    /**
     * 反注册
     */
    public void unRegisterFragmentTouchListener(OnDispatchTouchListener listener) {
        // Removes one occurrence, so a listener added twice must be removed twice.
        mFragmentTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees the event and their results are ignored, so none of them can consume
        // it; normal dispatch always follows.
        for (OnDispatchTouchListener listener : mFragmentTouchListeners) {
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
