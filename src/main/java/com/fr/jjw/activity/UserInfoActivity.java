/*
 * Shows the signed-in user's profile from values cached in the inherited preferences field sp. It
 * also lets the user change the nickname and open the address, Alipay and WeChat binding screens.
 * onCreate binds the views, fills them through initViews, and builds the nickname dialog without
 * showing it; a later click on the nickname row shows it. A valid nickname from the dialog is
 * posted by updateNickname. Every request is tagged with the activity, so onDestroy can cancel any
 * that are still pending.
 */
package com.fr.jjw.activity;

import com.evdevik.jujuwan.logic.my.AddressListActivity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_regisgerDate)
    TextView tv_regisgerDate;
    @BindView(R.id.tv_alipay)
    TextView tv_alipay;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_adderss)
    LinearLayout ll_adderss;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initViews();
        showNicknameDialog();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(UserInfoActivity.this);
        super.onDestroy();
    }

    private void initViews() {
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_UserInfoActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_account.setText(sp.getString("loginName", "暂无"));
        tv_nickname.setText(sp.getString("userName", "暂无"));
        tv_phone.setText(sp.getString("phone", "暂无"));
        // The label is replaced only when both the account and the name are stored; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(sp.getString("alipayAccount", null)) && !TextUtils.isEmpty(sp.getString("alipayName", null))) {
            tv_alipay.setText("支付宝");
        }        tv_regisgerDate.setText(DateUtils.format(new Date(sp.getLong("registerTime", 0)), "yyyy-MM-dd"));
        // Runs last, after the text fields are filled, and only toggles the Alipay row's
        // visibility.
        updateAlipayVisibility();

    }

    /**
     * The Alipay row is shown when the stored experience value exceeds 2500 or the stored
     * gradePower equals 1. For example, exactly 2500 with gradePower 0 hides it. Missing keys
     * default to 0, which also hides it.
     */
    private void updateAlipayVisibility() {
        float experiencevalue=sp.getFloat("experiencevalue", 0f);
        int bettingPower=sp.getInt("betPower", 0);
        int mlevel=sp.getInt("gradePower", 0);
        if (experiencevalue > 2500 || mlevel == 1) {
            ll_alipay.setVisibility(View.VISIBLE);
        }else {
            ll_alipay.setVisibility(View.GONE);
        }

    }

    private MaterialDialog nicknameDialog;

    /**
     * Only builds the dialog and stores it in nicknameDialog so the nickname row's click can show
     * it; onCreate must call this before any click can arrive.
     */
    private void showNicknameDialog() {
        nicknameDialog = new MaterialDialog.Builder(this)
                .title("修改昵称")
                .content("请输入新昵称")
                .inputRange(2, 20)
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (checkNickname(input.toString())) {
                            // newNickname is stored before the request because the success
                            // callback reads it to update the label.
                            nicknameDialog.dismiss();
                            newNickname = input.toString();
                            updateNickname();
                        }
                    }
                }).build();
    }

    /**
     * Created lazily on the first update and reused for every later one.
     */
    private StringCallback updateCallback;
    private String newNickname;
    protected void updateNickname() {
        if (updateCallback == null) {
            updateCallback = new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s,Call call, Response response) {
                    JSONObject jObject = JSON.parseObject(s);
                    Integer httpCode = jObject.getIntValue("httpCode");
                    // When the inherited onCode returns true, the response counts as handled, and
                    // neither the toast nor the label update runs.
                    if (onCode(httpCode)) {
                        return;
                    }
                    ToastUtils.show(context, "修改成功");
                    tv_nickname.setText(TextFormatter.format(newNickname));
                    getCurrentUserInfo();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }

            };
        }
        // The local PostRequest shadows the field, so this.newNickname is needed to read the typed
        // nickname. The user id and row_id are read from preferences at send time.
        PostRequest newNickname = OkGo.post("http://m.service-one.example/updateNickname/"+sp.getLong("id", 0L)+"?spm="+sp.getString("row_id", null)+"&nickname=" + this.newNickname).tag(this);
        newNickname.execute(updateCallback);
    }

    private boolean checkNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(context, "昵称不能为空");
            return false;
        } else if (!Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", nickname)) {
            ToastUtils.show(context, "昵称只能为数字、字母和中文");
            return false;
        }
        return true;
    }
    @OnClick({R.id.ll_adderss,R.id.ll_alipay,R.id.ll_WX,R.id.ll_nikeName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alipay:
                // Uses the same both-fields test as initViews: a stored account opens the detail
                // screen, otherwise the binding screen opens.
                if (!TextUtils.isEmpty(sp.getString("alipayAccount", null)) && !TextUtils.isEmpty(sp.getString("alipayName", null))) {
                    startActivity(BindAlipayDetailActivity.class);
                } else {
                    startActivity(BindAlipayActivity.class);
                }
                break;
            case R.id.ll_adderss:
                startActivity(AddressListActivity.class);
                break;
            case R.id.ll_WX:
                // The binding screen opens only when either stored WeChat field is missing;
                // otherwise a toast reports that an account is already bound.
                if (!TextUtils.isEmpty(sp.getString("WeiXinAccount", null)) && !TextUtils.isEmpty(sp.getString("WeiXinName", null))) {
                    ToastUtils.show(context, "已绑定微信账号");
                } else {
                    startActivity(BindWeiXinActivity.class);
                }
                break;
            case R.id.ll_nikeName:
                // Relies on showNicknameDialog having run in onCreate, since nicknameDialog is
                // null until then.
                nicknameDialog.show();
                break;
        }
    }
}
