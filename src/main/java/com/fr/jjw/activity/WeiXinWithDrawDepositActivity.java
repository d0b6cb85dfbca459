/*
 * Runs a withdrawal form that sends an amount and a finance password to a server, and only allows
 * it for an account the server reports as bound. On each resume it asks the server for the bind
 * status; only a reply with code 1 shows the account name and enables the confirm button.
 * Confirming first runs the local input checks, then posts the request, and closes the screen once
 * the server accepts it. The enabled state of bt_confirm is shared by both request callbacks and
 * stops a second submit while a request is pending. The "coin" intent extra sets both the hint and
 * the balance cap.
 */
package com.fr.jjw.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

public class WeiXinWithDrawDepositActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.cb_password)
    CheckBox cb_password;

    Bundle extras;
    /**
     * Drops a trailing zero and keeps at most one decimal: 120000 coin gives 12.0 and shows "12",
     * while 12345 coin gives 1.2345 and shows "1.2".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xin_with_draw_deposit);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initViews();
    }

    private void initViews() {
        initDefaultTitleBar(R.string.title_WeiXinWithDrawDepositActivity);
        // The launching intent must carry extras, because getExtras() returns null when it has
        // none and the getLong calls here and in validateWithdrawInput would then throw. A missing
        // "coin" key reads as 0.
        extras = getIntent().getExtras();
        tv_account.setText(sp.getString("WeiXinAccount", null));
        String wxt = context.getResources().getString(R.string.tiaixan_weichat_money);
        // Coin is divided by 10000 to get the withdrawable money, so 35000 coin fills the format
        // string with "3.5".
        String moneyhint=String.format(wxt,moneyFormat.format((extras.getLong("coin", 0))/10000.00*1.00));
        et_money.setHint(moneyhint);
        cb_password.setOnCheckedChangeListener(this);
        // The button and both account views stay off until the bind status reply in loadBindStatus
        // decides which to show.
        bt_confirm.setEnabled(false);
        tv_account.setVisibility(View.GONE);
        tv_bind.setVisibility(View.GONE);
    }

    @OnClick({R.id.bt_confirm,R.id.tv_bind})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.bt_confirm:
                submitWithdraw();
                break;
            case R.id.tv_bind:
                startActivity(BindWeiXinActivity.class);
                break;

        }
    }

    StringCallback bindCallback;
    StringCallback withdrawCallback;

    @Override
    protected void onResume() {
        super.onResume();
        // The status is fetched on every resume, so coming back from BindWeiXinActivity picks up a
        // newly bound account.
        loadBindStatus();
    }

    private void loadBindStatus() {
        // The callback is built once and reused by later resumes.
        if (bindCallback == null) {
            bindCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // When onRefreshProtect returns true, handling stops and the button stays
                    // disabled, as loadBindStatus set it.
                    if (onRefreshProtect(s))
                        return;
                    JSONObject jsonObject = parseObject(s);
                    if (jsonObject == null)
                        return;
                    Integer status = jsonObject.getInteger("code");
                    // "msg" holds the account name when code is 1 and the text shown in a toast
                    // for any other code.
                    String accountName = TextFormatter.format(jsonObject.getString("msg"));
                    if (status == null){
                        ToastUtils.show(context,R.string.err_data_1);
                        return;
                    }
                    if (status == 1) {
                        tv_bind.setVisibility(View.GONE);
                        tv_account.setVisibility(View.VISIBLE);
                        tv_account.setText(accountName);
                        bt_confirm.setEnabled(true);
                    } else {
                        bt_confirm.setEnabled(false);
                        tv_account.setVisibility(View.GONE);
                        tv_bind.setVisibility(View.VISIBLE);
                        ToastUtils.show(context,accountName);
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                    // After a network failure the button stays disabled until the next resume
                    // fetches the status again.
                    bt_confirm.setEnabled(false);
                }

            };
        }
        // Disabled before the request goes out, so nobody can submit while the bind status is
        // unknown.
        bt_confirm.setEnabled(false);
        GetRequest withdrawBank1 = OkGo.get("http://gate.service-two.example/api/user/withdraw/bindwx").tag(this);
        withdrawBank1.execute(bindCallback);
    }

    private void submitWithdraw() {
        // Invalid input shows its own toast and sends nothing.
        if (!validateWithdrawInput())
            return;
        if (withdrawCallback == null) {
            withdrawCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // Re-enabled first, so the user can retry when onCodes ends handling with a
                    // failure code instead of finishing.
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = parseObject(s);
                    if (onCodes(jsonObject))
                        return;
                    ToastUtils.show(context,"提交成功");
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

            };
        }
        // the device IMEI is sent as the "ip" parameter
        String ip = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? (PhoneUtils.getIMEI() == null ? "" : PhoneUtils.getIMEI()) : "";
        HttpParams params = new HttpParams();
        // Money is sent as a whole number of hundredths; "12.3" becomes 12.3*100, and Math.round
        // turns that double into 1230 regardless of floating-point error.
        params.put("money", Math.round(Double.parseDouble(et_money.getText().toString())*100));
        params.put("financepwd", et_password.getText().toString());
        params.put("flag", 1);
        params.put("ip", ip);
        String requestUrl = "http://gate.service-two.example/api/user/withdraw/weixin";
        PostRequest withdrawBank = OkGo.post(requestUrl).tag(this).params(params);
        withdrawBank.execute(withdrawCallback);
        // Disabled after the request is dispatched; each of the two withdraw callbacks turns it
        // back on.
        bt_confirm.setEnabled(false);
    }


    /**
     * Checks run in a fixed order and the first failure shows a toast and returns false: empty
     * amount, decimal format, minimum 0.3, the coin balance, maximum 200, then password length.
     */
    private boolean validateWithdrawInput() {
        if (TextUtils.isEmpty(et_money.getText())) {
            ToastUtils.show(context, "金额不能为空");
            return false;
        }

        try {
            String inputExchangeamount = et_money.getText().toString();

            int current = -1;
            // Format checks apply only when a dot is present: ".5" fails for lacking an integer
            // part, and both "5." and "1.25" fail because exactly one digit must follow the last
            // dot.
            current = inputExchangeamount.lastIndexOf(".");
            if (current != -1) {
                String string = inputExchangeamount.substring(0, current);
                if (string.length() == 0) {

                    ToastUtils.show(context, "请输入整数部分");
                    return false;
                }
                String tmp = inputExchangeamount.substring(current + 1);
                if (tmp.length() != 1) {
                    ToastUtils.show(context, "请保留一位小数");
                    return false;
                }
            }
        } catch (Exception e) {
            ToastUtils.show(context, "提现金额异常");
            return false;
        }

        if (Double.parseDouble(et_money.getText().toString()) < 0.3) {
            ToastUtils.show(context, "金额必须≥0.3");
            return false;
        }
        // The cap is the same coin/10000 value as the hint, so with 25000 coin an entry of 3 is
        // rejected.
        if (Double.parseDouble(et_money.getText().toString()) > (extras.getLong("coin", 0))/10000.00) {
            ToastUtils.show(context, "超出限额");
            return false;
        }
        if (Double.parseDouble(et_money.getText().toString()) > 200) {
            ToastUtils.show(context, "金额必须≤200");
            return false;
        }
        if (TextUtils.isEmpty(et_password.getText())) {
            ToastUtils.show(WeiXinWithDrawDepositActivity.this, "请输入密码");
            return false;
        } else if (et_password.length() < 6 || et_password.length() > 16) {
            ToastUtils.show(WeiXinWithDrawDepositActivity.this, "密码为6-16位");
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it; the box's own state is
        // read because this listener is only registered on cb_password.
        if (cb_password.isChecked()) {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }
}
