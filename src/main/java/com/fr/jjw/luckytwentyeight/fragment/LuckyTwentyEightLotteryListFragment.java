/*
 * Shows a paged ranking list for the record given by the "id" argument, adding pages as the user
 * scrolls and replacing everything on pull-to-refresh. onCreateView sets up the XRecyclerView,
 * adapter and listeners, and onActivityCreated triggers the first load. loadData sends a request
 * built from pageIndex and totalNum, which the shared callback also updates. A scroll listener
 * pauses tagged Picasso image requests while the list settles.
 */
package com.fr.jjw.luckytwentyeight.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightLotteryListFragmentAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightLotteryListInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyTwentyEightLotteryListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckyTwentyEightLotteryListFragmentAdapter adapter;

    /**
     * One-based page to request; refresh resets it to 1 and load-more increments it before
     * loadData.
     */
    private int pageIndex = 1;

    /**
     * Total reported by the server for the current listing, sent back as the totalnum query on
     * later pages and reset to 0 whenever page 1 is requested.
     */
    private int totalNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated and bound only once, but a new adapter and new listeners are
        // attached each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_twenty_eight_lottery_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    private void initAdapter() {
        // Each view creation starts again from page 1 with a fresh, empty adapter.
        pageIndex = 1;
        adapter = new LuckyTwentyEightLotteryListFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // initLoadListener runs right after this method and installs a listener with the same
        // behaviour.
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Picasso.with returns the shared Picasso instance for this context, so the pause
                // and resume below act on requests made elsewhere under the same tag.
                Picasso imageLoader = Picasso.with(context);
                // Pause the tagged requests while the list is settling, resume them otherwise
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag("SpeedTwentyEightLotteryListFragmentAdapter");
                } else {
                    imageLoader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initLoadListener() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
    }

    /**
     * Created on the first loadData and reused afterwards, so it reads the current pageIndex and
     * adapter when each response arrives.
     */
    StringCallback callback;

    public void loadData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageIndex);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

                public void handleResponse(String res, Call call, Response response) {
                    // Each early exit still calls xrv.a with the current page before returning.
                    if (onRefreshProtect(res)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject result = JSON.parseObject(res);
                    if (onCode(result.getIntValue("httpCode"))) {
                        xrv.a(pageIndex);
                        return;
                    }
                    totalNum = result.getIntValue("totalnum");
                    // An absent or empty list only shows the nothing-found tip; existing rows are
                    // kept, even when page 1 was requested.
                    if (result.getJSONArray("list") == null || result.getJSONArray("list").size() == 0) {
                        xrv.a(pageIndex);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces the rows and later pages append: a refresh clears and adds
                    // page 1, then load-more adds page 2 after it.
                    if (pageIndex == 1)
                        adapter.clear();
                    List<LuckyTwentyEightLotteryListInfo> lotteryList = JSON.parseArray(result.getString("list"), LuckyTwentyEightLotteryListInfo.class);
                    adapter.addDataList(lotteryList);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

            };
        // Example: a refresh sends page 1 with totalnum=0; if that response reports totalnum 57,
        // the next load-more sends page 2 with totalnum=57.
        if (pageIndex == 1)
            totalNum = 0;
        // The request is tagged with this fragment, so onDestroy can cancel it.
        OkGo.get("http://m.server.example/getLuck28betWnnerRank/"
                + getArguments().getInt("id") + "/" + pageIndex
                + "?totalnum=" + totalNum)
                .tag(this)
                .execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests still in flight for this fragment so their responses are not handled
        // after it is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
