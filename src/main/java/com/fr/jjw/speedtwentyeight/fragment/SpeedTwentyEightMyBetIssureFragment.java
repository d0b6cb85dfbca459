/*
 * Fetches pages of bet records over HTTP and shows them in an XRecyclerView. Each request is keyed
 * by the "id" and "row_id" values read through sp, plus the page number and a running totalnum.
 * onCreateView wires up the view, the adapter and the refresh listener, then starts the first
 * load. One shared StringCallback parses each response, replacing the adapter contents on page 1
 * and appending on later pages. Tapping a row opens SpeedTwentyEightDetailActivity with that row's
 * bet number and id, unless its betresult is 0.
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
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.activity.SpeedTwentyEightDetailActivity;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightMyBetIssureFragmentAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightMyBetIssurelInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightMyBetIssureFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    private View rootView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private SpeedTwentyEightMyBetIssureFragmentAdapter adapter;
    /**
     * Page sent in the request path. It starts at 1 and is reset to 1 on refresh. The callback
     * reads it when the response arrives, and page 1 means replace rather than append.
     */
    private int pageNo = 1;
    /**
     * The "totalnum" from the last successful response, echoed back as a query parameter on the
     * next request. It is zeroed before every page-1 request, so a refresh always starts from 0.
     */
    private int totalNum = 0;
    /**
     * Built on the first loadData call and reused for every later request, so all responses go
     * through one handler that reads the fragment's current fields.
     */
    StringCallback requestCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and binds. A recreated view reuses the cached rootView, but
        // the steps below still run each time: a new adapter is attached and loadData runs again
        // with the current pageNo.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_speed_twenty_eight_my_bet_issure, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Order matters. initListener registers the click listener on the adapter that initAdapter
        // creates, and loadData comes last so responses have an adapter to fill.
        initXRecyclerView(xrv);
        initAdapter();
        initListener();
        loadData();
        return rootView;
    }

    private void initAdapter() {
        adapter = new SpeedTwentyEightMyBetIssureFragmentAdapter(context);
        // With loading more switched off, new requests come from the first load and from
        // pull-to-refresh.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes loadData send totalnum 0 and makes the callback clear
                // the adapter before adding rows.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                loadData();
            }
        });
    }

    public void loadData() {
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
                    // A true result from onCode for the httpCode value ends handling here, before
                    // totalNum or the list is touched.
                    if (onCode(responseJsonObject.getIntValue("httpCode"))) {
                        return;
                    }
                    // getIntValue yields 0 when "totalnum" is absent, so a response without it
                    // resets the echoed value.
                    totalNum = responseJsonObject.getIntValue("totalnum");
                    // An absent or empty "list" keeps the current rows and shows tip_nothing. So a
                    // refresh that returns nothing leaves the old rows on screen.
                    if (responseJsonObject.getJSONArray("list") == null || responseJsonObject.getJSONArray("list").size() == 0) {
                        xrv.a(pageNo);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces and later pages append. For example, a refresh returning 10
                    // rows leaves exactly those 10, and a following page 2 of 10 would give 20.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // The array is read back as a string and parsed into
                    // SpeedTwentyEightMyBetIssurelInfo objects by field name.
                    List<SpeedTwentyEightMyBetIssurelInfo> list = JSON.parseArray(responseJsonObject.getString("list"), SpeedTwentyEightMyBetIssurelInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageNo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On a failed request, xrv.a(pageNo) still runs and a net_fail toast appears
                    // before the superclass handler.
                    xrv.a(pageNo);
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        if (pageNo == 1) {
            totalNum = 0;
        }
        // The path carries the id (0 when unset) and pageNo, and the query carries row_id and
        // totalNum. A null row_id becomes the text "null" through string concatenation.
        GetRequest httpRequest = OkGo.get("http://m.betapp.example/rec28betRecordAccNumber/" + sp.getLong("id", 0l) + "/" + pageNo + "?spm=" + sp.getString("row_id", null) + "&totalnum=" + totalNum);
        // Tagging with this fragment lets onDestroy cancel every in-flight request in one call.
        httpRequest.tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is shifted down by one before lookup, so position 1 reads adapter
        // item 0. A betresult of 0 shows a toast instead of navigating.
        if (adapter.getItem(position - 1).getBetresult() == 0) {
            //开奖中
            ToastUtils.showToast(context, "开奖中,无法查看");
        } else {
            // The "issue" and "id" keys carry betnumber and betnumberid to the detail activity.
            Bundle bundle = new Bundle();
            bundle.putInt("issue", adapter.getItem(position - 1).getBetnumber());
            bundle.putInt("id", adapter.getItem(position - 1).getBetnumberid());
            startActivity(SpeedTwentyEightDetailActivity.class, bundle);
        }
    }
}
