/*
 * Shows who received one red packet: a header with the user's avatar and name read from the shared
 * preferences `sp`, and a list loaded from the server. The packet is picked by the "data" string
 * extra of the launching intent. onCreate binds the views, builds the list and its
 * pull-to-refresh, then calls loadDetail; every refresh calls loadDetail again with one reused
 * callback. On success the adapter is cleared and refilled, the current user's own amount is found
 * by matching user names, and a received/total count is shown. The static isActive flag is raised
 * on create and lowered when leaving through either back path.
 */
package com.fr.jjw.redpacket.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.redpacket.adapter.RedPacketDetailActivityAdapter;
import com.fr.jjw.redpacket.beans.RedPacketDetailInfo;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获得的红包界面
 */

public class RedPacketDetailActivity extends BaseActivity {
    /**
     * Static, so other code can check it without a reference to the activity; this class clears it
     * only in the title-bar back click and onBackPressed.
     */
    public static boolean isActive = false;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private RedPacketDetailActivityAdapter adapter;
    private String userName;
    /**
     * Built on the first loadDetail call and reused by every later refresh.
     */
    StringCallback detailCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isActive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail);
        // Must run right after setContentView and before any @BindView field is used, since those
        // fields stay null until binding.
        ButterKnife.bind(this);

        initSystembar(R.color.red_6);
        initXRecyclerView(xrv);

        setupViews();
        // Runs after setupViews because the callback writes into the adapter that setupViews
        // creates.
        loadDetail();
    }

    private void setupViews() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.red_6));
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_RedPacketRecordActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActive = false;
                finish();
            }
        });

        // The stored value is a path appended to the host; a missing key is concatenated as the
        // text "null".
        Picasso.with(this).load("https://www.appsite.example" + sp.getString("imageUrl", null))//请求的url
                .tag(this)
                .placeholder(R.mipmap.iv_loading)//设置加载中的图片
                .error(R.mipmap.iv_load_failure)//设置加载失败的图片
                .into(iv_headImg);//设置图片的载体

        userName = sp.getString("userName", null);
        tv_name.setText(TextFormatter.format(userName));

        adapter = new RedPacketDetailActivityAdapter(this);
        // Only pull-to-refresh is on, so onLoadMore stays empty and each refresh reloads the whole
        // list.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(true);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }

            @Override
            public void onLoadMore() {

            }
        });
        xrv.setAdapter(adapter);
    }


    public void loadDetail() {
        if (detailCallback == null && detailCallback == null) {
            detailCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // Every early exit calls xrv.a(1) and returns before adapter.clear(), so rows
                    // from an earlier load stay on screen.
                    if (onRefreshProtect(s)) {
                        xrv.a(1);
                        return;
                    }

                    JSONObject obj = parseObject(s);
                    if (obj == null) {
                        xrv.a(1);
                        return;
                    }

                    int httpCode = obj.getIntValue("httpCode");
                    if (onCode(httpCode)) {
                        xrv.a(1);
                        return;
                    }

                    // A missing or empty "list" shows a toast and also keeps the old rows, because
                    // clearing happens only after this check.
                    if (obj.getJSONArray("list") == null || obj.getJSONArray("list").size() == 0) {
                        xrv.a(1);
                        ToastUtils.show(context, "暂无数据");
                        return;
                    }

                    // Clearing first makes a refresh replace the rows instead of appending to
                    // them.
                    adapter.clear();
                    List<RedPacketDetailInfo> list = JSON.parseArray(obj.getString("list"), RedPacketDetailInfo.class);

                    // Stops at the first entry whose username equals the stored userName; if none
                    // matches, tv_bean keeps its previous text.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUsername().equals(sp.getString("userName", null))) {
                            tv_bean.setText(TextFormatter.format("" + list.get(i).getOpenmoney()));
                            break;
                        }
                    }
                    // The first number is the entries received, the second the response's "total";
                    // 3 entries with a total of 10 read "3/10".
                    tv_count.setText(list.size() + "/" + obj.getIntValue("total") + " 个聚豆红包");
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    // refreshComplete is called only on this full-success path.
                    xrv.refreshComplete();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    xrv.a(1);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        OkGo.get("http://ap.portal.example/app/packet/packet/view?packetname=" + getIntent().getExtras().getString("data", null))
                .tag(this)
                .execute(detailCallback);
    }

    @Override
    public void onBackPressed() {
        // The flag is lowered before the default handling finishes the activity.
        isActive = false;
        super.onBackPressed();
    }
}
