/*
 * Shows a paged task list fetched from the server, whose entries open a task detail screen, plus
 * three header buttons. onCreate binds views, builds the adapter, sets listeners and requests page
 * 1. Every later request (pull refresh, load more, or retry from the loading view) goes through
 * requestTasks using the shared page field. One callback object, made on the first request and
 * reused after that, updates the adapter, the loading view and the list from each response.
 * Requests are tagged with the activity so that onDestroy can cancel them.
 */
package com.fr.jjw.activity;

import com.evdevik.jujuwan.logic.login.LoginActivity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.adapter.ThirdFragmentAdapter;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TaskHomeActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.ll_great_task)
    LinearLayout ll_great_task;
    @BindView(R.id.ll_underway)
    LinearLayout ll_underway;
    @BindView(R.id.ll_online_report)
    LinearLayout ll_online_report;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private ThirdFragmentAdapter adapter;
    /**
     * Page number sent in the request path, starting at 1. Refresh and retry reset it to 1 and
     * load more adds one. The callback reads it when a response arrives, not when the request was
     * sent.
     */
    private int page = 1;
    /**
     * Created by the first requestTasks call and reused by all later ones.
     */
    StringCallback callback;
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_home);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initView();
        initXRecyclerView(xrv);
        initListeners();
        requestTasks();
    }

    private void initView() {
        // The launching intent must carry extras, since this Bundle is read here for the title and
        // in requestTasks for taskType.
        extras = getIntent().getExtras();
        initDefaultTitleBar(extras.getString("title", "任务大厅"));
        ll_great_task.setOnClickListener(this);
        ll_underway.setOnClickListener(this);
        ll_online_report.setOnClickListener(this);
        adapter = new ThirdFragmentAdapter(context);
        xrv.setAdapter(adapter);
    }

    private void initListeners() {
        loadingView.setOnNoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isLoading check stops a second tap from sending another request while one is
                // already shown as loading; the failure listener below does the same.
                if (loadingView.isLoading()) return;
                loading(loadingView);
                page = 1;
                requestTasks();
            }
        });
        loadingView.setOnFailureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView.isLoading()) return;
                loading(loadingView);
                page = 1;
                requestTasks();
            }
        });
        adapter.setOnItemClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestTasks();
            }

            @Override
            public void onLoadMore() {
                // Load-more moves on one page; the page count is stepped back when a request fails.
                page++;
                requestTasks();
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only Picasso requests tagged "ThirdFragmentAdapter" are paused or resumed. Every
                // state other than settling, including idle and dragging, resumes them.
                final Picasso imageLoader = Picasso.with(context);
                // pause image requests while the list is settling, resume otherwise
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag("ThirdFragmentAdapter");
                } else {
                    imageLoader.resumeTag("ThirdFragmentAdapter");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void requestTasks() {
        if (callback == null) callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s, call, response);
            }
            // Each response takes one of these paths. If onRefreshProtect returns true, the
            // failure view is shown and pull refresh is turned off. If parsing yields null, or
            // onCode returns true for the httpCode, the list is left as is. Otherwise the "app"
            // array is shown. Every path ends by passing page to xrv.a.
            public void handleResponse(String response, Call call, Response httpResponse) {
                loadingSuccess(loadingView);
                xrv.setPullRefreshEnabled(true);
                if (onRefreshProtect(response)) {
                    loadingFailure(loadingView);
                    xrv.setPullRefreshEnabled(false);
                    xrv.a(page);
                    return;
                }
                JSONObject jsonObject = parseObject(response);
                if (jsonObject == null) {
                    xrv.a(page);
                    return;
                }
                int code = jsonObject.getIntValue("httpCode");
                if (!onCode(code)) {
                    // An absent or empty "app" array on page 1 switches to the empty view. On a
                    // later page the list keeps its rows and only the tip toast appears.
                    if (jsonObject.getJSONArray("app") == null || jsonObject.getJSONArray("app").size() == 0) {
                        if (page == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                        xrv.a(page);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 replaces the current rows while later pages append. For example, a
                    // refresh clears the list before adding its first page, but loading page 3
                    // adds after pages 1 and 2.
                    if (page == 1) adapter.clear();
                    List<ThirdFragmentInfo> list = JSON.parseArray(jsonObject.getString("app"), ThirdFragmentInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                } else xrv.a(page);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only a failed first page switches to the failure view and turns off pull
                // refresh; a failed later page keeps its rows.
                if (1 == page) {
                    loadingFailure(loadingView);
                    xrv.setPullRefreshEnabled(false);
                }
                xrv.a(page);
                // For example, a failed load of page 3 sets page back to 2, so the next load more
                // asks for page 3 again.
                if (page > 1) page--;
                ToastUtils.showToast(context, R.string.net_fail);
                super.onError(call, response, e);
            }
        };
        // The path's last three segments are page, ConfigInfo.PAGE_COUND and the extras' taskType
        // (5 when that key is absent).
        OkGo.get("http://api.example/api/cooper/public/api/app/taskpage/" + page + "/" + ConfigInfo.PAGE_COUND + "/" + extras.getInt("taskType", 5))
                .tag(this).execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses this activity as the key, the same object passed to .tag(this) when each request was
        // made.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_great_task:
                autoRefreshXRecyclerView(xrv);
                break;
            case R.id.ll_underway:
                // Opening the underway screen requires login. Otherwise a toast is shown and
                // LoginActivity is started instead.
                if (!isLogin()) {
                    ToastUtils.showToast(context, "未登录");
                    startActivity(LoginActivity.class);
                } else
                    startActivity(TaskUnderwayActivity.class);
                break;
            case R.id.ll_online_report:
                startActivity(TaskPreviewActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The reported position is one above the adapter index, so a click reported at 1 reads
        // adapter item 0. The item's isautotask flag then picks the auto or handle detail screen,
        // both given type 0 and the item under "info".
        position--;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putSerializable("info", adapter.getItem(position));
        if (adapter.getItem(position).isautotask()) {
            startActivity(AutoTaskDetailActivity.class, bundle);
        } else {
            startActivity(HandleTaskDetailActivity.class, bundle);
        }
    }
}
