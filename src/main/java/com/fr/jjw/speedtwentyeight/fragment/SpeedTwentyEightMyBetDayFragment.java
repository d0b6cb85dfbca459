/*
 * Lists bet records page by page for the long stored under "id" in sp. loadData sends the page,
 * row_id and the last totalnum, and the shared callback parses the reply into
 * SpeedTwentyEightMyBetDaylInfo rows, clearing the adapter on page 1 and appending otherwise. The
 * first request is sent from onCreateView itself, and pull-to-refresh resets page to 1 before
 * loading again. onDestroy cancels requests tagged with this fragment.
 */
package com.fr.jjw.speedtwentyeight.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightMyBetDayFragmentAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightMyBetDaylInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightMyBetDayFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private View rootView;
    private SpeedTwentyEightMyBetDayFragmentAdapter adapter;
    private int page = 1, totalNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_speed_twenty_eight_my_bet_day, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadingListener7();
        // Loading starts here rather than in onActivityCreated, so every onCreateView sends
        // another request for the current page.
        loadData();
        return rootView;
    }


    private void initAdapter() {
        adapter = new SpeedTwentyEightMyBetDayFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    //下拉刷新、加载更多
    private void initLoadingListener7() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next reply clear the adapter and sends totalnum
                // as 0.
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
                    // A true result from onCode for httpCode stops handling with the rows left
                    // unchanged.
                    if (onCode(jsonObjectResult.getIntValue("httpCode"))) {
                        return;
                    }
                    //数据展示
                    totalNum = jsonObjectResult.getIntValue("totalnum");
                    // A missing or empty list leaves the current rows in place and only shows the
                    // nothing-to-show toast.
                    if (jsonObjectResult.getJSONArray("list") != null
                            && jsonObjectResult.getJSONArray("list").size() != 0) {
                        // On page 1 the old rows are dropped, so a refresh replaces the list;
                        // other pages are appended.
                        if (page == 1) {
                            adapter.clear();
                        }
                        List<SpeedTwentyEightMyBetDaylInfo> list = JSON.parseArray(jsonObjectResult.getString("list"), SpeedTwentyEightMyBetDaylInfo.class);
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
        if (page == 1) {
            totalNum = 0;
        }
        // The long under "id" in sp and the page number form the path, while row_id and totalNum
        // go in the query; tag(this) lets onDestroy cancel the request.
        OkGo.get("http://m.app.example/rec28betRecordAccDate/" + sp.getLong("id", 0) + "/" + page + "?spm=" + sp.getString("row_id", null) + "&totalnum=" + totalNum).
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
