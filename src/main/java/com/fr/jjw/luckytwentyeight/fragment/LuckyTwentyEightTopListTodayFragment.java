/*
 * Shows a read-only list filled by one GET request, parsing the todayCattle array of the reply
 * into LuckyTwentyEightTopListTodayInfo rows. onCreateView sets up the list, and initAdapter
 * attaches the adapter and then starts loadData, so the request goes out as soon as the adapter
 * exists. Pull-to-refresh and load-more are both off and page is never changed in this class, so
 * every non-empty reply replaces the rows. onDestroy cancels the request by its tag.
 */
package com.fr.jjw.luckytwentyeight.fragment;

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
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightTopListTodayAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightTopListTodayInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyTwentyEightTopListTodayFragment extends BaseFragment {

    private View rootView;
    /**
     * Never changed in this class, so it stays 1; it only selects the clear-before-add branch and
     * is passed to xrv.a.
     */
    private int page = 1;

    private LuckyTwentyEightTopListTodayAdapter adapter;

    /**
     * Built on the first loadData call and reused by later calls.
     */
    StringCallback requestCallback;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation and binding happen only once; initAdapter still runs on each onCreateView,
        // replacing the adapter and sending a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_twenty_eight_top_list_today, container, false);
            ButterKnife.bind(this, rootView);

        }

        initXRecyclerView(xrv);

        initAdapter();
        initPlaceholder();
        return rootView;
    }

    private void initAdapter() {
        adapter = new LuckyTwentyEightTopListTodayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);

        // Starting the load here ensures the adapter field is set before any response can reach
        // the handler.
        loadData();
    }

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

                public void handleResponse(String s, Call call, Response response) {
                    if (!onRefreshProtect(s)) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        // When onCode returns true for the httpCode value, the else branch only
                        // passes page to xrv.a and shows nothing.
                        if (!onCode(jsonObject.getIntValue("httpCode"))) {


                            // A null or empty todayCattle array keeps the current rows and shows
                            // the nothing-found tip.
                            if (jsonObject.getJSONArray("todayCattle") != null &&
                                    jsonObject.getJSONArray("todayCattle").size() != 0) {
                                // Because page is always 1 here, each non-empty reply clears the
                                // list before its rows are added.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                List<LuckyTwentyEightTopListTodayInfo> list = JSON.parseArray(jsonObject.getString("todayCattle"), LuckyTwentyEightTopListTodayInfo.class);
                                adapter.addDataList(list);
                                adapter.notifyDataSetChanged();
                                xrv.a(page);
                            } else {
                                xrv.a(page);
                                ToastUtils.show(context, R.string.tip_nothing);
                                return;
                            }
                        } else {
                            xrv.a(page);
                        }
                    } else {
                        xrv.a(page);
                    }
                }
            };
        }

        // The URL has no parameters, so each call asks for the same data; the tag lets onDestroy
        // cancel it.
        OkGo.get("https://m.game-server.example/getCattlePeopleList").tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * Empty; onCreateView calls it after initAdapter, so anything added here runs after the first
     * request has already been sent.
     */
    private void initPlaceholder() {
    }

}
