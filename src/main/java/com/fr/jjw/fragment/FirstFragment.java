/*
 * Builds the home screen: a header with an image carousel, five recommended-task slots and a row
 * of entry tiles, above a paged list of app items in an XRecyclerView. onCreateView sets up the
 * adapter, a Handler, the header views and the listeners, then starts three loads. Banners and
 * recommendations come over OkGo. The app list comes through the call in loadAppList, and only
 * when READ_PHONE_STATE is already held. The shared fields page and loading gate pull-to-refresh
 * and load-more, while app-list callbacks post codes to the Handler, which updates the list and
 * shows toasts. Lifecycle methods start and stop banner auto-play, cancel tagged requests and
 * unregister from EventBus.
 */
package com.fr.jjw.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observer;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.dc.wall.DianCai;
import com.dlnetwork.DevInit;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.activity.DailySignActivity;
import com.fr.jjw.activity.HandleTaskDetailActivity;
import com.evdevik.jujuwan.logic.webview.TaoJin91Activity;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.activity.SuperSignActivity;
import com.evdevik.jujuwan.logic.webview.XianWanActivity;
import com.evdevik.jujuwan.logic.webview.XiangWanActivity;
import com.evdevik.jujuwan.logic.webview.YouLeActivity;
import com.evdevik.jujuwan.logic.webview.YouZhuanActivity;
import com.fr.jjw.adapter.FirstFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.MessageEvent;
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.fr.jjw.entity.BannerData;
import com.fr.jjw.entity.BannerItem;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.config.ServerAPIConfig;
import com.fr.jjw.util.PermissionUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.evdevik.jujuwan.logic.vip.VipActivity;
import com.fr.jjw.youmi.activity.OfferWallAdDetailActivity;
import com.fr.jjw.youmi.activity.OfferWallAdListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.zy.phone.SDKInit;

import ddd.eee.fff.c.a.k;
import ddd.eee.fff.c.a.o;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Header tile clicks use their own listener from initHeaderView, and list rows reach onItemClick
 * through the adapter.
 */
public class FirstFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
    private FirstFragmentAdapter adapter;
    private View rootView;
    private XRecyclerView recyclerView;
    private Banner banner;
    /**
     * Created lazily on the first loadRecommend and reused by every later refresh.
     */
    private StringCallback placeHolderCallback;
    /**
     * One-based page number sent with each app-list request. Load-more increments it, refresh
     * resets it to 1, and an empty later page steps it back.
     */
    int page = 1;
    /**
     * Set true after a refresh or load-more starts, and cleared only by the app-list callbacks.
     * While true, further refresh and load-more gestures are ignored.
     */
    boolean loading = false;
    /**
     * Running sum of vertical scroll deltas. Divided by maxScrollDistance it gives the title bar
     * alpha; for example 120 / 255 ≈ 0.47.
     */
    int scrollDistance = 0;
    int maxScrollDistance = 255;
    private Handler handler;
    /**
     * Message codes for handler. loadAppList also posts the literal 3, which has no constant.
     */
    public static final int LOAD_NOTHING = 0;
    public static final int LOAD_FAIL = 1;
    public static final int GET_SUCCESS = 2;
    private LinearLayout titleBarView;
    private View headerView;
    /**
     * Parallel arrays indexed by slot 0 to 4, so index i in each array belongs to the same
     * recommendation slot. They are filled by initRecommendViews.
     */
    private LinearLayout[] recommendLayouts = new LinearLayout[5];
    private ImageView[] recommendImages = new ImageView[5];
    private TextView[] recommendNames = new TextView[5];
    private TextView[] recommendMoneys = new TextView[5];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so it is inflated and bound only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_first, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Registered once, on the first onCreateView. It is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initTitleAndAdapter must come first, because it sets context, adapter, recyclerView and
        // handler, which the following calls use. initHeaderView assigns banner, which the banner
        // load's callbacks update. Unlike the inflate above, these calls run on every
        // onCreateView.
        initTitleAndAdapter();
        initXRecyclerView(recyclerView);
        initHeaderView();
        initListeners();
        loadBanners();
        loadRecommend();
        // Without the permission, the first page is fetched only by a later refresh or load-more,
        // because those call loadAppList without this check.
        if (PermissionUtils.hasPermission(getActivity(), "android.permission.READ_PHONE_STATE")) {
            loadAppList();
        }
        return rootView;
    }

    /**
     * Runs on the main thread for any MessageEvent on the default bus. The event contents are
     * ignored; only the VIP tile is re-evaluated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.log("FirstFragment", "更新用户信息了哦");
        updateVipVisibility();
    }

    /**
     * Reads cached user values from sp. The tile shows when experience is strictly above 2500 or
     * gradePower is 1. For example, 3000 with grade 0 shows it, while exactly 2500 with grade 0
     * hides it.
     */
    private void updateVipVisibility() {
        // Logged-out users never see the tile, whatever values are stored.
        if (!isLogin()) {
            headerView.findViewById(R.id.ll_vip).setVisibility(View.GONE);
            return;
        }
        float experiencevalue = sp.getFloat("experiencevalue", 0f);
        int betPower = sp.getInt("betPower", 0);
        int gradePower = sp.getInt("gradePower", 0);
        if (experiencevalue > 2500 || gradePower == 1) {
            headerView.findViewById(R.id.ll_vip).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.ll_vip).setVisibility(View.GONE);
        }
    }

    /**
     * Asks for READ_PHONE_STATE at runtime through RxPermissions and fetches the app list once it
     * is granted. A false result does nothing, and errors are swallowed.
     */
    private void requestPhonePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request("android.permission.READ_PHONE_STATE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The emitted value is true only when the permission was granted.
                        handlePermissionResult(aBoolean);
                    }

                    public void handlePermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            loadAppList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadAppList() {
        // Requests page `page` with ConfigInfo.PAGE_COUND items per page. Each of the three
        // callback overloads clears loading and then posts a code to handler.
        o.a(context).a(1, page, ConfigInfo.PAGE_COUND, new k() {
            @Override
            public void a(Context context, ddd.eee.fff.c.a.m appInfos) {
                loading = false;
                // Page 1 replaces the list rather than appending, so a refresh starts from an
                // empty adapter.
                if (page == 1) {
                    adapter.clear();
                }

                // On an empty later page, page is stepped back so the next load-more asks for the
                // same page again. For example, an empty page 3 sets page to 2 and shows the
                // nothing-more toast. An empty page 1 leaves the list cleared and posts nothing.
                if (appInfos == null || appInfos.size() == 0) {
                    if (page > 1) {
                        page--;
                        handler.sendEmptyMessage(LOAD_NOTHING);
                    }

                } else {
                    // Items are copied by index into a plain list, because addDataList takes a
                    // List.
                    List list = new ArrayList<>();
                    for (int i = 0; i < appInfos.size(); i++) {
                        list.add(appInfos.get(i));
                    }
                    adapter.addDataList(list);
                    // The list redraw is deferred to handleMessage, which calls
                    // notifyDataSetChanged for GET_SUCCESS.
                    handler.sendEmptyMessage(GET_SUCCESS);
                }

            }

            @Override
            public void a() {
                loading = false;
                LogUtils.log("请求失败=onLoadAppSumDataFailed");
                handler.sendEmptyMessage(LOAD_FAIL);
            }

            @Override
            public void a(int statusCode) {
                loading = false;
                handler.sendEmptyMessage(3);
                LogUtils.log(String.format("有米防刷机制启动,请求错误，错误代码 ： %d， 请联系客服", statusCode));
                Bundle mBundle = new Bundle();
                mBundle.putString("info", String.format("有米防刷机制启动,请求错误，错误代码 ： %d， 请联系客服", statusCode));
                Message mMsg = new Message();
                mMsg.setData(mBundle);
                mMsg.what = 3;
                handler.sendMessage(mMsg);
            }
        });
    }

    private void initTitleAndAdapter() {
        // Other methods read the context field, so it is set here before anything else uses it.
        context = getContext();
        titleBarView = (LinearLayout) rootView.findViewById(R.id.titleBarView);
        adapter = new FirstFragmentAdapter(context);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.xrv);
        recyclerView.setAdapter(adapter);
        // Created in onCreateView on the main thread, so handleMessage runs there even when posts
        // come from other threads.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs for every code before the switch, with the current page.
                recyclerView.a(page);
                switch (msg.what) {
                    case LOAD_NOTHING:
                        ToastUtils.show(context, R.string.tip_nothing);
                        break;
                    case LOAD_FAIL:
                        ToastUtils.show(context, R.string.net_fail);
                        break;
                    // Falls into default, so success gives a redraw and no toast.
                    case GET_SUCCESS:
                        adapter.notifyDataSetChanged();
                    default:
                        break;
                }
            }
        };

    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null until initHeaderView has run.
        if (banner != null) {
            banner.start();
        }
    }

    private void initHeaderView() {
        // Every tile requires login. When the user is logged out, the tile shows the not-logged-in
        // toast, opens LoginActivity and returns without opening its target. The tiles either open
        // an activity or call an SDK entry with context.
        View.OnClickListener headerOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_youMi:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(OfferWallAdListActivity.class);

                        break;
                    case R.id.ll_dianCai:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // Exceptions from this SDK call are only logged, so a failure leaves the
                        // user on this screen with no message.
                        try {
                            DianCai.showOfferWall();
                        } catch (Exception e) {
                            LogUtils.log(this, "点财初始化异常:" + e.getMessage());
                        }

                        break;
                    case R.id.ll_dianJoy:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        DevInit.showOffers(context);
                        break;
                    case R.id.ll_zy:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        SDKInit.initAdList(context);
                        break;
                    case R.id.ll_you_zhuan:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(YouZhuanActivity.class);
                        break;
                    case R.id.ll_youle:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(YouLeActivity.class);
                        break;
                    case R.id.ll_JiuYiTaoJin:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(TaoJin91Activity.class);
                        break;
                    case R.id.ll_xiangwan:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(XiangWanActivity.class);
                        break;
                    case R.id.ll_xianwan:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(XianWanActivity.class);
                        break;
                    case R.id.ll_super_sign:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(SuperSignActivity.class);
                        break;
                    case R.id.ll_daily_sign:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(DailySignActivity.class);
                        break;
                    case R.id.ll_vip:
                        if (!isLogin()) {
                            ToastUtils.show(context, "未登录");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(VipActivity.class);
                        break;
                    default:
                        break;
                }
            }
        };

        // Inflated with no parent, so its layout params are set explicitly below: full width and
        // content height.
        headerView = inflater.inflate(R.layout.layout_head_view_first_fragment, null);
        headerView.findViewById(R.id.ll_youMi).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_dianCai).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_zy).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_dianJoy).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_xiangwan).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_xianwan).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_JiuYiTaoJin).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_youle).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_you_zhuan).setOnClickListener(headerOnClickListener);
        // Must be assigned before initBanner, which sizes it and pushes the default items into it.
        banner = (Banner) headerView.findViewById(R.id.banner);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        initBanner();
        headerView.findViewById(R.id.ll_super_sign).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_daily_sign).setOnClickListener(headerOnClickListener);
        headerView.findViewById(R.id.ll_vip).setOnClickListener(headerOnClickListener);

        // After this, adapter positions are shifted by the header rows, which onItemClick
        // compensates for.
        recyclerView.addHeaderView(headerView);
        // Must run after the inflate, because the recommendation callback writes into these
        // arrays.
        initRecommendViews();
    }

    private void initBanner() {
        // Shows three local images at once, so the carousel is not empty while the request is in
        // flight.
        showDefaultBanners();
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Height keeps a fixed aspect ratio to the screen width. For example, 1080 px wide gives
        // (int)(1080 × 0.546) = 589 px.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.546);

        banner.setDelayTime(3000);
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Only BannerItem entries are drawn; any other object leaves the ImageView as it
                // is.
                if (!(path instanceof BannerItem)) {
                    return;
                }

                BannerItem banner = (BannerItem) path;
                // The application context ties the load to the app rather than to this fragment.
                // Items from showDefaultBanners set no URL, only getDefaultImageRes, which is
                // passed here as the error image.
                com.bumptech.glide.Glide.with(context.getApplicationContext()).
                        load(banner.getImageUrl()).
                        placeholder(R.mipmap.iv_loading).
                        error(banner.getDefaultImageRes()).
                        into(imageView);
            }
        });
    }

    /**
     * Fills the four slot arrays in index order 0 to 4, matching their fixed length of 5.
     */
    private void initRecommendViews() {
        recommendLayouts[0] = (LinearLayout) headerView.findViewById(R.id.ll_recommend_0);
        recommendLayouts[1] = (LinearLayout) headerView.findViewById(R.id.ll_recommend_1);
        recommendLayouts[2] = (LinearLayout) headerView.findViewById(R.id.ll_recommend_2);
        recommendLayouts[3] = (LinearLayout) headerView.findViewById(R.id.ll_recommend_3);
        recommendLayouts[4] = (LinearLayout) headerView.findViewById(R.id.ll_recommend_4);

        recommendImages[0] = (ImageView) headerView.findViewById(R.id.iv_recommend_0);
        recommendImages[1] = (ImageView) headerView.findViewById(R.id.iv_recommend_1);
        recommendImages[2] = (ImageView) headerView.findViewById(R.id.iv_recommend_2);
        recommendImages[3] = (ImageView) headerView.findViewById(R.id.iv_recommend_3);
        recommendImages[4] = (ImageView) headerView.findViewById(R.id.iv_recommend_4);

        recommendNames[0] = (TextView) headerView.findViewById(R.id.tv_name_recommend_0);
        recommendNames[1] = (TextView) headerView.findViewById(R.id.tv_name_recommend_1);
        recommendNames[2] = (TextView) headerView.findViewById(R.id.tv_name_recommend_2);
        recommendNames[3] = (TextView) headerView.findViewById(R.id.tv_name_recommend_3);
        recommendNames[4] = (TextView) headerView.findViewById(R.id.tv_name_recommend_4);


        recommendMoneys[0] = (TextView) headerView.findViewById(R.id.tv_money_recommend_0);
        recommendMoneys[1] = (TextView) headerView.findViewById(R.id.tv_money_recommend_1);
        recommendMoneys[2] = (TextView) headerView.findViewById(R.id.tv_money_recommend_2);
        recommendMoneys[3] = (TextView) headerView.findViewById(R.id.tv_money_recommend_3);
        recommendMoneys[4] = (TextView) headerView.findViewById(R.id.tv_money_recommend_4);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//refresh
                // Ignored while a load is in flight. Otherwise page is reset to 1 and all three
                // loads are repeated.
                if (loading) return;
                page = 1;
                loadBanners();
                loadRecommend();
                loadAppList();
                loading = true;
            }

            @Override
            public void onLoadMore() {//load_more
                // Ignored while a load is in flight. Otherwise the next page is requested, for
                // example page 1 becomes 2; an empty result steps it back.
                if (loading) return;
                page++;
                loadAppList();
                loading = true;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Picasso requests tagged with this string pause during a fling (SETTLING) and
                // resume on idle or drag.
                Picasso imageLoader = Picasso.with(context);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag("FirstFragmentAdapter");
                } else {
                    imageLoader.resumeTag("FirstFragmentAdapter");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar stays hidden while percent is at most 0.3, which is up to 76 px of
                // scroll, since 0.3 × 255 = 76.5. Beyond that it is visible with alpha equal to
                // percent; for example, 153 px gives 0.6.
                scrollDistance += dy;
                float percent = scrollDistance * 1.0f / maxScrollDistance;
                Log.d("UI", "dy:" + dy);
                Log.d("UI", "mDistance:" + scrollDistance);
                Log.d("UI", "percent:" + percent);
                if (percent <= 0.3) {
                    if (titleBarView.getVisibility() != View.GONE) {
                        titleBarView.setVisibility(View.GONE);
                    }
                } else {//显示并更改透明度
                    titleBarView.setAlpha(percent);
                    if (titleBarView.getVisibility() != View.VISIBLE)
                        titleBarView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Created on the first loadBanners and reused by later refreshes.
     */
    StringCallback bannerCallback;

    private void loadBanners() {
        if (bannerCallback == null) {
            bannerCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    parseBannerResponse(o, call, response);
                }

                // The payload is read in two steps. The outer object carries "code", and only code
                // 1 is accepted. Its "data" string is parsed again, and that object's "banner"
                // array is mapped to BannerData. A null parse, another code, or an empty array
                // falls back to the defaults.
                public void parseBannerResponse(String s, Call call, Response response) {
                    Log.e("http", "" + s);

                    JSONObject myjJsonObject = parseObject(s);
                    if (myjJsonObject != null && myjJsonObject.getIntValue("code") == 1) {
                        String data = myjJsonObject.getString("data");

                        myjJsonObject = parseObject(data);

                        List<BannerData> datas = JSONArray.parseArray(myjJsonObject.getString("banner"), BannerData.class);
                        if (datas == null || datas.size() <= 0) {
                            showDefaultBanners();
                            return;
                        }

                        List<BannerItem> bannerItems = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            BannerData data1 = datas.get(i);
                            BannerItem item = new BannerItem();
                            item.setImageUrl(data1.getImageUrl());
                            item.setLinkUrl(data1.getLinkUrl());
                            // Each item's fallback image cycles through the three defaults by
                            // index. For example, item 4 gives 4 % 3 = 1, so it uses
                            // iv_default_banner_1.
                            switch (i % 3) {
                                case 0:
                                    item.setDefaultImageRes(R.mipmap.iv_default_banner_0);
                                    break;
                                case 1:
                                    item.setDefaultImageRes(R.mipmap.iv_default_banner_1);
                                    break;
                                case 2:
                                    item.setDefaultImageRes(R.mipmap.iv_default_banner_2);
                                    break;
                                default:
                                    item.setDefaultImageRes(R.mipmap.iv_loading);
                                    break;
                            }
                            bannerItems.add(item);
                        }
                        setBanners(bannerItems);
                    } else {
                        showDefaultBanners();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("response=" + response + "=Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);

                    showDefaultBanners();

                }
            };
        }

        // Tagged with this fragment, so cancelTag(this) in onDestroy cancels it.
        com.lzy.okgo.OkGo.get(ServerAPIConfig.Get_HomeBanner + "6").tag(this).execute(bannerCallback);

    }

    /**
     * Each default item carries only a local image, with no URL or link.
     */
    private void showDefaultBanners() {
        List<BannerItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BannerItem item = new BannerItem();
            switch (i) {
                case 0:
                    item.setDefaultImageRes(R.mipmap.iv_default_banner_0);
                    break;
                case 1:
                    item.setDefaultImageRes(R.mipmap.iv_default_banner_1);
                    break;
                case 2:
                    item.setDefaultImageRes(R.mipmap.iv_default_banner_2);
                    break;
            }
            items.add(item);
        }
        setBanners(items);
    }

    private void setBanners(List<BannerItem> items) {
        // Replaces the whole carousel content with the given list.
        banner.update(items);
    }

    private void loadRecommend() {
        if (placeHolderCallback == null) {
            placeHolderCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    parsePlaceHolderResponse(o, call, response);
                }

                // Every exit path calls recyclerView.a(page) with the current page. When
                // onRefreshProtect returns true, the body is not parsed.
                public void parsePlaceHolderResponse(String s, Call call, Response response) {
                    if (onRefreshProtect(s)) {
                        recyclerView.a(page);
                        return;
                    }
                    JSONObject myjJsonObject = parseObject(s);

                    if (myjJsonObject != null && !onCodes(myjJsonObject)) {
                        recyclerView.a(page);
                        JSONObject data = myjJsonObject.getJSONObject("data");
                        // Slots up to the list size are filled and shown; the remaining slots are
                        // hidden, and items past five are ignored. For example, three items show
                        // slots 0 to 2 and hide slots 3 and 4.
                        final List<ThirdFragmentInfo> thirdInfos = JSON.parseArray(data.getString("list"), ThirdFragmentInfo.class);
                        for (int i = 0; i < recommendLayouts.length; i++) {
                            if (i < thirdInfos.size()) {
                                recommendLayouts[i].setVisibility(View.VISIBLE);
                                // A final copy of i, so the click listener opens the item of its
                                // own slot.
                                final int position = i;
                                com.bumptech.glide.Glide.with(context).
                                        load(thirdInfos.get(i).getLogoimg()).
                                        placeholder(R.mipmap.iv_loading).
                                        error(R.mipmap.iv_load_failure).
                                        into(recommendImages[i]);
                                recommendNames[i].setText(TextFormatter.format(thirdInfos.get(i).getAppname()));
                                // The reward is turned into a string by concatenation before
                                // formatting.
                                recommendMoneys[i].setText(TextFormatter.format(thirdInfos.get(i).getTryreward() + ""));
                                recommendLayouts[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Bundle bundle = new Bundle();
                                        // The item's isautotask flag picks the detail screen, and
                                        // both screens receive type 0 and the item under "info".
                                        bundle.putInt("type", 0);
                                        bundle.putSerializable("info", thirdInfos.get(position));
                                        if (thirdInfos.get(position).isautotask()) {
                                            startActivity(AutoTaskDetailActivity.class, bundle);
                                        } else {
                                            startActivity(HandleTaskDetailActivity.class, bundle);
                                        }
                                    }
                                });


                            } else {
                                recommendLayouts[i].setVisibility(View.GONE);
                            }
                        }

                    } else {
                        recyclerView.a(page);
                        return;
                    }


                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    recyclerView.a(page);
                    LogUtils.log("response=" + response + "=Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);

                }
            };
        }

        // Tagged with this fragment, like the banner request, so onDestroy cancels it too.
        com.lzy.okgo.OkGo.get(ServerAPIConfig.Get_PlaceHolder).tag(this).execute(placeHolderCallback);
    }

    @Override
    public void onDestroy() {
        // Cancels the OkGo banner and recommendation requests. The app-list call does not go
        // through OkGo and is not covered by this.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        if (banner != null) {
            banner.stopAutoPlay();
        }

        // Pairs with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Auto-play stops while the fragment is paused, and onResume restarts it.
        if (banner != null)
            banner.stopAutoPlay();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (banner != null) {
            banner.startAutoPlay();
        }
        super.onResume();

        // Login state and the stored values may change while the fragment is away, so the VIP tile
        // is re-checked on every resume.
        updateVipVisibility();
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, adapter position 2 maps to list item 0.
        position = position - 2;// offset for the header rows
        if (!isLogin()) {
            ToastUtils.show(context, "未登录");
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(context, OfferWallAdDetailActivity.class);
        // The item is passed under "ad". The cast assumes the adapter's items are Serializable.
        intent.putExtra("ad", (Serializable) adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
