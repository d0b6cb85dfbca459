/*
 * Shows a paged, pull-to-refresh list of tasks loaded from a remote API, under three shortcut
 * panels. loadTasks sends a GET for the page stored in pageIndex. The shared requestCallback reads
 * pageIndex again when the answer arrives: on page 1 it replaces the list, and on later pages it
 * appends. It also moves loadingView between its success, none and failure states.
 * Pull-to-refresh, load-more and the retry taps on loadingView all run the same cycle by setting
 * pageIndex and calling loadTasks. A tap on an item opens one of two detail screens, chosen by the
 * item's isautotask flag.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.activity.HandleTaskDetailActivity;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.activity.TaskPreviewActivity;
import com.fr.jjw.activity.TaskUnderwayActivity;
import com.fr.jjw.adapter.ThirdFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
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

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ThirdFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
    private View rootView;

    private ThirdFragmentAdapter adapter;

    /**
     * Page number sent to the server, starting at 1; each reset to the first page writes 1, and
     * both callback handlers treat 1 as the first page.
     */
    private int pageIndex = 1;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.ll_great_task)
    LinearLayout ll_great_task;

    @BindView(R.id.ll_underway)
    LinearLayout ll_underway;

    @BindView(R.id.ll_online_report)
    LinearLayout ll_online_report;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Built by the first loadTasks and reused for every later request, so its handlers see the
     * pageIndex current when the response arrives, not the value the request was sent with.
     */
    StringCallback requestCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_third,container,false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every onCreateView, even when the stored rootView is reused, so each call
        // builds a new adapter, registers the listeners again and starts a load for the current
        // pageIndex.
        initXRecyclerView(xrv);
        initViews();
        setListeners();
        loadTasks();
        return rootView;
    }



    private void initViews(){
        initTitleBar(titleBarView,R.string.title_fragment_third);
        ll_great_task.setOnClickListener(this);
        ll_underway.setOnClickListener(this);
        ll_online_report.setOnClickListener(this);
        // The adapter must exist before setListeners runs, because setListeners registers the item
        // click listener on it.
        adapter = new ThirdFragmentAdapter(context);
        xrv.setAdapter(adapter);
    }

    private void setListeners(){

        loadingView.setOnNoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come while loadingView is already loading are ignored, so repeated
                // taps send no extra requests.
                if (loadingView.isLoading()){
                    return;
                }
                loading(loadingView);
                pageIndex = 1;
                loadTasks();
            }
        });

        // Same restart from page 1 as the none listener, reached after a first-page request
        // failed.
        loadingView.setOnFailureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView.isLoading()){
                    return;
                }
                loading(loadingView);
                pageIndex = 1;
                loadTasks();
            }
        });
        adapter.setOnItemClickListener(this);

        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always reloads from page 1, so the success handler clears the old
                // rows before adding the new ones.
                pageIndex = 1;
                //请求数据
                loadTasks();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; a failed load-more steps pageIndex back so the
                // next load-more asks for the same page again.
                pageIndex++;
                //请求数据
                loadTasks();
            }
        });

        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso imageLoader = Picasso.with(context);
                // While a fling settles, Picasso requests tagged ThirdFragmentAdapter are paused;
                // any other state, idle or dragging, resumes them.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag((Object) "ThirdFragmentAdapter");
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

    public void loadTasks() {
        if (requestCallback == null){
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o,call,response);
                }

                public void handleSuccess(String o, Call call, Response response) {
                    loadingSuccess(loadingView);
                    // Every success first leaves the loading state and turns pull-to-refresh back
                    // on; the branches below turn it off again when the first page ends up empty.
                    xrv.setPullRefreshEnabled(true);
                    //判断是否是受保护
                    if (onRefreshProtect(o)) {
                            // When onRefreshProtect accepts the body, nothing is parsed:
                            // pull-to-refresh is turned off on any page, and page 1 also shows the
                            // empty state.
                            if (pageIndex == 1) {
                                loadingNone(loadingView);
                                xrv.setPullRefreshEnabled(false);
                            }
                            xrv.setPullRefreshEnabled(false);
                            xrv.a(pageIndex);
                    } else {

                        JSONObject jo = parseObject(o);
                        // Only a parsed body that onCodes does not flag goes on; a page counts as
                        // having data only if data exists and holds a non-empty app array.
                        if (jo != null && !onCodes(jo)) {

                            //获取data下信息
                            JSONObject jData = jo.getJSONObject("data");

                            //检查是否有数据
                            if (jData != null && (jData.getJSONArray("app") != null && jData.getJSONArray("app").size() != 0)) {
                                // Example: after a refresh, pageIndex 1 drops the old rows before
                                // adding; a load-more with pageIndex 2 keeps them and appends.
                                if (pageIndex == 1) {
                                    adapter.clear();
                                }
                                //获取内部数组
                                final List<ThirdFragmentInfo> result = JSON.parseArray(jData.getString("app"), ThirdFragmentInfo.class);
                                // The app array is read as a string and parsed by fastjson into
                                // ThirdFragmentInfo beans, which are appended;
                                // notifyDataSetChanged then redraws the whole list.
                                adapter.addDataList(result);
                                adapter.notifyDataSetChanged();
                                xrv.a(pageIndex);
                            } else {
                                //没有数据
                                if (pageIndex == 1) {
                                    loadingNone(loadingView);
                                    xrv.setPullRefreshEnabled(false);
                                }
                                xrv.a(pageIndex);
                                // The nothing-found toast shows for an empty page of any number,
                                // while only page 1 also switches to the none state, whose tap
                                // listener retries from page 1.
                                ToastUtils.show(context,R.string.tip_nothing);
                            }
                        } else {
                            // A null parse result or a body flagged by onCodes is handled like an
                            // empty page, but shows no toast.
                            if (pageIndex == 1){
                                loadingNone(loadingView);
                                xrv.setPullRefreshEnabled(false);
                            }
                            xrv.a(pageIndex);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Only a failed first page switches to the failure state and turns
                    // pull-to-refresh off; on a later page the rows already shown stay in place.
                    if (1 == pageIndex){
                        loadingFailure(loadingView);
                        xrv.setPullRefreshEnabled(false);
                    }
                    xrv.a(pageIndex);
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    ToastUtils.show(context,R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // Asks for the page in pageIndex with ConfigInfo.PAGE_COUND items per page; tagging the
        // request with this fragment lets onDestroy cancel it.
        GetRequest getRequest= OkGo.get("http://gate.taskapp.example/api/cooper/public/api/app/taskpage/?pageIndex=" + pageIndex + "&pageSize=" + ConfigInfo.PAGE_COUND);
        getRequest.tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request still tagged with this fragment by loadTasks.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_great_task:
                autoRefreshXRecyclerView(xrv);
                break;
            case R.id.ll_underway:
                // The underway screen needs a login; without one the user gets a toast and
                // LoginActivity, and the underway screen is not opened.
                if (!isLogin()) {
                    ToastUtils.show(context,"未登录");
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(TaskUnderwayActivity.class);
                break;
            case R.id.ll_online_report:
                startActivity(TaskPreviewActivity.class);
                break;

            default:
                break;
        }
    }
    @Override
    public void onItemClick(View view, int position) {
        // The position is shifted down by one before the lookup, so a reported 1 reads adapter
        // item 0.
        position--;
        Bundle bundle = new Bundle();
        // Both detail screens get type 0 and the tapped item as the serializable extra info;
        // isautotask on that item decides which screen opens.
        bundle.putInt("type", 0);
        bundle.putSerializable("info", (Serializable) adapter.getItem(position));
        if (adapter.getItem(position).isautotask()) {
            startActivity(AutoTaskDetailActivity.class,bundle);
        } else {
            startActivity(HandleTaskDetailActivity.class,bundle);
        }
    }
}
