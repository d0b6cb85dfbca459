/*
 * Shows the winner ranking for the Lucky 16 round named by the "id" argument, one page at a time.
 * Refresh resets to page 1 and load-more advances it, and both go through loadData and one reused
 * callback. Each response appends parsed LuckySixteenLotteryListInfo rows, and page 1 replaces the
 * old rows. The server's "totalnum" is stored and echoed on the next page request. Image loads
 * tagged with one fixed string are paused during fling scrolling, and tagged requests are
 * cancelled in onDestroy.
 */
package com.fr.jjw.luckysixteen.fragment;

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
import com.fr.jjw.luckysixteen.adapter.LuckySixteenLotteryListFragmentAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenLotteryListInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 幸运16 中奖排行列表
 */

public class LuckySixteenLotteryListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckySixteenLotteryListFragmentAdapter adapter;

    /**
     * Current page; 1 means replace the list, any higher page appends.
     */
    private int page = 1;

    /**
     * Total count returned by the server, sent back with each following page request. It is reset
     * to 0 whenever page 1 is requested.
     */
    private int totalNum = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated and bound only the first time; later calls reuse it but still
        // create a new adapter and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_sixteen_lottery_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * Also installs a loading listener with the same refresh and load-more behaviour, which
     * initListener sets again right after.
     */
    private void initAdapter() {
        page = 1;
        adapter = new LuckySixteenLotteryListFragmentAdapter(context);
        xrv.setAdapter(adapter);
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
                // 快速滑动时暂停加载图片，其余状态恢复
                Picasso imageLoader = Picasso.with(context);
                // Only a fling (SETTLING) pauses requests tagged with this exact string; idle and
                // dragging resume them. Loads under any other tag are unaffected.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        imageLoader.pauseTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                    default:
                        imageLoader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Refresh resets page to 1 before reloading, while load-more increments page first, so the
     * request URL always carries the page being asked for.
     */
    private void initListener() {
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

    /**
     * Built once on the first loadData and reused, so handlers read page and totalNum as they are
     * when the response arrives.
     */
    StringCallback requestCallback;

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {

                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String o, Call call, Response response) {
                    if (onRefreshProtect(o)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(o);
                    // Both early exits and both list branches call xrv.a(page), so every outcome
                    // on success passes through it.
                    if(onCode(jsonObject.getIntValue("httpCode"))){
                        xrv.a(page);
                        return;
                    }else{
                        totalNum = jsonObject.getIntValue("totalnum");
                        // Rows are cleared only when a non-empty list arrives on page 1. An empty
                        // refresh keeps the old rows and shows the "nothing" toast.
                        if (jsonObject.getJSONArray("list") != null && jsonObject.getJSONArray("list").size() != 0) {
                            if (page == 1) {
                                adapter.clear();
                            }
                            List<LuckySixteenLotteryListInfo> list = JSON.parseArray(jsonObject.getString("list"), LuckySixteenLotteryListInfo.class);
                            adapter.addDataList(list);
                            adapter.notifyDataSetChanged();
                            xrv.a(page);
                        } else {
                            xrv.a(page);
                            ToastUtils.show(context, R.string.tip_nothing);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // Resetting here, before the URL is built, makes every page-1 request send totalnum=0.
        if (page == 1) {
            totalNum = 0;
        }
        OkGo.get("http://m.betsite.example/getLuck16betiWnnerRank/" + getArguments().getInt("id") + "/" + page + "?totalnum=" + totalNum).tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's tagged requests so late responses never reach the destroyed
        // list.
        OkGo.getInstance().cancelTag(this);
    }
}
