/*
 * Shows a list of accumulative rewards under a row of seven radio buttons, and lets the user
 * collect a reward by tapping its row. The view is built once and cached, and setupViews wires the
 * adapter, footer, divider and success dialog before any click can arrive. A row click stores its
 * position and calls requestCollect, which posts the reward id and the activity's app name. A
 * successful reply sets that item's statu to 1, redraws its row and shows its coins in the dialog,
 * while the radio group only recolours its buttons.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.activity.AutoTaskDetailActivity;
import com.fr.jjw.adapter.AccumulativeRewardFragmentAdapter;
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

public class AccumulativeRewardFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, BaseRecyclerViewAdapterWithFooterView.OnViewClickListener {
    @BindViews({R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6})
    RadioButton[] rbArray;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv)
    RecyclerView rv;
    private View rootView;
    public AccumulativeRewardFragmentAdapter adapter;
     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and setup run only on the first call. Later calls return the same
        // cached view, so setupViews never adds a second divider or adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_accumulative_reward, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    public void setupViews() {
        // The first button is checked before the listener is attached, so onCheckedChanged does
        // not run for it and its red colour has to be set by hand here.
        rbArray[0].setChecked(true);
        rbArray[0].setTextColor(getResources().getColor(R.color.text_color_red));
        rg.setOnCheckedChangeListener(this);
        adapter = new AccumulativeRewardFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        adapter.setFooterView(R.layout.rv_item_foot_accumulative_reward);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        DividerItemDecoration did = new DividerItemDecoration(context, 1);
        rv.addItemDecoration(did);
        rv.setAdapter(adapter);
        // The dialog is created here, so requestCollect relies on setupViews having run; that
        // holds because row clicks come only from the adapter built above.
        dialog = new ObtaiSuccessDialog(context, R.style.dialog_transparent_close_true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The checked button turns red and all others turn gray; checking rb_2 leaves index 2 red
        // and the other six gray.
        for (int i = 0; i < rbArray.length; i++) {
            if (checkedId == rbArray[i].getId()) {
                rbArray[i].setTextColor(getResources().getColor(R.color.text_color_red));
            } else {
                rbArray[i].setTextColor(getResources().getColor(R.color.text_color_gray));
            }
        }

    }

    public AccumulativeRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the field only; the RecyclerView keeps the adapter attached in setupViews, while
     * later collections read items from the new one.
     */
    public void setAdapter(AccumulativeRewardFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    private void requestCollect() {
        // The position is copied into a final local that each request's new callback captures, so
        // the reply updates the clicked row even if another click changes the field first.
        final int pos = position;
            callback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {

                    JSONObject object = JSON.parseObject(t);
                    // A true result from the inherited code check ends handling, leaving the row
                    // unchanged.
                    if (onCodes(object)) return;
                    adapter.getItem(pos).setStatu(1);
                    adapter.notifyItemChanged(pos);
                    // The coins are turned into a string by concatenation before being formatted
                    // for the dialog.
                    dialog.setCoin(TextFormatter.format("" + adapter.getItem(pos).getCoins()));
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
        params.put("id", adapter.getItem(position).getRewardId());
        params.put("serverName", AutoTaskDetailActivity.appName);
        OkGo.post("http://gate.taskhub.example/api/cooper/api/appgame/useronekeycollec").tag(this).params(params).execute(callback);
    }

    private int position = 0;
    private StringCallback callback;
    private ObtaiSuccessDialog dialog;

    @Override
    public void onViewClick(int viewType, View view, int position) {
        //接口请求，
        this.position = position;
        requestCollect();
    }
}
