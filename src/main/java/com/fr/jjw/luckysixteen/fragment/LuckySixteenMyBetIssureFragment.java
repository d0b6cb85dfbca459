/*
 * Shows the user's bet records for this game as a pull-to-refresh list, fetched from the server by
 * page, and opens a detail screen when a row is tapped. onCreateView inflates the layout once and
 * keeps it in rootView, then builds the adapter, sets the listeners and starts loadData. loadData
 * builds one StringCallback on first use and reuses it. The callback parses the JSON reply and
 * replaces the rows on page 1 or appends them on later pages, calling xrv.a(page) on most exit
 * paths. The page and totalNum fields are shared by the request and its callback, so the callback
 * reads the page in effect when it runs.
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
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckysixteen.activity.LuckySixteenDetailActivity;
import com.fr.jjw.luckysixteen.adapter.LuckySixteenMyBetIssureFragmentAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenMyBetIssurelInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the adapter's item click listener, so onItemClick gets taps on rows.
 */
public class LuckySixteenMyBetIssureFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckySixteenMyBetIssureFragmentAdapter adapter;

    /**
     * Page number sent in the request path, starting at 1; pull-to-refresh resets it to 1 and
     * load-more raises it.
     */
    private int page = 1;

    /**
     * Created lazily by loadData and reused for every later request.
     */
    StringCallback callback;
    /**
     * Count taken from the reply's totalnum and sent back with the next request; it is set to zero
     * whenever page 1 is requested.
     */
    private int totalNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and bound only once, so a later call reuses rootView and xrv, but
        // the steps below still run on every call, making a new adapter and starting a new load
        // each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_sixteen_my_bet_issure, container, false);
            ButterKnife.bind(this, rootView);
        }

        initXRecyclerView(xrv);

        // The adapter must exist before setupListeners registers the click listener on it, and
        // before loadData's callback fills it.
        setupAdapter();

        setupListeners();

        loadData();

        return rootView;
    }

    private void setupAdapter() {
        adapter = new LuckySixteenMyBetIssureFragmentAdapter(context);
        // Load-more is switched off here, so the onLoadMore() listener below only matters if it is turned
        // back on.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void setupListeners() {
        adapter.setOnItemClickListener(this);//adpater item 监听

        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, so loadData resets totalNum and the callback
                // clears the old rows.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request goes out, so the callback sees the new page
                // and appends instead of clearing.
                page++;
                loadData();
            }
        });//XRecyclerView监听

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
                    // When onRefreshProtect returns true the reply is not parsed; only xrv.a(page)
                    // runs.
                    if (onRefreshProtect(data)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject object = JSON.parseObject(data);
                    // A true result from onCode ends handling here and leaves totalNum and the
                    // rows as they were.
                    if (onCode(object.getIntValue("httpCode"))) {
                        return;
                    }
                    // Stored before the empty-list check, so even an empty page updates the count
                    // sent with the next request.
                    totalNum = object.getIntValue("totalnum");
                    // A missing or empty list array keeps the current rows and shows the
                    // nothing-found toast.
                    if (object.getJSONArray("list") == null || object.getJSONArray("list").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces the current rows; a higher page is appended, so page 2's
                    // items follow page 1's.
                    if (page == 1) {
                        adapter.clear();   //如果下拉刷新,先清除adapter数据
                    }
                    List<LuckySixteenMyBetIssurelInfo> list = JSON.parseArray(object.getString("list"), LuckySixteenMyBetIssurelInfo.class);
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
        // Example: page 1 sends totalnum=0; if that reply carries totalnum 37, a page 2 request
        // then sends 37.
        if (page == 1){
            totalNum = 0;
        }
        // The path holds the user id from sp (0 if absent) and the page, and the query holds
        // row_id and totalNum; the tag lets onDestroy cancel the request.
        OkGo.get("http://m.lottery.example/betRecordAccNumber/" + sp.getLong("id", 0) + "/" + page + "?spm=" + sp.getString("row_id",null) + "&totalnum=" + totalNum)
                .tag(this)
                .execute(callback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment when it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        // position is lowered by one before the lookup, so clicked position 1 reads adapter item
        // 0; a betresult of 0 shows a toast that the draw is still running instead of opening the
        // detail.
        if (adapter.getItem(position-1).getBetresult() == 0) {
            ToastUtils.show(context, "开奖中,无法查看");
        } else {
            //跳转详情页面
            Bundle bundle = new Bundle();
            // The detail screen gets the bet number under "issue" and the bet number id under
            // "id".
            bundle.putInt("issue", adapter.getItem(position-1).getBetnumber());
            bundle.putInt("id", adapter.getItem(position-1).getBetnumberid());
            startActivity(LuckySixteenDetailActivity.class,bundle);
        }
    }
}
