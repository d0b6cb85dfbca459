/*
 * Shows a paged list of hand tasks fetched from the server, with pull-to-refresh and load-more on
 * an XRecyclerView. The refresh listener resets pageIndex to 1 and load-more increments it. Both
 * then call loadTasks, which posts the user id, page and page size and feeds the reply into one
 * cached callback. That callback reads pageIndex when the reply arrives to decide whether to
 * replace or append items and whether to show loadingView, the placeholder whose click retries the
 * load. Tapping an item opens HandleTaskDetailActivity with that task.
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
import com.fr.jjw.activity.HandleTaskDetailActivity;
import com.fr.jjw.adapter.HandleTaskFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.HandleTaskFragmentInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HandleTaskFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    private View rootView;
    /**
     * One-based page number shared by the loading listener, loadTasks and the callback. The
     * callback reads it when the reply arrives, not when the request is sent.
     */
    public int pageIndex = 1;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Created lazily on the first loadTasks call and reused for every later request.
     */
    StringCallback loadCallback;
    public HandleTaskFragmentAdapter adapter;
    @BindView(R.id.loadingView)
    LinearLayout loadingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_handle_task, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initList();
        autoRefreshXRecyclerView(xrv);
        return rootView;
    }

    private void initList() {
        adapter = new HandleTaskFragmentAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadTasks();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadTasks();
            }
        });

    }

    @OnClick({R.id.loadingView, R.id.tv_do_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingView:
                // Retries with the current pageIndex without resetting it.
                loadTasks();
                break;
            case R.id.tv_do_task:
                // Closes the hosting activity.
                getActivity().finish();
                break;
        }
    }

    public void loadTasks() {
        if (loadCallback == null) {
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // When onRefreshProtect accepts the raw reply, parsing is skipped.
                    // xrv.a(pageIndex) is still called here, as on every other exit of this
                    // handler.
                    if (onRefreshProtect(s)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject obj = JSON.parseObject(s);
                    // The placeholder is hidden before the code check, so a reply rejected by
                    // onCodes leaves it hidden.
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (onCodes(obj)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject data = obj.getJSONObject("data");
                    // An absent or empty handtask array shows the placeholder only on page 1. On
                    // later pages the items already loaded stay in place.
                    if (data.getJSONArray("handtask") == null || data.getJSONArray("handtask").size() == 0) {
                        xrv.a(pageIndex);
                        if (1 == pageIndex) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // Page 1 replaces the list and later pages append. For example, a refresh
                    // after two loaded pages clears both before adding the new first page.
                    if (1 == pageIndex) {
                        adapter.clear();
                    }
                    List<HandleTaskFragmentInfo> list = JSON.parseArray(data.getString("handtask"), HandleTaskFragmentInfo.class);
                    adapter.addDataList(list);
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
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The user id is read from sp under "id", defaulting to 0. tag(this) marks the request
        // with this fragment.
        OkGo.post("http://gate.taskapp.example/api/cooper/api/app/handtask?userId=" + sp.getLong("id", 0) + "&pageIndex=" + pageIndex + "&pageSize=" + ConfigInfo.PAGE_COUND).tag(this).execute(loadCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        // The position is shifted down by one before lookup, so a click at position 1 opens item
        // 0. The item must be Serializable for the cast. The type value 4 is passed unchanged.
        bundle.putSerializable("info", (Serializable) adapter.getItem(position - 1));
        startActivity(HandleTaskDetailActivity.class, bundle);
    }
}
