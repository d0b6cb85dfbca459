/*
 * Loads one list from the same GET endpoint the today list uses and shows the entries of its
 * "yesterdayCattle" array in an XRecyclerView. Refresh and load-more are both off, and it inflates
 * the today layout. onCreateView binds the view, attaches a fresh adapter and then calls loadData.
 * The lazily built StringCallback replaces the adapter contents on each successful response.
 * Requests are tagged with the fragment so onDestroy cancels them.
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
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightTopListYesterdayAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListYesterdayInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightTopListYesterdayFragment extends BaseFragment {

    private View rootView;
    private SpeedTwentyEightTopListYesterdayAdapter adapter;
    /**
     * Never changed here, so it stays 1 and every successful response replaces the rows instead of
     * appending.
     */
    private int pageNo = 1;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates and binds; later calls reuse the cached rootView but still
        // attach a new adapter and reload.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_speed_twenty_eight_top_list_today, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initListener();
        // loadData runs after initAdapter, so the callback always has an adapter to clear and
        // fill.
        loadData();
        return rootView;
    }

    private void initAdapter() {
        adapter = new SpeedTwentyEightTopListYesterdayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initListener() {

    }


    public void loadData() {
        // The callback is created once, on the first call, from the requestCallback field declared
        // further down.
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    handleResponse(t, call, response);
                }

                public void handleResponse(String t, Call call, Response response) {
                    // When onRefreshProtect returns true for the raw text, parsing is skipped, but
                    // xrv.a(pageNo) still runs.
                    if (onRefreshProtect(t)) {
                        xrv.a(pageNo);
                        return;
                    }
                    JSONObject responseJsonObject = JSON.parseObject(t);
                    // A true result from onCode for the httpCode value ends handling after
                    // xrv.a(pageNo).
                    if (onCode(responseJsonObject.getIntValue("httpCode"))) {
                        xrv.a(pageNo);
                        return;
                    }
                    // A missing or empty "yesterdayCattle" array keeps the current rows and shows
                    // tip_nothing.
                    if (responseJsonObject.getJSONArray("yesterdayCattle") == null || responseJsonObject.getJSONArray("yesterdayCattle").size() == 0) {
                        xrv.a(pageNo);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // Only the "yesterdayCattle" array is parsed, even though the response comes
                    // from the endpoint the today list also reads.
                    List<SpeedTwentyEightTopListYesterdayInfo> list = JSON.parseArray(responseJsonObject.getString("yesterdayCattle"), SpeedTwentyEightTopListYesterdayInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageNo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed request still calls xrv.a(pageNo) and shows a net_fail toast before
                    // the superclass handler runs.
                    xrv.a(pageNo);
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The URL is fixed, so repeated loads fetch the same resource with no paging or user
        // parameters.
        GetRequest httpRequest = OkGo.get("http://m.betapp.example/getCattlePeopleList");
        httpRequest.tag(this).execute(requestCallback);
    }

    /**
     * Shared by every loadData call once created.
     */
    StringCallback requestCallback;


    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
