/*
 * Fetches one list from the getCattlePeopleList endpoint and shows its todayCattle entries.
 * Pull-to-refresh and load-more are both turned off, so the single request issued while setting up
 * the adapter is the only load. A shared callback clears and refills the adapter when the array is
 * non-empty and shows a nothing tip when it is absent or empty. Requests are tagged with the
 * fragment and cancelled in onDestroy.
 */
package com.fr.jjw.happythirtysix.fragment;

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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixTopListTodayAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixTopListTodayInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HappyThirtySixTopListTodayFragment extends BaseFragment {

    private View rootView;
    /**
     * Created lazily on the first loadData call and reused for later calls.
     */
    StringCallback requestCallback;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private HappyThirtySixTopListTodayAdapter adapter;
    /**
     * Nothing in this class changes it, so it stays 1 and every non-empty reply clears the adapter
     * before adding rows.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a recreated view, inflation and binding are skipped and the earlier root is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_happy_thirty_six_top_list_today, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        // initAdapter also issues the first loadData, so the request starts during view creation.
        initAdapter();
        initListeners();
        return rootView;
    }

    private void initAdapter() {
        adapter = new HappyThirtySixTopListTodayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
        // Called last so that the callback finds the new adapter already set on xrv.
        loadData();
    }

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // If onRefreshProtect accepts the raw body, parsing is skipped but xrv.a(page)
                    // still runs.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(s);
                    // The body's httpCode goes through onCode, and a true result ends handling
                    // after xrv.a(page).
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // Only a present, non-empty todayCattle array replaces the rows. Otherwise the
                    // old rows stay and the nothing tip appears.
                    if (jsonObject.getJSONArray("todayCattle") != null &&
                            jsonObject.getJSONArray("todayCattle").size() != 0) {
                        if (page == 1) {
                            adapter.clear();
                        }
                        List<HappyThirtySixTopListTodayInfo> lastHistoryInfos = JSON
                                .parseArray(jsonObject.getString("todayCattle"), HappyThirtySixTopListTodayInfo
                                        .class);
                        adapter.addDataList(lastHistoryInfos);
                        adapter.notifyDataSetChanged();
                        xrv.a(page);
                    } else {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Failures still reach xrv.a(page) and show net_fail before the default
                    // onError runs.
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // No paging or user parameters are sent. The tag lets onDestroy cancel this request.
        GetRequest request = OkGo
                .get("http://m.app.example/getCattlePeopleList")
                .tag(this);
        request.execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending tagged requests so that a late reply does not update the list.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Left empty; with refresh and load-more disabled, there is no loading listener to attach.
     */
    private void initListeners() {
    }


}
