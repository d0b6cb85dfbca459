/*
 * Shows a list of card number and password pairs that arrive through the intent, and lets the user
 * copy them all at once. onCreate binds the views, sets up the title bar and the recycler view,
 * and then loadData parses the JSON string in the "data" extra and fills the adapter; no network
 * request is made. The copy button reads back every adapter item and puts the pairs on the
 * clipboard as one text block. The charge button is shown only for certain card names and opens
 * ExchangeActivity.
 */
package com.fr.jjw.mall.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.bet.ExchangeActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.mall.adapter.CardsDetailActivityAdapter;
import com.fr.jjw.mall.beans.CardDetailActivityInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * des： 卡密详情
 */

public class CardsDetailActivity extends BaseActivity {
    /**
     * Intent extras read in initView and used for the title and for deciding whether the charge
     * button is shown.
     */
    Bundle intentExtras;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt_charge)
    Button bt_charge;
    private CardsDetailActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_detail);
        // Binding must come before initView and loadData, because both use the bound views.
        ButterKnife.bind(this);

        initSystemBar(R.color.title_bar_background_white);
        initXRecyclerView(xrv);
        initView();
        loadData();
    }

    private void initView() {
        intentExtras = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, intentExtras.getString("name", "详情"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The charge button is shown only when the name contains "福利卡"; a missing name falls back
        // to "详情", which hides it.
        if (intentExtras.getString("name", "详情").contains("福利卡")) {
            bt_charge.setVisibility(View.VISIBLE);
        } else {
            bt_charge.setVisibility(View.GONE);
        }
        adapter = new CardsDetailActivityAdapter(context);
        // Pull-to-refresh and load-more are both off, because the whole list arrives at once
        // through the intent.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);

    }

    private void loadData() {
        Bundle bundle = getIntent().getExtras();
        // A missing name falls back to the error string, so only an explicitly empty name or a
        // missing or empty "data" extra reaches the error toast.
        String name = bundle.getString("name", getResources().getString(R.string.err_data_1));
        String data = bundle.getString("data", null);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(data)) {
            ToastUtils.show(context, R.string.err_data_1);
            return;
        }
        tv_name.setText(name);
        // The data string must be an object whose "data" field holds a non-empty "listMap" array;
        // a missing object, a missing array or an empty array all end in the same error toast.
        JSONObject jsonObject = parseObject(data);
        JSONObject json = jsonObject.getJSONObject("data");
        if (json == null || json.getJSONArray("listMap") == null || json.getJSONArray("listMap").size() == 0) {
            ToastUtils.show(context, R.string.err_data_1);
            return;
        }
        List<CardDetailActivityInfo> list = JSON.parseArray(json.getString("listMap"), CardDetailActivityInfo.class);
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Cancels any OkGo requests tagged with this activity before the base class tears it down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.bt_copy, R.id.bt_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_charge:
                startActivity(ExchangeActivity.class);
                break;
            case R.id.bt_copy:
                // Builds one line per card as number+password, joined by newlines with none after
                // the last; for example, two cards give "A1+P1\nA2+P2".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    sb.append(adapter.getItem(i).getCardNum()).append("+").append(adapter.getItem(i).getCardPwd());
                    if (i < adapter.getItemCount() - 1) {
                        sb.append("\n");
                    }
                }
                String data = sb.toString();
                // An empty adapter yields an empty string, which is reported as an error instead
                // of copying nothing.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.show(context, R.string.err_data_1);
                    return;
                }
                ClipboardManager cm1 = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, data);
                cm1.setPrimaryClip(clipData);
                ToastUtils.show(context, "复制成功");
                break;
        }
    }
}
