/*
 * Shows one lucky-36 draw in detail. It fetches the draw named by the int "id" in the fragment's
 * arguments, along with the stored "id" and "row_id" values. It then writes the open time, the
 * result label and the user's profit into views owned by the host HappyThirtySixDetailActivity,
 * and fills per-option bet and win amounts into items the adapter already holds. onCreateView
 * builds the list, onActivityCreated captures the host and sends the first request, and
 * pull-to-refresh sends it again. One StringCallback is built on the first loadData and reused
 * afterwards, and onDestroy cancels requests tagged with this fragment.
 */
package com.fr.jjw.happythirtysix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.happythirtysix.activity.HappyThirtySixDetailActivity;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixLotteryDetailFragmentAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixLotteryDetailInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe 幸运36彩票
 */
public class HappyThirtySixLotteryDetailFragment extends BaseFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null before the first view is
     * created.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Created lazily in loadData and reused; as an inner object of this fragment it reads
     * pageIndex, adapter and activity as they are when each response arrives.
     */
    StringCallback callback;
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once; later calls
     * return the same view.
     */
    private View rootView;
    private int pageIndex = 1;
    /**
     * Set in onActivityCreated; the response handler writes tvTime, tvResult and tvProfit on it,
     * so it must be set before any response is handled.
     */
    private HappyThirtySixDetailActivity activity;
    private HappyThirtySixLotteryDetailFragmentAdapter adapter;

    @Nullable   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_happy_thirty_six_lottery_detail, container, false);
            ButterKnife.bind(this, rootView);
        }
        // These run on every onCreateView, even when rootView is reused, so each view recreation
        // installs a new, empty adapter.
        initXRecyclerView(xrv);
        initAdapter();
        initLoadingListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a HappyThirtySixDetailActivity; any other host throws
        // ClassCastException here.
        activity = (HappyThirtySixDetailActivity) getActivity();
        // Loading starts only after activity is assigned, since the handler writes into the
        // activity's views.
        loadData();
    }

    private void initAdapter() {
        adapter = new HappyThirtySixLotteryDetailFragmentAdapter(context);
        // With loading more turned off, pull-to-refresh is the only list gesture that reloads.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initLoadingListener() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
    }

    public void loadData() {
        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String response, Call call, Response response2) {
                    // When onRefreshProtect reports true for the raw body, handling stops before
                    // any parsing.
                    if (onRefreshProtect(response)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    int httpCode = jsonObject.getIntValue("httpCode");
                    // A true result from onCode ends handling before any view or item is changed.
                    if (onCode(httpCode)) {
                        return;
                    }
                    int betResult = jsonObject.getJSONObject("happy36Bet").getIntValue("betresult");
                    // new Date(long) reads this as epoch milliseconds, and the time shows as hours
                    // and minutes, e.g. "14:05".
                    long betOpenTime = jsonObject.getJSONObject("happy36Bet").getLongValue("betopentime");

                    //时间和结果
                    activity.tvTime.setText(DateUtils.formatDate(new Date(betOpenTime), "HH:mm"));

                    // Codes 1 through 5 each pick a label and a circle colour; any other code,
                    // including 0 when the field is missing, shows "--" on the red circle.
                    switch (betResult) {
                        case 1:
                            activity.tvResult.setText("豹");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                            break;
                        case 2:
                            activity.tvResult.setText("对");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_yellow);
                            break;
                        case 3:
                            activity.tvResult.setText("顺");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_blue);
                            break;
                        case 4:
                            activity.tvResult.setText("半");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_green);
                            break;
                        case 5:
                            activity.tvResult.setText("杂");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_violet);
                            break;
                        default:
                            activity.tvResult.setText("--");
                            activity.tvResult.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                            break;
                    }

                    //盈利
                    long gainOrLoss = jsonObject.getLongValue("gainorloss");
                    // Losses show in green as the signed number, e.g. -200 gives "-200"; zero and
                    // gains show in red with a leading plus, e.g. 0 gives "+0" and 150 gives
                    // "+150", before TextFormatter.format is applied.
                    if (gainOrLoss < 0) {
                        activity.tvProfit.setTextColor(context.getResources().getColor(R.color.text_color_green));
                        activity.tvProfit.setText(TextFormatter.format(gainOrLoss + ""));
                    } else {
                        activity.tvProfit.setTextColor(context.getResources().getColor(R.color.text_color_red_2));
                        activity.tvProfit.setText(TextFormatter.format("+" + gainOrLoss));
                    }

                    //清空adapter数据
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        ((HappyThirtySixLotteryDetailInfo) adapter.getItem(i)).setGainAccount(0);
                        ((HappyThirtySixLotteryDetailInfo) adapter.getItem(i)).setRealAccount(0);
                    }

                    //列表
                    JSONObject betingdata = jsonObject.getJSONObject("betingdata");
                    // Entry i of beans is written to adapter item i, so the adapter must already
                    // hold at least as many items as beans has entries.
                    List<Integer> listRes = JSON.parseArray(betingdata.getString("beans"), Integer.class);
                    for (int i = 0; i < listRes.size(); i++) {
                        ((HappyThirtySixLotteryDetailInfo) adapter.getItem(i)).setRealAccount(listRes.get(i));
                        // Only the item at index betResult minus one gets getcoins as its gain;
                        // for betResult 3 that is item 2, and every other item keeps the zero gain
                        // set by the reset loop.
                        if (i == betResult - 1) {
                            ((HappyThirtySixLotteryDetailInfo) adapter.getItem(i)).setGainAccount(jsonObject.getLongValue("getcoins"));
                        }
                    }

                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageIndex);
                    // The net_fail toast is shown before the superclass error handling runs.
                    ToastUtils.showToast(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // 幸运36当前结果
        GetRequest request = OkGo.get("http://m.app.example/getHappy36betDetail/" + getArguments().getInt("id") + "/" +sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null));
        // Tagging with the fragment lets onDestroy find and cancel this request.
        request.tag(this);
        request.execute(callback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under this fragment's tag, so they stop once the fragment
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
