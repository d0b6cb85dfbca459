/*
 * Pages the user's auto tasks into an XRecyclerView and opens AutoTaskDetailActivity for a tapped
 * task. onCreateView sets up the list and adapter, then starts a refresh. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it before loadData posts the user id, page and page
 * size. The shared pageIndex decides which page is requested. In the callback it also decides
 * whether results replace or append and whether loadingView appears. loadingView serves as the
 * empty and error panel and retries the load when tapped.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.adapter.AutoTaskFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.AutoTaskFragmentInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AutoTaskFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.loadingView)
    LinearLayout loadingView;
    private View rootView;
    public AutoTaskFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_auto_task, container, false);
            ButterKnife.bind(this, rootView);

        }
        // Runs on every onCreateView, so each view recreation builds a new adapter and starts
        // loading from the first page again.
        initXRecyclerView(xrv);
        setupAdapter();
        autoRefreshXRecyclerView(xrv);
        return rootView;
    }

    private void setupAdapter() {
        adapter = new AutoTaskFragmentAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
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

    /**
     * Tapping loadingView retries with the current pageIndex; tv_do_task closes the host activity.
     */
    @OnClick({R.id.loadingView, R.id.tv_do_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingView:
                loadData();
                break;
            case R.id.tv_do_task:
                getActivity().finish();
                break;
        }
    }

    public int pageIndex = 1;

    /**
     * The callback is created once and reused. It reads pageIndex when a response arrives, not
     * when the request was sent.
     */
    public void loadData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    // Every exit path from this callback calls xrv.a(pageIndex), including this
                    // early return when onRefreshProtect returns true.
                    if (onRefreshProtect(t)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject object = JSON.parseObject(t);
                    // Any parsed response hides loadingView first; it is shown again below only
                    // when the first page comes back empty.
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (onCodes(object)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    // The server timestamp reaches the adapter before the data checks, so it is
                    // updated even when the page is empty.
                    adapter.setStartTime(object.getLongValue("timestamp"));
                    JSONObject data = object.getJSONObject("data");
                    // A missing data object or a missing or empty autotask array is treated as no
                    // results. On page 1 loadingView is shown as the empty panel. On later pages
                    // the list is kept and pageIndex is not stepped back.
                    if (data == null || data.getJSONArray("autotask") == null || data.getJSONArray("autotask").size() == 0) {
                        xrv.a(pageIndex);
                        if (1 == pageIndex) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // Clearing only on page 1 makes a refresh replace the list and later pages
                    // append. For example, 10 old rows and a refresh give only the new page, while
                    // page 3 adds to what is shown.
                    if (1 == pageIndex) adapter.clear();
                    List<AutoTaskFragmentInfo> data1 = JSON.parseArray(data.getString("autotask"), AutoTaskFragmentInfo.class);
                    adapter.addDataList(data1);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (1 == pageIndex) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    xrv.a(pageIndex);
                    // A failed load-more steps pageIndex back, so the next one asks for the same page.
                    if (pageIndex > 1) pageIndex--;
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        // The user id comes from sp and is 0 when none is stored; the page size is
        // ConfigInfo.PAGE_COUND.
        OkGo.post("http://gate.taskhub.example/api/cooper/api/app/autotask?userId=" + sp.getLong("id", 0L) + "&pageIndex=" + (pageIndex) + "&pageSize=" + ConfigInfo.PAGE_COUND).tag(this).execute(callback);

    }

    StringCallback callback;

    @Override
    public void onItemClick(View view, int position) {
        // Subtracts one because the XRecyclerView position counts its header row, so tapped
        // position 1 is adapter item 0.
        AutoTaskFragmentInfo info = adapter.getItem(position - 1);
        // A task without a cooperTaskAPP gets an error toast and opens nothing.
        if (info.getCooperTaskAPP() == null) {
            ToastUtils.show(context, R.string.err_data_1);
            return;
        }
        Bundle bundle = new Bundle();
        // The detail activity receives type 3 and the whole task object as a Serializable.
        bundle.putInt("type",3);
        bundle.putSerializable("info", info);
        startActivity(AutoTaskDetailActivity.class,bundle);
    }
}
