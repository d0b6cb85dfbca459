/*
 * Shows a two-column, paged grid of goods: either the goods of one type or the goods the user can
 * exchange, with tabs to change the sort order. initView installs the adapter, the pull-to-refresh
 * and load-more handlers, and a scroll listener that pauses image loading during flings. loadData
 * builds the request from pageNum, sortOrder and the intent's "type" and "goodsID" extras, and one
 * shared callback either replaces or extends the grid's items. The sort tabs reset pageNum to 1
 * and reload. Tapping an item opens GoodsDetailActivity with the item's id and the isVirtual flag.
 */
package com.fr.jjw.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.mall.adapter.GoodsListActivityAdapter;
import com.fr.jjw.mall.beans.GoodsListActivityInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des： 商品列表
 */

public class GoodsListActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
    Bundle intentExtras;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.tv_hottest)
    TextView tv_hottest;
    @BindView(R.id.ll_beans)
    LinearLayout ll_beans;
    @BindView(R.id.tv_beans)
    TextView tv_beans;
    @BindView(R.id.iv_beans)
    ImageView iv_beans;
    private GoodsListActivityAdapter adapter;
    /**
     * pageNum starts at 1; a successful page-1 response clears the adapter, and higher pages
     * append to it.
     */
    private int pageNum = 1, // 页号
            REQC_TOKEN_ERROR = 0,
            NO_REQC_TOKEN_ERROR = 0;
    private boolean isTokenNull;
    /**
     * Sent as the flag parameter: 1 is newest, 2 is hottest, and 3 and 4 are the beans sort, whose
     * icons are iv_order_asce and iv_order_desc.
     */
    int sortOrder = 1;
    private Handler handler;
    /**
     * Created once in loadData and reused by every request, so it reads the current pageNum when
     * each response arrives.
     */
    StringCallback responseCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);

        initSystemBar(R.color.title_bar_background_white);
        // This class's override sets a two-column grid, and it runs before initView, so the layout
        // manager is in place before the adapter is attached.
        initXRecyclerView(xrv);
        initView();
        loadData();
    }

    private void initView() {
        intentExtras = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, intentExtras.getString("title", "商品列表"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new GoodsListActivityAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the handler clears the old items.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before the request is sent; onError steps it back if
                // the request fails.
                pageNum++;
                loadData();
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso imageLoader = Picasso.with(context);
                switch (newState) {
                    // Picasso requests under adapter.tag are paused while the list settles after a
                    // fling, and resumed when it stops or the user drags again.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        imageLoader.resumeTag(adapter.tag);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        imageLoader.resumeTag(adapter.tag);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        imageLoader.pauseTag(adapter.tag);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

    }

    public void loadData() {
        if (null == responseCallback) {
            responseCallback = new StringCallback() {
                public void handleResponse(String s, Call call, Response response) {
                    if (onRefreshProtect(s)) {
                        // Every exit path of the handler calls xrv.a(pageNum), the early returns
                        // included.
                        xrv.a(pageNum);
                        return;
                    }
                    JSONObject jsonObject = parseObject(s);
                    if (null == jsonObject || onCodes(jsonObject)) {
                        xrv.a(pageNum);
                        return;
                    }

                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    // A missing or empty list shows the nothing-found tip and keeps the existing
                    // items.
                    if (null == jsonData || jsonData.getJSONArray("list") == null || jsonData.getJSONArray("list").size() == 0) {
                        xrv.a(pageNum);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }

                    // Clearing happens only for page 1 and only right before the new items are
                    // added, so the old items stay visible until the new ones arrive.
                    if (pageNum == 1) {
                        adapter.clear();
                    }

                    List<GoodsListActivityInfo> list = JSON.parseArray(jsonData.getString("list"), GoodsListActivityInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageNum);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageNum);
                    // Rolls back a failed load-more: if page 3 fails, pageNum returns to 2 and the
                    // next load-more asks for page 3 again. Page 1 is never decremented.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }
            };
        }

        // Bundle.getInt returns 0 when "type" is missing, so the typed list is the default; any
        // other value requests the exchangeable list, which ignores goodsID.
        if (intentExtras.getInt("type") == 0) {
            OkGo.get("http://api.shop.example/api/user/public/exch/good/list?goodtype="
                    + intentExtras.getLong("goodsID", 0) + "&pagenum=" + pageNum
                    + "&pagesize=" + ConfigInfo.PAGE_COUND + "&flag=" + sortOrder).tag(this).execute(responseCallback);
            return;
        }
        // 可兑换的商品
        OkGo.get("http://api.shop.example/api/user/exch/good/canexchange?pagenum=" + pageNum
                + "&pagesize=" + ConfigInfo.PAGE_COUND + "&flag=" + sortOrder).tag(this).execute(responseCallback);
    }

    @Override
    public void initXRecyclerView(XRecyclerView xRecyclerView) {
        // Replaces the base class's layout manager with a two-column grid.
        xRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests tagged with this activity, so pending responses are dropped
        // once the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_newest, R.id.ll_beans, R.id.tv_hottest})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newest:
                // Switching tabs resets to page 1, so the result replaces the grid's items instead
                // of being appended.
                pageNum = 1;
                sortOrder = 1;
                updateSortTabs(sortOrder);
                loadData();
                break;
            case R.id.tv_hottest:
                pageNum = 1;
                sortOrder = 2;
                updateSortTabs(sortOrder);
                loadData();
                break;
            case R.id.ll_beans:
                pageNum = 1;
                // Repeated taps on the beans tab toggle between 3 and 4; coming from 1 or 2 it
                // starts at 3.
                if (sortOrder == 3) {
                    sortOrder = 4;
                } else {
                    sortOrder = 3;
                }
                updateSortTabs(sortOrder);
                loadData();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The click position is one ahead of the adapter index, so position 1 reads item 0.
        bundle.putLong("goodsID", adapter.getItem(position - 1).getId());
        bundle.putBoolean("isVirtual", intentExtras.getBoolean("isVirtual", false));
        startActivity(GoodsDetailActivity.class, bundle);
    }


    /**
     * des :  更新tab
     */
    private void updateSortTabs(int type) {
        // Turns the tab for the given type red and the others black; for 3 and 4 the beans icon
        // also shows the direction, and any other value changes nothing.
        switch (type) {
            case 1:
                tv_newest.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_hottest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_beans.setTextColor(getResources().getColor(R.color.text_color_black));
                iv_beans.setImageResource(R.mipmap.iv_order_default);
                break;
            case 2:
                tv_newest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_hottest.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_beans.setTextColor(getResources().getColor(R.color.text_color_black));
                iv_beans.setImageResource(R.mipmap.iv_order_default);
                break;
            case 3:
                tv_newest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_hottest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_beans.setTextColor(getResources().getColor(R.color.text_color_red));
                iv_beans.setImageResource(R.mipmap.iv_order_asce);
                break;
            case 4:
                tv_newest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_hottest.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_beans.setTextColor(getResources().getColor(R.color.text_color_red));
                iv_beans.setImageResource(R.mipmap.iv_order_desc);
                break;
        }
    }
}
