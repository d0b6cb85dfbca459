/*
 * Holds shared constants and a few mutable static values used across the app: storage keys, route
 * names, reward tags, request and permission codes, conversion ratios, type codes and third-party
 * identifiers. It has no methods, so other classes read or assign these fields directly, and the
 * non-final ones act as process-wide shared state.
 */
package com.evdevik.jujuwan.config;

import com.evdevik.jujuwan.logic.splash.SplashActivity;

public class ConfigInfo {

    /**
     * Being a static final boolean constant, it is inlined into the classes that read it, so
     * changing it takes effect only after they are recompiled.
     */
    public static final boolean isDebug = false;
    /**
     * Resolved once when this class initializes, giving the fully qualified name of
     * SplashActivity, not its simple name.
     */
    public static final String debugClass = SplashActivity.class.getName();

    /**
     * Not final, so any code can reassign this and the other non-final strings below at runtime,
     * and readers see the change.
     */
    public static String CONFIG_INFO = "ConfigInfo";
    public static String USER_INFO = "UserInfo";
    public static String USER_ACCOUNT = "UserAccount";
    public static String NOVEL_TIMES = "novel_time";
    public static String NEWS_TIMES = "news_time";


    /**
     * 视屏奖励
     */
    public static String VIDEO_REWARD = "video_reward";
    public static String VIDEO_TAG = "video_tag";
    public static String VIDEO_TAG_HOME = "video_tag_step_home";
    public static String VIDEO_TAG_TASK = "video_tag_step_task";
    public static String VIDEO_TAG_EARN = "video_tag_earn_money";
    public static String VIDEO_TAG_NANFENG = "video_tag_nanfeng";

    //引导
    public static final String FIRST_IN_APP = "first_in_app";
    public static final String FIRST_IN_HOME_VIEW = "first_in_home_view";
    public static final String FIRST_USE_INSTALL = "first_register_app";

    /**
     * Mutable shared value of 20; an assignment anywhere changes it for every later reader.
     */
    public static int PAGE_COUND = 20;
    /**
     * 路由相关配置
     */
    public static String ROUTER_ID = "router_id";
    public static String ROUTER_WEB_NAME = "title";
    public static String ROUTER_WEB_URL = "url";
    public static String ROUTER_ENTITY = "router_entity";
    public static String ROUTER_WEB = "jjw.WebActivity";
    public static String ROUTER_PIG = "jjw.PiggyBankActivity";
    public static String ROUTER_REWARD = "jjw.RewardTaskActivity";
    public static String ROUTER_POLY = "jjw.PolyBankActivity";
    public static String ROUTER_HOME_TABLE_GAME = "jjw.TabChangeGame";
    public static String ROUTER_HOME_TABLE_BET = "jjw.TabChangeBet";
    public static String ROUTER_HOME_TABLE_INVATION = "jjw.TabChangeInvation";
    public static String ROUTER_HOME_TABLE_MY = "jjw.TabChangeMy";

    /**
     * 微信分享相关
     */
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";

    /**
     * 新用户指导
     */
    public static final String HOME_FIRST_DIALOG = "home_first_notice";
    public static final String REWORD_NOTICE_DIALOG = "read_reward_notice";
    public static final String STEP_NOTICE_DIALOG = "step_reward_notice";
    public static final String GAME_STEP_DIALOG = "read_game_step";
    public static final String REWORD_STEP_DIALOG = "read_reward_step";
    public static final String POLY_EYE_STATUS = "poly_eye";
    public static final String PIG_TIP_DIALOG = "read_pig_tip";

    public static final String XW_APPID = "YOUR_XW_APPID";
    public static final String XW_APPSECRET = "YOUR_XW_APPSECRET";

    /**
     * cookie 相关
     */
    public static final String cookie = "cookie";
    /**
     * Not final and without an initializer, so it stays null until some code assigns it.
     */
    public static String cookieStr;

    /**
     * The same 10000 is given in three types, and the choice matters: 15000 / JJW_RATIO_LONG is
     * integer division and yields 1, while 15000 / JJW_RATIO_DOUBLE yields 1.5.
     */
    public static final double YOUMI_RATIO = 10000;
    public static final double JJW_RATIO_DOUBLE = 10000.0;
    public static final int JJW_RATIO_LONG = 10000;
    public static final int FUNONG_LEVEL_3 = 2500;
    /**
     * 活 动
     */
    public static final String VIP_INTENT = "vip_intent";
    public static final int TYPE_VIP = 2012;
    public static final int TYPE_CARD = 2064;
    /**
     * Evaluates to 12 * 172 - 1 = 2063, one less than TYPE_CARD.
     */
    public static final int TYPE_CARD_IMMEDITA = 12 * 172 - 1;
    public static final int TYPE_FULI = 2066;

    //交易方式
    public static final int VIP_BUY_WECHAT = 0;
    public static final int VIP_BUY_CARD = 2;
    public static final int VIP_BLUE = 3;
    public static final int VIP_GREEN = 2;
    public static final int VIP_BUY_ICON = 4;
    public static final int VIP_RED = 5;
    public static final int VIP_PURPLE = 6;
    public static final int VIP_BUY_BEAN = 5;
    public static final int VIP_BUY_ALIPAY = 6;
    public static final int VIP_BLACK = 8;
    public static final int VIP_DIAMOND = 9;
    public static final int VIP_SUPERMAN = 10;
    public static final int VIP_TI_GOLD_I = 11;
    public static final int VIP_TI_GOLD_II = 12;
    public static final int VIP_TI_GOLD_III = 13;
    public static final int VIP_GOD_CARD = 14;

    //图片选择相关
    public static final int RC_CAMERA_PERM = 100;
    public static final int RC_PHONE_STATE_PERM = 101;

    public static final int REQUEST_CODE_LOGIN = 999;
    public static final int REQUEST_CODE_REWARD = 1000;
    public static final int REQUEST_CODE_ALIPAY = 1001;

    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP_PHOTO = 102;
    public static final int INSTALL_PERMISS_CODE = 103;
    public static final int PIG_RECIEVE = 104;
    public static final int VIP_BACK_HOME = 105;
    public static final int VIP_BACK_OPEN = 106;

    //意见反馈
    public static final int PHOTO_MAX_NUM = 3;
    /**
     * 1024 * 1024 * 1 gives 1048576, the size in bytes.
     */
    public static final int PHOTO_MAX_SIZE = 1024 * 1024 * 1;

    /**
     * 聚合广告
     */
    public static final String YOUMI_APPID = "YOUR_YOUMI_APPID";
    public static final String YOUMI_SERECT = "YOUR_YOUMI_SECRET";
    public static final String YOLEBOX_APPID = "YOUR_YOLEBOX_APPID";

    public static final String JIUYIJINTAO_APPKEY = "YOUR_JIUYIJINTAO_APPKEY";
    public static final String JIUYIJINTAO_MTID = "YOUR_JIUYIJINTAO_MTID";


    /**
     * 中阅广告
     */
    public static final String ZY_AdpCode = "YOUR_ZY_ADPCODE";

    /**
     * 点彩广告
     */

    public static final String DIANCAI_APPID = "YOUR_DIANCAI_APPID";
    public static final String DIANCAI_APPKEY = "YOUR_DIANCAI_APPKEY";

    /**
     * 向往广告
     */

    public static final String XIANGWAN_PID = "YOUR_XIANGWAN_PID";
    /**
     * Both operands are constants, so the concatenation is done at compile time, and callers get a
     * value that begins with the fixed prefix followed by XIANGWAN_PID.
     */
    public static final String XIANGWANG_APPKEY = "PCDDXW_JJW_" + XIANGWAN_PID;

    /**
     * 点乐广告
     */
    public static final String DIANJOY_APPID = "YOUR_DIANJOY_APPID";

    /**
     * md5 salt
     */
    public static String BASE_MD5_SALT = "YOUR_MD5_SALT";
}
