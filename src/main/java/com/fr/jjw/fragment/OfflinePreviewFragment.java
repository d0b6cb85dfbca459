/*
 * Shows a paged list of tasks requested with type=2 in an XRecyclerView that supports
 * pull-to-refresh and load-more. Both gestures and the loading view's two click handlers lead into
 * loadTasks. loadTasks reads the shared pageIndex field and reuses one cached StringCallback.
 * Refresh resets pageIndex to 1, load-more raises it before the request, and a failed later page
 * lowers it again. The callback fills the adapter and sets the loading view's state, and tapping a
 * row opens the auto or the manual task detail screen depending on the task.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.activity.HandleTaskDetailActivity;
import com.fr.jjw.adapter.OfflinePreviewFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfflinePreviewFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private View rootView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Page of the request being made; 1 means the response replaces the list, and any higher value
     * appends to it.
     */
    public int pageIndex = 1;
    public OfflinePreviewFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only inflation and view binding are guarded; the three calls below run on every
        // onCreateView, so each new view gets a freshly built adapter and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_online_preview, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initListeners();
        autoRefreshXRecyclerView(xrv);
        return rootView;
    }

    private void initListeners() {
        // Both loading-view handlers do the same thing: show the loading state and request the
        // current pageIndex again.
        initLoadingListener(loadingView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading(loadingView);
                loadTasks();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading(loadingView);
                loadTasks();
            }
        });

        adapter = new OfflinePreviewFragmentAdapter(context);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to page 1, which is what makes a successful response
                // clear the adapter first.
                pageIndex = 1;
                loadTasks();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the query asks for the next page; onError lowers it
                // again if that page fails.
                pageIndex++;
                loadTasks();
            }
        });
    }

    /**
     * Built on the first loadTasks call and reused afterwards; its handlers read pageIndex when
     * the response arrives, not when the request was sent.
     */
    StringCallback callback;

    public void loadTasks() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // Every way out of this method, including the normal end, calls
                    // xrv.a(pageIndex).
                    if (onRefreshProtect(s)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject json = JSON.parseObject(s);
                    loadingSuccess(loadingView);
                    // When onCodes returns true the body is not used, but the loading view has
                    // already been switched to success on the line above.
                    if (onCodes(json)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    // The server timestamp reaches the adapter before the task list is checked, so
                    // it is updated even for an empty page.
                    adapter.setCurrentTime(json.getLongValue("timestamp"));
                    JSONObject data = json.getJSONObject("data");
                    // A missing data object, a missing task array and an empty array are treated
                    // alike; only page 1 shows the empty state, and a later empty page leaves the
                    // existing rows untouched.
                    if (data == null || data.getJSONArray("task") == null || data.getJSONArray("task").size() == 0) {
                        if (pageIndex == 1) {
                            loadingNone(loadingView);
                        }
                        xrv.a(pageIndex);
                        return;
                    }
                    // Clearing happens only once a non-empty page 1 has arrived, so a refresh that
                    // returns nothing or fails leaves the old rows in the adapter.
                    if (1 == pageIndex) {
                        adapter.clear();
                    }
                    List<ThirdFragmentInfo> list = JSON.parseArray(data.getString("task"), ThirdFragmentInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On page 1 the loading view shows failure; on later pages pageIndex steps
                    // back, e.g. a failed page 3 sets it to 2, so the next load-more asks for page
                    // 3 again.
                    if (1 == pageIndex) {
                        loadingFailure(loadingView);
                    }
                    xrv.a(pageIndex);
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // pageIndex and PAGE_COUND are sent in the query string, the request is tagged with this
        // fragment, and the shared callback handles the reply.
        OkGo.post("http://gate.taskhall.example/api/cooper/api/app/tasknotice?type=2&pageIndex=" + pageIndex + "&pageSize=" + ConfigInfo.PAGE_COUND).tag(this).execute(callback);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The reported position is lowered by one before the adapter is read, so a click reported
        // at 1 reads item 0.
        position--;
        Bundle bundle = new Bundle();
        // Type 2 matches the type used in the request, and the whole task bean is passed as a
        // Serializable extra to whichever detail screen isautotask selects.
        bundle.putInt("type", 2);
        bundle.putSerializable("info", adapter.getItem(position));
        if (adapter.getItem(position).isautotask())
            startActivity(AutoTaskDetailActivity.class, bundle);
        else
            startActivity(HandleTaskDetailActivity.class, bundle);
    }
}
