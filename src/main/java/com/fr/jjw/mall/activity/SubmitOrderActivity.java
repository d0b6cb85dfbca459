/*
 * Shows one mall item, lets the user set a quantity from 1 to 200 and pick a delivery address,
 * then posts an order with a finance password. onCreate fills the item view from the "goodsInfo"
 * extra and builds a bottom address dialog. Every onResume reloads the address list into that
 * dialog's adapter, pre-checking default entries. The submit button first runs validateInput, then
 * submitOrder, which reads the checked address from the shared adapter and disables the button
 * until the request answers. The quantity field feeds both price labels through a text watcher, so
 * the plus, minus and typed edits all refresh the totals the same way.
 */
package com.fr.jjw.mall.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.my.AddAddressActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.AddressInfo;
import com.fr.jjw.mall.adapter.AddressAdapter;
import com.fr.jjw.mall.beans.GoodsDetailActivityInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;
    @BindView(R.id.et_goods_num)
    EditText et_goods_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_current_price)
    TextView tv_current_price;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ll_adderss)
    LinearLayout ll_adderss;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Formats prices with exactly two decimals and at least one integer digit, so 5 shows as 5.00
     * and 0.5 as 0.50.
     */
    private DecimalFormat priceFormat;
    private LayoutInflater inflater;
    /**
     * Item data from the launching intent; the labels, the total price and the submit request all
     * read it, so it must be set before any of them run.
     */
    private GoodsDetailActivityInfo goodsInfo;
    private Bundle extras;

    /**
     * Shared between the dialog list, validateInput and submitOrder; the checked flags on its
     * items are the only record of which address the user chose.
     */
    private AddressAdapter addressAdapter;
    private XRecyclerView addressList;
    private Dialog addressDialog;

    boolean canSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white);

        // initGoodsInfo must come first because it sets the inflater that initAddressDialog uses
        // to build the dialog view.
        initGoodsInfo();
        initAddressDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address just added through the address dialog shows
        // up when the user comes back to this screen.
        loadAddressList();
    }

    private void initGoodsInfo(){
        extras = getIntent().getExtras();
        // Throws if the activity starts without extras, since every later step depends on
        // goodsInfo.
        goodsInfo = (GoodsDetailActivityInfo) extras.getSerializable("goodsInfo");
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, getResources().getString(R.string.title_GoodsDetailActivity), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitOrderActivity.this.finish();
            }
        });

        // Virtual goods hide the address row; validateInput also skips the address check for them.
        if (extras.getBoolean("isVirtual",false)){
            ll_adderss.setVisibility(View.GONE);
        }

        inflater = getLayoutInflater();
        priceFormat = new DecimalFormat("##0.00");
        et_goods_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows 0 instead of a price, so clearing the box never calls
                // parseInt on an empty string.
                if (!TextUtils.isEmpty(editable)) {
                    int number = Integer.parseInt(et_goods_num.getText().toString());

                    // Capping rewrites the text, which runs this watcher again; the second pass
                    // sees exactly 200, which is not over the cap, so the rewrite stops there.
                    if (number > 200) {
                        et_goods_num.setText("200");
                        number = 200;
                    }

                    // Both labels get the same product, for example 3 items at 12.5 show 37.50.
                    tv_total_price.setText(priceFormat.format(number * goodsInfo.getPrize()));
                    tv_current_price.setText(priceFormat.format(number * goodsInfo.getPrize()));
                } else {
                    tv_total_price.setText("0");
                    tv_current_price.setText("0");
                }
            }
        });

        tv_goods_name.setText(TextFormatter.format(goodsInfo.getFullname()));
        tv_price.setText(priceFormat.format(goodsInfo.getPrize()));

        // The starting total assumes a quantity of one before the user edits the field.
        tv_total_price.setText(priceFormat.format(goodsInfo.getPrize()));
        tv_current_price.setText(priceFormat.format(goodsInfo.getPrize()));

        // Tagging the load with the activity ties the request to this screen; the placeholder
        // shows while it loads and the error image if it fails.
        Picasso.with(context).load(goodsInfo.getLogoimg()).tag(this).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(iv_goods);
    }

    /**
     * Created once on the first submit and then reused for later submits.
     */
    com.lzy.okgo.callback.StringCallback submitCallback;
    /**
     * 提交订单
     */
    public void submitOrder(){
        if (submitCallback == null) {
            submitCallback = new com.lzy.okgo.callback.StringCallback() {

                @Override
                public void onSuccess(String data, Call call, okhttp3.Response response) {
                    handleSuccess(data, call, response);
                }

                public void handleSuccess(String data, Call call, okhttp3.Response response) {
                    // Re-enabled before any early return, so a rejected or unreadable reply still
                    // lets the user try again.
                    bt_submit.setEnabled(true);
                    // Each of these base-class checks returns true when it has already dealt with
                    // the reply, and this method then stops without showing a message or closing
                    // the screen.
                    if (onRefreshProtect(data)) {
                        return;
                    }

                    JSONObject json = parseObject(data);
                    if (json == null) {
                        return;
                    }
                    if (onCodes(json)) {
                        return;
                    }
                    // Only a reply that passes every check reaches here; its message is shown and
                    // the screen closes.
                    String msg = TextFormatter.format(json.getString("msg"));
                    ToastUtils.showText(context, msg);

                    finish();

                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    // Network failures also re-enable the button so the order can be resent.
                    bt_submit.setEnabled(true);
                    ToastUtils.showRes(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // -1 means no address is checked; if several are checked, the last one in list order wins.
        long addressid = -1;
        for (AddressInfo addressInfo : addressAdapter.getList()){
            if (addressInfo.isChecked()){
                addressid = addressInfo.getId();
            }
        }

        // The item id, not a separate type field, chooses which endpoint receives the order.
        long type = goodsInfo.getId();

        JSONObject data = new JSONObject();
        data.put("goodid", goodsInfo.getId());
        data.put("goodnum",et_goods_num.getText().toString());
        data.put("financepwd", et_password.getText().toString());

        String url = null;
        // These three item ids go to a recharge endpoint and send no address id; every other item
        // adds the checked address to the body.
        if (type == 2011 || type == 2063 || type == 2065){
            url = "https://gate.mall.example/api/exch/vgood/recharge";
        }else {
            url = "https://gate.mall.example/api/user/exch/good/buy";
            data.put("addressid", addressid);
        }

        // Disabling the button stops a second tap from sending a duplicate order while this one is
        // in flight.
        canSubmit = false;
        bt_submit.setEnabled(false);
        OkGo
                .post(url)
                .tag(this)
                .upJson(data.toJSONString())
                .isMultipart(true)
                .execute(submitCallback);
    }

    /**
     * 检验数据是否正确
     */
    public boolean checkResponse(JSONObject json) {
        // Returns true when the reply is not a success and shows a message for it; it returns
        // false only when code is 1 and data.state is 200.
        if (json == null) {
            ToastUtils.showRes(context, R.string.err_data_1);
            return true;
        }

        //判断返回码
        Integer code = json.getInteger("code");
        if (code != null && code == 1) {
            JSONObject data = json.getJSONObject("data");
            Integer res = data.getInteger("state");
            //成功
            if (res != null && res == 200) {
                TextFormatter.format(json.getString("msg"));
                return false;
            }
        }
        // Every non-success path ends here, so the server's msg is logged under the activity tag
        // and shown as a toast.
        String msg = TextFormatter.format(json.getString("msg"));
        LogUtils.logWithTag(tag, msg);
        ToastUtils.showText(context, msg);
        return true;
    }

    /**
     * 验证输入数据
     */
    private boolean validateInput() {

        // Physical goods need a checked address, using the same scan as submitOrder.
        if (!extras.getBoolean("isVirtual",false)){
            long addressid = -1;
            for (AddressInfo addressInfo : addressAdapter.getList()){
                if (addressInfo.isChecked()){
                    addressid = addressInfo.getId();
                }
            }

            if (addressid == -1) {
                ToastUtils.showText(context, "地址不能为空");
                return false;
            }
        }

        // The short-circuit keeps parseInt from seeing an empty string; a quantity of 0 is
        // rejected here.
        if (TextUtils.isEmpty(et_goods_num.getText().toString())
                || Integer.parseInt(et_goods_num.getText().toString()) < 1) {
            ToastUtils.showText(context, "请输入商品数量");
            return false;
        } else if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.showText(context, "请输入密码");
            return false;
        } else if (et_password.getText().toString().length() < 6 || et_password.getText().toString().length() > 16) {
            ToastUtils.showText(context, "密码为6-16位");
            return false;
        }

        return true;
    }

    /**
     * All four views share this handler, and the binding class wraps each one in a debouncing
     * listener.
     */
    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.bt_submit, R.id.ll_adderss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_adderss:
                addressDialog.show();
                break;
            // An empty field becomes 1; otherwise the value goes up by one and is held within 1 to
            // 200, so 200 stays at 200.
            case R.id.iv_add:
                //商品数量增加
                if (TextUtils.isEmpty(et_goods_num.getText())) {
                    et_goods_num.setText("1");
                } else {
                    int num = Integer.parseInt(et_goods_num.getText().toString()) + 1;

                    if (num < 1) {
                        et_goods_num.setText("1");
                    } else if (num > 200) {
                        et_goods_num.setText("200");
                    } else {
                        et_goods_num.setText(String.valueOf(num));
                    }
                }
                break;
            // Mirrors the add case, so 1 minus one gives 0 and is raised back to 1.
            case R.id.iv_sub:
                //商品数量减少
                if (TextUtils.isEmpty(et_goods_num.getText())) {
                    et_goods_num.setText("1");
                } else {
                    int num = Integer.parseInt(et_goods_num.getText().toString()) - 1;

                    if (num < 1) {
                        et_goods_num.setText("1");
                    } else if (num > 200) {
                        et_goods_num.setText("200");
                    } else {
                        et_goods_num.setText(String.valueOf(num));
                    }
                }
                break;
            // submitOrder runs only after validation passes, which keeps the address and password
            // rules in one place.
            case R.id.bt_submit:
                //提交订单
                if (validateInput()) {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Builds the address picker once. Both title-bar buttons only close the dialog, because the
     * choice is already saved in the adapter's checked flags as soon as a row is tapped.
     */
    private void initAddressDialog(){
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Closing the dialog before starting the add-address screen means the list is
                    // reloaded by onResume when the user returns.
                    case R.id.rl_add_address:
                        addressDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(AddAddressActivity.class,bundle);
                        break;
                }
            }
        };

        View addressDialogView = inflater.inflate(R.layout.activity_order_detail_address, null);
        TitleBarView titleBarView = (TitleBarView) addressDialogView.findViewById(R.id.titleBarView);
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.setRightTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, "收货地址", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });

        addressDialogView.findViewById(R.id.rl_add_address).setOnClickListener(listener);
        addressList = (XRecyclerView) addressDialogView.findViewById(R.id.xrv);
        addressList.setPullRefreshEnabled(false);
        addressList.setLoadingMoreEnabled(false);
        initXRecyclerView(addressList);

        addressAdapter = new AddressAdapter(context);
        addressAdapter.setOnItemClickListener(this);
        addressList.setAdapter(addressAdapter);

        // The dialog is anchored to the bottom, fills the screen width and takes 60 percent of the
        // screen height, for example 1152 px on a 1920 px screen.
        addressDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        addressDialog.setContentView(addressDialogView);
        WindowManager.LayoutParams dialogWindowAttributes = addressDialog.getWindow().getAttributes();
        dialogWindowAttributes.gravity = Gravity.BOTTOM;
        dialogWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowAttributes.height = (int) ((ScreenUtils.getScreenHeight()) * 0.6);
        addressDialog.getWindow().setAttributes(dialogWindowAttributes);

    }

    /**
     * Created once and reused by every onResume reload.
     */
    com.lzy.okgo.callback.StringCallback addressCallback;
    public void loadAddressList() {
        if (addressCallback == null) {
            addressCallback = new com.lzy.okgo.callback.StringCallback() {

                @Override
                public void onSuccess(String data, Call call, okhttp3.Response response) {
                    handleSuccess(data, call, response);
                }

                public void handleSuccess(String data, Call call, okhttp3.Response response) {

                    JSONObject json = JSON.parseObject(data);

                    // A base-class check that returns true ends the handling without touching the
                    // list.
                    if (onCodes(json)) {
                        return;
                    }

                    JSONObject result = json.getJSONObject("data");

                    // A missing data object or list empties the adapter and asks the user to add
                    // an address, so no stale entry stays checked.
                    if (result == null || result.getJSONArray("list") == null) {
                        ToastUtils.showText(context, "请先设置收货地址");
                        addressAdapter.clear();
                        addressAdapter.notifyDataSetChanged();
                        return;
                    }

                    // Clearing before the add keeps repeated resumes from piling up copies of the
                    // list.
                    addressAdapter.clear();
                    List<AddressInfo> list = JSON.parseArray(result.getString("list"), AddressInfo.class);

                    // Default addresses come in already checked and shown at the top of the form;
                    // if more than one is a default, the last one is the one displayed.
                    for (AddressInfo info : list) {
                        if (info.isdefault()) {
                            info.setChecked(true);
                            showAddress(info);
                        }
                    }

                    addressAdapter.addDataList(list);

                    addressAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.showRes(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        String url = "http://gate.mall.example/api/user/addr/signeeaddrlist";
        OkGo
                .get(url)
                .tag(this)
                .execute(addressCallback);
    }

    /**
     * Fills the address block at the top of the form from one entry.
     */
    public void showAddress(AddressInfo info) {
        tv_username.setText(TextFormatter.format(info.getConsignee()));

        String phone = info.getPhone();
        // An 11-character number keeps its first three characters, then five asterisks, then the
        // characters at indexes 7 to 9; any other length is shown as is.
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "*****" + phone.substring(7, 10);
        }
        tv_phone.setText(TextFormatter.format(phone));

        // The address parts are joined with no separator.
        StringBuffer sb = new StringBuffer();
        sb.append(info.getProvince())
                .append(info.getCity())
                .append(info.getArea())
                .append(info.getCounty())
                .append(info.getStreetdetail());
        tv_address.setText(TextFormatter.format(sb.toString()));
    }

    /**
     * Makes the tapped address the only checked one and shows it; tapping an already checked row
     * does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The list view's positions are one ahead of the adapter's list, so position 1 maps to
        // index 0.
        int mposition = position - 1;

        if (!addressAdapter.getList().get(mposition).isChecked()){
            //选中条目
            addressAdapter.getList().get(mposition).setChecked(true);
            showAddress(addressAdapter.getList().get(mposition));

            // Unchecking every other row keeps a single choice, which is the entry the submit scan
            // then finds.
            for (int i = 0; i < addressAdapter.getList().size(); i++) {
                if (i != mposition) {
                    addressAdapter.getList().get(i).setChecked(false);
                }
            }

            addressAdapter.notifyDataSetChanged();
        }
    }
}
