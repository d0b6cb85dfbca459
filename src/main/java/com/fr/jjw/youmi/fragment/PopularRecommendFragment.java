/*
 * Lists rows in a pull-to-refresh ListView, requesting them page by page with the constant 1, the
 * current page and ConfigInfo.PAGE_COUND, and opens a detail screen for a tapped row. Loads start
 * from onResume or a pull gesture, which set page before calling loadData. The request's callback
 * either fills the adapter or undoes the page change, then sends a what code to handler. On the
 * main thread, handler stops the pull animation and either redraws the list or shows a toast. The
 * fields page and loading tie these paths together, and loading blocks overlapping pull requests.
 */
package com.fr.jjw.youmi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.youmi.activity.OfferWallAdDetailActivity;
import com.fr.jjw.youmi.adapter.PopularRecommendListViewAdapter;
import com.lzy.okgo.OkGo;

import ddd.eee.fff.c.a.k;
import ddd.eee.fff.c.a.m;
import ddd.eee.fff.c.a.o;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <p>
 * 最热推荐
 */
public class PopularRecommendFragment extends BaseFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener  {

    private View rootView;

    private PtrClassicFrameLayout ptrFrame;

    private PopularRecommendListViewAdapter adapter;

    private ListView listView;// 列表
    private Handler handler;

    private int initialPage = 1;

    /**
     * Page number sent with the next request; it begins at 1, grows by one per load-more, and
     * drops back by one when that load fails.
     */
    int page = 1;
    /**
     * True between a pull handler starting loadData and any of its callbacks running; onResume
     * neither reads nor sets it.
     */
    boolean loading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is inflated once and kept, yet initViews runs on every call, so the adapter,
        // handler and pull handler are rebuilt each time.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_popular_recommend,null);
        }
        initViews();
        initPtrFrameLayout(ptrFrame);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads page 1, and the page-1 check in the callback clears
        // the old rows before adding new ones.
        page = 1;
        loadData();
    }


    private void initViews() {
        ptrFrame = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptrFrame);

        adapter = new PopularRecommendListViewAdapter(context);

        listView = (ListView) rootView.findViewById(R.id.lv);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        // Every message first calls refreshComplete so the pull indicator stops whatever the
        // outcome; what 0 shows a no-data toast, 1 a network-failure toast, and 2 redraws the
        // list.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                ptrFrame.refreshComplete();
                switch (msg.what) {
                    case 0:
                        // 没有数据
                        ToastUtils.show(context, R.string.tip_nothing);
                        break;
                    case 1:
                        // 请求失败
                        ToastUtils.show(context, R.string.net_fail);

                        break;
                    case 2:
                        // 加载成功
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        };
        // onLoadMoreBegin fetches the next page and onRefreshBegin restarts at page 1; both return early while loading is
        // true.
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if(loading)return;
                // Incremented ahead of the request; if the request fails, the callback lowers it
                // so the same page is asked for on the next pull.
                page ++;
                loadData();
                loading = true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(loading)return;
                page = 1;
                loadData();
                loading = true;
            }
        });
    }

    private void loadData(){
        o.a(context).a(1,  page, ConfigInfo.PAGE_COUND, new k() {
            @Override
            public void a(Context appContext, m result) {
                loading = false;

                // Page 1 replaces the list and higher pages append to it; this clear also runs
                // before an empty result, so a refresh that returns nothing shows an empty list.
                if(page == 1) adapter.clear();

                if (result != null && result.size() != 0) {
                    // Each element of result, from index 0 to size minus 1, is copied into a plain
                    // List, which addDataList takes.
                    List list = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        list.add(result.get(i));
                    }
                    adapter.addDataList(list);
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void a() {

                loading = false;
                // If loading page 4 fails, page returns to 3 so the next load-more retries 4; at
                // page 1 nothing changes.
                if(page > 1) page--;
                LogUtils.log("请求失败=onLoadAppSumDataFailed");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void a(int errorCode) {

                loading = false;
                if(page > 1) page--;
                LogUtils.log(String.format("请求错误，错误代码 ： %d， 请联系客服", errorCode));
                Bundle bundle = new Bundle();
                // The formatted error text is stored in the message bundle under "info", and the
                // message is sent with what = 3.
                bundle.putString("info",String.format("请求错误，错误代码 ： %d， 请联系客服", errorCode));
                Message msg = new Message();
                msg.setData(bundle);
                msg.what = 3;
                handler.sendMessage(msg);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only runs for a logged-in user; the item at the tapped position is handed to
        // OfferWallAdDetailActivity as the extra "ad".
        if(!isLogin())return;
        Intent intent = new Intent(context, OfferWallAdDetailActivity.class);
        intent.putExtra("ad",adapter.getItem(position));

        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Picasso imageLoader = Picasso.with(context);
        // A fling pauses Picasso loads tagged "PopularRecommendListViewAdapter", and any other
        // scroll state resumes them; loads under other tags are not touched.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            imageLoader.pauseTag("PopularRecommendListViewAdapter");
        } else {
            imageLoader.resumeTag("PopularRecommendListViewAdapter");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
