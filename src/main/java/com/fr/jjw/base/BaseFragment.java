/*
 * Serves as the base class for the app's fragments, bundling helpers that subclasses call while
 * handling server replies and building screens. onCreateView stores the context, the application
 * and the user SharedPreferences that the parsing, toast, login and navigation helpers read, so
 * those helpers depend on it having run. Server responses go through the parse methods, which
 * return null and toast on bad JSON, and then through onCode, onCodes or onJMCode, which turn a
 * status into a toast and a boolean telling the caller whether to stop. Lifecycle overrides pair
 * the analytics page start and end calls, and cancel pending OkGo requests and Picasso loads
 * tagged with this fragment.
 */
package com.fr.jjw.base;

import com.evdevik.jujuwan.base.BaseApplication;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The fields every helper relies on are declared near the end of the class; a subclass that
 * overrides onCreateView must call super, or context, app and sp stay null.
 */
public class BaseFragment extends Fragment {
    /**
     * Parses a JSON array with fastjson. On malformed input it toasts the err_data string and
     * returns null, so callers check for null instead of catching.
     */
    public JSONArray parseArray(String s) {
        JSONArray jsonArray = null;
        try {
            jsonArray = JSON.parseArray(s);
        } catch (JSONException e) {
            ToastUtils.showRes(context,R.string.err_data);
        }
        return jsonArray;
    }

    /**
     * Same contract as parseArray, for a JSON object: a JSONException gives a toast and a null
     * result.
     */
    public JSONObject parseObject(String s) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(s);
        } catch (JSONException e) {
            ToastUtils.showRes(context,R.string.err_data);
        }
        return jsonObject;
    }

    /**
     * Binds the JSON to clazz. Only JSONException is caught, so any other exception thrown during
     * binding reaches the caller.
     */
    public <T> T parseObject(String jsonString, Class<T> clazz) {
        T json = null;
        try {
            json = JSON.parseObject(jsonString, clazz);
        } catch (JSONException e) {
            ToastUtils.showRes(context,R.string.err_data);
        }
        return json;
    }

    /**
     * Builds the vertical LinearLayoutManager from the context field, so this must be called after
     * onCreateView has set it.
     */
    public void initXRecyclerView(XRecyclerView xRecyclerView) {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void autoRefreshXRecyclerView(XRecyclerView xRecyclerView) {
        xRecyclerView.refresh();
    }

    /**
     * Reads the isLogin flag from the user preferences and defaults to false when the key is
     * absent. The 401 branch of onCode writes it back to false.
     */
    public boolean isLogin() {
        if (sp.getBoolean("isLogin", false)) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * Returns true and toasts refresh_prevent when the string is null or empty, and false
     * otherwise. For example "" gives true and "a" gives false, so a true result signals that the
     * value is missing.
     */
    public boolean onRefreshProtect(String string){
        boolean isVoild = true;
        if (string != null && string.length() != 0) {
            isVoild = false;
        } else {
            ToastUtils.showRes(context,R.string.refresh_prevent);
            isVoild = true;
        }
        return isVoild;
    }
    /**
     * Maps a server result code to user feedback. True means the reply is a handled failure and
     * the caller should stop; false means carry on. Only 200, 206, 207, 250 to 254, 266 and 410
     * return false, several of them after a toast. 0 and every unlisted code return true.
     */
    public boolean onCode(int code) {
        switch (code) {
            case 0:
                return true;
            case 200://成功
                return false;
            case 207:
                return false;
            case 206:
                return false;

            case 204://聚豆不足
            ToastUtils.showText(context,"聚豆不足");
            return true;
            case 205://号码已经投注
                ToastUtils.showText(context,"号码已经投注,不能重复投注");
                return true;

            case 208://验证码获取失败
                ToastUtils.showText(context,"验证码获取失败");
                return true;

            case 209://不要重复获取验证码
                ToastUtils.showText(context,"请勿重复获取验证码");
                return true;

            case 210://投注模式个数已达上限
                ToastUtils.showText(context,"投注模式个数已达上限");
                return true;


            case 212://数据有异常
                ToastUtils.showText(context,"数据异常");
                return true;
            case 224://手机号已注册
                ToastUtils.showText(context,"手机号已注册");
                return true;

            case 225://注册IP限制
                ToastUtils.showText(context,"禁止IP,24小时内重复注册");
                return true;
            case 227://验证码失效
                ToastUtils.showText(context,"验证码失效");
                return true;

            case 228://不存在用户
                ToastUtils.showText(context,"用户不存在");
                return true;

            case 229://已绑定支付宝
                ToastUtils.showText(context,"已绑定支付宝,请勿重复绑定");
                return true;

            case 230://金融密码错误
                ToastUtils.showText(context,"金融密码错误");
                return true;
            case 231://验证码错误
                ToastUtils.showText(context,"验证码错误");
                return true;

            case 232://投注已截止
                ToastUtils.showText(context,"投注已截止");
                return true;

            case 233://密码不一致
                ToastUtils.showText(context,"金融密码与登陆密码不能一致");
                return true;
            case 234:
                ToastUtils.showText(context,"聚币不足");
                return true;
            case 235:
                ToastUtils.showText(context,"当前期号已投注，请重新选择期号");
                return true;

            case 236:
                ToastUtils.showText(context,"聚豆在200-30000000");
                return true;

            case 237:
                ToastUtils.showText(context,"数据不合规");
                return true;            //数据不合规

            case 238:
                ToastUtils.showText(context,"账号异常,请联系客服");
                return true;                         //账号异常

            case 239:
                ToastUtils.showText(context,"输入金额不符合要求");

                return true;                     //输入金额不符合要求

            case 240:
                ToastUtils.showText(context,"余额不足");
                return true;
            case 241:
                ToastUtils.showText(context,"申请提现次数已达上限");
                return true;
            case 242:
                ToastUtils.showText(context,"正在自动投注\n无法进行此操作");
                return true;
            case 243:
                ToastUtils.showText(context,"申请提现失败");
                return true;
            case 244:
                ToastUtils.showText(context,"该支付宝账号已绑定用户");
                return true;
            case 245:
                ToastUtils.showText(context,"收货地址不能为空");
                return true;
            case 246:
                ToastUtils.showText(context,"密码错误");
                return true;
            case 247:
                ToastUtils.showText(context,"VIP1只能用聚豆兑换一次");
                return true;
            case 248:
                ToastUtils.showText(context,"单次数量超出上限");
                return true;
            case 249:
                ToastUtils.showText(context,"兑换失败，请联系客服");
                return true;
            // Codes 250 to 254 show a message yet still return false, so the caller goes on to
            // process the reply as a success.
            case 250:
                ToastUtils.showText(context,"兑换成功");
                return false;
            case 251:
                ToastUtils.showText(context,"聚豆或数量已超限\n审核后发放");
                return false;
            case 252:
                ToastUtils.showText(context,"兑换成功\n首次兑换需审核");
                return false;
            case 253:
                ToastUtils.showText(context,"兑换成功\n库存不足，稍后发放");
                return false;
            case 254:
                ToastUtils.showText(context,"兑换成功");
                return false;
            case 255:
                ToastUtils.showText(context,"该商品已下线");
                return true;
            case 256:
                ToastUtils.showText(context,"暂不支持");
                return true;
            case 257:
                ToastUtils.showText(context,"金融密码输错五次，请重置");
                return true;
            case 258:
                ToastUtils.showText(context,"尚未审核，请耐心等待");
                return true;
            case 259:
                ToastUtils.showText(context,"物品未发放，请耐心等待");
                return true;
            case 260:
                ToastUtils.showText(context,"审核失败");
                return true;
            case 261:
                ToastUtils.showText(context,"兑换失败");
                return true;

            case 262:
                ToastUtils.showText(context,"领取失败，请联系管理员");
                return true;
            case 263:
                ToastUtils.showText(context,"商品为发货，暂无物流信息");
                return true;
            case 264:
                ToastUtils.showText(context,"该好友不存在");
                return true;
            case 265:
                ToastUtils.showText(context,"VIP1只能购买一次");
                return true;
            case 266:
                ToastUtils.showLongText(context,"购买成功，请在兑换记录中领取");
                return false;
            case 267:
                ToastUtils.showLongText(context,"卡号重复");
                return true;
            case 268:
                ToastUtils.showLongText(context,"此卡非聚豆福利卡");
                return true;
            case 269:
                ToastUtils.showLongText(context,"单次批量兑换已达上限，最多50！");
                return true;
            case 270:
                ToastUtils.showText(context,"微信首次提现最小2元");
                return true;


            case 400:
                // The code is appended to the message, so a 400 reply shows "参数错误,400".
                ToastUtils.showText(context,"参数错误,"+code);
                return true;

            case 401://未登录
                // If the login screen is already the foreground activity, return at once without
                // clearing the flag or toasting again. Repeated unauthorised replies then neither
                // stack login screens nor repeat the message.
                if(!TextUtils.isEmpty(BaseActivity.currentActivity)){
                    if(BaseActivity.currentActivity.equals(LoginActivity.class.getName())){

                        LogUtils.logWithContext(context, "LoginActivity已经运行在前台");
                        return true;
                    }
                }
                // commit persists the cleared flag before returning, so isLogin() reports false
                // from here on, before the login screen is started.
                sp.edit().putBoolean("isLogin", false).commit();
                startActivity(LoginActivity.class);
                ToastUtils.showText(context,"请登录");
                return true;
            case 403:
                ToastUtils.showText(context,"没有权限");
                return true;
            case 404:
                // Shown from the net_fail string resource rather than inline text.
                ToastUtils.showRes(context,R.string.net_fail);
                return true;
            case 410:
                ToastUtils.showText(context,"删除成功");
                return false;
            case 411:
                ToastUtils.showText(context,"删除失败");
                return true;
            case 303:
                ToastUtils.showText(context,"用户名或密码错误");
                return true;
            case 306:
                ToastUtils.showText(context,"请先设置金融密码");
                return true;
            case 308:
                ToastUtils.showText(context,"密码错误");
                return true;
            case 500:
                ToastUtils.showText(context,"服务器异常");
                return true;
            case 911:
                ToastUtils.showText(context,"维护中...");
                return true;

            case 601:
                ToastUtils.showText(context,"卡号已失效");
                return true;
            case 602:
                ToastUtils.showText(context,"卡密错误");
                return true;

            default:
                // Unlisted codes are logged, shown with their number, reported to Umeng analytics
                // as a custom error, and treated as a failure.
                LogUtils.logWithTag(getClass().getName(), "未知结果码=" + code);
                ToastUtils.showText(context,"未知错误(" + code + ")");
                MobclickAgent.reportError(context, "自定义Error:未知结果码" + code);
                return true;
        }
    }

    /**
     * code 不为 1 时提示服务器返回的 msg
     */
    public boolean onCodes(JSONObject object) {
        // A null object, which is what parseObject returns on bad JSON, counts as a failure and
        // shows the err_data_1 message.
        if (object == null) {
            ToastUtils.showRes(context,R.string.err_data_1);
            return true;
        }
        // A missing code reads as null and is treated as success. For example {"code":1} and {}
        // both return false, while {"code":3,"msg":"x"} logs and toasts msg after
        // TextFormatter.format and returns true.
        Integer code = object.getInteger("code");
        if (code != null && code.intValue() != 1) {
            String msg = TextFormatter.format(object.getString("msg"));
            LogUtils.logWithTag(tag, msg);
            ToastUtils.showText(context,msg);
            return true;
        }
        return false;
    }

    //极光
    public boolean onJMCode(int code) {

        // Unlike onCode, both 0 and unknown codes return false here, so only the listed codes make
        // the caller stop. An unknown code is still logged and shown with its number.
        switch (code) {
            case 0:
                return false;
            case 871101:
                ToastUtils.showText(context,"请求参数不合法");
                return true;
            case 871102:
                ToastUtils.showText(context,"请求失败，请检查网络");
                return true;
            case 871103:
                ToastUtils.showText(context,"服务器内部错误");
                return true;
            case 871104:
                ToastUtils.showText(context,"服务器内部错误");
                return true;
            case 871201:
                ToastUtils.showText(context,"响应超时");
                return true;
            case 871300:
                ToastUtils.showText(context,"api调用发起者尚未登录");
                return true;
            case 871301:
                ToastUtils.showText(context,"api调用传入的参数不合法");
                return true;
            case 871302:
                ToastUtils.showText(context,"发送消息的消息体过大，整个消息体大小不能超过4k");
                return true;
            case 871303:
                ToastUtils.showText(context,"用户名不合法");
                return true;
            case 871304:
                ToastUtils.showText(context,"密码不合法");
                return true;
            case 871305:
                ToastUtils.showText(context,"名称不合法");
                return true;
            case 871306:
                ToastUtils.showText(context,"其他输入不合法");
                return true;
            case 871307:
                ToastUtils.showText(context,"添加或移除群成员时，传入的成员列表中有用户不存在");
                return true;
            case 871308:
                ToastUtils.showText(context,"SDK尚未初始化");
                return true;
            case 871309:
                ToastUtils.showText(context,"消息中包含的文件不存在");
                return true;
            case 871310:
                ToastUtils.showText(context,"网络连接已断开，请检查网络");
                return true;
            case 871311:
                ToastUtils.showText(context,"用户未设定头像，下载头像失败");
                return true;
            case 871313:
                ToastUtils.showText(context,"消息解析出错，协议版本号不匹配");
                return true;
            case 871314:
                ToastUtils.showText(context,"消息解析出错，缺少关键参数");
                return true;
            case 871315:
                ToastUtils.showText(context,"消息解析出错");
                return true;
            case 871312:
                ToastUtils.showText(context,"创建ImageContent失败");
                return true;
            case 871317:
                ToastUtils.showText(context,"操作目标用户不能是自己");
                return true;
            case 871402:
                ToastUtils.showText(context,"文件上传失败");
                return true;
            case 871404:
                ToastUtils.showText(context,"文件下载失败");
                return true;
            case 871501:
                ToastUtils.showText(context,"appkey与包名不匹配或者token无效");
                return true;
            case 871502:
                ToastUtils.showText(context,"appKey无效。请检查 AndroidManifest.xml 里的 appKey 配置，它必须是从 JPush 控制台创建应用得到的。");
                return true;
            case 871503:
                ToastUtils.showText(context,"appKey与平台不匹配。有可能在 JPush 控制台上，未配置此 appKey 支持 Android 平台。");
                return true;
            case 871504:
                ToastUtils.showText(context,"Push 注册未完成，请稍后重试。如果持续出现这个问题，可能你的 JPush 配置不正确。");
                return true;
            case 871506:
                ToastUtils.showText(context,"Push 注册失败，设备IMEI不合法");
                return true;
            default:
                LogUtils.log("未知结果码=" + code);
                ToastUtils.showText(context,"未知结果码:"+code);
                return false;
        }
    }
    /**
     * 加载成功
     *
     * @param loadingView
     */
    public void loadingSuccess(LoadingView loadingView) {
        // Each loading helper passes straight through after a null check, so screens without a
        // LoadingView can call them unconditionally.
        if (loadingView == null) {
            return;
        }
        loadingView.onSuccess();
    }

    /**
     * 加载失败
     *
     * @param loadingView
     */
    public void loadingFailure(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }
        loadingView.onFailure();
    }

    /**
     * 没有数据
     *
     * @param loadingView
     */
    public void loadingNone(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }
        loadingView.onNone();
    }

    /**
     * 加载中
     *
     * @param loadingView
     */
    public void loading(LoadingView loadingView) {
        if (loadingView == null) {
            return;
        }
        loadingView.onLoading();
    }

    /**
     * 加载的状态
     *
     * @param loadingView
     * @return
     */
    public int getLoadingStatues(LoadingView loadingView) {
        if (loadingView == null) {
            // A missing view reports -1 instead of a LoadingView status.
            return -1;
        }
        return loadingView.getLoadingStatues();
    }

    /**
     * 加载失败点击
     *
     * @param loadingView
     * @param listener
     */
    public void setLoadingFailureListener(LoadingView loadingView, View.OnClickListener listener) {
        if (loadingView == null) {
            return;
        }
        loadingView.setOnFailureListener(listener);
    }

    /**
     * 无数据点击
     *
     * @param loadingView
     * @param listener
     */
    public void setLoadingNoneListener(LoadingView loadingView, View.OnClickListener listener) {
        if (loadingView == null) {
            return;
        }
        loadingView.setOnNoneListener(listener);
    }

    /**
     * 同时设置
     *
     * @param loadingView
     * @param onFailureListener
     * @param onNoneListener
     */

    public void initLoadingListener(LoadingView loadingView, View.OnClickListener onFailureListener, View.OnClickListener onNoneListener) {
        // Null-guarded like the single setters; both listeners are replaced in one call.
        if (loadingView == null) {
            return;
        }
        loadingView.setOnFailureListener(onFailureListener);
        loadingView.setOnNoneListener(onNoneListener);
    }

    /**
     * 自定义TitleBar
     *
     * @param titleBarView
     * @param left
     * @param title
     * @param right
     * @param onLeftListener
     * @param onRightListener
     */
    public void initTitleBar(TitleBarView titleBarView, int left, int title, int right, View.OnClickListener onLeftListener, View.OnClickListener onRightListener) {
        // Unlike the loading helpers, the title bar helpers call through without a null check, so
        // titleBarView must not be null.
        titleBarView.initTitleBar(left, title, right, onLeftListener, onRightListener);
    }

    /**
     * 仅设置左边按钮和标题文字
     *
     * @param titleBarView
     * @param left
     * @param title
     * @param onLeftListener
     */
    public void initLeftTitleBar(TitleBarView titleBarView, int left, int title, View.OnClickListener onLeftListener) {
        titleBarView.initLeftTitleBar(left, title, onLeftListener);
    }

    /**
     * 初始化带返回按钮和标题的默认标题栏
     */
    public void initDefaultTitleBar(TitleBarView titleBarView, int title) {
        // Uses the shared back-arrow icon. This overload passes no left click listener.
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, title);
    }

    public void initDefaultTitleBar(TitleBarView titleBarView, String title) {
        titleBarView.initLeftTitleBar(R.mipmap.iv_back, title);
    }

    /**
     * 初始化默认左边按钮，标题，文字右侧按钮的标题栏
     */
    public void initDefaultTitleBar(TitleBarView titleBarView, int title, int rightImg, View.OnClickListener onRightListener) {
        titleBarView.initTitleBar(R.mipmap.iv_back, title, rightImg, onRightListener);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    public void initRightTitleBar(TitleBarView titleBarView, int title, int rightImg, View.OnClickListener onRightListener) {
        titleBarView.initRightTitleBar(title,rightImg,onRightListener);
    }

    public void initTitleBar(TitleBarView titleBarView, int title){
        titleBarView.initTitleBar(title);
    }
    /**
     * Assigned from getContext() in onCreateView and null until then. The toasts, parsing and
     * navigation helpers all use it.
     */
    protected Context context;
    /**
     * The hosting activity's Application, cast to BaseApplication; the cast throws
     * ClassCastException if the app runs a different Application class.
     */
    protected BaseApplication app;
    /**
     * getClass() returns the runtime subclass, so each fragment logs under its own simple name.
     */
    protected String tag = getClass().getSimpleName();
    protected LayoutInflater inflater;
    /**
     * Mirrors the last value passed to setUserVisibleHint and stays false until that is first
     * called.
     */
    protected boolean isVisible;
    /**
     * The ConfigInfo.USER_INFO preferences, which hold the isLogin flag among other values.
     */
    protected SharedPreferences sp;
    /**
     * Set in onAttach only when the host activity implements the interface and null otherwise, so
     * callers must check it before use. The same holds for callBack.
     */
    protected FragmentOnClick click;
    protected FragmentCallBack callBack;

    /**
     * Lets a fragment report a click, identified by id, to its host activity.
     */
    public interface FragmentOnClick {
        void setClickLisener(int id);
    }

    /**
     * Lets a fragment pass an id plus a Bundle payload back to its host activity.
     */
    public interface FragmentCallBack {
        void setCallBackLisener(int id, Bundle bundle);
    }

    /**
     * 可见性变化时回调 onVisible / onInvisible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back after super has stored it, then fires exactly one of onVisible or
        // onInvisible on every call, including repeated calls with the same value.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    /**
     * Empty hooks for subclasses, invoked only from setUserVisibleHint.
     */
    protected void onVisible(){

    }
    protected void onInvisible() {
    }
    /**
     * Empty by default; subclasses override it to configure their own pull-to-refresh frame.
     */
    public void initPtrFrameLayout( PtrClassicFrameLayout  frame) {}


    public void startActivity(Class<?> clazz) {
        // Skips the launch when the target class name equals BaseActivity.currentActivity, so a
        // screen already in front is not started again. A null or empty current name lets every
        // launch through.
        if(!TextUtils.isEmpty(BaseActivity.currentActivity)){
            if(clazz.getName().equals(BaseActivity.currentActivity)){
                return;
            }
        }
        Intent intent = new Intent(context, clazz);
                startActivity(intent);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        // Same duplicate-launch guard as the single-argument overload, applied before the bundle
        // is attached.
        if(!TextUtils.isEmpty(BaseActivity.currentActivity)){
            if(clazz.getName().equals(BaseActivity.currentActivity)){
                return;
            }
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 当fragment和activity建立关联时调用
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses the Activity overload of onAttach. The two interfaces are checked independently, so
        // a host may implement either, both or neither.
        if (activity instanceof FragmentOnClick)
            click = (FragmentOnClick) activity;
        if(activity instanceof FragmentCallBack){
            callBack = (FragmentCallBack) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater comes from getContext(), which is available once the fragment is attached,
        // so it is ready before onCreateView runs.
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the full subclass name. It must match the onPageEnd call in onPause so
        // that analytics records a complete page visit.
        MobclickAgent.onPageStart(getClass().getName());



    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());

    }

    @Override
    public void onStop() {
        // Cancels OkGo requests tagged with this fragment, before super runs, so pending requests
        // are dropped once the fragment is no longer on screen.
        OkGo.getInstance().cancelTag(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything the helpers need is set here rather than in onCreate. The super call returns
        // the framework default, so subclasses supply the actual view.
        app = (BaseApplication) getActivity().getApplication();
        context = getContext();
        // Private user-info preferences, read by isLogin and cleared by the 401 branch of onCode.
        sp = getContext().getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels again to cover requests started after onStop. Any exception from Picasso is
        // logged and swallowed so that super.onDestroy still runs.
        OkGo.getInstance().cancelTag(this);
        try{
            Picasso.with(context).cancelTag(this);
        }catch (Exception e){
            LogUtils.logWithTag(tag,"enter exception");
        }
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

}
