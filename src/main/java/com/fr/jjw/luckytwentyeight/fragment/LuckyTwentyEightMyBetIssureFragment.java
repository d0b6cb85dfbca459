/*
 * Shows bet records in a pull-to-refresh list, fetched a page at a time with OkGo GET requests and
 * parsed with fastjson into LuckyTwentyEightMyBetIssurelInfo rows. onCreateView builds the
 * adapter, wires the refresh and load-more listeners and starts the first loadData; later loads
 * come from those listeners, which set page before calling loadData. The fields page and
 * totalCount are read when the request URL is built and again when the response arrives, and each
 * handled response writes totalCount back for the next request. Tapping a row whose bet result is
 * non-zero opens LuckyTwentyEightDetailActivity with its issue and id.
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
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckytwentyeight.activity.LuckyTwentyEightDetailActivity;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightMyBetIssureFragmentAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightMyBetIssurelInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyTwentyEightMyBetIssureFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Page number sent in the URL: it starts at 1, is reset to 1 by pull-to-refresh and is raised
     * by one on load-more; a value of 1 makes the next non-empty response replace the rows instead
     * of appending.
     */
    private int page = 1;
    /**
     * Holds totalnum from the last parsed response and is echoed back as the totalnum query
     * parameter; it is set to 0 whenever a first-page request is sent.
     */
    private int totalCount = 0;

    private View rootView;
    private LuckyTwentyEightMyBetIssureFragmentAdapter adapter;


    /**
     * Created on the first loadData call and reused for every later request, so its handlers read
     * page as it is when the response arrives, not when the request was sent.
     */
    StringCallback requestCallback;

    @BindView(R.id.xrv)
    XRecyclerView xrv;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView survives view recreation, so inflation and binding happen once; the steps below
        // still run on every onCreateView, building a new adapter and sending a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_twenty_eight_my_bet_issure, container, false);
            ButterKnife.bind(this, rootView);
        }

        initXRecyclerView(xrv);

        initAdapter();
        initListeners();
        loadData();
        return rootView;
    }


    private void initAdapter() {
        adapter = new LuckyTwentyEightMyBetIssureFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first page; loadData then zeroes totalCount, and
                // the handler clears the adapter before adding the new rows.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Page is advanced before the request, so the URL asks for the next page and a
                // non-empty reply is appended after the existing rows.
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
                        // When onCode returns true for the httpCode value, nothing further happens
                        // in this handler, including the xrv.a call.
                        if (!onCode(jsonObject.getIntValue("httpCode"))) {
                            // Stored before the list is checked, so the next request's totalnum
                            // follows this reply even when it carries no rows.
                            totalCount = jsonObject.getIntValue("totalnum");

                            // A missing or empty list array goes to the else branch, which keeps
                            // the current rows and shows the nothing-found tip.
                            if (jsonObject.getJSONArray("list") != null &&
                                    jsonObject.getJSONArray("list").size() != 0) {
                                // Clearing waits until a non-empty first page has arrived, so a
                                // failed or empty refresh leaves the old rows on screen.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                // The array is parsed again from its string form so each element
                                // maps to LuckyTwentyEightMyBetIssurelInfo; the new rows go after
                                // any earlier pages.
                                List<LuckyTwentyEightMyBetIssurelInfo> list = JSON.parseArray(jsonObject.getString("list"), LuckyTwentyEightMyBetIssurelInfo.class);
                                adapter.addDataList(list);
                                adapter.notifyDataSetChanged();
                                xrv.a(page);
                            } else {
                                xrv.a(page);
                                ToastUtils.show(context, R.string.tip_nothing);
                                return;
                            }
                        }
                    } else {
                        xrv.a(page);
                    }
                }
            };
        }

        // A first-page request always sends totalnum=0, while later pages send the stored count;
        // for example, page 2 after a reply with totalnum 57 sends totalnum=57.
        if (page == 1) {
            totalCount = 0;
        }

        // The path carries the stored id (0 if absent) and the page, the query carries row_id and
        // totalCount, and the tag lets onDestroy cancel the request.
        OkGo.get("https://m.game-server.example/luck28betRecordAccNumber/" + sp.getLong("id", 0L) + "/" + page
                + "?spm=" + sp.getString("row_id", null) + "&totalnum=" + totalCount).tag(this).execute(requestCallback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that loadData tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Click positions run one above adapter indexes, so clicked position 1 reads adapter item
        // 0.
        position = position - 1;
        // A bet result of 0 shows a fixed toast and opens nothing; any other value goes on to the
        // detail screen.
        if (adapter.getItem(position).getBetresult() == 0) {
            ToastUtils.show(context, "开奖中,无法查看");
        } else {
            // The detail screen receives the bet number under issue and the bet number id under
            // id.
            Bundle bundle = new Bundle();
            bundle.putInt("issue", adapter.getItem(position).getBetnumber());
            bundle.putInt("id", adapter.getItem(position).getBetnumberid());
            startActivity(LuckyTwentyEightDetailActivity.class, bundle);
        }

    }
}
