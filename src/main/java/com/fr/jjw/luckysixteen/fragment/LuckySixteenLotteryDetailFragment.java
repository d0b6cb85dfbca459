/*
 * Shows how one Lucky 16 round settled for the current user. It fetches the round named by the
 * "id" argument and fills the result, time and profit views of the host
 * LuckySixteenDetailActivity. It also writes each outcome's stake and payout into the adapter's
 * existing rows. onCreateView prepares the list and onActivityCreated captures the host and starts
 * the first request. Refresh reuses one lazily built callback, and requests carry this fragment as
 * their tag so onDestroy can cancel them.
 */
package com.fr.jjw.luckysixteen.fragment;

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
import com.fr.jjw.luckysixteen.activity.LuckySixteenDetailActivity;
import com.fr.jjw.luckysixteen.adapter.LuckySixteenLotteryDetailFragmentAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenLotteryDetailInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 幸运16 开奖详情 Fragment
 */

public class LuckySixteenLotteryDetailFragment extends BaseFragment {

    /**
     * Kept across view recreation so the layout is inflated and bound only once per fragment
     * instance.
     */
    private View rootView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private LuckySixteenLotteryDetailFragmentAdapter adapter;

    /**
     * Page counter read by the callback when a response arrives, so it always reflects the latest
     * refresh or load-more.
     */
    private int page = 1;

    /**
     * Set in onActivityCreated, before the first request; the callback writes straight into this
     * activity's public views.
     */
    private LuckySixteenDetailActivity activity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a second onCreateView the cached root is returned without inflating or binding again,
        // but the adapter and listener below are still rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky_sixteen_lottery_detail, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LuckySixteenDetailActivity) getActivity();
        loadData();
    }

    /**
     * Load-more is switched off, so only pull-to-refresh can trigger a reload after the first
     * request.
     */
    private void initAdapter() {
        adapter = new LuckySixteenLotteryDetailFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initListener() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
    }

    /**
     * Created on the first loadData and reused for every later request, so it reads page and
     * adapter from the fragment at response time.
     */
    StringCallback requestCallback;

    public void loadData() {
        if (requestCallback == null) {
            requestCallback = new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // When the base-class check rejects the body, the handler stops before any
                    // JSON parsing.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(s);
                    // A non-zero result from onCode ends handling here; unlike the protect branch
                    // above, xrv.a(page) is not called.
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        return;
                    }
                    int betresult = jsonObject.getJSONObject("luck16Bet").getIntValue("betresult");
                    long betopentime = jsonObject.getJSONObject("luck16Bet").getLongValue("betopentime");
                    // The round's result number and open time come from the nested "luck16Bet"
                    // object; the time is shown as hours and minutes only.
                    activity.resultView.setText(TextFormatter.format(betresult + ""));
                    activity.timeView.setText(DateUtils.formatDate(new Date(betopentime), "HH:mm"));
                    // A loss (negative) is shown green with its own minus sign, and anything else
                    // is shown red with a leading "+". For example, -50 gives "-50" in green and 0
                    // gives "+0" in red.
                    if (jsonObject.getLongValue("gainorloss") < 0) {
                        activity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_green));
                        activity.profitView.setText(TextFormatter.format(jsonObject.getLongValue("gainorloss") + ""));
                    } else {
                        activity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_red_2));
                        activity.profitView.setText(TextFormatter.format("+" + jsonObject.getLongValue("gainorloss")));
                    }
                    // Every existing row is zeroed first, so rows beyond the returned beans array
                    // keep no values from an earlier response.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.getItem(i).setGainAccount(0);
                        adapter.getItem(i).setRealAccount(0);
                    }
                    // Entry i of the beans array is the user's stake on row i. getItem(i) is
                    // called for each entry, so the adapter must already hold at least that many
                    // rows.
                    List<Integer> list = JSON.parseArray(jsonObject.getJSONObject("betingdata").getString("beans"), Integer.class);
                    for (int i = 0; i < list.size(); i++) {
                        adapter.getItem(i).setRealAccount(list.get(i));
                        // Row i stands for outcome i + 3. With betresult 10 only row 7 receives
                        // "getcoins", and all other rows keep a payout of 0.
                        if (i == betresult - 3) {
                            adapter.getItem(i).setGainAccount(jsonObject.getLongValue("getcoins"));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // Path is round id, then stored user "id" (0 if absent), with the stored "row_id" sent as
        // the spm query value.
        OkGo.get("http://m.betsite.example/getLuck16betDetail/" + getArguments().getInt("id") + "/"
                + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id",null)).tag(this).execute(requestCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment so no callback updates views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
