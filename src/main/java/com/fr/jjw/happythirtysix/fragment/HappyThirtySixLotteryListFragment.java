/*
 * Shows the lucky-36 winner ranking for the draw id in the fragment's arguments as a paged list.
 * loadData requests the page in pageIndex and echoes back the totalnum from the previous response.
 * The shared callback clears the adapter on page 1 and appends every later page. Refresh resets to
 * page 1, load more moves to the next page, and a scroll listener pauses Picasso requests under
 * one tag while the list settles. Requests are tagged with the fragment and cancelled in
 * onDestroy.
 */
package com.fr.jjw.happythirtysix.fragment;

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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixLotteryListFragmentAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixLotteryListInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe 幸运36中奖排行
 */
public class HappyThirtySixLotteryListFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Built once in loadData and reused, so each response is handled against the current
     * pageIndex.
     */
    StringCallback callback;
    private View rootView;
    private int pageIndex = 1;
    /**
     * Total reported by the server, echoed in the next request's query string; reset to 0 whenever
     * page 1 is requested.
     */
    private int totalNum = 0;
    private HappyThirtySixLotteryListFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_happy_thirty_six_lottery_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every onCreateView, even when rootView is reused, so each view recreation
        // starts with a new adapter and page 1.
        initXRecyclerView(xrv);
        initRecyclerView();
        initLoadingListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    private void initRecyclerView() {
        pageIndex = 1;
        adapter = new HappyThirtySixLotteryListFragmentAdapter(context);
        xrv.setAdapter(adapter);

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
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso imageLoader = Picasso.with(context);
                // Images under the given tag are paused only in SCROLL_STATE_SETTLING, while the
                // list coasts after a fling, and resumed when idle, dragging or in any other
                // state.
                switch (newState) {
                    //滑动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        imageLoader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                    //拖动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        imageLoader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                    //惯性滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        imageLoader.pauseTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                    default:
                        imageLoader.resumeTag("SpeedTwentyEightLotteryListFragmentAdapter");
                        break;
                }
            }
        });
    }

    private void initLoadingListener() {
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

    public void loadData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String response, Call call, Response response2) {
                    // When onRefreshProtect reports true for the raw body, handling stops before
                    // parsing.
                    if (onRefreshProtect(response)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    int httpCode = jsonObject.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    // Stored before the empty check, so the next request carries the new total
                    // even when this page has no rows.
                    totalNum = jsonObject.getIntValue("totalnum");
                    // A missing or empty list shows the tip_nothing toast and returns without
                    // touching the adapter, so rows already shown stay on screen.
                    if (jsonObject.getJSONArray("list") == null || jsonObject.getJSONArray("list").size() == 0) {
                        xrv.a(pageIndex);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    // Clearing only on page 1 makes a refresh replace the rows while later pages
                    // append; since it comes after the empty check, an empty page 1 clears
                    // nothing.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    List<HappyThirtySixLotteryListInfo> list = JSON.parseArray(jsonObject.getString("list"), HappyThirtySixLotteryListInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageIndex);
                    // The net_fail toast is shown before the superclass error handling runs.
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // Page 1 always sends totalnum 0. For example, the first load sends ".../1?totalnum=0"; if
        // the server answers totalnum 57, the next load more sends ".../2?totalnum=57".
        if (pageIndex == 1) {
            totalNum = 0;
        }
        // 幸运36中奖排行
        GetRequest request = OkGo.get("http://m.app.example/getHappy36betiWnnerRank/" + getArguments().getInt("id") + "/" +  pageIndex + "?totalnum=" + totalNum);
        // Tagging with the fragment lets onDestroy cancel this request.
        request.tag(this);
        request.execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under this fragment's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
