/*
 * Lists recharge rewards with a footer and dividers, and lets a row be claimed through a POST
 * request. A row click first checks the task time window held in static fields of
 * AutoTaskDetailActivity. If the click is inside the window, the row position is stored in
 * selectedPosition and requestReward sends the reward id and appName. The lazily built callback
 * later uses selectedPosition again to mark that row, refresh it and show a dialog with its coins.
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
import com.fr.jjw.adapter.RechargeRewardFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapterWithFooterView;
import com.fr.jjw.base.DividerItemDecoration;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.ObtaiSuccessDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class RechargeRewardFragment extends BaseFragment implements BaseRecyclerViewAdapterWithFooterView.OnViewClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    private View rootView;
    public RechargeRewardFragmentAdapter adapter;
    /**
     * Created once in initList and reused for every successful claim.
     */
    private ObtaiSuccessDialog successDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // List setup, including the dialog, happens only on first inflation, so the adapter and
        // its rows persist while rootView is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_reward, container, false);
            ButterKnife.bind(this, rootView);
            initList();
        }
        return rootView;
    }

    public void initList() {
        adapter = new RechargeRewardFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        adapter.setFooterView(R.layout.rv_item_foot_demo_reward);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        rv.addItemDecoration(dividerItemDecoration);
        rv.setAdapter(adapter);
        successDialog = new ObtaiSuccessDialog(context, R.style.dialog_transparent_close_true);
    }

    public RechargeRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RechargeRewardFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    private void requestReward() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleSuccess(o, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    JSONObject json = JSON.parseObject(s);
                    if (onCodes(json)) {
                        return;
                    }
                    // The callback reads selectedPosition when the reply arrives, so a second
                    // click before the reply changes which row is marked; statu 1 is set on that
                    // row before it is redrawn.
                    adapter.getItem(selectedPosition).setStatu(1);
                    adapter.notifyItemChanged(selectedPosition);
                    // The coin count is turned into a string and run through TextFormatter.format
                    // before the dialog shows it.
                    successDialog.setCoin(TextFormatter.format( adapter.getItem(selectedPosition).getCoins() +""));
                    successDialog.show();

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        HttpParams params = new HttpParams();
        // The id comes from the row chosen in onViewClick, and serverName is
        // AutoTaskDetailActivity's static appName.
        params.put("id", adapter.getItem(selectedPosition).getRewardId(), new boolean[]{});
        params.put("serverName", AutoTaskDetailActivity.appName, new boolean[]{});
        com.lzy.okgo.OkGo.post("http://gate.taskhall.example/api/cooper/api/appgame/useronekeycollec").tag(this)
                .params(params)
                .execute(callback);
    }

    private StringCallback callback;
    /**
     * Written by onViewClick just before requestReward, and read both to build the request and
     * when the reply is handled.
     */
    private int selectedPosition = 0;

    @Override
    public void onViewClick(int viewType, View v, int position) {
        // Both bounds are inclusive: with begin 100 and end 200, a timestamp of 200 is allowed and
        // 201 is rejected with out_of_time.
        if (AutoTaskDetailActivity.serverTimestamp < AutoTaskDetailActivity.taskBeginTime||AutoTaskDetailActivity.serverTimestamp > AutoTaskDetailActivity.taskEndTime){
            ToastUtils.showToast(context,R.string.out_of_time);
            return;
        }
        // Must be set before requestReward, which reads this position to pick the reward id.
        selectedPosition = position;
        requestReward();
    }
}
