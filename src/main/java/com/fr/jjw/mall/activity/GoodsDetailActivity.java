/*
 * Fetches one goods item by the "goodsID" extra and shows its image, full name, formatted price
 * and HTML description, then lets a logged-in user go on to SubmitOrderActivity. onCreate binds
 * the views, initView sets up the title bar and hides the pinkage row for virtual goods, and
 * loadGoodsDetail sends the GET request. The response fills goodsInfo, which the buy button needs
 * before it does anything. goodsInfo and the isVirtual flag are then passed on to order
 * submission.
 */
package com.fr.jjw.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.mall.beans.GoodsDetailActivityInfo;
import com.fr.jjw.view.ProgressWebViewWithNestScroll;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des： 商品详情
 */

public class GoodsDetailActivity extends BaseActivity {
    Bundle intentExtras;
    /**
     * Null until a detail response parses; the buy handler returns early while it is null.
     */
    private GoodsDetailActivityInfo goodsInfo;
    private DecimalFormat priceFormat;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_full_name)
    TextView tv_fullName;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.pwv)
    ProgressWebViewWithNestScroll pwv;
    @BindView(R.id.ll_pinkage)
    LinearLayout ll_pinkage;
    private StringCallback responseCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white);
        initView();
        loadGoodsDetail();
    }

    private void initView() {
        intentExtras = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, getResources().getString(R.string.title_GoodsDetailActivity),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Virtual goods hide ll_pinkage; otherwise the row keeps its layout visibility.
        if (intentExtras.getBoolean("isVirtual", false)) {
            ll_pinkage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_buy:
                // Ignores taps until the detail has loaded.
                if (goodsInfo == null) {
                    return;
                }
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsInfo", goodsInfo);
                // The isVirtual flag is passed on unchanged, so the order screen sees the same
                // value this screen used.
                bundle.putBoolean("isVirtual", intentExtras.getBoolean("isVirtual", false));
                startActivity(SubmitOrderActivity.class, bundle);
                break;
        }
    }

    public void loadGoodsDetail() {
        // The format and the callback are created once on the first call and reused on later
        // calls.
        if (null == priceFormat) {
            // A whole-number pattern with grouping: 1234567 prints as "1,234,567", using the
            // default locale's separator, with no fraction digits.
            priceFormat = new DecimalFormat("###,###,###,##0");
        }
        if (null == responseCallback) {
            responseCallback = new StringCallback() {
                public void handleResponse(String s, Call call, Response response) {
                    // onRefreshProtect and onCodes come from the base class; a true result from
                    // either, or a body that does not parse, ends handling without touching the
                    // views.
                    if (onRefreshProtect(s)) {
                        return;
                    }
                    JSONObject jsonObject = parseObject(s);
                    if (null == jsonObject || onCodes(jsonObject)) {
                        return;
                    }
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    // A missing data or exchGoods object shows the nothing-found tip and leaves
                    // goodsInfo as it was.
                    if (null == jsonData || jsonData.getJSONObject("exchGoods") == null) {
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    jsonObject = jsonData.getJSONObject("exchGoods");
                    goodsInfo = JSON.parseObject(jsonObject.toString(), GoodsDetailActivityInfo.class);

                    // Inside the anonymous callback, this refers to the callback object, so the
                    // image request is tagged with the callback rather than the activity.
                    Picasso.with(context).load(goodsInfo.getLogoimg()).tag(this)
                            .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(iv_goods);
                    tv_fullName.setText(TextFormatter.format(goodsInfo.getFullname()));
                    tv_price.setText(priceFormat.format(goodsInfo.getPrize()));
                    // The description is rendered as HTML with no base URL, so relative links in
                    // it have nothing to resolve against.
                    pwv.loadDataWithBaseURL(null, goodsInfo.getGooddescribe(), "text/html", "utf-8", null);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure only shows a toast; goodsInfo stays null, so the buy
                    // button stays inert.
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }
            };
        }
        // A missing goodsID extra sends id 0; the request is tagged with the activity.
        OkGo.get("http://api.shop.example/api/user/public/exch/good/detail?id=" + intentExtras.getLong("goodsID", 0))
                .tag(this).execute(responseCallback);
    }
}
