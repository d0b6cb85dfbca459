/*
 * Builds a two-column prize grid under a header holding the bean balance, a banner, exchange and
 * order buttons and a scrolling marquee, and fills it from three GET requests. onCreateView
 * inflates and wires everything once per fragment instance, then fires the exchange-goods, lottery
 * and user-info requests; pull-to-refresh repeats all three with the page reset to 1. The
 * exchange-goods callback owns the loading flag that keeps refresh and load-more from overlapping,
 * while the lottery and user-info callbacks never touch it. User data from the server is written
 * to the shared preferences, and the stored bean count is shown at startup for logged-in users.
 */
package com.fr.jjw.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.adapter.FourthFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.CurrentUserInfo;
import com.fr.jjw.beans.FourthFragmentInfo;
import com.fr.jjw.beans.FourthFragmentMarqueeInfo;
import com.fr.jjw.factory.FourthMarqueeFactory;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.mall.activity.GoodsListActivity;
import com.fr.jjw.mall.activity.GoodsRuleActivity;
import com.evdevik.jujuwan.logic.shop.ShopOrderActivity;
import com.fr.jjw.view.MarqueeViewSuper;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 第四个界面
 */
public class FourthFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    /**
     * Cached root view; once set, later onCreateView calls return it without inflating, binding or
     * requesting again.
     */
    private View rootView;
    private View headView;
    private TextView beansText;
    private ImageView bannerView;
    private MarqueeViewSuper marqueeView;
    /**
     * One-based page of exchange goods: refresh resets it to 1, load-more increments it, and page
     * 1 tells the success callback to clear the adapter before adding.
     */
    private int page = 1;
    /**
     * True while a goods request started by refresh or load-more is pending; only the exchange
     * callback clears it, on success and on error.
     */
    private boolean loading = false;
    private FourthFragmentAdapter adapter;
    private FourthMarqueeFactory marqueeAdapter;

    /**
     * Built lazily on first use and reused by every later request of the same kind.
     */
    private StringCallback exchangeCallback;
    private StringCallback lotteryCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_fourth, container, false);
            ButterKnife.bind(this, rootView);
            // Order matters here: the header must exist before initMarquee, which uses the marquee
            // view found in it, and before initViews, which writes into the bean text view.
            initXRecyclerView(xrv);
            initHeadView();
            initMarquee();
            initViews();
            // The first load does not set loading, so a pull-to-refresh started before it answers
            // is not blocked.
            loadExchangeGoods();
            loadLottery();
            loadUserInfo();
        }
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //上部标题栏
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.setRightTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The right-hand title text opens the exchange rules screen.
        titleBarView.initRightTitleBar(
                R.string.title_fragment_fourth_center,
                getResources().getString(R.string.title_fragment_fourth_right),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去往兑换规则
                        startActivity(GoodsRuleActivity.class);
                    }
                });
        //奖品适配器
        adapter = new FourthFragmentAdapter(context);
        // The same adapter is indexed by onItemClick and supplies the Picasso tag used by the
        // scroll listener.
        adapter.setOnItemClickListener(this);
        //列表控件
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is pending; otherwise it goes back to page 1, reloads
                // goods, user info and lottery, and marks loading after queuing the three calls.
                if (loading) {
                    return;
                }
                page = 1;
                loadExchangeGoods();
                loadUserInfo();
                loadLottery();
                loading = true;
            }
            @Override
            public void onLoadMore() {
                if (loading) {
                    return;
                }
                // The page is advanced before the request so the callback sees the new value and
                // appends instead of clearing.
                page++;
                loadExchangeGoods();
                loading = true;
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso loader = Picasso.with(context);
                // Image loads under the adapter's tag pause while a fling is settling and resume
                // on idle or drag, so rows that fly past do not start loads.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    loader.pauseTag(adapter.tag);
                } else {
                    loader.resumeTag(adapter.tag);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Until user info arrives, a logged-in user sees the last balance stored in preferences,
        // or 0 if none; the pattern groups thousands, e.g. 1234567 shows as 1,234,567.
        if (isLogin()) {
            DecimalFormat df = new DecimalFormat("###,###,###,##0");
            beansText.setText(df.format(sp.getLong("leftBeans", 0)));
        }
    }

    /**
     * 功能：重写父类XRecyclerView初始化
     * 参数：xrv:XRecyclerView实例控件
     */
    @Override
    public void initXRecyclerView(XRecyclerView xrv) {
        //设置列表展示样式：为每行两个
        xrv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
    }

    /**
     * 功能：初始化头部
     */
    private void initHeadView() {
        // One listener serves both header buttons by view id, and each sends a logged-out user to
        // the login screen instead; exchange opens the goods list with type 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_exchange://兑换
                        if (!isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "兑换");
                        bundle.putInt("type", 1);
                        startActivity(GoodsListActivity.class, bundle);
                        break;
                    case R.id.tv_my_order://我的订单
                        if (!isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(ShopOrderActivity.class);
                        break;
                }
            }
        };
        // Inflated without a parent, so explicit layout params give the header full width and
        // content height inside the list.
        headView = inflater.inflate(R.layout.layout_head_view_fourth_fragment, null);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        beansText = (TextView) headView.findViewById(R.id.tv_beans);
        bannerView = (ImageView) headView.findViewById(R.id.iv_banner);
        headView.findViewById(R.id.tv_exchange).setOnClickListener(listener);
        headView.findViewById(R.id.tv_my_order).setOnClickListener(listener);
        marqueeView = (MarqueeViewSuper) headView.findViewById(R.id.marqueeView);
        xrv.addHeaderView(headView);
    }

    /**
     * 功能：初始化广播
     */
    private void initMarquee() {
        // Must run after initHeadView, since marqueeView stays null until the header is inflated.
        marqueeAdapter = new FourthMarqueeFactory(context);
        marqueeView.setMarqueeFactory(marqueeAdapter);
    }

    //兑换商品
    private void loadExchangeGoods() {
        if (exchangeCallback == null) {
            exchangeCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Loading is cleared first so every exit path below re-enables refresh and
                    // load-more.
                    loading = false;
                    // When onRefreshProtect or onCodes returns true, handling ends after passing
                    // the page to xrv.a, and the list is left as it was.
                    if (FourthFragment.this.onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject j = parseObject(s);
                    if(onCodes(j)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = j.getJSONObject("data");
                    // A missing data object, missing list or empty list shows the nothing-found
                    // tip and keeps the current items, even on page 1.
                    if (null == jsonObject || null == jsonObject.getJSONArray("list") || jsonObject.getJSONArray("list").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces the grid and later pages append; after a refresh, page is 1,
                    // so old goods are cleared before the new list is added.
                    if (1 == page) {
                        adapter.clear();
                    }
                    List<FourthFragmentInfo> list = JSON.parseArray(jsonObject.get("list").toString(), FourthFragmentInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    loading = false;
                    xrv.a(page);
                    LogUtils.log("Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);
                }
            };
        }
        OkGo.get("http://gate.api.example/api/user/public/exch/good/type").tag(this).execute(exchangeCallback);
    }

    //抽奖
    private void loadLottery() {
        if (lotteryCallback == null) {
            lotteryCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Unlike the goods callback, this one does not run onRefreshProtect and does
                    // not reset loading.
                    JSONObject j = parseObject(s);
                    if(onCodes(j)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = j.getJSONObject("data");
                    // A missing or empty list returns quietly, leaving the marquee with its
                    // previous items.
                    if (null == jsonObject || null == jsonObject.getJSONArray("list") || jsonObject.getJSONArray("list").size() == 0) {
                        return;
                    }
                    List<FourthFragmentMarqueeInfo> list = JSON.parseArray(jsonObject.get("list").toString(), FourthFragmentMarqueeInfo.class);
                    marqueeAdapter.setData(list);
                    marqueeView.postStart();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    LogUtils.log("Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);
                }
            };
        }
        OkGo.get("http://gate.api.example/api/user/public/exch/lottery/lotterygoing?flag=1").tag(this).execute(lotteryCallback);
    }

    @Override
    public void onResume() {
        // Restarts the marquee on return to the screen; both null checks cover an onResume that
        // comes before onCreateView has built the views.
        if (null != marqueeView && null != marqueeAdapter) {
            marqueeView.postStart();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops flipping while the fragment is hidden; onResume starts it again.
        if (null != marqueeView) {
            marqueeView.stopFlipping();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (null != marqueeView) {
            marqueeView.stopFlipping();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position counts rows placed ahead of the data, so it is shifted by 2 before
        // indexing: position 2 maps to adapter item 0.
        FourthFragmentInfo info = (FourthFragmentInfo) adapter.getItem(position - 2);
        Bundle bundle = new Bundle();
        // The goods id is the key's int value stored as a long; key 1010 sets isVirtual to true
        // and every other key sets it to false.
        bundle.putLong("goodsID", info.getKey().intValue());
        bundle.putString("title", info.getValue());
        if (info.getKey().intValue() == 1010) {
            bundle.putBoolean("isVirtual", true);
        } else {
            bundle.putBoolean("isVirtual", false);
        }
        // Type 0 here, against type 1 from the header's exchange button.
        bundle.putInt("type", 0);
        startActivity(GoodsListActivity.class, bundle);
    }

    StringCallback userInfoCallback;

    protected void loadUserInfo() {
        if (userInfoCallback == null) {
            userInfoCallback = new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    // httpCode is read from the raw JSON, and onCode returning true ends handling
                    // before the body is mapped to CurrentUserInfo.
                    JSONObject object = JSON.parseObject(result);
                    if (FourthFragment.this.onCode(object.getIntValue("httpCode"))) {
                        return;
                    }
                    CurrentUserInfo info = FourthFragment.this.parseObject(result, CurrentUserInfo.class);
                    if (info == null) {

                        return;
                    }
                    // Preferences and the balance text change only when both the management and
                    // the user parts are present; otherwise an account-error toast is shown and
                    // the stored values stay as they were.
                    if (info.getManagement() != null && info.getUser() != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("isLogin", true);
                        editor.putString("imageUrl", info.getImageUrl());
                        editor.putLong("leftBeans", info.getManagement().getLeftbeans());
                        DecimalFormat df = new DecimalFormat("###,###,###,##0");
                        beansText.setText(df.format(info.getManagement().getLeftbeans()));
                        editor.putLong("leftMoney", info.getManagement().getLeftmoney());
                        editor.putLong("id", info.getUser().getId());
                        editor.putString("phone", info.getUser().getPhone());
                        editor.putString("userName", info.getUser().getUsername());
                        editor.putString("loginName", info.getUser().getLoginname());
                        editor.putString("vipLogo", info.getUser().getViplogo());
                        editor.putString("row_id", info.getUser().getRow_id());
                        editor.putLong("registerTime", info.getUser().getRegistertime());
                        // Only whether a finance password exists is kept: "1" when the server
                        // value is non-empty, null when it is empty.
                        editor.putString("financePassword", TextUtils.isEmpty(info.getUser().getFinancepassword()) ? null : "1");
                        editor.putString("alipayAccount", info.getUser().getZhifubao());
                        editor.putString("alipayName", info.getUser().getRealname());
                        // Written only when non-empty, so an empty server value does not erase an
                        // account already stored.
                        if (!TextUtils.isEmpty(info.getUser().getEasemobAccount())) {
                            editor.putString("easemobAccount", info.getUser().getEasemobAccount());
                        }
                        // commit writes the whole batch at once; the balance text was already
                        // updated above from the same value.
                        editor.commit();
                    } else {
                        ToastUtils.show(context, "账号异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        OkGo.get("http://m.portal.example/read/current").tag(this).execute(userInfoCallback);
    }
}
