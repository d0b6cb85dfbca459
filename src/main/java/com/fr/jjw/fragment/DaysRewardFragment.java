/*
 * Lists day-based rewards and lets the user collect one by tapping its row, but only while the
 * activity's server timestamp lies within the task's begin and end times. The view is inflated and
 * set up once and then cached, and setupViews must run before any click so that the adapter and
 * dialog exist. A valid click stores the row position and calls requestCollect. That posts the
 * reward id and app name and, on success, sets the item's statu to 1, redraws its row and shows
 * the coin dialog.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.adapter.DaysRewardFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapterWithFooterView;
import com.fr.jjw.base.DividerItemDecoration;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.ObtaiSuccessDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class DaysRewardFragment extends BaseFragment implements BaseRecyclerViewAdapterWithFooterView.OnViewClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    private ObtaiSuccessDialog dialog;
    private View rootView;
    public DaysRewardFragmentAdapter adapter;
     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_days_reward, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    public void setupViews() {
        adapter = new DaysRewardFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        adapter.setFooterView(R.layout.rv_item_foot_demo_reward);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        DividerItemDecoration did = new DividerItemDecoration(context, 1);
        rv.addItemDecoration(did);
        rv.setAdapter(adapter);
        dialog = new ObtaiSuccessDialog(context, R.style.dialog_transparent_close_true);
    }
    public DaysRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DaysRewardFragmentAdapter adapter) {
        // Replaces the field only; the RecyclerView keeps the adapter attached in setupViews.
        this.adapter = adapter;
    }
    private void requestCollect() {
        // One callback is built on the first request and reused after that. It reads the position
        // field when the reply arrives, which is the row most recently clicked.
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    JSONObject object = JSON.parseObject(t);
                    // A true result from the inherited code check ends handling, leaving the
                    // item's statu unchanged.
                    if (onCodes(object)) return;
                    adapter.getItem(position).setStatu(1);
                    adapter.notifyItemChanged(position);
                    // The coins are turned into a string by concatenation before being formatted
                    // for the dialog.
                    dialog.setCoin(TextFormatter.format(""+adapter.getItem(position).getCoins()));
                    dialog.show();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure shows a toast before the base handler runs.
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        HttpParams params = new HttpParams();
        // The id comes from the clicked item, and serverName from a static field on
        // AutoTaskDetailActivity.
        params.put("id", adapter.getItem(position).getRewardId());
        params.put("serverName", AutoTaskDetailActivity.appName);
        OkGo.post("http://gate.taskhub.example/api/cooper/api/appgame/useronekeycollec").tag(this).params(params).execute(callback);
    }

    private int position = 0;
    private StringCallback callback;

    @Override
    public void onViewClick(int viewType, View view, int position) {
        // Both bounds are inclusive: with begin 100 and end 200, a timestamp of 200 passes, while
        // 201 shows the out-of-time toast and sends no request.
        if (AutoTaskDetailActivity.serverTimestamp < AutoTaskDetailActivity.taskBeginTime || AutoTaskDetailActivity.serverTimestamp > AutoTaskDetailActivity.taskEndTime) {
            ToastUtils.show(context, R.string.out_of_time);
            return;
        }
        //接口请求，
        this.position = position;
        requestCollect();
    }
}
