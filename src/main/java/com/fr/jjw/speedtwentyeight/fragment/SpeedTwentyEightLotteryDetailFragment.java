/*
 * Shows the outcome of one draw together with the bets placed on it. A GET built from the
 * fragment's "id" argument and values read from sp returns JSON. Its result number, open time and
 * net gain or loss are written into views owned by the hosting SpeedTwentyEightDetailActivity, and
 * its per-number bean amounts fill the list adapter. onCreateView inflates, binds and wires the
 * list, onActivityCreated captures the activity and starts the first load, and pull-to-refresh
 * reloads through the same loadData. One lazily built StringCallback serves every request, and
 * onDestroy cancels requests tagged with this fragment.
 */
package com.fr.jjw.speedtwentyeight.fragment;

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
import com.fr.jjw.speedtwentyeight.activity.SpeedTwentyEightDetailActivity;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightLotteryDetailFragmentAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightLotteryDetailInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightLotteryDetailFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private View rootView;
    private SpeedTwentyEightDetailActivity activity;
    private SpeedTwentyEightLotteryDetailFragmentAdapter adapter;
    /**
     * Moved by the loading listener, but the request URL never includes it; it is only passed on
     * to xrv.a.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept, so the layout is inflated and bound only once, but the setup
        // calls below rerun on every onCreateView and install a fresh adapter each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_speed_twenty_eight_lottery_detail, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        initAdapter();
        initLoadingListener5();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData, because handleSuccess writes into this activity's resultView,
        // timeView and profitView; the cast throws ClassCastException if the host is any other
        // activity type.
        activity = (SpeedTwentyEightDetailActivity) getActivity();
        loadData();
    }

    private void initAdapter() {
        adapter = new SpeedTwentyEightLotteryDetailFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    //下拉刷新、加载更多
    private void initLoadingListener5() {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh sets page back to 1 and repeats the same request.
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

    StringCallback callback;

    public void loadData() {
        // The callback is created on the first call and reused for all later requests, so its
        // handleSuccess always reads the current page and adapter fields.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    LogUtils.log(tag, s);

                    // When onRefreshProtect returns true for the raw body, the JSON is not parsed
                    // and only xrv.a(page) runs.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    //解析
                    JSONObject jsonObjectResult = JSON.parseObject(s);
                    // A true result from onCode for the reply's httpCode stops handling before any
                    // view or adapter item is changed.
                    if (onCode(jsonObjectResult.getIntValue("httpCode"))) {
                        return;
                    }
                    //数据展示
                    int result = jsonObjectResult.getJSONObject("recbet").getIntValue("betresult");
                    // betopentime is handed to java.util.Date as epoch milliseconds and formatted
                    // with the pattern HH:mm.
                    long time = jsonObjectResult.getJSONObject("recbet").getLongValue("betopentime");
                    activity.resultView.setText(TextFormatter.format(result + ""));
                    activity.timeView.setText(DateUtils.format(new Date(time), "HH:mm"));
                    // A negative gainorloss such as -500 is shown in green exactly as received;
                    // zero or a positive value is shown in red with a leading plus, so 0 becomes
                    // "+0" and 300 becomes "+300" before TextFormatter.format.
                    if (jsonObjectResult.getLongValue("gainorloss") < 0) {
                        activity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_green));
                        activity.profitView.setText(TextFormatter.format(jsonObjectResult.getLongValue("gainorloss") + ""));
                    } else {
                        activity.profitView.setTextColor(context.getResources().getColor(R.color.text_color_red_2));
                        activity.profitView.setText(TextFormatter.format("+" + jsonObjectResult.getLongValue("gainorloss")));
                    }
                    // Every item's gain and real amounts are zeroed first, so figures from an
                    // earlier reply cannot survive on items that this reply leaves out.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.getItem(i).setGainAccount(0);
                        adapter.getItem(i).setRealAccount(0);
                    }
                    // beans is an integer array inside betingdata, one value per item index;
                    // getItem is called for each index, so the adapter must already hold at least
                    // dataList.size() items.
                    List<Integer> dataList = JSON.parseArray(jsonObjectResult.getJSONObject("betingdata").getString("beans"), Integer.class);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == result) {
                            adapter.getItem(i).setGainAccount(jsonObjectResult.getLongValue("getcoins"));
                        }
                        adapter.getItem(i).setRealAccount(dataList.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    //结束刷新
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On a network failure, xrv.a(page) still runs and the net_fail toast is shown
                    // before the default error handling.
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // getArguments() must be non-null; its "id" (0 if the key is missing) and the long stored
        // under "id" in sp (default 0) form the path, and row_id is sent as spm. tag(this) lets
        // onDestroy cancel the request.
        OkGo.get("http://m.app.example/new/getreccurrentrecbet/" + getArguments().getInt("id") + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).
                tag(this).
                execute(callback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消本页面的请求
        OkGo.getInstance().cancelTag(this);
    }
}
