/*
 * Shows the stored phone number and, when the button is tapped, asks the server for a finance
 * voice code for the stored user id. When the reply passes the onCode check, it opens
 * FinancingPasswordModifyActivity and closes itself. The title depends on whether sp already holds
 * a financePassword value. The button is disabled while a request is pending and re-enabled on
 * every reply and error path. Requests are tagged with the activity so that onDestroy can cancel
 * them.
 */
package com.fr.jjw.activity;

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
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class FinancingPasswordSMSActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.bt_sms)
    Button bt_sms;


    /**
     * Created on the first tap and reused for every later tap, so all requests share this one
     * callback instance.
     */
    StringCallback smsCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_password_sms);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        setupTitleBar();
    }

    private void setupTitleBar() {

        // A null or empty stored value selects the "set finance password" title, and anything else
        // selects the "modify" title. Both back buttons only finish the activity.
        String financePassword = sp.getString("financePassword", null);
        if (TextUtils.isEmpty(financePassword)) {
            titleBarView.initLeftTitleBar(R.mipmap.iv_back, "设置金融密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });
        } else {
            titleBarView.initLeftTitleBar(R.mipmap.iv_back, "修改金融密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });
        }

        // When no phone is stored, the label is set to empty text.
        tv_phone.setText(sp.getString("phone", ""));
    }

    @OnClick({R.id.bt_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                requestFinanceVoice();
                break;
        }
    }

    /**
     * 语音短信
     */
    private void requestFinanceVoice() {

        if (smsCallback == null) {
            smsCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSmsResponse(s, call, response);
                }

                public void handleSmsResponse(String s, Call call, Response response) {

                    JSONObject object = JSON.parseObject(s);
                    // When onCode returns true for the reply's httpCode, the button is re-enabled
                    // and the screen stays open; otherwise the flow moves on to the modify screen.
                    // A missing httpCode reads as 0 through getIntValue.
                    if(onCode(object.getIntValue("httpCode"))){
                        bt_sms.setEnabled(true);
                        return;
                    }

                    bt_sms.setEnabled(true);
                    startActivity(FinancingPasswordModifyActivity.class);
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                    bt_sms.setEnabled(true);
                    // response is null when the failure happened before any HTTP reply arrived,
                    // which is why it is guarded before message() is called.
                    LogUtils.log("enter onError="+e.getMessage()+"="+(response == null ? null : response.message()));
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The user id defaults to 0 when none is stored. The tag lets onDestroy cancel this
        // request.
        OkGo.get("http://m.app-server.example/getFinanceVoice?userid=" + sp.getLong("id", 0L)).tag(this).execute(smsCallback);

        // Disabling the button blocks repeat taps until one of the callbacks re-enables it.
        bt_sms.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops pending requests so their callbacks do not touch views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
