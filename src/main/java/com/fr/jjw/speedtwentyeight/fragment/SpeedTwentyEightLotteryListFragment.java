/*
 * Pages through a ranking list for the draw given by the "id" argument. Each loadData sends the
 * page number and the totalnum from the previous reply. The shared callback clears the adapter on
 * page 1 and otherwise appends parsed SpeedTwentyEightLotteryListInfo rows. Pull-to-refresh resets
 * page to 1 and load-more advances it, both through loadData. A scroll listener pauses Picasso
 * loading during flings. onActivityCreated starts the first load, and onDestroy cancels requests
 * tagged with the fragment.
 */
package com.fr.jjw.speedtwentyeight.fragment;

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
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightLotteryListFragmentAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightLotteryListInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightLotteryListFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private View rootView;
    private SpeedTwentyEightLotteryListFragmentAdapter adapter;
    /**
     * page is the page to request next; totalNum keeps the count from the last reply and sends it
     * back with the following page request.
     */
    private int page = 1, totalNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and bound once, while the setup below reruns on every
        // onCreateView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_speed_twenty_eight_lottery_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadingListener6();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    private void initAdapter() {
        // Resetting here means every onCreateView starts again from page 1 with a new, empty
        // adapter.
        page = 1;
        adapter = new SpeedTwentyEightLotteryListFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // initLoadingListener6 later installs the same refresh and load-more behaviour on xrv a
        // second time.
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso loader = Picasso.with(context);
                // Image requests with this tag are paused while a fling settles and resumed in any
                // other state, idle or dragging; this only has an effect if the adapter tags its
                // Picasso requests with the same string.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING)
                    loader.pauseTag("SpeedTwentyEightLotteryListFragmentAdapter");
                else
                    loader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //下拉刷新、加载更多
    private void initLoadingListener6() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
    }

    StringCallback callback;

    public void loadData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // When onRefreshProtect returns true for the raw body, the reply is not parsed
                    // and only xrv.a(page) runs.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    //解析
                    JSONObject jsonObjectResult = JSON.parseObject(s);
                    // If onCode returns true for httpCode, xrv.a(page) runs and the rows are left
                    // unchanged.
                    if (onCode(jsonObjectResult.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    //数据展示

                    totalNum = jsonObjectResult.getIntValue("totalnum");
                    // A missing or empty list leaves the adapter untouched, so earlier rows stay
                    // on screen and only the nothing-to-show toast appears.
                    if (jsonObjectResult.getJSONArray("list") != null
                            && jsonObjectResult.getJSONArray("list").size() != 0) {
                        // On page 1 the old rows are dropped, so a refresh replaces the list;
                        // later pages are appended after the existing rows.
                        if (page == 1) {
                            adapter.clear();
                        }
                        List<SpeedTwentyEightLotteryListInfo> list = JSON.parseArray(jsonObjectResult.getString("list"), SpeedTwentyEightLotteryListInfo.class);
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                        //结束刷新
                        xrv.a(page);
                    } else {
                        //结束刷新
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On a network failure, xrv.a(page) still runs and the net_fail toast is shown
                    // before the default error handling.
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // A first-page request always sends totalnum 0 and discards the count from an earlier
        // pass.
        if (page == 1) {
            totalNum = 0;
        }
        // getArguments() must be non-null; its "id" and the page number form the path, and
        // tag(this) lets onDestroy cancel the request.
        OkGo.get("http://m.app.example/getRec28betWnnerRank/" + getArguments().getInt("id") + "/" + page + "?totalnum=" + totalNum).
                tag(this).
                execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消本页面的请求
        OkGo.getInstance().cancelTag(this);
    }
}
