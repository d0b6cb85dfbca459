/*
 * Runs, on its background worker thread, a fixed chain of third-party SDK setup calls for push,
 * analytics, sharing, chat and several SDKs with short names, when it receives the init action.
 * The login flag and the stored user fields are read from the user preferences opened in onCreate.
 * Most steps do their general setup first and then return early unless "isLogin" is true. Only
 * when logged in do they pass the stored "phone" or "row_id" on as the user identity.
 */
package com.fr.jjw.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.dc.wall.DianCai;
import com.dlnetwork.DevInit;
import com.squareup.picasso.Picasso;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.okgo.CookieInterceptor;
import com.fr.jjw.okgo.PersistentCookieStore2;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zy.phone.SDKInit;

import ddd.eee.fff.a_2;
import ddd.eee.fff.c.d;

import java.io.InputStream;
import java.util.logging.Level;

/**
 * Description : IntentService
 */
public class ApplicationInitializeService extends IntentService {

  /**
   * onHandleIntent compares the action with equals, so callers must set exactly this string or the
   * intent does nothing.
   */
  public static final String ACTION_INIT_APPLICATION = "com.fr.jjw.service.action.init_application";
  /**
   * Opened in onCreate, which runs before any intent is handled, so every init step can read
   * "isLogin", "phone" and "row_id" from it.
   */
  private SharedPreferences userPrefs;
  private Context context;

  public ApplicationInitializeService() {
    super("ApplicationInitializeService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    userPrefs = getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE);
    context = this;
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // A null intent, or one with any other action, falls through with no setup done.
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_INIT_APPLICATION.equals(action)) {
        initAll();
      }
    }
  }

  /**
   * The steps run one after another in this order on the worker thread. An exception from a step
   * that is not wrapped in try/catch ends the chain, and the later steps are skipped.
   */
  private void initAll() {
    initPlaceholderA();
    initSdkSwitch();
    initPlaceholderB();
    initJPush();
    initUmeng();
    initWeixinShare();
    initAnalytics();
    initDianCai();
    initAd();
    initDevInit();
    initEaseUI();
  }

  /**
   * 预留方法
   */
  private void initPlaceholderA() {

  }

  /**
   * 关闭该库实例的开关
   */
  private void initSdkSwitch() {
    // Turns off Picasso's debug indicators on the shared instance that Picasso.with returns.
    Picasso.with(this).setIndicatorsEnabled(false);
  }

  /**
   * 预留方法
   */
  private void initPlaceholderB() {

  }

  // 网络库全局配置，当前初始化流程中未调用
  private void initOkGo() {
    try {
      OkGo.getInstance()
              .debug("OkGo", Level.INFO, false)
              .setConnectTimeout(2000L)
              .setCacheMode(CacheMode.NO_CACHE)
              .setCacheTime(-1L)
              .setRetryCount(0)
              .setCookieStore(new PersistentCookieStore2())
              .setCertificates(new InputStream[0])
              .addInterceptor(new CookieInterceptor());

    } catch (Exception e) {
      LogUtils.log(this, "enter catch=" + e.toString());
      e.printStackTrace();
    }
  }

  /**
   * 初始化极光推送
   */
  private void initJPush() {
    JPushInterface.setDebugMode(false);    // 关闭日志
    JPushInterface.init(getApplicationContext());    // 初始化 JPush
  }

  /**
   * 初始环信SDK
   */
  public void initEaseUI() {
    //初始化
    EMOptions options = new EMOptions();
    // 是否自动登录
    options.setAutoLogin(false);
    // 是否需要已读回执   需要
    options.setRequireAck(true);
    // 是否需要已送达回执   需要
    options.setRequireDeliveryAck(true);
    // 是否按照服务器时间排序
    options.setSortMessageByServerTime(true);
    // 是否总是接受邀请
    options.setAcceptInvitationAlways(false);
    // 设置是否自动接收加群邀请
    options.setAutoAcceptGroupInvitation(false);
    // 退出群组时，是否删除群聊聊天记录
    options.setDeleteMessagesAsExitGroup(false);
    // 是否允许聊天室所有者离开
    options.allowChatroomOwnerLeave(true);
    // 是否按照服务器时间排序。 不按照
    options.setSortMessageByServerTime(false);

    // EaseUI is initialised with the options built above before the settings provider is installed
    // on the same instance.
    EaseUI.getInstance().init(context, options);
    // Every message is allowed a notification and sound, vibration is never allowed, and the
    // speaker is reported as on.
    EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {
      @Override
      public boolean isMsgNotifyAllowed(EMMessage message) {
        return true;
      }

      @Override
      public boolean isMsgSoundAllowed(EMMessage message) {
        return true;
      }

      @Override
      public boolean isMsgVibrateAllowed(EMMessage message) {
        return false;
      }

      @Override
      public boolean isSpeakerOpened() {
        return true;
      }
    });
    // 关闭调试模式
    if (EMClient.getInstance() != null) {
      EMClient.getInstance().setDebugMode(false);
    }
  }

  private void initUmeng() {
    MobclickAgent.setDebugMode(true);
    MobclickAgent.enableEncrypt(false);
    // 统计场景：E_UM_NORMAL
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    MobclickAgent.setCatchUncaughtExceptions(false);
    // 设置友盟账号
    if (!userPrefs.getBoolean("isLogin", false)) {
      return;
    }
    // Reached only when "isLogin" is true. The account name is the stored "phone", which is null
    // if it was never saved.
    MobclickAgent.onProfileSignIn(userPrefs.getString("phone", null));
  }

  /**
   * 初始化微信分享
   */
  private void initWeixinShare() {
    UMShareAPI.get(getApplicationContext());
    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
  }

  /**
   * 点财初始化
   */
  private void initDianCai() {
    try {
      DianCai.initApp(this, "YOUR_DIANCAI_APP_ID", "YOUR_DIANCAI_APP_KEY");

      // The app-level DianCai init happens whether or not the user is logged in; only the user id
      // waits for login.
      if (!userPrefs.getBoolean("isLogin", false)) {
        return;
      }
      DianCai.setUserId(userPrefs.getString("row_id", null));
    } catch (Exception e) {
      LogUtils.log(this, "点财初始化异常:" + e.getMessage());
    }
  }

  /**
   * 广告 SDK 初始化，仅在已登录时
   */
  private void initAd() {
    // Unlike the other steps, nothing at all is done here while logged out, not even the app-level
    // init.
    if (!userPrefs.getBoolean("isLogin", false)) {
      return;
    }
    SDKInit.initAd(this, "YOUR_AD_SDK_KEY", userPrefs.getString("row_id", null));
  }

  /**
   * SDK 初始化，已登录时设置用户
   */
  private void initAnalytics() {
    // This call runs on every start; the three user calls below run only when "isLogin" is true.
    a_2.a(getApplicationContext()).a("YOUR_AD_APP_ID", "YOUR_AD_APP_SECRET", false);
    if (!userPrefs.getBoolean("isLogin", false)) {
      return;
    }
    // Passes the stored "row_id", or null if it is absent, as the user id.
    d.a(context).a(userPrefs.getString("row_id", null));   // 用户ID
    d.a(context).a(true);
    d.a(context).a();
  }

  private void initDevInit() {
    // 初始化开发者平台当前应用的Context
    DevInit.initGoogleContext(this, "YOUR_DEVINIT_APP_KEY");
    if (!userPrefs.getBoolean("isLogin", false)) {
      return;
    }
    // Runs after initGoogleContext, and only for a logged-in user.
    DevInit.setCurrentUserID(this, userPrefs.getString("row_id", null));
  }

  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      ToastUtils.show(getApplicationContext(), "测试版失效");
    }
  };
}
