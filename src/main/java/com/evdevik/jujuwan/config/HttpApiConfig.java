/*
 * Holds the app's server addresses as compile-time string constants: one API gateway base, two
 * web-page bases, an avatar host, and then relative endpoint paths and full web-page URLs grouped
 * by feature. Relative paths have no leading slash and are meant to be joined onto HttpUrl. The
 * H5_ constants and a few others are complete URLs, made by concatenating a web base with a route,
 * and must be used as they are. Nothing changes at runtime. Every value here is a constant
 * expression, so the compiler copies it into each class that reads it, and changing one means
 * rebuilding those callers as well.
 */
package com.evdevik.jujuwan.config;

/**
 * Only static constants live here, so no instance is ever needed. Switching environments means
 * editing the four base values. The web-page constants that concatenate a base pick up the change,
 * but the fully written literals further down do not.
 */
public class HttpApiConfig {

//    正式环境
    public static final String HttpUrl = "http://gate.appsite.example/api/";
    /**
     * Differs from HttpWebUrl only by an extra android/ route after the hash. Everything after '#'
     * is a fragment, so the browser never sends it to the server; the single-page web app reads it
     * to choose the page.
     */
    public static final String HttpWebUrlHead = "http://m.appsite.example/#/android/";
    /**
     * Base for the pages that open without the android/ route, such as the mall, halloween and
     * user protocol pages below.
     */
    public static final String HttpWebUrl = "http://m.appsite.example/#/";
    /**
     * Has no trailing slash, unlike the other bases, so any path appended to it must supply its
     * own leading slash or the host and path run together. Nothing in this class builds on it.
     */
    public static final String HttpAvatarUrl = "https://www.appsite.example";

    /**
     * Worked example: HttpWebUrlHead plus "activity" gives a page whose fragment route is
     * android/activity. All the H5_ values built this way are fixed once the class is initialized.
     */
    public static  final String  H5_ACTIVITY_EXTEND = HttpWebUrlHead+"activity";
    /**
     * Ends with a slash, so a caller appends an identifying segment directly. A segment that
     * itself starts with a slash would produce a double slash in the route.
     */
    public static  final String  H5_MSG_MOTICE = HttpWebUrlHead+"notice/";
    public static  final String  H5_HOME_RULER = HttpWebUrlHead+"home/newsStrategy";
    /**
     * Written out in full rather than built from a base, with a dist path before the hash. Editing
     * HttpWebUrl or HttpWebUrlHead does not change it.
     */
    public static  final String  H5_DOWNLOAD_APP = "http://m.appsite.example/dist/#/app/download";
    /**
     * Points at a different host and scheme from the web bases and is not derived from any of
     * them.
     */
    public static  final String  H5_ACTIVITY_BET= "https://www.appsite.example/citywar/index";
    public static  final String  H5_ACTIVITY_BUSINESS = HttpWebUrlHead+"business/activity";
    /**
     * Built on HttpWebUrl, so the route is activity/selfAutoShop with no android/ prefix. The same
     * applies to the halloween page on the next line.
     */
    public static  final String  H5_ACTIVITY_MALL= HttpWebUrl+"activity/selfAutoShop";
    public static  final String  H5_ACTIVITY_HALLOWEEN= HttpWebUrl+"activity/halloween";
    public static  final String  H5_AD_HELPER_WEB = HttpWebUrlHead+"advertising/help";
    public static  final String  H5_AGGREEMENT = HttpWebUrlHead+"userAgreement";
    public static  final String  H5_COUPLE = HttpWebUrlHead+"newer";
    /**
     * This constant and H5_STEP_POLICY resolve to the identical userProtocol route, so both open
     * the same page.
     */
    public static  final String  H5_STEP_AGGREMENT = HttpWebUrl+"userProtocol";
    public static  final String  H5_STEP_POLICY = HttpWebUrl+"userProtocol";
    //    公共
    public static final String GAME_BANNER = "base/public/banner/";
    public static final String GAME_NOTICE_LIST = "cooper/public/app/game/trailer";
    public static final String GAME_REWARD = "extend/public/api/game/playreward";
    public static final String GAME_LEVEL_RANK = "cooper/public/app/game/rank";
    public static final String GAME_YTDRANK = "cooper/public/app/yesterday/rank";//昨日游戏排行
    public static final String GAME_SUPER_RANK = "base/public/rank/api/pagetourchessdays";
    public static final String GAME_CYCLE_RANK = "cooper/public/api/game/hall/cyclerank";
    /**
     * These two red-bag paths sit under the user prefix, while the neighbouring game paths use
     * cooper, extend or base.
     */
    public static final String GAME_RED_DETAIL = "user/blossom/getredbag";     //桃花运红包详情
    public static final String GAME_CHECK_RED = "user/blossom/ishavebag";


    /**
     * Uses the cooper/public/api form, like GAME_CYCLE_RANK, rather than the cooper/public/app
     * form of the other game lists.
     */
    public static final String GAME_CYCLE = "cooper/public/api/app/findraces";

    //    游戏
    public static final String GAME_TASK_DETAIL_LOCAL = "cooper/public/app/game/detail";  //游戏详情（本地）
    public static final String GAME_TASK_DETAIL_STEP ="cooper/public/app/steps";    //放心玩-打开手机打开步骤
    public static final String GAME_TASK_DETAIL_ACTIVATION = "cooper/api/app/activation";  //游戏激活（不需要做步骤的游戏)
    public static final String GAME_RECDEMO = "cooper/public/app/recommend";    //首页-推荐手机游戏
    /**
     * The path already carries a query string with type=0. Any extra parameter must be appended
     * with '&'; adding a second '?' would put it inside the type value.
     */
    public static final String GAME_CHESS_LIST = "cooper/public/app/chess?type=0";
    /**
     * Same pattern as the chess list: type=0 is fixed in the path, so further parameters need '&'.
     */
    public static final String GAME_MOBILE_LIST = "cooper/public/app/mobile?type=0";
    public static final String GAME_PLAY_RECORD = "cooper/public/app/play/record";
    /**
     * One of the few game paths under cooper/api, alongside the activation and task-receive paths;
     * most others here sit under cooper/public.
     */
    public static final String GAME_PC_REFRESH = "cooper/api/game/refreshlevel";                      //runpc后刷新数据
    public static final String GAME_APP_REFRESH = "cooper/app/game/account";


    public static final String GAME_TASK_RECIEVE = "cooper/api/appgame/useronekeycollec";  //点击游戏任务(领取任务)
    /**
     * Although grouped with the game endpoints, this is a full web URL built on HttpWebUrlHead and
     * must not be joined onto HttpUrl. Its trailing slash takes an appended task identifier.
     */
    public static final String GAME_TASK_DETAIL = HttpWebUrlHead + "game/gameTaskDetail/taskAward/";

    //    用户
    public static final String LOGIN = "auth/public/app/login";                 //登录
    public static final String WECHAT_LOGIN = "auth/public/app/wxlogin";        //微信登录
    public static final String REGISTER = "user/public/app/register";           //注册
    public static final String SMS_CODE = "auth/public/app/sms";                //短信验证码
    public static final String SMS_VOICE_CODE = "auth/public/app/smsvoice";                //语音验证码
    public static final String FIND_PWD = "user/public/app/retrpwd";            //找回密码
    public static final String EXIT_APP = "user/api/app/appexit";               //退出登录
    public static final String UPDATA_USERINFO = "user/api/app/memberinfo";     //修改用户信息
    /**
     * The verify path and the result path below share the user/zfb/face prefix and differ only in
     * the last segment.
     */
    public static final String ALIPAY_FACE_AUTH = "user/zfb/face/verify";    //支付宝实人认证
    public static final String ALIPAY_FACE_RESULT = "user/zfb/face/result";    //支付宝实人认证结果
    public static final String COUPLE_SIGN = "user/public/app/newpeople/pageinfo";    //新人
    public static final String COUPLE_SIGN_GET = "user/app/newpeople/sign";    //新人-签到领奖励
    public static final String COUPLE_TASK = "user/app/newpeople/task";    //新人-任务列表
    /**
     * Lives under personalcenter/publicinfo in the user service, unlike the app-scoped paths in
     * the rest of this group.
     */
    public static final String QQ_INFO = "user/public/api/personalcenter/publicinfo";

    //  拓展
    public static final String EXTEND_HISTORY = "user/app/surprise/record";
    /**
     * The public counterpart of the record path above, under user/public/app/surprise.
     */
    public static final String EXTEND_DANMU = "user/public/app/surprise/barrage";

    //    微信绑定
    public static final String BIND_WECHAT = "user/api/app/bindwx";
    public static final String BIND_WECHAT_INFO = "user/api/personalcenter/wxcode";
    public static final String BIND_ALIPAY = "user/api/personalcenter/modifyzhifubao";

    //    首页
    public static final String HOME_LIST = "user/public/api/homepage/recommendtask";          //首页推荐的
    public static final String HOME_WITHDRAWL = "user/public/api/homepage/cashrecord";        //首页提现数据

    //    会员
    public static final String VIP_CONFIG = "user/public/app/vip/userinfo";                 //VIP用户配置
    public static final String VIP_INFO = "user/public/app/vip/vipinfo";                    //VIP信息
    public static final String VIP_USER = "user/app/vip/uservip";                         //用户VIP（已开通）

    public static final String VIP_RECORD = "user/app/vip/viprecord";                       //VIP记录
    public static final String VIP_RECEIVE = "user/vip/receivevipwage";                       //领取VIP工资
    public static final String VIP_RECEIVE_GOLD_INFO = "user/vip/receiveloss";                       //领取救济金信息
    public static final String VIP_OPEN = "user/newvip/openvip";                      //开通VIP
    /**
     * This payment-order path and the return path below use different segment orders, pay/alipay
     * and alipay/alipay, so they cannot be derived from one shared prefix.
     */
    public static final String VIP_ALIPAY_THIRD_PARTY = "user/pay/alipay/orderinfo";                      //开通VIP第三方支付宝对接
    public static final String VIP_ALIPAY_RETURN = "user/alipay/alipay/return";                      //开通VIP第三方支付宝回调
    public static final String VIP_ACTIVE_INFO = "user/info/center/account/vipinfo";                      //VIP活动咨询
    //    个人中心
    public static final String PERSON_ACCOUNT = "user/api/personalcenter/accountbookinfo";  //账户信息
    /**
     * Sits under user/advert rather than personalcenter, like the shell-withdrawal paths further
     * down.
     */
    public static final String PERSON_ACCOUNT_SHELL = "user/advert/searchshellbook";  //用户贝壳记录
    public static final String PERSON_NOTICE = "user/api/personalcenter/msgnumber";         //是否有新公告
    public static final String PERSON_NOTICE_RECORD = "user/api/personalcenter/msgdisplay";         //公告记录
    public static final String PERSON_NOTICE_RED = "user/api/personalcenter/msgread";         //公告设置已读
    public static final String WITHDRAWAL_INFO = "user/api/personalcenter/cashinfo";         //提现信息
    public static final String WITHDRAWAL = "user/api/personalcenter/cashout";              //提现
    public static final String PERSON_WITHDRAWL_RECORD = "user/api/personalcenter/cashoutrecord";              //提现记录
    /**
     * The shell-withdrawal record and request paths share the user/advertwithdraw prefix.
     */
    public static final String PERSON_WITHDRAWL_SHELL = "user/advertwithdraw/payrecordforapp";       //用户贝壳提现
    public static final String WITHDRAWAL_SHELL = "user/advertwithdraw/shellcash";              //贝壳提现
    /**
     * A full web URL on HttpWebUrlHead placed among relative paths. Callers must open it as a
     * page, not prefix it with HttpUrl.
     */
    public static final String PERSON_WITHDRAWL_RULER = HttpWebUrlHead+"mine/depositUserNeed";              //贝壳提现 规则
    /**
     * Uses user/api/money, the only path in this group outside personalcenter, advert and
     * advertwithdraw.
     */
    public static final String PERSON_MY_BEAN = "user/api/money/beans";              //我的金豆

    /**
     * The remaining personal-center paths all share user/api/personalcenter and differ only in
     * their final segment.
     */
    public static final String HEAD_QUERY = "user/api/personalcenter/headpicture";         //头像信息
    public static final String HEAD_UPDATA = "user/api/personalcenter/uodateheadurl";         //更改头像
    public static final String CHECK_MSG_CODE = "user/api/personalcenter/modifycode";         //更换手机号-校验验证码
    public static final String PERSON_BIND_PHONE = "user/api/personalcenter/modifyphone";         //更换手机号
    public static final String PERSON_USERNAME = "user/api/personalcenter/updateusername";         //修改昵称
    public static final String PERSON_QQ = "user/api/personalcenter/updateuserqq";         //修改QQ
    public static final String PERSON_MONEY_PSD = "user/api/personalcenter/verifypwd";         //提现金额密码
    public static final String PERSON_MODIFY_MONEY_PSD = "user/api/personalcenter/modifyfinancial";         //修改、提现密码
    public static final String PERSON_AUTH = "user/api/personalcenter/updateidcard";         //身份证及联系方式
    public static final String PERSON_MODIFY_PSD = "user/api/personalcenter/modifypwd";         //修改密码

    /**
     * The address paths sit under user/addr, separate from the personalcenter paths.
     */
    public static final String ADDRESS_LIST = "user/addr/signeeaddrlist";                   //收货地址列表
    public static final String ADDRESS_ADD = "user/addr/addsigneeaddr";                 //新增地址
    public static final String ADDRESS_UPDATE = "user/addr/updsigneeaddr";              //更新地址
    public static final String ADDRESS_DELETE = "user/addr/delsigneeaddr";               //删除地址
    public static final String ADDRESS_INFOMATION = "user/addr/detaildefSigneeaddr";               //默认地址


    //    签卡
    public static final String CARD_HOME_DATA = "user/public/api/promotioncard/loaddata";               //首页数据
    public static final String CARD_COMPOSECARD = "user/api/promotioncard/composecard";               //合成升级
    public static final String CARD_MY = "user/api/promotioncard/querycard";               //我的签卡
    public static final String CARD_MY_ALL = "user/api/promotioncard/personalcard";
    public static final String CARD_MY_LIST = "user/api/promotioncard/cardlist";
    public static final String CARD_MY_DETAIL = "user/api/promotioncard/carddetails";               //获取用户某类型签卡明细
    public static final String CARD_INVITATION = "user/api/promotioncard/invitationrecord";               //获取用户签卡邀请记录
    public static final String CARD_SEND = "user/api/promotioncard/giftcard";               //赠送签卡-签卡对方
    public static final String CARD_POOL = "user/api/promotioncard/historyawardpool";               //签卡-历史奖池
    public static final String CARD_SEND_RECORD = "user/api/promotioncard/giftrecord";               //赠送签卡-记录
    public static final String CARD_RANK = "user/public/api/promotioncard/promotioncardrank";               //签卡排行榜


    /**
     * These three red-pack paths share the promotioncard prefix and differ only in the final
     * action segment.
     */
    public static final String CARD_REDPACKET = "user/api/promotioncard/existredpack";               //签卡-查看是否能开红包
    public static final String CARD_REDPACKET_MONEY = "user/api/promotioncard/grabredpack";               //签卡-开红包看收益
    public static final String CARD_REDPACKET_ADD = "user/api/promotioncard/openredpack";               //签卡-开红包加收益(分享后)

    /**
     * The income summary and income detail paths share the promotioncard prefix.
     */
    public static final String CARD_IN_COME_HOME = "user/api/promotioncard/invitationprofit";               //收入
    public static final String CARD_IN_COME = "user/api/promotioncard/incomepromotion";               //收入明细


    //    拓展
    public static final String EXPAND_APPLY = "user/api/extension/promotionsubsidy";               //小兵补贴
    public static final String EXPAND_APPLY_HISTORY = "user/api/extension/userapplyrecord";               //小兵补贴-记录
    public static final String EXPAND_HOME_DATA = "user/api/extension/databind";               //用户绑定数据模块
    /**
     * Sits under promotioncard, not extension, despite its EXPAND_ name.
     */
    public static final String EXPAND_REGISTER_HISTORY = "user/api/promotioncard/registrationaward";               //用户注册领奖记录
    public static final String EXPAND_REGISTER_CONFIG = "user/public/api/extension/friendregistrationreward";               //下级注册奖励
    public static final String EXPAND_FRIEND_CONFIG = "user/public/api/extension/promotefriendrewards";               //推荐新人奖励
    public static final String EXPAND_RANK = "user/public/api/extension/royalranking";               //拓展排行榜
    public static final String EXPAND_HOME_ROLLING = "user/public/api/extension/promotiontrends";               //签卡推广动态滚动信息
    public static final String EXPAND_INVATION_RANK = "user/public/api/extension/promotionranking";               //拓展排行榜-邀请榜
    /**
     * Every PIG_ path shares the piggybank segment. The public ones are the barrage and rank
     * paths; the personal and wage paths are not public.
     */
    public static final String PIG_DANMU = "user/public/api/piggybank/piggywageinfo";       //猪仔银行首页弹幕
    public static final String PIG_USER_INFO = "user/api/piggybank/personalinfo";       //用户信息
    public static final String PIG_RANK = "user/public/api/piggybank/piggyrank";       //昨日排行
    public static final String PIG_RECEIVE = "user/api/piggybank/receivewages";       //我的-任务工资 领取
    public static final String PIG_HISTORY_WAGE = "user/api/piggybank/historywage";       //我的-任务工资信息
    /**
     * Spelled historywagedetial in the path; the server path must match exactly, so the spelling
     * stays as written.
     */
    public static final String PIG_HISTORY_WAGE_DETIAL = "user/api/piggybank/historywagedetial";       //我的-任务工资-详情
    public static final String PIG_HISTORY_ALL_WAGE = "user/api/piggybank/historyallwage";       //我的-赚取金豆



    /**
     * Under the extend prefix, like GAME_REWARD and the image upload path.
     */
    public static final String NEWS_REWARD = "extend/public/api/xiguang/readreward";       //阅读奖励
    /**
     * A full web URL on HttpWebUrlHead, not a relative endpoint.
     */
    public static final String H5_PIG_RULER = HttpWebUrlHead + "piggyExplain";

    //    广告
    public static final String AD_HOME = "user/advert/getAllAdvert";
    public static final String AD_DETAIL = "user/advert/getadvertinfo";
    public static final String AD_JOIN = "user/advert/joinadvert";
    public static final String AD_WATCH = "user/advert/addrecord";
    public static final String AD_GET_REWARD = "user/advert/getadvertreward";
    public static final String AD_MY = "user/advert/gainadvert";
    public static final String AD_RECHARGE = "user/advert/rechargeshell";
    public static final String AD_RECHARGE_CONFIG = "user/advert/rechargetage";

    //    聊天红包
    public static final String CHAT_RED_PACKET_SEND = "user/redbag/send";
    public static final String CHAT_RED_PACKET_OPEN = "user/redbag/rush";
    public static final String CHAT_RED_PACKET_QUERY = "user/redbag/status";
    public static final String CHAT_RED_PACKET_RECORD = "user/redbag/record";

    //    计步
    public static final String STEP_HOME = "user/app/runner/info";
    public static final String STEP_UPDATE = "user/app/runner/refresh";
    public static final String STEP_BALL = "user/app/runner/ball/pick";
    public static final String STEP_REWARD = "user/app/runner/walk/pick";
    public static final String STEP_RANK = "user/app/runner/walk/rank";
    public static final String STEP_RECORD = "user/app/runner/walk/record";
    public static final String STEP_TASK = "user/app/runner/task/info";
    public static final String STEP_TASK_RECIEVE = "user/app/runner/task/pick";

    //    任务
    public static final String REWARD_TASKLIST = "cooper/public/reward/tasklist";//任务列表
    public static final String REWARD_RECOMMED = "cooper/public/reward/recommend";//首页  推荐赏金任务
    public static final String REWARD_TYPE = "base/public/dict/rewardtask/type";//筛选类别
    public static final String REWARD_TASK_INFO = "cooper/public/reward/detail/taskinfo";//四个模块的详情
    public static final String REWARD_ZAN = "cooper/reward/task/pointgood";  //点赞
    public static final String REWARD_MARQUEE = "cooper/public/api/reward/carousel";  //赏金任务跑马灯
    public static final String REWARD_MY_TASK = "cooper/reward/user/task";  //用户赏金任务列表
    public static final String REWARD_TASK_SUBMIT = "cooper/reward/user/task/submit";  //用户提交任务
    /**
     * Under the extend prefix rather than cooper like the submit path above, so it is a separate
     * endpoint from the submission itself.
     */
    public static final String REWARD_TASK_SUBMIT_IMG = "extend/single/uploadimg";  //用户提交任务 上传图片
    public static final String REWARD_ADVISE = "base/public/helpcenter/advise";  //意见反馈

    //    万圣节-活动
    public static final String HALLOWEEN_DANMU = "user/public/activity/hallowmas/playerreward";  //弹幕
    /**
     * Identical to EXTEND_HISTORY, so both names reach the same record endpoint.
     */
    public static final String HALLOWEEN_HISTORY = "user/app/surprise/record";  // 记录

    //    商城-活动
    public static final String MALL_DANMU = "user/public/selfshop/buy/barrage";  //弹幕

    //    经营
    public static final String BET_CHAT_INFO = "base/public/dict/getchatid";
    public static final String BET_HOME_INDEX = "enjoy/bet/app/index";             //经营首榜
    public static final String BET_RANK = "enjoy/bet/rank";                        //盈盈榜
    public static final String BET_HELPER = "enjoy/bet/relief";                     //经营救济金

    /**
     * These two chart paths use the enjoy/app/fast segment, the same one as the SPEED_28 family
     * below.
     */
    public static final String BET_CHART = "enjoy/app/fast/trendchart";    //走势图
    public static final String BET_CHART_TIME = "enjoy/app/fast/intervalnumber";   //走势图-时间

    //    流水
    public static final String POLY_BALANCE = "base/vault/api/findbalanceandinterest"; // //用户余额和利息
    public static final String POLY_BALANCE_INTEREST = "base/vault/api/findvaultcyclicalincome"; // //周期性收益
    public static final String POLY_BALANCE_LIST = "base/vault/api/findvaultabookdetailed"; // //用户流水信息 全部
    /**
     * Equals POLY_BALANCE_LIST with a trailing /limit segment.
     */
    public static final String POLY_BALANCE_LIST_LIMIT = "base/vault/api/findvaultabookdetailed/limit"; // //用户流水信息 提示
    public static final String POLY_SAVE_MONEY = "base/vault/api/savemoney"; // //金库存钱
    public static final String POLY_OUT_MONEY = "base/vault/api/vaultakeoutbeans"; // //金库取钱

//    兑换商城

    public static final String SHOP_ALL = "user/public/exch/good/list";
    public static final String SHOP_OTHER = "user/public/exch/good/listforweb";
    public static final String SHOP_HOT = "user/public/app/exch/hotgood";
    public static final String SHOP_DETAIL = "user/public/exch/good/detail";
    public static final String SHOP_TITLE = "user/public/exch/good/typeforweb";
    public static final String SHOP_BUY = "user/exch/good/buy";
    public static final String SHOP_BUY_CANCEL = "user/exchgoodlist/cancel";
    public static final String SHOP_BUY_ORDER = "user/usr/exch/mybuy";
    public static final String SHOP_BUY_GET = "user/exch/card/get";
    public static final String SHOP_BUY_PHONE_RECHARGE = "user/exch/vgood/recharge";
    public static final String SHOP_LOGISTIC = "user/logistic/checklogistics";


    //    兑换充值
    public static final String EXCHANGE_CARD_RECORD = "user/usr/freeca/list";            //兑换列表
    public static final String EXCHANGE_CARD_QUERY = "user/usr/freeca/querycardstate";            //兑换查询
    public static final String EXCHANGE_CARD_RECHARGE = "user/usr/freeca/recharge";              //发起兑换
    public static final String EXCHANGE_CARD_SEARCH = "user/personal/getusername";         //查询玩家ID信息
    public static final String EXCHANGE_COIN_2_BEAN = "user/personal/moneyswopbeans";         //金币兑换贝壳

//    大乐透

    public static final String JOY_16_HOME_TOP = "enjoy/joy/new/issueinfo";                  //最新期
    public static final String JOY_16_HOME_LIST = "enjoy/joy/issueinfo/awarded";              //前期记录
    public static final String JOY_16_HOME = "enjoy/app/joy/index";                          //游戏页-大奖走势
    public static final String JOY_16_RECORD_HOME = "enjoy/app/joy/record/index";            //游戏记录-玩家下注
    public static final String JOY_16_ODDS = "enjoy/app/joy/current/odds";                   //下注当前赔率
    public static final String JOY_16_BETING = "enjoy/joy/betting";                          //游戏下注
    public static final String JOY_16_LAST_PERIOD = "enjoy/app/joy/pastissue";                  //上期期号
    public static final String JOY_16_RESULT = "enjoy/app/joy/issue";                            //彩果

    /**
     * The five template paths form a set of query, add, modify, list and remove under
     * enjoy/joy/template.
     */
    public static final String JOY_16_TEMLATE_QUERY = "enjoy/joy/template/info";                    //指定模板查询详情
    public static final String JOY_16_TEMLATE_ADD = "enjoy/joy/template/set";                    //新增模板
    public static final String JOY_16_TEMLATE_MODIFY = "enjoy/joy/template/modify";                    //修改模板
    public static final String JOY_16_TEMLATE_LIST = "enjoy/joy/template/list";                    //查询模板列表
    public static final String JOY_16_TEMLATE_REMOVE = "enjoy/joy/template/remove";                    //根据id移除模板

    //    大乐透托管

    public static final String JOY_16_AUTO_HOME = "enjoy/joy/auto/index";                    //大乐透首页数据集合
    public static final String JOY_16_AUTO_UPLOAD = "enjoy/joy/auto/betting";                    //大乐透托管下注
    public static final String JOY_16_AUTO_STOP = "enjoy/joy/stop/betting";                    //大乐透停止下注
    public static final String JOY_16_RECORD_LIST = "enjoy/joy/record";                    //大乐透游戏记录

    /**
     * The rules page is built on HttpWebUrlHead. The chart on the next line is a complete literal
     * on a separate host with its own query string.
     */
    public static final String H5_HAPPY_16_RULER = HttpWebUrlHead+"amusement/happy16Rules";
    public static final String H5_HAPPY_16_CHART = "http://luck.appsite.example/Recreation/Happy16Chart.aspx?Flag=1";

//    幸运二十八

    public static final String LUCK_28_HOME_TOP = "enjoy/luck/new/issueinfo";                  //最新期
    public static final String LUCK_28_HOME_LIST = "enjoy/luck/issueinfo/awarded";              //前期记录
    public static final String LUCK_28_HOME = "enjoy/app/luck/index";                          //游戏页-大奖走势
    public static final String LUCK_28_RECORD_HOME = "enjoy/app/luck/record/index";            //游戏记录-玩家下注
    public static final String LUCK_28_ODDS = "enjoy/app/luck/current/odds";                   //下注当前赔率
    public static final String LUCK_28_BETING = "enjoy/luck/betting";                          //游戏下注
    public static final String LUCK_28_LAST_PERIOD = "enjoy/app/luck/pastissue";                  //上期期号
    public static final String LUCK_28_RESULT = "enjoy/app/luck/issue";                            //彩果

    public static final String LUCK_28_TEMLATE_QUERY = "enjoy/luck/template/info";                    //指定模板查询详情
    public static final String LUCK_28_TEMLATE_ADD = "enjoy/luck/template/set";                    //新增模板
    public static final String LUCK_28_TEMLATE_MODIFY = "enjoy/luck/template/modify";                    //修改模板
    public static final String LUCK_28_TEMLATE_LIST = "enjoy/luck/template/list";                    //查询模板列表
    public static final String LUCK_28_TEMLATE_REMOVE = "enjoy/luck/template/remove";                    //根据id移除模板


    /**
     * Auto-play paths for this family, following the same auto/index, auto/betting and
     * stop/betting pattern.
     */
    public static final String LUCK_28_AUTO_HOME = "enjoy/luck/auto/index";                    //托管首页数据集合
    public static final String LUCK_28_AUTO_UPLOAD = "enjoy/luck/auto/betting";                    //托管下注
    public static final String LUCK_28_AUTO_STOP = "enjoy/luck/stop/betting";                    //停止下注
    public static final String LUCK_28_RECORD_LIST = "enjoy/luck/record";                    //游戏记录

    /**
     * The rules route is amusement/luck28Rules; the chart below is a fixed literal not derived
     * from any base.
     */
    public static final String H5_LUCK_28_RULER = HttpWebUrlHead+"amusement/luck28Rules";
    public static final String H5_LUCK_28_CHART = "http://luck.appsite.example/Recreation/Luck28Chart.aspx?Flag=1";

//    极速28

    public static final String SPEED_28_HOME_TOP = "enjoy/fast/new/issueinfo";                  //最新期
    public static final String SPEED_28_HOME_LIST = "enjoy/fast/issueinfo/awarded";              //前期记录
    public static final String SPEED_28_HOME = "enjoy/app/fast/index";                          //游戏页-大奖走势
    public static final String SPEED_28_RECORD_HOME = "enjoy/app/fast/record/index";            //游戏记录-玩家下注
    public static final String SPEED_28_ODDS = "enjoy/app/fast/current/odds";                   //下注当前赔率
    public static final String SPEED_28_BETING = "enjoy/fast/betting";                          //游戏下注
    public static final String SPEED_28_LAST_PERIOD = "enjoy/app/fast/pastissue";                  //上期期号
    public static final String SPEED_28_RESULT = "enjoy/app/fast/issue";                            //彩果

    public static final String SPEED_28_TEMLATE_QUERY = "enjoy/fast/template/info";                    //指定模板查询详情
    public static final String SPEED_28_TEMLATE_ADD = "enjoy/fast/template/set";                    //新增模板
    public static final String SPEED_28_TEMLATE_MODIFY = "enjoy/fast/template/modify";                    //修改模板
    public static final String SPEED_28_TEMLATE_LIST = "enjoy/fast/template/list";                    //查询模板列表
    public static final String SPEED_28_TEMLATE_REMOVE = "enjoy/fast/template/remove";                    //根据id移除模板


    /**
     * Auto-play paths with the fast segment, matching the JOY_16 pattern.
     */
    public static final String SPEED_28_AUTO_HOME = "enjoy/fast/auto/index";                    //托管首页数据集合
    public static final String SPEED_28_AUTO_UPLOAD = "enjoy/fast/auto/betting";                    //托管下注
    public static final String SPEED_28_AUTO_STOP = "enjoy/fast/stop/betting";                    //停止下注
    public static final String SPEED_28_RECORD_LIST = "enjoy/fast/record";                    //游戏记录

    /**
     * Built on HttpWebUrlHead with the route amusement/speed28Rules; the chart on the next line is
     * a separate full literal.
     */
    public static final String H5_SPPEED_28_RULER =HttpWebUrlHead+ "amusement/speed28Rules";
    public static final String H5_SPPEED_28_CHART = "http://luck.appsite.example/Recreation/Bet28Chart.aspx?Flag=1";

//    加拿大28

    public static final String CANADA_28_HOME_TOP = "enjoy/cana/new/issueinfo";                  //最新期
    public static final String CANADA_28_HOME_LIST = "enjoy/cana/issueinfo/awarded";              //前期记录
    public static final String CANADA_28_HOME = "enjoy/app/cana/index";                          //游戏页-大奖走势
    public static final String CANADA_28_RECORD_HOME = "enjoy/app/cana/record/index";            //游戏记录-玩家下注
    public static final String CANADA_28_ODDS = "enjoy/app/cana/current/odds";                   //下注当前赔率
    public static final String CANADA_28_BETING = "enjoy/cana/betting";                          //游戏下注
    public static final String CANADA_28_LAST_PERIOD = "enjoy/app/cana/pastissue";                  //上期期号
    public static final String CANADA_28_RESULT = "enjoy/app/cana/issue";                            //彩果

    public static final String CANADA_28_TEMLATE_QUERY = "enjoy/cana/template/info";                    //指定模板查询详情
    public static final String CANADA_28_TEMLATE_ADD = "enjoy/cana/template/set";                    //新增模板
    public static final String CANADA_28_TEMLATE_MODIFY = "enjoy/cana/template/modify";                    //修改模板
    public static final String CANADA_28_TEMLATE_LIST = "enjoy/cana/template/list";                    //查询模板列表
    public static final String CANADA_28_TEMLATE_REMOVE = "enjoy/cana/template/remove";                    //根据id移除模板


    /**
     * Auto-play paths with the cana segment.
     */
    public static final String CANADA_28_AUTO_HOME = "enjoy/cana/auto/index";                    //加拿大28托管首页数据集合
    public static final String CANADA_28_AUTO_UPLOAD = "enjoy/cana/auto/betting";                    //加拿大28托管下注
    public static final String CANADA_28_AUTO_STOP = "enjoy/cana/stop/betting";                    //加拿大28停止下注
    public static final String CANADA_28_RECORD_LIST = "enjoy/cana/record";                    //加拿大28游戏记录

    /**
     * The rules route is amusement/canada28Rules on HttpWebUrlHead.
     */
    public static final String H5_CANADA_28_RULER =HttpWebUrlHead + "amusement/canada28Rules";

//    SGP28

    public static final String SGP_28_HOME_TOP = "enjoy/sgp/new/issueinfo";                  //最新期
    public static final String SGP_28_HOME_LIST = "enjoy/sgp/issueinfo/awarded";              //前期记录
    public static final String SGP_28_HOME = "enjoy/app/sgp/index";                          //游戏页-大奖走势
    public static final String SGP_28_RECORD_HOME = "enjoy/app/sgp/record/index";            //游戏记录-玩家下注
    public static final String SGP_28_ODDS = "enjoy/app/sgp/current/odds";                   //下注当前赔率
    public static final String SGP_28_BETING = "enjoy/sgp/betting";                          //游戏下注
    public static final String SGP_28_LAST_PERIOD = "enjoy/app/sgp/pastissue";                  //上期期号
    public static final String SGP_28_RESULT = "enjoy/app/sgp/issue";                            //彩果

    public static final String SGP_28_TEMLATE_QUERY = "enjoy/sgp/template/info";                    //指定模板查询详情
    public static final String SGP_28_TEMLATE_ADD = "enjoy/sgp/template/set";                    //新增模板
    public static final String SGP_28_TEMLATE_MODIFY = "enjoy/sgp/template/modify";                    //修改模板
    public static final String SGP_28_TEMLATE_LIST = "enjoy/sgp/template/list";                    //查询模板列表
    public static final String SGP_28_TEMLATE_REMOVE = "enjoy/sgp/template/remove";                    //根据id移除模板


    /**
     * Auto-play paths with the sgp segment, completing the same set as the other four families.
     */
    public static final String SGP_28_AUTO_HOME = "enjoy/sgp/auto/index";                    //SGP28托管首页数据集合
    public static final String SGP_28_AUTO_UPLOAD = "enjoy/sgp/auto/betting";                    //SGP28托管下注
    public static final String SGP_28_AUTO_STOP = "enjoy/sgp/stop/betting";                    //SGP28托管停止下注
    public static final String SGP_28_RECORD_LIST = "enjoy/sgp/record";                    //SGP28游戏记录

    /**
     * The rules route is amusement/sgp28Rules on HttpWebUrlHead.
     */
    public static final String H5_SGP_28_RULER =HttpWebUrlHead + "amusement/sgp28Rules";
}
