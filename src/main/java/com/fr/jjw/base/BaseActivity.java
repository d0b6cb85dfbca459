/*
 * Base screen class that the app's activities extend to share lifecycle hooks, networking and UI
 * helpers. onCreate may relaunch MainActivity depending on AppStatusManager's status, then fills
 * the static application and SharedPreferences handles that the rest of the class reads and
 * writes. onResume and onPause report page timing to MobclickAgent, and onStop and onDestroy
 * cancel OkGo requests tagged with this activity. getCurrentUserInfo fetches the profile, filters
 * its httpCode through onCode, saves the fields to the shared preferences and then notifies
 * EventBus, the static RefreshUserInfoListener and the UpdataUserInfo hook. switchFragment shows
 * one fragment per container by hiding and showing, and registers the "FifthFragment" instance as
 * that listener.
 */
package com.fr.jjw.base;

import com.evdevik.jujuwan.base.BaseApplication;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.activity.MainActivity;
import com.fr.jjw.beans.CurrentUserInfo;
import com.fr.jjw.beans.MessageEvent;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.fr.jjw.view.TitleBarView;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import okhttp3.Call;
import okhttp3.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; every toast and system-service lookup below goes through it, so
     * helpers called before onCreate would see null.
     */
    protected Context context;

    /**
     * Runtime subclass's simple name, so log lines name the concrete screen rather than this base
     * class.
     */
    protected String tag = this.getClass().getSimpleName();

    /**
     * Static, so all activities share it; only the first onCreate that finds it null assigns it.
     */
    protected static BaseApplication app;

    /**
     * Static preference file named by ConfigInfo.USER_INFO, opened by the first onCreate and then
     * shared by all activities. It holds the login flag and the profile fields written by
     * getCurrentUserInfo and removed by clearCurrentUserInfo; isLogin and onCode dereference it,
     * so some activity's onCreate must have run first.
     */
    protected static SharedPreferences sp;

    /**
     * Fragment last made visible by switchFragment; compared by reference to skip repeat switches
     * and hidden by the next switch.
     */
    protected Fragment currentFragment;

    /**
     * Static, so a listener registered by one activity's switchFragment is also called after
     * profile fetches made from any other activity.
     */
    protected static RefreshUserInfoListener refreshUserInfoListener;


    /**
     * Class name of the activity that last reached onResume; it isn't cleared on pause.
     * startActivity(Class) and onCode(401) compare against it so the screen already on top is not
     * opened again.
     */
    public static String currentActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before context and sp are set, so protectApp must not rely on them; any other
        // status continues the normal setup.
        if(AppStatusManager.getInstance().getAppStatus() == -1){
            protectApp();
        }
        context = this;
        // Both static handles are filled only while null, so every later activity reuses the
        // objects obtained by the first one.
        if (app == null) app = (BaseApplication) getApplication();
        if (sp == null) sp = getSharedPreferences(ConfigInfo.USER_INFO, Activity.MODE_PRIVATE);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded before the analytics calls on every resume, so currentActivity tracks the
        // newest visible screen.
        currentActivity=this.getClass().getName();

        //友盟 统计activity,fragment生命周期
        if(!this.getClass().getSimpleName().equals("MainActivity"))
            MobclickAgent.onPageStart(this.getClass().getName());

        // MainActivity is matched by simple name and left out of page start/end reporting above,
        // but session timing through onResume still covers it.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        // The same MainActivity exclusion as in onResume keeps each onPageStart paired with an
        // onPageEnd for the same name.
        super.onPause();
        //友盟 统计activity,fragment生命周期
        if(!this.getClass().getSimpleName().equals("MainActivity"))
            MobclickAgent.onPageEnd(this.getClass().getName());

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Cancels the in-flight requests tagged with this activity, including the profile request
        // in getCurrentUserInfo; a screen coming back from stopped has to issue them again.
        OkGo.getInstance().cancelTag(this);

        super.onStop();
    }


    /**
     * Created lazily by initSystemBar and released in onDestroy.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onDestroy() {
        // Cancelling again covers any request tagged with this activity that started after onStop.
        OkGo.getInstance().cancelTag(this);

        // Any exception from the image-loader call is only logged, so the bar release and
        // super.onDestroy below still run.
        try {
            Picasso.with(context).with(this);
        } catch (Exception e) {
            LogUtils.log(tag,"enter exception");

        }


        //沉浸式状态栏
        if(mImmersionBar != null){
            // Released before super.onDestroy and nulled so a later initSystemBar would build a
            // fresh bar.
            mImmersionBar.destroy();
            mImmersionBar = null;
        }

        super.onDestroy();
    }

    //沉浸式状态栏
    public void initSystemBar(int statusbarColour) {
        // The first call creates and initialises the bar; later calls reuse it and only reapply
        // the settings below.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }

        // Each call reapplies window fitting, dark status-bar icons and the given colour, then
        // init() pushes them to the window.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(statusbarColour)
                .init();
    }


    /**
     * Returns null after showing the data-error toast when the text is not valid JSON, so callers
     * must check for null.
     */
    public JSONArray parseArray(String text){
        JSONArray jsonArray = null;
        try {
             jsonArray = JSON.parseArray(text);
        } catch (JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }

        return jsonArray;

    }

    /**
     * Same contract as parseArray: null plus a toast on malformed JSON.
     */
    public JSONObject parseObject(String text){
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(text);
        } catch (JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }

        return jsonObject;


    }

    /**
     * Typed variant used by getCurrentUserInfo; a malformed body yields null rather than an
     * exception.
     */
    public <T> T parseObject(String text, Class<T>clazz){
        T clz = null;
        try {
            clz = JSON.parseObject(text,clazz);
        } catch (JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }

        return clz;
    }



    /**
     * Local logout: drops the in-memory cookie string and removes every profile key, including
     * keys getCurrentUserInfo never writes such as account, password and cookie. Because the
     * isLogin key is removed, isLogin falls back to its default of false. commit() writes
     * synchronously, so reads right after the call already see the cleared file.
     */
    public void clearCurrentUserInfo() {
        //清空cookie
        ConfigInfo.cookieStr=null;

        SharedPreferences.Editor editor = sp.edit();
        //清空用户信息
        editor.remove("isLogin");
        editor.remove("account");
        editor.remove("password");
        editor.remove("imageUrl");
        editor.remove("leftBeans");
        editor.remove("leftMoney");
        editor.remove("id");
        editor.remove("phone");
        editor.remove("userName");
        editor.remove("vipLogo");
        editor.remove("row_id");
        editor.remove("cookie");
        editor.remove("loginName");
        editor.remove("registerTime");
        editor.remove("financePassword");
        editor.remove("alipayAccount");
        editor.remove("alipayName");
        editor.remove("experiencevalue");
        editor.remove("betPower");
        editor.remove("gradePower");
        editor.remove("easemobAccount");
        editor.commit();
    }


    // 初始化xRecyclerView（会设置layoutManager为线性展示）
    public void initXRecyclerView(XRecyclerView xRecyclerView) {
        // Vertical linear layout; callers still have to attach their own adapter and listeners.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
    }

    // XRecyclerView自动刷新
    public void autoRefreshXRecyclerView(XRecyclerView xRecyclerView) {
        // Starts the list's refresh from code, so callers can load data without waiting for a user
        // pull.
        xRecyclerView.refresh();
    }

    // 沉浸主题栏适配
    public void initSystembar(int color) {
        // Shorthand for the non-solid variant. This is a separate path from initSystemBar, which
        // uses ImmersionBar instead of a tint manager.
        initSystembar(color, false);
    }

    /**
     * Two independent version gates. On API 19 and up the status bar is made translucent and a
     * tint view of the given colour is drawn behind it. On API 23 and up, solid=true sets the
     * light-status-bar flag and false sets LAYOUT_STABLE. setSystemUiVisibility replaces the whole
     * flag set, so the two choices exclude each other.
     */
    public void initSystembar(int color, boolean solid) {
        //  如果sdk大于等于4.4,沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }

        //  如果sdk大于等于6.0,设置状态栏显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (solid) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 用户信息callBack
     */
    StringCallback userInfoCallBack;

    /**
     * 获取当前用户信息
     *
     */
    protected void getCurrentUserInfo(){
        // Lazy creation means repeated refreshes share one callback object instead of allocating a
        // new one per request.
        if(userInfoCallBack == null){
            userInfoCallBack = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    // The body is parsed once just to read httpCode. onCode returning true stops
                    // here, for example 401 sends the user to login. Only codes such as 200, which
                    // return false, reach the typed mapping below.
                    JSONObject jsonObject = JSON.parseObject(s);
                    if(onCode(jsonObject.getIntValue("httpCode"))) return;

                    CurrentUserInfo currentUserInfo = parseObject(s, CurrentUserInfo.class);
                    // Both early returns happen before any editor call, so a null parse or a
                    // profile missing its management or user part never leaves partial data in sp.
                    if(currentUserInfo == null) return;
                    if (currentUserInfo.getManagement() == null || currentUserInfo.getUser() == null) {
                        ToastUtils.show(context,"账号异常");
                        return;
                    }

                    SharedPreferences.Editor edit = sp.edit();

                    // The flag is written together with the fields below, so isLogin turns true
                    // only after a complete profile has been stored.
                    edit.putBoolean("isLogin", true);

                    edit.putString("imageUrl", currentUserInfo.getImageUrl());
                    edit.putLong("leftBeans", currentUserInfo.getManagement().getLeftbeans());
                    edit.putLong("leftMoney", currentUserInfo.getManagement().getLeftmoney());
                    edit.putLong("id", currentUserInfo.getUser().getId());
                    edit.putString("phone", currentUserInfo.getUser().getPhone());
                    edit.putString("userName", currentUserInfo.getUser().getUsername());
                    edit.putString("loginName", currentUserInfo.getUser().getLoginname());
                    edit.putString("vipLogo", currentUserInfo.getUser().getViplogo());
                    edit.putString("row_id", currentUserInfo.getUser().getRow_id());
                    edit.putLong("registerTime", currentUserInfo.getUser().getRegistertime());
                    // Only the string "1" is stored as a marker when a finance password exists;
                    // otherwise null is stored, which removes the key, and the password itself is
                    // never saved.
                    edit.putString("financePassword", TextUtils.isEmpty(currentUserInfo.getUser().getFinancepassword()) ? null : "1");
                    edit.putString("alipayAccount", currentUserInfo.getUser().getZhifubao());//实际这里存的是支付宝
                    edit.putString("alipayName", currentUserInfo.getUser().getRealname());  //实际这里是支付宝昵称
                    edit.putFloat("experiencevalue", (float) currentUserInfo.getManagement().getExperiencevalue());
                    edit.putInt("betPower", currentUserInfo.getUser().getBetPower());
                    edit.putInt("gradePower", currentUserInfo.getUser().getGradePower());

                    // Posted before commit() below, so a subscriber that reads sp while handling
                    // this post sees the previous values.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("UserInfo"));

                    // Written only when non-empty, so an earlier stored value survives a response
                    // without an account.
                    if (!TextUtils.isEmpty(currentUserInfo.getUser().getEasemobAccount())) {
                        edit.putString("easemobAccount", currentUserInfo.getUser().getEasemobAccount());
                    }

                    edit.commit();

                    // The listener is static and set by switchFragment, so it may belong to a
                    // fragment of another activity than the one fetching.
                    if (refreshUserInfoListener != null) {
                        refreshUserInfoListener.refreshUserInfo(currentUserInfo);
                    }

                    // The subclass hook runs last, after the preferences are committed and
                    // listeners notified.
                    UpdataUserInfo(currentUserInfo);

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Network or parse failures reach the user as a generic network toast; nothing
                    // is written to sp.
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context,R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }


        // Tagged with this activity so onStop and onDestroy cancel it together with the activity's
        // other requests.
        OkGo.get("http://m.app.example/read/current").tag(this).execute(userInfoCallBack);

    }

    /**
     * Reads only the stored flag and returns false when it is absent, which is the state after
     * clearCurrentUserInfo; a 401 in onCode stores false explicitly.
     */
    public boolean isLogin(){
        boolean isLogin=false;
        if (sp.getBoolean("isLogin", false)) {
            isLogin=true;
        }

        return isLogin;
    }

    /**
     * Empty default; it does nothing unless a subclass overrides it.
     */
    public void initPtrFrameLayout(final PtrClassicFrameLayout ptrClassicFrameLayout) {

    }

    /**
     * Receives the parsed profile at the end of every successful getCurrentUserInfo; the default
     * does nothing.
     */
    protected void UpdataUserInfo(CurrentUserInfo currentUserInfo) {

    }


    /**
     * @descrption 刷新接口
     */

    public void updateUserInfo() {
    }


    /**
     * The single registered implementation is the fragment that switchFragment stores in
     * refreshUserInfoListener.
     */
    public interface RefreshUserInfoListener {
        /**
         * 用于在activity中刷新fragment中的用户信息
         */
        void refreshUserInfo(CurrentUserInfo currentUserInfo);

    }


    /**
     * True means the id is unusable, for example null or "" gives true, while "12" gives false.
     */
    public boolean onRefreshProtect(String userId) {
        if (userId == null || userId.length() == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检测某Activity是否在前台
     *
     * @param className 某Activity
     * @return
     */
    public boolean isForeground(String className) {
        // An empty name returns false without querying the system.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the top task is checked, and the match is a substring test on the short class name,
        // so "Main" matches ".activity.MainActivity".
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Maps the server's httpCode to a toast; true tells the caller to stop, false to continue.
     * Only 200, 206, 207, 250 to 254, 266 and 410 return false, and some of those still show a
     * success toast. 0 returns true silently. Any unlisted code is logged, toasted with its number
     * and reported to analytics, then treated as an error.
     */
    public boolean onCode(int code) {
        switch (code) {
            case 204:
                ToastUtils.show(context, "聚豆不足");
                return true;
            case 205:
                ToastUtils.show(context, "号码已经投注,不能重复投注");
                return true;
            case 206:
                return false;
            case 207:
                return false;
            case 208:
                ToastUtils.show(context, "验证码获取失败");
                return true;
            case 209:
                ToastUtils.show(context, "请勿重复获取验证码");
                return true;
            case 210:
                ToastUtils.show(context, "投注模式个数已达上限");
                return true;
            case 224:
                ToastUtils.show(context, "手机号已注册");
                return true;
            case 225:
                ToastUtils.show(context, "禁止IP,24小时内重复注册");
                return true;
            case 227:
                ToastUtils.show(context, "验证码失效");
                return true;
            case 228:
                ToastUtils.show(context, "用户不存在");
                return true;
            case 229:
                ToastUtils.show(context, "已绑定支付宝,请勿重复绑定");
                return true;
            case 230:
                ToastUtils.show(context, "金融密码错误");
                return true;
            case 231:
                ToastUtils.show(context, "验证码错误");
                return true;
            case 232:
                ToastUtils.show(context, "投注已截止");
                return true;
            case 233:
                ToastUtils.show(context, "金融密码与登陆密码不能一致");
                return true;
            case 234:
                ToastUtils.show(context, "聚币不足");
                return true;
            case 235:
                ToastUtils.show(context, "当前期号已投注，请重新选择期号");
                return true;
            case 236:
                ToastUtils.show(context, "聚豆在200-30000000");
                return true;
            case 237:
                ToastUtils.show(context, "数据不合规");
                return true;
            case 238:
                ToastUtils.show(context, "账号异常,请联系客服");
                return true;
            case 239:
                ToastUtils.show(context, "输入金额不符合要求");
                return true;
            case 240:
                ToastUtils.show(context, "余额不足");
                return true;
            case 241:
                ToastUtils.show(context, "申请提现次数已达上限");
                return true;
            case 242:
                ToastUtils.show(context, "正在自动投注\n无法进行此操作");
                return true;
            case 243:
                ToastUtils.show(context, "申请提现失败");
                return true;
            case 244:
                ToastUtils.show(context, "该支付宝账号已绑定用户");
                return true;
            case 245:
                ToastUtils.show(context, "收货地址不能为空");
                return true;
            case 246:
                ToastUtils.show(context, "密码错误");
                return true;
            case 247:
                ToastUtils.show(context, "VIP1只能用聚豆兑换一次");
                return true;
            case 248:
                ToastUtils.show(context, "单次数量超出上限");
                return true;
            case 249:
                ToastUtils.show(context, "兑换失败，请联系客服");
                return true;
            case 250:
                ToastUtils.show(context, "兑换成功");
                return false;
            case 251:
                ToastUtils.show(context, "聚豆或数量已超限\n审核后发放");
                return false;
            case 252:
                ToastUtils.show(context, "兑换成功\n首次兑换需审核");
                return false;
            case 253:
                ToastUtils.show(context, "兑换成功\n库存不足，稍后发放");
                return false;
            case 254:
                ToastUtils.show(context, "兑换成功");
                return false;
            case 255:
                ToastUtils.show(context, "该商品已下线");
                return true;
            case 256:
                ToastUtils.show(context, "暂不支持");
                return true;
            case 257:
                ToastUtils.show(context, "金融密码输错五次，请重置");
                return true;
            case 258:
                ToastUtils.show(context, "尚未审核，请耐心等待");
                return true;
            case 259:
                ToastUtils.show(context, "物品未发放，请耐心等待");
                return true;
            case 260:
                ToastUtils.show(context, "审核失败");
                return true;
            case 261:
                ToastUtils.show(context, "兑换失败");
                return true;
            case 262:
                ToastUtils.show(context, "领取失败，请联系管理员");
                return true;
            case 263:
                ToastUtils.show(context, "商品为发货，暂无物流信息");
                return true;
            case 264:
                ToastUtils.show(context, "该好友不存在");
                return true;
            case 265:
                ToastUtils.show(context, "VIP1只能购买一次");
                return true;
            case 266:
                ToastUtils.showText(context, "购买成功，请在兑换记录中领取");
                return false;
            case 267:
                ToastUtils.showText(context, "卡号重复");
                return true;
            case 268:
                ToastUtils.showText(context, "此卡非聚豆福利卡");
                return true;
            case 269:
                ToastUtils.showText(context, "单次批量兑换已达上限，最多50！");
                return true;
            case 270:
                ToastUtils.show(context, "微信首次提现最少2元");
                return true;
            case 400:
                ToastUtils.show(context, "参数错误,400");
                return true;
            case 401:
                // If LoginActivity was the last resumed screen, only a log line is written, to
                // avoid stacking another login screen. Otherwise listeners are told to refresh,
                // the login flag is cleared while the other profile keys stay, and the login
                // screen is opened. Both paths return true.
                if(!TextUtils.isEmpty(currentActivity)&&currentActivity.equals(LoginActivity.class.getName())){
                    LogUtils.log(context, "LoginActivity已经运行在前台");
                }else{
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("UserInfo"));
                    sp.edit().putBoolean("isLogin", false).commit();
                    startActivity(LoginActivity.class);
                    ToastUtils.show(context, "请登录");
                }
                return true;
            case 403:
                ToastUtils.show(context, "没有权限");
                return true;
            case 404:
                ToastUtils.show(context, R.string.net_fail);
                return true;
            case 410:
                ToastUtils.show(context, "删除成功");
                return false;
            case 411:
                ToastUtils.show(context, "删除失败");
                return true;
            case 601:
                ToastUtils.show(context, "卡号已失效");
                return true;
            case 602:
                ToastUtils.show(context, "卡密错误");
                return true;
            // 0 stops the caller without any message.
            case 0:
                return true;
            case 200:
                return false;
            case 212:
                ToastUtils.show(context, "数据异常");
                return true;
            case 303:
                ToastUtils.show(context, "用户名或密码错误");
                return true;
            case 306:
                ToastUtils.show(context, "请先设置金融密码");
                return true;
            case 308:
                ToastUtils.show(context, "密码错误");
                return true;
            case 500:
                ToastUtils.show(context, "服务器异常");
                return true;
            case 911:
                ToastUtils.show(context, "维护中...");
                return true;
            // Reaching here means the server sent a code this switch does not know; the analytics
            // report records it for follow-up.
            default:
                LogUtils.log(this.getClass().getName(),"未知结果码=" + code);
                ToastUtils.show(context, "未知错误(" + code + ")");
                MobclickAgent.reportError(context, "自定义Error:未知结果码" + code);
                return true;
        }

    }


    /**
     * 判断后台结果码
     *
     * @param jsonObject
     * @return true 表示结果有误
     */
    public boolean onCodes(JSONObject jsonObject) {
        // Separate scheme from onCode: success is a "code" field equal to 1. A null object, a
        // missing code or any other value shows the server's msg after TextFormatter and returns
        // true.
        if (jsonObject == null) {
            ToastUtils.show(context, R.string.err_data_1);
            return true;
        }

        Integer result = jsonObject.getInteger("code");

        if (result != null&&result==1) {
            return false;
        } else {
            String msg = TextFormatter.format(jsonObject.getString("msg"));
            LogUtils.log(tag,msg);
            ToastUtils.show(context, msg);

            return true;
        }
    }


    /**
     * 判断结果码
     *
     * @param
     * @return true 表示结果有误
     */
    public boolean onJMCode(int code) {

        // Here 0 is success and is returned before the switch.
        if (code == 0) {
            return false;
        }

        switch (code) {
            case 871101:
                ToastUtils.show(context, "请求参数不合法");
                return true;
            case 871102:
                ToastUtils.show(context, "请求失败，请检查网络");
                return true;
            case 871103:
                ToastUtils.show(context, "服务器内部错误");
                return true;
            case 871104:
                ToastUtils.show(context, "服务器内部错误");
                return true;
            case 871300:
                ToastUtils.show(context, "api调用发起者尚未登录");
                return true;
            case 871301:
                ToastUtils.show(context, "api调用传入的参数不合法");
                return true;
            case 871302:
                ToastUtils.show(context, "发送消息的消息体过大，整个消息体大小不能超过4k");
                return true;
            case 871303:
                ToastUtils.show(context, "用户名不合法");
                return true;
            case 871304:
                ToastUtils.show(context, "密码不合法");
                return true;
            case 871305:
                ToastUtils.show(context, "名称不合法");
                return true;
            case 871306:
                ToastUtils.show(context, "其他输入不合法");
                return true;
            case 871307:
                ToastUtils.show(context, "添加或移除群成员时，传入的成员列表中有用户不存在");
                return true;
            case 871308:
                ToastUtils.show(context, "SDK尚未初始化");
                return true;
            case 871309:
                ToastUtils.show(context, "消息中包含的文件不存在");
                return true;
            case 871310:
                ToastUtils.show(context, "网络连接已断开，请检查网络");
                return true;
            case 871311:
                ToastUtils.show(context, "用户未设定头像，下载头像失败");
                return true;
            case 871312:
                ToastUtils.show(context, "创建ImageContent失败");
                // 继续执行下一个分支
            case 871313:
                ToastUtils.show(context, "消息解析出错，协议版本号不匹配");
                return true;
            case 871314:
                ToastUtils.show(context, "消息解析出错，缺少关键参数");
                return true;
            case 871315:
                ToastUtils.show(context, "消息解析出错");
                return true;
            case 871201:
                ToastUtils.show(context, "响应超时");
                return true;
            case 871402:
                ToastUtils.show(context, "文件上传失败");
                return true;
            case 871404:
                ToastUtils.show(context, "文件下载失败");
                return true;
            case 871317:
                ToastUtils.show(context, "操作目标用户不能是自己");
                return true;
            case 871506:
                ToastUtils.show(context, "Push 注册失败，设备IMEI不合法");
                return true;
            case 871501:
                ToastUtils.show(context, "appkey与包名不匹配或者token无效");
                return true;
            case 871502:
                ToastUtils.show(context, "appKey无效。请检查 AndroidManifest.xml 里的 appKey 配置，它必须是从 JPush 控制台创建应用得到的。");
                return true;
            case 871503:
                ToastUtils.show(context, "appKey与平台不匹配。有可能在 JPush 控制台上，未配置此 appKey 支持 Android 平台。");
                return true;
            case 871504:
                ToastUtils.show(context, "Push 注册未完成，请稍后重试。如果持续出现这个问题，可能你的 JPush 配置不正确。");
                return true;
            // An unlisted code is logged and toasted with its number but returns false, so the
            // caller carries on.
            default:
                LogUtils.log("未知结果码=" + code);
                ToastUtils.show(this, "未知结果码:" + code);
                return false;
        }
    }


    /**
     * loading
     */
    protected LoadingView loadingView;

    /**
     * loading成功状态
     */
    public void loadingSuccess() {
        if (loadingView == null) {
            return;
        }

        loadingView.onSuccess();
    }

    /**
     * Overloads taking a LoadingView act on the given view instead of the field, for screens with
     * more than one loading area.
     */
    public void loadingSuccess(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        loadingView.onSuccess();
    }

    /**
     * loading失败状态
     */
    public void loadingFailure() {
        if (loadingView == null) {
            return;
        }

        loadingView.onFailure();
    }

    public void loadingFailure(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        loadingView.onFailure();
    }

    /**
     * loading正在加载状态
     */
    public void loading() {
        if (loadingView == null) {
            return;
        }

        loadingView.onLoading();
    }

    public void loading(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        loadingView.onLoading();
    }

    /**
     * Returns -1 when no loading view is set; otherwise the view's own status value.
     */
    public int getLoadingStatues() {
        if (loadingView == null) {
            return -1;
        }

        return loadingView.getLoadingStatues();
    }


    /**
     * loading等待状态
     */
    public void loadingNone(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        loadingView.onNone();
    }

    /**
     * The listener goes on the whole loading view, so a tap anywhere on it, typically the failure
     * state, triggers a retry.
     */
    public void setLoadingFailureListener(View.OnClickListener onClickListener) {
        if (loadingView == null) {
            return;
        }
        loadingView.setOnClickListener(onClickListener);
    }


    /**
     * titlebar
     */

    public void initTitleBar(int leftIconRes, int centerTextRes, int rightIconRes, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // Every title-bar helper looks up R.id.titleBarView in the current layout, so it must be
        // called after setContentView with a layout containing that view.
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initTitleBar(leftIconRes, centerTextRes, rightIconRes, leftClick, rightClick);
    }

    public void initLeftTitleBar(int leftIconRes, int centerTextRes, View.OnClickListener leftClick) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initLeftTitleBar(leftIconRes, centerTextRes, leftClick);
    }

    public void initDefaultTitleBar(int centerTextRes) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        // Default bars use the back icon and finish this activity on tap; only the centre text
        // varies.
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, centerTextRes);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initDefaultTitleBar(String centerText) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, centerText);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initDefaultTitleBar(int centerTextRes, int rightIconRes, View.OnClickListener rightOnClickListener) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        // The right-click listener comes from the caller, while the left back button is set to
        // finish this activity.
        titleBarView.initTitleBar(R.mipmap.iv_back, centerTextRes, rightIconRes, rightOnClickListener);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initRightTitleBar(int rightIconRes, int centerTextRes, View.OnClickListener rightClick) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initRightTitleBar(rightIconRes, centerTextRes, rightClick);
    }

    public void initTitleBar(int centerTextRes) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initTitleBar(centerTextRes);
    }

    /**
     * Does nothing when clazz is the last resumed activity; for example, a screen calling
     * startActivity(OwnClass.class) from itself opens nothing.
     */
    public void startActivity(Class<?> clazz){
        //当前方法的参数clazz就是即将打开的activity类名，
        //此处判断clazz的类名是否跟当前activity名一致，如果一致则不打开该activity
        if(!TextUtils.isEmpty(currentActivity)&&clazz.getName().equals(currentActivity)){
            return;
        }

        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
    public void startActivity(Class<?> clazz, Bundle bundle){
        //当前方法的参数clazz就是即将打开的activity类名，
        //此处判断clazz的类名是否跟当前activity名一致，如果一致则不打开该activity
        if(!TextUtils.isEmpty(currentActivity)&&clazz.getName().equals(currentActivity)){
            return;
        }

        Intent intent = new Intent(this, clazz);
        // Extras are added only after the same last-resumed-screen check as the one-argument
        // overload passes.
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Reads the "_data" column of the first row for the uri; returns null when the query yields no
     * cursor or no rows. The finally block closes the cursor even when getColumnIndexOrThrow
     * throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 切换fragment
     *
     * @param fragment
     */
    public void switchFragment(int layoutResId, Fragment fragment) {
        // Reference comparison: passing the same instance again does nothing and commits no
        // transaction.
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The previous fragment is hidden, not removed, so its views and state stay in memory for
        // the next switch back.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        //如果fragmentmanager管理器中，存在需要打开交易的fragmen，那么就让fragment在前台显示
        String fragmentName = fragment.getClass().getSimpleName();
        // A fragment found by tag was added earlier (or restored) and is the one shown.
        Fragment existing = fragmentManager.findFragmentByTag(fragmentName);
        // The instance already in the manager replaces the one passed in, so currentFragment
        // always points at the fragment actually shown. Tags are simple class names, so two
        // fragment classes sharing a simple name would resolve to the same entry.
        if (existing != null) {
            fragment = existing;
            transaction.show(fragment);
        } else {
            if (!fragment.isAdded()) {
                // The fragment whose simple name is "FifthFragment" must implement
                // RefreshUserInfoListener, or this cast throws; it is registered only when first
                // added.
                transaction.add(layoutResId, fragment, fragmentName);
                if (fragmentName.equals("FifthFragment"))
                    refreshUserInfoListener= (RefreshUserInfoListener) fragment;
            }
        }
        // commit() is asynchronous, while currentFragment is updated at once so the next call
        // compares against the new fragment.
        transaction.commit();
        currentFragment=fragment;
    }


    /**
     * app状态异常时重新打开主页面
     */
    protected void protectApp() {
        // Starts MainActivity with key_home_action set to 9; this activity itself is not finished
        // here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_home_action", 9);
        startActivity(intent);
    }

    /**
     * 通过包名判断app是否安装了
     *
     * @param packageName
     * @return
     */
    public boolean isPkgInstalled(String packageName) {
        // An empty name is logged and treated as not installed.
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.log(context,"包名为空");
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException leaves packageInfo null, so a missing package prints a stack
            // trace and returns false.
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(packageInfo ==null){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 通过包名启动一个app
     *
     * @param packageName
     */
    public void launchApp(String packageName) {
        // An empty name is only logged; nothing is launched.
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.log(context,"包名为空");
            return;
        }

        try {
            // Any exception, such as when the package offers no launch intent, is turned into a
            // toast asking the user to open the app by hand.
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            ToastUtils.show(this,"请手动打开");
        }
    }


}
