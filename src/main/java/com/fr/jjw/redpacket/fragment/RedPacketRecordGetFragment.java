/*
 * Pages through the user's records from the packet endpoint into an XRecyclerView and fills three
 * summary text views. onCreateView inflates and binds the layout once, sets up the list, and loads
 * page 1. The loading listener resets or advances the shared page counter and calls loadData
 * again. loadData builds one StringCallback on first use and reuses it for every GET. That
 * callback sets the summaries from the top level of the JSON, then replaces the rows on page 1 or
 * appends them on later pages.
 */
package com.fr.jjw.redpacket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.redpacket.adapter.RedPacketRecordGetAdapter;
import com.fr.jjw.redpacket.beans.RedPacketRecordGetInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe:领取记录
 */

public class RedPacketRecordGetFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once per fragment
     * instance; later calls return the same view.
     */
    private View rootView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.tv_bean_today)
    TextView tv_bean_today;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * A 1-based page number sent in the request path; refresh sets it back to 1 and load-more
     * increments it before loadData runs.
     */
    private int page = 1;
    private RedPacketRecordGetAdapter adapter;
    /**
     * Created lazily by loadData and reused for every request, so the handler reads page when a
     * response arrives, not when its request was sent.
     */
    StringCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_red_packet_record_get, container, false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every onCreateView, even when rootView was reused, so a new adapter and
        // listener replace the old ones and page 1 is fetched again.
        initXRecyclerView(xrv);
        setupRecyclerView();
        page = 1;
        loadData();
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new RedPacketRecordGetAdapter(context);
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
        xrv.setAdapter(adapter);
    }

    public void loadData() {
        // The inner check repeats the outer one; together they only build the callback on the
        // first call.
        if (callback == null) {
            if (callback == null)
                callback = new StringCallback() {
                    @Override
                    public void onSuccess(String t, Call call, Response response) {
                        handleResponse(t, call, response);
                    }

                    public void handleResponse(String t, Call call, Response response) {
                        // When onRefreshProtect returns true the response is dropped; every exit
                        // from this handler still calls xrv.a with the current page.
                        if (onRefreshProtect(t)) {
                            xrv.a(page);
                            return;
                        }
                        JSONObject jsonObj = parseObject(t);
                        // Stops with no view changes if the body did not parse or if onCode
                        // returns true for the httpCode field.
                        if (jsonObj == null || onCode(jsonObj.getIntValue("httpCode"))) {
                            xrv.a(page);
                            return;
                        }
                        // Summary values sit at the top level of the response, beside data, and
                        // are set before the list check, so they update even when the list is
                        // empty.
                        tv_total.setText("共抢到" + jsonObj.getIntValue("total") + "个聚豆红包");
                        tv_bean.setText(jsonObj.getLongValue("openmoney") + "");
                        tv_bean_today.setText(jsonObj.getLongValue("openthemoney") + "");

                        JSONObject data = jsonObj.getJSONObject("data");
                        // An absent or empty list ends here after a no-data toast, leaving the
                        // adapter's rows as they were.
                        if (data.getJSONArray("list") == null || data.getJSONArray("list").size() == 0) {
                            xrv.a(page);
                            ToastUtils.show(context, "暂无数据");
                            return;
                        }
                        // Page 1 replaces the rows and later pages append: after pages 1 and 2 the
                        // adapter holds both, and a refresh clears them before adding the new page
                        // 1.
                        if (page == 1)
                            adapter.clear();
                        // fastjson maps each object's keys onto RedPacketRecordGetInfo's setters
                        // by name.
                        List<RedPacketRecordGetInfo> list = JSON.parseArray(data.getString("list"), RedPacketRecordGetInfo.class);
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
        // The path carries page and then ConfigInfo.PAGE_COUND, so page 3 gives packet/3/ followed
        // by that count. The user id comes from sp, with 0 when none is stored, and the fragment
        // is the request tag.
        GetRequest requst = OkGo.get("http://app-server.example/app/packet/" + page + "/" + ConfigInfo.PAGE_COUND + "?userid=" + sp.getLong("id", 0L)).tag(this);
        requst.execute(callback);
    }


}
