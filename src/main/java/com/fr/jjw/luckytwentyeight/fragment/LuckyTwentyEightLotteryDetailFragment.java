/*
 * Loads the record picked by the "id" argument and shows its result number, open time and signed
 * gain-or-loss. These go into views owned by the host LuckyTwentyEightDetailActivity, and per-item
 * amounts go into this fragment's list. onCreateView wires the XRecyclerView, adapter and pull
 * listener. onActivityCreated stores the activity and starts the first load, and every refresh
 * re-sends the same request through one reused callback. Requests are tagged with the fragment so
 * onDestroy can cancel them.
 */
package com.fr.jjw.luckytwentyeight.fragment;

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
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckytwentyeight.activity.LuckyTwentyEightDetailActivity;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightLotteryDetailFragmentAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightLotteryDetailInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyTwentyEightLotteryDetailFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private View rootView;

    private LuckyTwentyEightDetailActivity detailActivity;
    private LuckyTwentyEightLotteryDetailFragmentAdapter adapter;

    /**
     * Reset to 1 on refresh and passed to xrv.a after each response; the request URL does not
     * include it, so every load asks for the same data.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept when the view is re-created, so inflating and ButterKnife
        // binding happen once. The recycler setup, a fresh adapter and the listener are still
        // applied on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_twenty_eight_lottery_detail, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must be stored before loadData runs, because handleResponse writes into its
        // resultView, timeView and profitView; the cast throws ClassCastException under any other
        // host.
        detailActivity = (LuckyTwentyEightDetailActivity) getActivity();
        loadData();
    }

    private void initAdapter() {
        adapter = new LuckyTwentyEightLotteryDetailFragmentAdapter(context);
        // With load-more switched off, in practice only pull-to-refresh reaches the listener
        // below.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initLoadListener() {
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

    /**
     * Created lazily by the first loadData and reused for every later request, so it reads
     * pageIndex, adapter and detailActivity at response time, not at request time.
     */
    StringCallback callback;

    public void loadData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(pageIndex);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

                public void handleResponse(String res, Call call, Response response) {
                    // onRefreshProtect and onCode come from BaseFragment; a true result from
                    // either ends handling early.
                    if (onRefreshProtect(res)) {
                        xrv.a(pageIndex);
                        return;
                    }
                    JSONObject result = parseObject(res);
                    // A null parse ends handling without calling xrv.a.
                    if (result == null) {
                        return;
                    }
                    if (onCode(result.getIntValue("httpCode"))) {
                        return;
                    }
                    int res_result = result.getJSONObject("luckbet").getIntValue("betresult");
                    long res_time = result.getJSONObject("luckbet").getLongValue("betopentime");
                    // betresult is both shown here and used below as the index of the single item
                    // that receives the coins won.
                    detailActivity.resultView.setText(TextFormatter.format(res_result + ""));
                    detailActivity.timeView.setText(DateUtils.formatDate(new Date(res_time), "HH:mm"));
                    // Losses are shown green and carry their own minus sign, while zero and gains
                    // are red with a plus added: -250 shows as -250, 0 as +0 and 300 as +300,
                    // before TextFormatter is applied.
                    if (result.getLongValue("gainorloss") < 0) {
                        detailActivity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_green));
                        detailActivity.profitView.setText(TextFormatter.format(result.getLongValue("gainorloss") + ""));
                    } else {
                        detailActivity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_red_2));
                        detailActivity.profitView.setText(TextFormatter.format("+" + result.getLongValue("gainorloss")));
                    }
                    // Every item's amounts are zeroed first, so values from an earlier refresh do
                    // not remain on items the new response leaves out.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.getItem(i).setGainAccount(0);
                        adapter.getItem(i).setRealAccount(0);
                    }
                    // beans is a JSON array of integers matched to adapter items by position.
                    // Element i becomes item i's real amount, and only the item at index betresult
                    // also gets getcoins; for example, betresult 7 puts getcoins on item 7 alone.
                    List<Integer> districtConfNumList = JSON.parseArray(result.getJSONObject("betingdata").getString("beans"), Integer.class);
                    for (int i = 0; i < districtConfNumList.size(); i++) {
                        adapter.getItem(i).setRealAccount(districtConfNumList.get(i));
                        if (i == res_result) {
                            adapter.getItem(i).setGainAccount(result.getLongValue("getcoins"));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    xrv.a(pageIndex);
                }

            };
        // The path carries the "id" argument, then the long stored under "id" in sp (0 when
        // absent), with row_id as the spm query value.
        OkGo.get("http://m.server.example//new/getcurrentluckbet/"
                + getArguments().getInt("id") + "/" + sp.getLong("id", 0l)
                + "?spm=" + sp.getString("row_id", null))
                .tag(this)
                .execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so pending loads stop once it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }

}
