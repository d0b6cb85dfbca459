/*
 * Lists monthly rewards with dividers and a footer, and lets the user collect one by clicking it.
 * A click is accepted only while the server timestamp held in AutoTaskDetailActivity lies within
 * the task's begin and end times. An accepted click stores the row in selectedPosition and posts a
 * collect request carrying that reward's id and the app name. When the response is not handled by
 * onCodes, the item's statu becomes 1, its row is redrawn, and a dialog shows the reward's
 * formatted coins. initView must run, through onCreateView, before any click, because it creates
 * the adapter and the dialog.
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
import com.fr.jjw.adapter.MothRewardFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapterWithFooterView;
import com.fr.jjw.base.DividerItemDecoration;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.ObtaiSuccessDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class MonthRewardFragment extends BaseFragment implements BaseRecyclerViewAdapterWithFooterView.OnViewClickListener {

    private View rootView;

    @BindView(R.id.rv)
    RecyclerView rv;
    public MothRewardFragmentAdapter adapter;
    /**
     * Built once on the first collect and reused for later requests. It reads selectedPosition
     * when a response arrives, so it acts on whichever row was clicked most recently.
     */
    private StringCallback requestCallback;
    /**
     * Adapter index of the reward being collected; it is set in onViewClick just before
     * collectReward runs.
     */
    private int selectedPosition = 0;
    private ObtaiSuccessDialog dialog;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_month_reward, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    public void initView() {
        adapter = new MothRewardFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        adapter.setFooterView(R.layout.rv_item_foot_demo_reward);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);
        // A single dialog instance is reused for every successful collection.
        dialog = new ObtaiSuccessDialog(context, R.style.dialog_transparent_close_true);

    }


    public MothRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MothRewardFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    private void collectReward() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    JSONObject obj = JSON.parseObject(s);
                    // If onCodes returns true, the item keeps its old status and no dialog is
                    // shown.
                    if (onCodes(obj)) {
                        return;
                    }
                    // The status is changed before notifyItemChanged so that the rebound row shows
                    // the new value.
                    adapter.getItem(selectedPosition).setStatu(1);
                    adapter.notifyItemChanged(selectedPosition);
                    // Coins are turned into a string by appending "" and then passed through
                    // TextFormatter before they reach the dialog.
                    dialog.setCoin(TextFormatter.format(adapter.getItem(selectedPosition).getCoins() + ""));
                    dialog.show();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.showToast(context, R.string.net_fail);
                    // The toast is shown first, then the callback's default error handling runs.
                    super.onError(call, response, e);
                }
            };
        }

        HttpParams paras = new HttpParams();
        // Both parameters are read when the request is built: the reward id of the selected row
        // and the static appName from AutoTaskDetailActivity.
        paras.put("id", adapter.getItem(selectedPosition).getRewardId());
        paras.put("serverName", AutoTaskDetailActivity.appName);
        // Tagging with this fragment lets OkGo find or cancel these requests by that tag.
        com.lzy.okgo.OkGo.post("http://gate.taskapp.example/api/cooper/api/appgame/useronekeycollec").tag(this)
                .params(paras).execute(requestCallback);
    }




    /**
     * Both bounds are inclusive. With a begin time of 100 and an end time of 200, a timestamp of
     * 200 collects the reward, while 201 shows out_of_time. The id and view arguments are not used
     * here.
     */
    @Override
    public void onViewClick(int id, View view, int position) {
        // Rewards can only be collected while the server time lies within the task period
        if(AutoTaskDetailActivity.serverTimestamp<AutoTaskDetailActivity.taskBeginTime||
                AutoTaskDetailActivity.serverTimestamp>AutoTaskDetailActivity.taskEndTime){
            ToastUtils.showToast(context, R.string.out_of_time);
        }else{
            selectedPosition = position;
            collectReward();
        }

    }
}
