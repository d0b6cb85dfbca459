/*
 * Shows a paged list of tasks for the user stored in preferences, with pull-to-refresh and
 * load-more, and opens a detail screen when a task is tapped. onCreateView inflates the layout
 * only once, but it rebuilds the adapter and starts an automatic refresh every time it runs. The
 * refresh listener and the loading view both call loadTasks, whose reused callback replaces or
 * appends to the adapter depending on page. loadingView serves as the empty and error state: it is
 * shown when page 1 has no data or fails, and hidden on the first parsed response.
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
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HadleDemoRewardTaskFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.loadingView)
    LinearLayout loadingView;

    private View rootView;
    /**
     * Page to request next. On success, 1 clears the adapter and higher values append.
     */
    public int page = 1;
    public AutoTaskFragmentAdapter adapter;

    StringCallback taskCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_handle_demo_reward_task, container, false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every call, so each time the view is recreated a fresh adapter replaces the
        // old one and a refresh starts.
        initXRecyclerView(xrv);
        initAdapter();
        autoRefreshXRecyclerView(xrv);
        return rootView;
    }

    /**
     * 功能：适配器初始化
     */
    private void initAdapter() {
        adapter = new AutoTaskFragmentAdapter(context);
        //监听列表内容单击事件
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        //监听下拉刷新和加载更多
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadTasks();
            }
            @Override
            public void onLoadMore() {
                // Load-more only advances the page; loadTasks reads page when it builds the URL.
                page++;
                loadTasks();
            }
        });
    }

    @OnClick(R.id.loadingView)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingView:
                // Tapping the loading view retries the request with the current page.
                loadTasks();
                break;
        }
    }

    /**
     * 功能：请求任务列表
     */
    public void loadTasks() {
        if (taskCallback == null) {
            taskCallback = new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    if (HadleDemoRewardTaskFragment.this.onRefreshProtect(result)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject object = JSON.parseObject(result);
                    //隐藏页面加载视图
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (onCode(object.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // Tasks are read from usertask.list. An empty list on page 1 shows the loading
                    // view again, so the user can retry by tapping it.
                    if (null == object.getJSONObject("usertask").getJSONArray("list") || object.getJSONObject("usertask").getJSONArray("list").size() == 0) {
                        xrv.a(page);
                        //显示提示
                        ToastUtils.show(context, R.string.tip_nothing);
                        //显示页面加载视图
                        if (1 == page) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    if (1 == page) {
                        adapter.clear();
                    }
                    // The server timestamp is passed to the adapter as its start time before the
                    // items are added.
                    adapter.setStartTime(object.getLongValue("timestamp"));
                    LogUtils.log("timestamp=" + adapter.getStartTime());
                    List<AutoTaskFragmentInfo> taskList = JSON.parseArray(object.getJSONObject("usertask").getString("list"), AutoTaskFragmentInfo.class);
                    adapter.addDataList(taskList);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    //显示页面加载视图
                    if (1 == page) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The URL carries the stored user id, the page, the page size ConfigInfo.PAGE_COUND and
        // the stored row_id as spm.
        OkGo.get("http://gate.api.example/api/cooper/api/app/autotask" + sp.getLong("id",  0) + "/" + page + "/" + ConfigInfo.PAGE_COUND + "?spm=" + sp.getString("row_id", null)).tag(this).execute(taskCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        // Positions reaching this method run one ahead of the adapter data, so position 1 is item
        // 0. The whole item is passed as a Serializable, together with type 3.
        bundle.putSerializable("info", (Serializable) adapter.getItem(position - 1));
        startActivity(AutoTaskDetailActivity.class, bundle);
    }
}
