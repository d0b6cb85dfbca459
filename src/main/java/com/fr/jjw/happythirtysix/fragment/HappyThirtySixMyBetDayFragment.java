/*
 * Lists the user's lucky-36 bets summed per day. loadData requests records for the stored user id
 * at pageIndex, passing the stored row_id and the last totalnum, and the shared callback clears
 * the adapter on page 1 before adding the parsed rows. Unlike the two other list fragments, the
 * first request starts in onCreateView. Load more is turned off, so only pull-to-refresh reloads,
 * and onDestroy cancels any request tagged with this fragment.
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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixMyBetDayFragmentAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixMyBetDaylInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe 幸运36我的投注天/日报
 */
public class HappyThirtySixMyBetDayFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Built once in loadData and reused for every request, reading pageIndex when each response
     * arrives.
     */
    StringCallback callback;
    private View rootView;
    private int pageIndex = 1;
    /**
     * Total from the last response, sent back in the next query; reset to 0 before any page 1
     * request.
     */
    private int totalNum = 0;
    private HappyThirtySixMyBetDayFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_happy_thirty_six_my_bet_day, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadingListener();
        // The request is sent on every onCreateView, including when rootView is reused, so each
        // view recreation fetches page 1 of whatever pageIndex holds.
        loadData();
        return rootView;
    }

    private void initAdapter() {
        adapter = new HappyThirtySixMyBetDayFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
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
                    if (onRefreshProtect(response)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    int httpCode = jsonObject.getIntValue("httpCode");
                    // A true result from onCode ends handling here.
                    if (onCode(httpCode)) {
                        return;
                    }

                    // Saved before the empty check, so the next request carries it even when no
                    // rows came back.
                    totalNum = jsonObject.getIntValue("totalnum");

                    // A missing or empty list only shows the tip_nothing toast; the adapter keeps
                    // its rows.
                    if (jsonObject.getJSONArray("list") == null || jsonObject.getJSONArray("list").size() == 0) {
                        xrv.a(pageIndex);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces the rows; any other page would append to them.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }

                    //列表数据
                    List<HappyThirtySixMyBetDaylInfo> list = JSON.parseArray(jsonObject.getString("list"), HappyThirtySixMyBetDaylInfo.class);
                    adapter.addDataList(list);

                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageIndex);
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // Page 1 always sends totalnum 0, so a refresh asks the server for a fresh total.
        if (pageIndex == 1) {
            totalNum = 0;
        }
        // 幸运36下注天/日报
        GetRequest request = OkGo.get("http://m.app.example/happy36betRecordAccDate/" + sp.getLong("id", 0)+ "/" + pageIndex + "?spm=" + sp.getString("row_id", null) + "&totalnum=" + totalNum);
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
