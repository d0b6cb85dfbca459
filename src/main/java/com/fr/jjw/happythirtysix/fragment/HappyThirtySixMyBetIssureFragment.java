/*
 * Fetches bet records for the id stored in sp, one page at a time, shows them in a pull-to-refresh
 * list, and opens a detail screen for entries with a result. onCreateView binds the view, builds
 * the adapter and refresh listener, then calls loadData. A single shared StringCallback parses
 * every reply, replacing the rows on page 1 and appending them on later pages. The page and
 * totalNum fields are shared by the URL builder and that callback. Requests are tagged with the
 * fragment so onDestroy can cancel them.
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
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.activity.HappyThirtySixDetailActivity;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixMyBetIssureFragmentAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixMyBetIssurelInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HappyThirtySixMyBetIssureFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Built on the first loadData call and reused for every later request. It reads page when the
     * reply arrives, not when the request was sent.
     */
    StringCallback requestCallback;
    /**
     * Kept across onCreateView calls, so the layout is inflated and bound only once, but the
     * adapter and listeners are rebuilt on every call.
     */
    private View rootView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private HappyThirtySixMyBetIssureFragmentAdapter adapter;
    /**
     * One-based page number placed in the request path. A refresh sets it back to 1, which also
     * makes the next non-empty reply clear the adapter.
     */
    private int page = 1;
    /**
     * Sent to the server as the totalnum query parameter and overwritten from the reply's
     * totalnum, then reset to 0 before any page 1 request. For example, page 1 sends totalnum=0;
     * if the reply carries 57, a page 2 request would send totalnum=57.
     */
    private int totalNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a recreated view this step is skipped, and the earlier root and its bound xrv are
        // reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_happy_thirty_six_my_bet_issure, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initListeners();
        // Runs after initAdapter so the callback has an adapter to fill.
        loadData();
        return rootView;
    }

    private void initAdapter() {
        adapter = new HappyThirtySixMyBetIssureFragmentAdapter(context);
        // Load-more is turned off here, so pull-to-refresh is what triggers reloads from this
        // list.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page so that the reply replaces the rows instead
                // of appending to them.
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

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // When onRefreshProtect accepts the raw body, the body is not parsed, but
                    // xrv.a(page) is still called before returning.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(s);
                    // A true result from onCode ends handling before totalnum or list is read.
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
                    totalNum = jsonObject.getIntValue("totalnum");
                    // A missing or empty list leaves the existing rows untouched and shows the
                    // nothing tip instead.
                    if (jsonObject.getJSONArray("list") != null && jsonObject.getJSONArray("list").size() != 0) {
                        // Clearing only on page 1 means a refresh replaces the rows while later
                        // pages append to them.
                        if (page == 1) {
                            adapter.clear();
                        }
                        List<HappyThirtySixMyBetIssurelInfo> myBetIssurelInfoList = JSON
                                .parseArray(jsonObject.getString("list"), HappyThirtySixMyBetIssurelInfo.class);
                        adapter.addDataList(myBetIssurelInfoList);
                        adapter.notifyDataSetChanged();
                        xrv.a(page);
                    } else {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure also calls xrv.a(page) and shows the net_fail message
                    // before the default handling runs.
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        if (page == 1) {
            totalNum = 0;
        }
        // The path carries the stored id (0 if absent) and the page, and the query adds row_id
        // from sp and totalNum. The tag lets onDestroy cancel this request.
        GetRequest request = OkGo
                .get("http://m.app.example/happy36betRecordAccNumber/" + sp.getLong("id", 0L) + "/" + page + "?spm=" + sp
                        .getString("row_id", null) +
                        "&totalnum=" + totalNum)
                .tag(this);
        request.execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so a pending reply is dropped instead
        // of updating xrv or the adapter.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position includes the XRecyclerView refresh header
        int p = position - 1;
        // A betresult of 0 blocks the detail screen and shows a toast. Any other value passes
        // betnumber as issue and betnumberid as id. For example, tapping position 3 reads adapter
        // item 2.
        if (adapter.getItem(p).getBetresult() == 0) {
            ToastUtils.show(context, "未开奖,无法查看");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("issue", adapter.getItem(p).getBetnumber());
            bundle.putInt("id", adapter.getItem(p).getBetnumberid());
            startActivity(HappyThirtySixDetailActivity.class, bundle);
        }
    }
}
