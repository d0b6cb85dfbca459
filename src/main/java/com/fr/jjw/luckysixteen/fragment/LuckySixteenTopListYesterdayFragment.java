/*
 * Shows the yesterdayCattle entries of a server reply as a single list that is loaded when the
 * view is created. onCreateView inflates and binds the layout once, then setupAdapter builds the
 * adapter and turns off pull-to-refresh and load-more. loadData then runs. The shared
 * StringCallback parses the yesterdayCattle array into LuckySixteenTopListYesterdayInfo rows.
 * Because page never leaves 1, each successful load replaces all rows.
 */
package com.fr.jjw.luckysixteen.fragment;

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
import com.fr.jjw.luckysixteen.adapter.LuckySixteenTopListYesterdayAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenTopListYesterdayInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 昨日战绩
 */

public class LuckySixteenTopListYesterdayFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckySixteenTopListYesterdayAdapter adapter;

    /**
     * Nothing in this class changes it, so it stays 1 and each successful load clears the old rows
     * first.
     */
    private int page = 1;

    /**
     * Built on the first loadData call and reused afterwards.
     */
    StringCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and bound only once; later calls reuse it but still build a new
        // adapter and load again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_sixteen_top_list_today, container, false);
            ButterKnife.bind(this, rootView);
        }

        initXRecyclerView(xrv);

        setupAdapter();

        // initListeners has no body, so the rows here get no click handling.
        initListeners();

        // Called after setupAdapter, so the callback always finds an adapter to fill.
        loadData();

        return rootView;
    }

    private void setupAdapter() {
        adapter = new LuckySixteenTopListYesterdayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        // With refresh and load-more both off, the rows change only when onCreateView runs
        // loadData.
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);


    }

    private void initListeners() {
    }


    /**
     * 加载网络数据
     */
    public void loadData(){

        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(String data, Call call, Response response) {
                    handleResponse(data, call, response);
                }

                public void handleResponse(String data, Call call, Response response) {
                    // A true onRefreshProtect result skips parsing; only xrv.a(page) runs.
                    if (onRefreshProtect(data)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject object = JSON.parseObject(data);
                    // When onCode returns true, xrv.a(page) runs and the rows stay unchanged.
                    if (onCode(object.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // Only the yesterdayCattle array is read; if it is missing or empty, the
                    // current rows stay and the nothing-found toast shows.
                    if (object.getJSONArray("yesterdayCattle") == null || object.getJSONArray("yesterdayCattle").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    if (page == 1) {
                        adapter.clear();   //如果下拉刷新,先清除adapter数据
                    }
                    // The array is read again as a string and parsed into typed rows.
                    List<LuckySixteenTopListYesterdayInfo> list = JSON.parseArray(object.getString("yesterdayCattle"), LuckySixteenTopListYesterdayInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // No page or user values are sent; the tag ties the request to the cancel in onDestroy.
        OkGo.get("http://m.lottery.example/getCattlePeopleList")
                .tag(this)
                .execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
