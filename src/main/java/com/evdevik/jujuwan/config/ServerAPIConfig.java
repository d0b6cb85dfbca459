/*
 * Holds the server endpoint strings the app requests; nothing here sends a request, it only builds
 * URLs. A few base addresses come first, and almost every later constant is one base joined to a
 * relative path, so the base picks host and prefix. MainUrl carries account, SMS, VIP and the
 * guessing-game endpoints. MainUrl2 carries the packet, mall and Easemob pages, MainUrl2Two the
 * task, sign-in, withdrawal, address and goods endpoints, and MainUrl3 the chart and calendar
 * pages. The game endpoints come in parallel sets keyed by the Thirty_Six, Lucky_Sixteen,
 * Lucky_Twenty_Eight and Speed_Twenty_Eight prefixes.
 */
package com.evdevik.jujuwan.config;

/**
 * Only static fields, read through the class name. The static final fields built from literals are
 * compile-time constants that javac copies into each class that reads them, so editing one means
 * recompiling those classes too, not only this one.
 */
public class ServerAPIConfig {

    /**
     * This field and the next three are not final, so any code can reassign them at runtime. They
     * are full literal URLs, not base plus path, so no base constant feeds into them and a
     * reassignment reaches only readers of that field.
     */
    public static String QUERY_APP_VERSION = "http://gate.site-b.example/api/user/public/latest/version";

    /**
     * Ends with a slash, so text joined onto it becomes a new final path segment. Its host is
     * written out rather than built from MainUrlTwo, so changing that base leaves this URL
     * unchanged.
     */
    public static String Get_HomeBanner = "http://gate.site-b.example/api/base/public/banner/";

    /**
     * Uses the same host string as MainUrl2 but spells it out, so editing MainUrl2 does not move
     * this page.
     */
    public static String Get_HomeRecommend = "http://ap.site-a.example/Home/Recommend.aspx";

    /**
     * Its path repeats the cooper/public/api/app prefix that the task constants build from
     * MainUrl2Two. It is a separate literal, so it has to be edited on its own.
     */
    public static String Get_PlaceHolder = "http://gate.site-b.example/api/cooper/public/api/app/hottask";

    /**
     * Root of every MainUrl-based constant below; for example Do_Logout is this value followed by
     * logout. The trailing slash makes each join valid, and without it every path would be glued
     * onto the host name.
     */
    public static final String MainUrl = "http://m.site-a.example/";//最外层的地址

    /**
     * Root of the packet, duiba mall, Easemob and full-main endpoints. Many of those derived paths
     * end with a slash, so a value appended to them starts a new segment.
     */
    public static final String MainUrl2 = "http://ap.site-a.example/";//最外层的地址

    /**
     * Root of the Recreation chart pages and the getFullBackMonthList query. The calendar constant
     * built from it ends with a question mark, so whatever is appended to it is read as the query
     * string.
     */
    public static final String MainUrl3 = "https://www.site-b.example/";//最外层的地址

    /**
     * This base and the next two hold the same string, yet each is a separate constant. Editing
     * one changes only the constants built on it, so the derived URLs would then point to
     * different places.
     */
    public static final String MainUrlTwo = "http://gate.site-b.example/api/";//最外层的地址

    public static final String MainUrl3Two = "http://gate.site-b.example/api/";//最外层的地址

    /**
     * Base for the withdrawal, sign-in, address, goods, order and cooper task paths. Its value
     * already ends in the api/ segment, so derived paths such as user/withdraw/weixin begin at the
     * service name.
     */
    public static final String MainUrl2Two = "http://gate.site-b.example/api/";//最外层的地址

    /**
     * Holds the same string as MainUrl3 minus the trailing slash. A path joined to it must bring
     * its own leading slash, or it would run straight into the host name.
     */
    public static final String ImgUrl = "https://www.site-b.example";

    //第一个登陆的接口
    public static final String Do_Login = "login";

    //注册接口
    public static final String Do_Register = MainUrl + "regin";

    //发送短信验证码
    public static final String Get_SMSCode = MainUrl + "sverification/";

    //发送短信验证码_多功能
    public static final String Get_SMSCode_Universal = MainUrl + "smsVerification/";
    //验证短信验证码正确与否
    public static final String Do_Verfy_SMS_Code = MainUrl + "verifyCode/";


    //退出登录
    public static final String Do_Logout = MainUrl + "logout";


    //获取会员信息
    public static final String Get_User_VIP_Info = MainUrl + "vipIndex/";

    //开通会员
    public static final String Do_Buy_VIP = MainUrl + "buyVip/";

    //提交兑换码
    public static final String Do_ExchangeFreeca = MainUrl + "exchangecard";

    //获取红包列表
    public static final String Get_FreecardList = MainUrl + "freecardlist?pageNum=";

    //赚钱得京豆
    public static final String DO_ObtainBeans = MainUrl2 + "app/full/pick/";

    //首页获取滑动信息
    public static final String Get_RecordData = MainUrl2 + "app/full/main/";

    //自动赚钱，领奖
    public static final String Get_Reward = MainUrl2Two + "cooper/api/appgame/useronekeycollec";

    //绑定支付宝账号
    public static final String Do_Bind_Alipay = MainUrl + "bindZfb";

    //获取最新聊天室信息
    public static final String Get_RedPackt_Switch_Chat_Room = MainUrl2 + "app/packet/retry/";

    //获取聊天室地址
    public static final String Get_RedPackt_Type = MainUrl2 + "app/packet/Allarea/";

    //进入聊天室获取信息
    public static final String Get_RedPackt_Enter_Chat_Room = MainUrl2 + "app/packet/join/";


    //注册环信
    public static final String Get_Register_EaseMob = MainUrl2 + "Easemob";


    //修改登陆密码
    public static final String Do_Update_PSW = MainUrl + "updatePassword/";

    //修改个人资料
    public static final String Do_Update_Nike_Name = MainUrl + "updateNickname/";

    //获取用户个人信息
    public static final String Get_CurrentUserInfo = MainUrl + "read/current";


    /**
     * 以下是金融相关
     **/

    //登陆金融提供的手机验证码  findapiFinanceVoice
    public static final String Get_FinancingSMSCode = MainUrl + "getFinanceVoice?userid=";

    //验证金融密码
    public static final String Do_Verify_Financing_Password = MainUrl + "verifyFinancePwd/";

    //修改金融密码
    public static final String Do_MOdify_Financing_PSW = MainUrl + "updateFinance";


    /**
     * 以下是红包相关
     **/

    //获取自动任务
    public static final String Get_Auto_Task = MainUrl2Two + "cooper/api/app/autotask";

    //移动端点击后上传后台服务器，返回前景展示信息
    public static final String Get_Handle_Task = MainUrl2Two + "cooper/api/app/handtask";

    //上传用户联系方式
    public static final String Do_Handle_Upload_UserInfo = MainUrl2Two + "cooper/api/app/submitinfo";

    //绑定第三方账号
    public static final String Do_Bind_Task_Account = MainUrl2Two + "cooper/api/app/bindaccount";

    //线下任务预览
    public static final String Get_Offline_Preview = MainUrl2Two + "cooper/api/app/tasknotice";

    //线上预览
    public static final String Get_Online_Preview = MainUrl2Two + "cooper/api/app/tasknotice";

    //任务详情
    public static final String Get_Task_Detail_Sign_In = MainUrl2Two + "cooper/public/api/app/taskdetail";

    //任务详情线下
    public static final String Get_Task_Detail_Sign_Out = MainUrl2Two + "cooper/public/api/app/taskdetail";

    //每日签到信息
    public static final String DAY_SIGN_CONFIGS = MainUrl2Two + "user/sign/configs";

    //获取签到收益
    public static final String DAY_SIGN_WAGE = MainUrl2Two + "user/sign/dailywage";

    //获取应用列表
    public static final String Get_Task_Main = MainUrl2Two + "cooper/public/api/app/taskpage/";

    //获取当前红包
    public static final String Get_RedPacket_Start = MainUrl2 + "app/packet/open/";

    //线下抢红包
    public static final String Get_RedPacket_Open = MainUrl2 + "app/packet/pickone/";

    //退出房间
    public static final String Get_RedPacket_Exit = MainUrl2 + "app/packet/exit/";

    //主页滚动条
    public static final String Get_RedPacket_Home_Record = MainUrl2 + "app/packet/main/list";

    //个人中心得到的条目
    public static final String Get_RedPacket_Person_Record_Get = MainUrl2 + "app/packet/";

    //个人中心红包详情
    public static final String Get_RedPacket_Record_Detail = MainUrl2 + "app/packet/packet/view";

    //个人中心发出的红包
    public static final String Get_RedPacket_Person_Record_Send = MainUrl2 + "app/packetput/";


    /**
     * 以下是商品相关
     **/
    //商城地址
    public static final String Get_Mall = MainUrl2 + "app/duiba/mall/";

    //获取兑换地址URL
    public static final String Get_Alipay_Withdraw_Deposit = MainUrl2 + "app/duiba/zhifubao/";


    //是否首次提现
    public static final String Get_WithDrawRecordIsFirst = MainUrl2Two + "user/withdraw/isfirst";

    //提现---微信
    public static final String Do_WX_Withdraw_Deposit = MainUrl2Two + "user/withdraw/weixin";

    //提现---获取当前绑定的微信二维码
    public static final String Get_WX_Focus = MainUrl2Two + "user/withdraw/bindwx";

    //提现---获取应用宝二维码
    public static final String Get_WX_Withdraw_Deposit_QRCode = MainUrl2Two + "user/withdraw/getqrcode";

    //提现支付宝
    public static final String Do_WithDraw = MainUrl2Two + "user/withdraw/zhifubao";

    //提现记录
    public static final String Get_WithDrawRecord = MainUrl2Two + "user/withdraw/applyrecord";

    //提现记录 提现总额
    public static final String Get_WithDrawRecordMoney = MainUrl2Two + "user/withdraw/totalsum";

    //商品列表
    public static final String Get_Mall_List = MainUrl2Two + "user/public/exch/good/list";

    //我可以兑换的商品
    public static final String Get_Mall_List_My = MainUrl2Two + "user/exch/good/canexchange";


    //商品详情
    public static final String Get_Mall_Detail = MainUrl2Two + "user/public/exch/good/detail";

    //获取京豆兑换卡
    public static final String Do_Order_Get_Card = MainUrl2Two + "user/exch/card/get";

    //兑换虚拟商品
    public static final String Do_Mall_Order_Detail_OF = MainUrl2Two + "exch/vgood/recharge";

    //添加地址
    public static final String Do_AddAddress = MainUrl2Two + "user/addr/addsigneeaddr";

    //删除地址
    public static final String Do_DeleteAddress = MainUrl2Two + "user/addr/delsigneeaddr";

    //获取地址列表
    public static final String Get_GoodsAddress = MainUrl2Two + "user/addr/signeeaddrlist";

    //修改地址
    public static final String Do_UpdateAddress = MainUrl2Two + "user/addr/updsigneeaddr";

    //兑换实物商品
    public static final String Do_Mall_Order_Detail = MainUrl2Two + "user/exch/good/buy";

    //现金兑换京豆

    public static final String Do_Exchange_To_Bean = MainUrl2Two + "user/personal/moneyswopbeans";

    //修改默认地址
    public static final String Do_DeaufaltAddress = MainUrl2Two + "user/addr/setdefsigneeaddr";

    //首页 banner左下角Marquee
    public static final String Get_Mall_Home_Marquee = MainUrl2Two + "user/public/exch/lottery/lotterygoing?flag=1";

    //首页 banner左下角 右上角商品
    public static final String Get_Mall_Home_Goods = MainUrl2Two + "user/public/exch/good/type";

    //我的兑换订单

    public static final String Get_Order_List = MainUrl2Two + "user/usr/exch/mybuy";

    //查询物流
    public static final String Get_Order_Logistics = MainUrl2Two + "user/logistic/checklogistics";


    //京豆换话费套餐
    public static final String Do_Freeca_Exchange = MainUrl2Two + "user/usr/freeca/recharge";


    //查询限时福利
    public static final String Get_CalendarData = MainUrl3 + "ashx/fullback/getFullBackMonthList.ashx?";


    //赚钱第一个页面数据
    public static final String Get_Thirty_Six = MainUrl + "getHappy36Guesslist/";

    //赚钱第二个页面脉冲数据
    public static final String Get_Lucky_Sixteen = MainUrl + "getLuck16Guesslist/";

    //脉冲投注号码列表
    public static final String Do_Lucky_16 = MainUrl + "getLuck16Guesslist/";

    //赚钱第三个页面速投数据
    public static final String Get_Lucky_Twenty_Eight = MainUrl + "new/getGuesslist/";

    //狮王榜网址
    public static final String Do_Lucky_Twenty_Eight_Chart = MainUrl3 + "Recreation/Luck28Chart.aspx?Flag=1 ";

    //脉冲紫霸榜网址
    public static final String Do_Lucky_Sixteen_Chart = MainUrl3 + "Recreation/Happy16Chart.aspx?Flag=1 ";

    //速投王者榜网址
    public static final String Do_Speed_Twenty_Eight_Chart = MainUrl3 + "Recreation/Bet28Chart.aspx?Flag=1 ";

    //速投页面网址
    public static final String Do_Speed_Twenty_Eight = MainUrl + "#/guss/gather?userId=";

    //幸运28盈上榜网址
    public static final String Do_Lucky_Lucky_Twenty_Eight = MainUrl + "#/guss/luck?userId=";

    //脉冲神抄榜网址
    public static final String Do_Thirty_Six_Chart = MainUrl3 + "Recreation/Happy36Chart.aspx?Flag=1 ";

    //上一期开奖查看
    public static final String Get_Thirty_Six_Last_Period = MainUrl + "happy36WithPrevious/";

    /**
     * Unlike the other three Last_Period paths, this one has no game prefix. Several Lucky_Sixteen
     * paths use the same unprefixed form (betRecordAccNumber, betRecordAccDate, getMyGainorloss,
     * getBetResultAndOpenTime), so the game cannot be read back from the path.
     */
    public static final String Get_Lucky_Sixteen_Last_Period = MainUrl + "withPrevious/";

    /**
     * Lucky_Twenty_Eight paths use luck28 or Luck28 as their prefix. All four Last_Period values
     * end with a slash, so each joins one more segment.
     */
    public static final String Get_Lucky_Twenty_Eight_Last_Period = MainUrl + "luck28WithPrevious/";

    /**
     * The rec prefix marks Speed_Twenty_Eight paths throughout this class, for example
     * rec28betRecordAccNumber and getRecCathectic.
     */
    public static final String Get_Speed_Twenty_Eight_Last_Period = MainUrl + "rec28WithPrevious/";


    //个人未结算列表
    public static final String Do_Thirty_Six_My_Bet_Record_Issure = MainUrl + "happy36betRecordAccNumber/";
    /**
     * Each AccNumber path here differs from its twin in the AccDate set below only in that suffix.
     */
    public static final String Do_Lucky_Sixteen_My_Bet_Record_Issure = MainUrl + "betRecordAccNumber/";
    public static final String Do_Lucky_Twenty_Eight_My_Bet_Record_Issure = MainUrl + "luck28betRecordAccNumber/";

    public static final String Do_Speed_Twenty_Eight_My_Bet_Record_Issure = MainUrl + "rec28betRecordAccNumber/";


    //个人未结算列表
    public static final String Do_Thirty_Six_My_Bet_Record_Day = MainUrl + "happy36betRecordAccDate/";
    /**
     * Same four games and prefixes as the AccNumber set above, with the AccDate ending, so a
     * caller switches list mode by picking the matching constant from the other set.
     */
    public static final String Do_Lucky_Sixteen_My_Bet_Record_Day = MainUrl + "betRecordAccDate/";
    public static final String Do_Lucky_Twenty_Eight_My_Bet_Record_Day = MainUrl + "luck28betRecordAccDate/";

    public static final String Do_Speed_Twenty_Eight_My_Bet_Record_Day = MainUrl + "rec28betRecordAccDate/";

    //个人已结算列表
    public static final String Get_Thirty_Six_Bet_Record = MainUrl + "getHappy36Cathectic/";
    public static final String Get_Lucky_Sixteen_Bet_Record = MainUrl + "getLuck16Cathectic/";
    /**
     * Has no game prefix, unlike the Happy36, Luck16 and Rec forms beside it. The Cathectic stem
     * returns in saveCathectic, the Lucky_Twenty_Eight upload path.
     */
    public static final String Get_Lucky_Twenty_Eight_Bet_Record = MainUrl + "getCathectic/";
    public static final String Get_Speed_Twenty_Eight_Bet_Record = MainUrl + "getRecCathectic/";

    //个人赚钱结果详情
    public static final String Do_Thirty_Six_Lottery_Detail = MainUrl + "getHappy36betDetail/";
    public static final String Do_Lucky_Sixteen_Lottery_Detail = MainUrl + "getLuck16betDetail/";
    public static final String Do_Lucky_Twenty_Eight_Lottery_Detail = MainUrl + "/new/getcurrentluckbet/";
    /**
     * Both the Lucky_Twenty_Eight and Speed_Twenty_Eight detail paths sit under new/, while the
     * other two games use top-level paths.
     */
    public static final String Do_Speed_Twenty_Eight_Lottery_Detail = MainUrl + "new/getreccurrentrecbet/";

    //盈亏榜
    public static final String Do_Lucky_Twenty_Eight_Wax_And_Wane = MainUrl + "getLuck28MyGainorloss/";
    /**
     * All four gain-or-loss paths share the MyGainorloss stem, and only the Lucky_Sixteen one has
     * no game prefix.
     */
    public static final String Do_Lucky_Sixteen_Wax_And_Wane = MainUrl + "getMyGainorloss/";

    public static final String Do_Thirty_Six_Wax_And_Wane = MainUrl + "getHappy36MyGainorloss/";
    public static final String Do_Speed_Twenty_Eight_Wax_And_Wane = MainUrl + "getRec28MyGainorloss/";

    //竞猜记录榜
    public static final String Do_Thirty_Six_Top_List = MainUrl + "getCattlePeopleList";
    /**
     * Holds exactly the same string as Do_Thirty_Six_Top_List, so both games request one URL. It
     * has no trailing slash, so anything appended joins the last segment instead of starting a new
     * one.
     */
    public static final String Do_Lucky_Sixteen_Top_List = MainUrl + "getCattlePeopleList";

    //中奖榜
    public static final String Do_Thirty_Six_Lottery_List = MainUrl + "getHappy36betiWnnerRank/";
    public static final String Do_Lucky_Sixteen_Lottery_List = MainUrl + "getLuck16betiWnnerRank/";
    /**
     * Spelled betWnnerRank here and in the Speed_Twenty_Eight line, while the first two use
     * betiWnnerRank. The spelling is literal path text, so it must stay character for character.
     */
    public static final String Do_Lucky_Twenty_Eight_Lottery_List = MainUrl + "getLuck28betWnnerRank/";
    public static final String Do_Speed_Twenty_Eight_Lottery_List = MainUrl + "getRec28betWnnerRank/";

    //脉冲28自定义模板列表
    public static final String Get_Thirty_Six_Custom_Pattern_List = MainUrl + "getHappy36TempletList/";

    public static final String Get_Lucky_Sixteen_Custom_Pattern_List = MainUrl + "getLuck16TempletList/";

    /**
     * The Lucky_Twenty_Eight and Speed_Twenty_Eight template list and detail paths sit under new/
     * with lowercase names. The other two games use camel-case Templet paths at the top level.
     */
    public static final String Get_Lucky_Twenty_Eight_Custom_Pattern_List = MainUrl + "new/gettemplet/";

    public static final String Get_Speed_Twenty_Eight_Custom_Pattern_List = MainUrl + "new/getrectemplet/";

    //脉冲28 自定义模板详情
    public static final String Get_Thirty_Six_Custom_Pattern_Detail = MainUrl + "getHappy36TempletDetail/";
    public static final String Get_Lucky_Sixteen_Custom_Pattern_Detail = MainUrl + "getLuck16TempletDetail/";
    public static final String Get_Lucky_Twenty_Eight_Custom_Pattern_Detail = MainUrl + "new/getonetemplet/";

    public static final String Get_Speed_Twenty_Eight_Custom_Pattern_Detail = MainUrl + "new/getreconetemplet/";

    //脉冲28 删除自定义模板
    public static final String Do_Thirty_Six_Custom_Pattern_Delete = MainUrl + "deleteHappy36Templet/";
    public static final String Do_Lucky_Sixteen_Custom_Pattern_Delete = MainUrl + "deleteLuck16Templet/";
    /**
     * The Lucky_Twenty_Eight and Speed_Twenty_Eight delete and add paths drop the new/ segment
     * that their list and detail paths use. As a result, one game's template operations do not
     * share a single prefix.
     */
    public static final String Do_Lucky_Twenty_Eight_Custom_Pattern_Delete = MainUrl + "deleteonetemplet/";

    public static final String Do_Speed_Twenty_Eight_Custom_Pattern_Delete = MainUrl + "deletereconetemplet/";

    //脉冲28 新增自定义模板
    public static final String Do_Thirty_Six_Custom_Pattern_Add = MainUrl + "saveHappy36Templet/";

    public static final String Do_Lucky_Sixteen_Custom_Pattern_Add = MainUrl + "saveLuck16Templet/";
    /**
     * savetemplet and saverectemplet follow the rec rule for Speed_Twenty_Eight, while the
     * Thirty_Six and Lucky_Sixteen save paths embed Happy36 and Luck16.
     */
    public static final String Do_Lucky_Twenty_Eight_Custom_Pattern_Add = MainUrl + "savetemplet/";

    public static final String Do_Speed_Twenty_Eight_Custom_Pattern_Add = MainUrl + "saverectemplet/";

    //上传脉冲选择号码
    public static final String Do_Thirty_Six_Bet_Upload = MainUrl + "saveHappy36Cathectic/";

    //获取脉冲上期开奖结果
    public static final String Do_Thirty_Six_Bet_Result = MainUrl + "getHappy36BetResultAndOpenTime/";

    //脉冲开始自动赚钱
    public static final String Do_Thirty_Six_Auto_Bet_Start = MainUrl + "saveHappy36Automatic/";

    //脉冲停止自动赚钱
    public static final String Do_Thirty_Six_Auto_Bet_Stop = MainUrl + "stopHappy36Automatic/";

    //脉冲获取自动赚钱值
    public static final String Get_Thirty_Six_Auto_Bet = MainUrl + "getHappy36AutomaticCathectic/";

    //速投获取的投注号码
    public static final String Get_Speed_Twenty_Eight = MainUrl + "new/getRecGuesslist/";

    //自动赚钱保存
    public static final String Do_Speed_Twenty_Eight_Auto_Bet_Start = MainUrl + "saveRecAutomatic/";

    //自动赚钱停止
    public static final String Do_Speed_Twenty_Eight_Auto_Bet_Stop = MainUrl + "updateRecAutomatic/";

    //自动赚钱获取
    public static final String Get_Speed_Twenty_Eight_Auto_Bet = MainUrl + "getRecAutomaticCathectic/";

    //幸运28自动赚钱停止
    public static final String Do_Lucky_Twenty_Eight_Auto_Bet_Stop = MainUrl + "updateAutomatic/";

    //幸运28自动赚钱获取
    public static final String Get_Lucky_Twenty_Eight_Auto_Bet = MainUrl + "getAutomaticCathectic/";

    //幸运自动赚钱保存
    public static final String Do_Lucky_Twenty_Eight_Auto_Bet_Start = MainUrl + "saveAutomatic/";

    //幸运28上传投注号码
    public static final String Do_Lucky_Twenty_Eight_Bet_Upload = MainUrl + "saveCathectic/";

    //幸运28获取上期开奖结果
    public static final String Do_Lucky_Twenty_Eight_Bet_Result = MainUrl + "getLuck28BetResultAndOpenTime/";

    //速投上传投注号码
    public static final String Do_Speed_Twenty_Eight_Bet_Upload = MainUrl + "saveRecCathectic/";

    //速投自动赚钱获取上期开奖结果
    public static final String Do_Speed_Twenty_Eight_Bet_Result = MainUrl + "getRec28BetResultAndOpenTime/";

    //上传脉冲127选号码
    public static final String Do_Lucky_Sixteen_Bet_Upload = MainUrl + "saveLuck16Cathectic/";

    //获取脉冲127上期开奖
    public static final String Do_Lucky_Sixteen_Bet_Result = MainUrl + "getBetResultAndOpenTime/";

    //脉冲127自动赚钱开始
    public static final String Do_Lucky_Sixteen_Auto_Bet_Start = MainUrl + "saveLuck16Automatic/";

    //脉冲127自动赚钱关闭
    public static final String Do_Lucky_Sixteen_Auto_Bet_Stop = MainUrl + "stopLuck16Automatic/";

    //脉冲127自动赚钱获取上期赚钱值
    public static final String Get_Lucky_Sixteen_Auto_Bet = MainUrl + "getLuck16AutomaticCathectic/";

}
