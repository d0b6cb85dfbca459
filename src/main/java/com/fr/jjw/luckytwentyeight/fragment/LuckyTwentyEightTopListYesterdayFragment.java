/*
 * Shows a read-only list filled by one GET request, parsing the yesterdayCattle array of the reply
 * into LuckyTwentyEightTopListYesterdayInfo rows. onCreateView sets up the list and adapter, calls
 * initPlaceholder and then loadData, so the request is sent only after every setup step.
 * Pull-to-refresh and load-more are both off and page is never changed in this class, so each
 * non-empty reply replaces the rows. onDestroy cancels the request by its tag.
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
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightTopListYesterdayAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightTopListYesterdayInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 昨日榜单
 */
public class LuckyTwentyEightTopListYesterdayFragment extends BaseFragment {


    private View rootView;
    private LuckyTwentyEightTopListYesterdayAdapter adapter;
    /**
     * Never changed in this class, so it stays 1; it only selects the clear-before-add branch and
     * is passed to xrv.a.
     */
    private int page = 1;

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
        if (rootView == null) {
            // Inflates the same layout resource as the today list, so that layout must contain
            // R.id.xrv for the binding to succeed.
            rootView = inflater.inflate(R.layout.fragment_lucky_twenty_eight_top_list_today, container, false);
            ButterKnife.bind(this, rootView);

        }
        initXRecyclerView(xrv);
        initAdapter();
        initPlaceholder();
        // Unlike the today list, the request starts here rather than in initAdapter, after the
        // adapter and placeholder setup have both run.
        loadData();



        return rootView;
    }

    private void initAdapter() {
        adapter = new LuckyTwentyEightTopListYesterdayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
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
                    // The body is parsed only when onRefreshProtect returns false; otherwise the
                    // handler just passes page to xrv.a.
                    if (!onRefreshProtect(s)) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        // When onCode returns true for the httpCode value, the else branch only
                        // passes page to xrv.a and shows nothing.
                        if (!onCode(jsonObject.getIntValue("httpCode"))) {
                            // A null or empty yesterdayCattle array keeps the current rows and
                            // shows the nothing-found tip.
                            if (jsonObject.getJSONArray("yesterdayCattle") != null &&
                                    jsonObject.getJSONArray("yesterdayCattle").size() != 0) {
                                // Because page is always 1 here, each non-empty reply clears the
                                // list before its rows are added.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                List<LuckyTwentyEightTopListYesterdayInfo> list = JSON.parseArray(jsonObject.getString("yesterdayCattle"), LuckyTwentyEightTopListYesterdayInfo.class);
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
     * Empty; onCreateView calls it before loadData, so anything added here runs before the request
     * is sent.
     */
    private void initPlaceholder() {
    }
}
