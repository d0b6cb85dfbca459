/*
 * Lists the current user's daily Lucky 16 betting records. The request is built from the stored
 * user "id" and "row_id" plus the page and last known total. Rows arrive as
 * LuckySixteenMyBetDaylInfo and fill the adapter, and page 1 replaces earlier rows. Load-more is
 * disabled, so after the first load only pull-to-refresh reloads. Requests are tagged with the
 * fragment and cancelled in onDestroy.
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
import com.fr.jjw.luckysixteen.adapter.LuckySixteenMyBetDayFragmentAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenMyBetDaylInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的每日投注记录fragment
 */

public class LuckySixteenMyBetDayFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckySixteenMyBetDayFragmentAdapter adapter;

    private int page = 1;

    /**
     * Server total from the latest response, echoed in the next request and reset to 0 for page 1.
     */
    private int totalNum = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_sixteen_my_bet_day, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initListener();
        // Data is requested here rather than in onActivityCreated, so every call to onCreateView
        // sends a new request.
        loadData();
        return rootView;
    }

    private void initAdapter() {
        adapter = new LuckySixteenMyBetDayFragmentAdapter(context);
        // With load-more off, onLoadMore below is not reached by scrolling, and page stays 1
        // unless set elsewhere.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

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
     * Lazily built once, then reused by every later request from this fragment.
     */
    StringCallback requestCallback;

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(s);
                    // On a non-zero code handling stops without calling xrv.a(page).
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        return;
                    } else {
                        totalNum = jsonObject.getIntValue("totalnum");
                        if (jsonObject.getJSONArray("list") != null && jsonObject.getJSONArray("list").size() != 0) {
                            // The old rows are dropped only once a non-empty page 1 arrives, so an
                            // empty refresh leaves the previous list visible.
                            if (page == 1) {
                                adapter.clear();
                            }
                            List<LuckySixteenMyBetDaylInfo> list = JSON.parseArray(jsonObject.getString("list"), LuckySixteenMyBetDaylInfo.class);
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
        if (page == 1) {
            totalNum = 0;
        }
        // The user id defaults to 0 when not stored, and row_id is passed as the spm query value.
        OkGo.get("http://m.betsite.example/betRecordAccDate/" + sp.getLong("id", 0)
                + "/" + page + "?spm=" + sp.getString("row_id", null) + "&totalnum=" + totalNum)
                .tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this fragment so callbacks cannot touch its
        // views afterwards.
        OkGo.getInstance().cancelTag(this);
    }
}
