/*
 * Shows the account screen: user name, coin and bean balances, avatar and VIP badge, plus menu
 * rows that open other activities. Values come either from the inherited shared preferences in
 * onResume or from a CurrentUserInfo passed to refreshUserInfo. updateVipVisibility decides from
 * stored experience and gradePower whether the VIP row and badge show. Taps go through one onClick
 * switch, where most targets require isLogin() and otherwise open LoginActivity. Logout posts a
 * request tagged with this fragment, and either response clears stored session keys, shared OkGo
 * headers and the views, while onDestroy cancels requests still pending under that tag.
 */
package com.fr.jjw.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.my.AboutActivity;
import com.fr.jjw.activity.ExchangeCoinToBeanActivity;
import com.fr.jjw.activity.FinancingPasswordSMSActivity;
import com.evdevik.jujuwan.logic.bet.ExchangeActivity;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.activity.UserInfoActivity;
import com.evdevik.jujuwan.logic.my.WithdrawalActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.beans.CurrentUserInfo;
import com.fr.jjw.beans.MessageEvent;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.CircleImageView;
import com.fr.jjw.view.SinWaveView;
import com.evdevik.jujuwan.logic.vip.VipActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

public class FifthFragment extends BaseFragment implements View.OnClickListener, BaseActivity.RefreshUserInfoListener {

    /**
     * Inflated once and kept, so a recreated view hierarchy reuses the same layout, and the
     * lookups in initViews find the same widgets.
     */
    private View rootView;
    private ImageView vipImage;
    private SinWaveView waveView;
    private CircleImageView headImage; //头像
    private Button logoutButton; //退出按钮
    private LinearLayout coinLayout; //金币布局
    private LinearLayout beanLayout;//豆豆布局
    private LinearLayout nameVipLayout;
    private LinearLayout headImgLayout;
    private RelativeLayout userInfoLayout; //个人信息
    private RelativeLayout financingLayout;
    private RelativeLayout freecaLayout;
    private RelativeLayout aboutLayout; //关于我们
    private RelativeLayout withdrawLayout; //提款
    private RelativeLayout exchangeBeanLayout; //金豆兑换
    private RelativeLayout vipLayout; //VIP
    private TextView coinText; //金币数
    private TextView beansText; //豆豆数
    private TextView userNameText; //用户名

    /**
     * Called with false after a successful logout and with true from refreshUserInfo, without a
     * null check, so a host must set it before either can happen.
     */
    private LoginStateListener loginStateListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater,container,savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fifth, container, false);
        }

        // Lookups and listener binding run on every call, even when the root was reused, so the
        // fields always point at widgets inside rootView.
        initViews();
        bindListeners();
        return rootView;
    }


    private void initViews() {
        // context is an inherited field that later image loads and toasts read, so it has to be
        // set here before onResume runs.
        context = getContext();
        headImage = (CircleImageView) rootView.findViewById(R.id.iv_headImg);
        vipImage = (ImageView) rootView.findViewById(R.id.iv_vip);
        logoutButton = (Button) rootView.findViewById(R.id.bt_logout);
        nameVipLayout = (LinearLayout) rootView.findViewById(R.id.ll_name_vip);
        userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_userInfo);
        financingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_financing);
        freecaLayout = (RelativeLayout) rootView.findViewById(R.id.rl_freeca);
        exchangeBeanLayout = (RelativeLayout) rootView.findViewById(R.id.rl_exchange_bean);
        coinText = (TextView) rootView.findViewById(R.id.tv_coin);
        beansText = (TextView) rootView.findViewById(R.id.tv_beans);
        userNameText = (TextView) rootView.findViewById(R.id.tv_userName);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_about);
        withdrawLayout = (RelativeLayout) rootView.findViewById(R.id.rl_withdraw);
        vipLayout = (RelativeLayout) rootView.findViewById(R.id.rl_vip);
        waveView = (SinWaveView)rootView.findViewById(R.id.wave_view);
        coinLayout = (LinearLayout) rootView.findViewById(R.id.ll_coin);
        beanLayout = (LinearLayout) rootView.findViewById(R.id.ll_bean);
        headImgLayout = (LinearLayout) rootView.findViewById(R.id.ll_headImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed first from stored experience and gradePower, independent of the
        // login branch below; after a logout those keys are removed, so their defaults of 0 hide
        // the VIP row.
        updateVipVisibility();
        if (sp.getBoolean("isLogin",false)) {
            // The stored imageUrl is a path appended to the site base; the request is tagged with
            // this fragment, and the default head image covers both loading and failure.
            Picasso.with(context).load("https://www.site.example" + sp.getString("imageUrl",null))
                    .tag(this)
                    .placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head)
                    .into(headImage);
            // The VIP logo goes through a SimpleTarget, so vipImage changes only when a drawable
            // is ready.
            Glide.with(context).load("https://www.site.example" + sp.getString("vipLogo", null))
                    .placeholder(R.mipmap.iv_vip_0).error(R.mipmap.iv_vip_0)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            vipImage.setImageDrawable(resource);
                        }
                    });
            // Balances are stored as longs and concatenated to text, e.g. a stored leftMoney of
            // 1200 shows "1200" and a missing key shows "0".
            coinText.setText(""+sp.getLong("leftMoney",0));
            beansText.setText(""+sp.getLong("leftBeans",0));
            userNameText.setText(sp.getString("userName","请登录"));
            logoutButton.setText("退出");
        } else {
            // Logged out: placeholder avatar, zero balances and the login prompt, with the button
            // labelled 登录 to match onClick, which sends it to LoginActivity when isLogin() is
            // false.
            headImage.setImageResource(R.mipmap.iv_default_head);
            coinText.setText("0");
            beansText.setText("0");
            userNameText.setText("请登录");
            logoutButton.setText("登录");
        }

    }

    private void bindListeners() {
        // Every view here routes to onClick below, so a clickable view added to the layout needs
        // both a line here and a case there.
        logoutButton.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        financingLayout.setOnClickListener(this);
        freecaLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        exchangeBeanLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        beanLayout.setOnClickListener(this);
        coinLayout.setOnClickListener(this);
        headImgLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending OkGo request tagged with this fragment, such as the logout post.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View view) {
        // Rows other than rl_about and ll_bean check the inherited isLogin() and open
        // LoginActivity when it is false; ll_coin and rl_withdraw both lead to WithdrawalActivity.
        switch (view.getId()) {
            case R.id.rl_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.rl_userInfo:
                if(isLogin()) {
                    startActivity(UserInfoActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_headImg:
                if(isLogin()){
                    startActivity(UserInfoActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_financing:
                if(isLogin()) {
                    startActivity(FinancingPasswordSMSActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_freeca:
                if(isLogin()) {
                    startActivity(ExchangeActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_coin:
                if(isLogin()) {
                    startActivity(WithdrawalActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_withdraw:
                if(isLogin()) {
                    startActivity(WithdrawalActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_exchange_bean:
                if(isLogin()) {
                    startActivity(ExchangeCoinToBeanActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_vip:
                if (isLogin()) {
                    startActivity(VipActivity.class);
                }
                else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_bean:
                // Handled by the host through the optional listener; with none set, a bean tap
                // does nothing.
                if (beanClickListener != null)
                    beanClickListener.onBeanClick();
                break;
            case R.id.bt_logout:
                // The same button logs out when logged in and opens the login screen otherwise,
                // matching the 退出/登录 label set in onResume.
                if(isLogin()) {
                    logout();
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void logout() {
        // Analytics sign-off and hiding the VIP row happen at once, before the server answers, so
        // they apply even if the request fails.
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
        vipLayout.setVisibility(View.GONE);
        // The callback is built on the first logout and reused on later ones.
        if (logoutCallback == null) {
            logoutCallback = new StringCallback() {
                //注销回调
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    JSONObject  jsonObject = JSON.parseObject(s);
                    // When the inherited onCode check returns true for the response's httpCode,
                    // the handler stops here, leaving the cookie, stored keys and views untouched.
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
                    ConfigInfo.cookieStr = null;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isLogin",false);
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
                    // The error path below also removes cookie, spm and authorization.
                    editor.remove("cookie");
                    editor.remove("spm");
                    editor.remove("authorization");
                    editor.remove("experiencevalue");
                    editor.remove("betPower");
                    editor.remove("gradePower");
                    // commit writes synchronously, so the keys are gone before the views reset and
                    // before the event below reaches subscribers that may read them.
                    editor.commit();
                    ToastUtils.show(context,  "注销成功");
                    headImage.setImageResource(R.mipmap.iv_default_head);
                    vipImage.setImageResource(R.mipmap.iv_vip_0);
                    coinText.setText("0");
                    beansText.setText("0");
                    userNameText.setText("请登录");
                    logoutButton.setText("登录");
                    // Removing spm and Authorization from the shared headers stops later OkGo
                    // requests from sending the old session.
                    HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
                    if (headers != null){
                        headers.remove("spm");
                        headers.remove("Authorization");
                    }
                    // Subscribers get a UserInfo MessageEvent only after all local state is
                    // cleared, and the login listener is told last.
                    EventBus.getDefault().post(new MessageEvent("UserInfo"));
                    loginStateListener.onLoginStateChanged(false);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError="+e.getMessage());
                    // The server call failed, yet the same local logout runs, so the user ends up
                    // logged out on this device either way; two toasts appear, first the network
                    // failure and then the success message.
                    ToastUtils.show(context, R.string.net_fail);
                    ConfigInfo.cookieStr = null;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isLogin", false);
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
                    editor.remove("spm");
                    editor.remove("authorization");
                    editor.remove("experiencevalue");
                    editor.remove("betPower");
                    editor.remove("gradePower");
                    editor.commit();
                    ToastUtils.show(context, "注销成功");
                    headImage.setImageResource(R.mipmap.iv_default_head);
                    vipImage.setImageResource(R.mipmap.iv_vip_0);
                    coinText.setText("0");
                    beansText.setText("0");
                    userNameText.setText("请登录");
                    logoutButton.setText("登录");
                    // The error path clears the cookie, stored session data, headers and views,
                    // but does not notify listeners.
                    HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
                    if (headers != null){
                        headers.remove("spm");
                        headers.remove("Authorization");
                    }
                    // The failure reaches the base callback only after the local cleanup.
                    super.onError(call, response, e);
                }
            };
        }

        OkGo.post("https://m.mobile.example/logout").tag(this).execute(logoutCallback);

    }

    /**
     * Filled lazily by logout and kept for reuse across logouts.
     */
    StringCallback logoutCallback;

    @Override
    public void refreshUserInfo(CurrentUserInfo currentUserInfo) {
        // Fills the views from the passed CurrentUserInfo rather than from preferences; nothing is
        // written to storage here.
        beansText.setText(""+currentUserInfo.getManagement().getLeftbeans());
        coinText.setText(""+currentUserInfo.getManagement().getLeftmoney());
        userNameText.setText(""+currentUserInfo.getUser().getUsername());
        logoutButton.setText("退出");
        // Unlike onResume, these loads use the loading and failure images, and the VIP logo goes
        // through Picasso straight into vipImage.
        Picasso.with(context).load("https://www.site.example"+currentUserInfo.getImageUrl())
                .tag(this)
                .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                .into(headImage);
        Picasso.with(context).load("https://www.site.example"+currentUserInfo.getUser().getViplogo())
                .tag(this)
                .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                .into(vipImage);
        // Signals logged-in to the host, then recomputes VIP visibility, which still reads
        // preferences, not currentUserInfo.
        loginStateListener.onLoginStateChanged(true);
        updateVipVisibility();
    }

    private void updateVipVisibility() {
        // Missing keys default to 0, which hides the VIP row and badge.
        float experience = sp.getFloat("experiencevalue", 0);
        int betPower = sp.getInt("betPower", 0);
        int gradePower = sp.getInt("gradePower", 0);
        // Experience must exceed 2500 strictly: 2500.0 with gradePower 0 hides the row, 2500.5
        // shows it, and gradePower 1 shows it whatever the experience.
        if (experience > 2500 || gradePower == 1) {
            vipLayout.setVisibility(View.VISIBLE);
            vipImage.setVisibility(View.VISIBLE); //体验金大于2500或gradePower为1时，显示vip选项和vip图标
        } else {
            vipLayout.setVisibility(View.GONE);
            vipImage.setVisibility(View.GONE);
        }
    }

    //豆布局点击监听器
    public interface BeanClickListener {
        void onBeanClick();
    }

    /**
     * Optional; onClick checks for null before calling it.
     */
    public void setBeanClickListener(BeanClickListener beanClickListener) {
        this.beanClickListener = beanClickListener;
    }

    public BeanClickListener getBeanClickListener() {
        return beanClickListener;
    }

    private BeanClickListener beanClickListener;


    //登陆状态
    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public LoginStateListener getLoginStateListener() {
        return loginStateListener;
    }

    /**
     * Replaces any previous listener; the field comment tells when it fires.
     */
    public void setLoginStateListener(LoginStateListener loginStateListener) {
        this.loginStateListener = loginStateListener;
    }

}
