/*
 * Lets a user who has finished SMS verification choose a new login password. Both fields are
 * checked for presence, a length of 6 to 16 and equality; the password is then posted with the
 * phone number taken from the launching intent's extras. Each checkbox switches its field between
 * plain and masked text. The confirm button stays disabled while the request runs and is
 * re-enabled on every outcome. A reply that passes onCode shows a success toast and closes the
 * screen, and onDestroy cancels tagged requests.
 */
package com.fr.jjw.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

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
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity registers itself as the checked-change listener of both checkboxes in setupViews.
 */
public class ForgetPassordResetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirmPassword)
    EditText et_confirmPassword;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.cb_password)
    CheckBox cb_password;
    @BindView(R.id.cb_confirmPassword)
    CheckBox cb_confirmPassword;

    /**
     * Built on the first confirm that passes validation, then reused for every later one.
     */
    StringCallback resetCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan shifts the window so the focused field stays visible above the soft keyboard.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_forget_password_reset);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        setupViews();


    }

    private void setupViews() {

        initDefaultTitleBar(R.string.title_ForgetPassordResetActivity);
        cb_password.setOnCheckedChangeListener(this);
        cb_confirmPassword.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                submitReset();
                break;
        }
    }

    private void submitReset(){

        // Invalid input returns before any callback or request is created; validateInputs has
        // already shown its own toast.
        if (!validateInputs()) return;

        if (resetCallback == null) {
            resetCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    handleResetResponse(s, call, response);

                }

                public void handleResetResponse(String s, Call call, Response response) {
                    JSONObject object = JSON.parseObject(s);
                    // If onCode returns true, only the button is re-enabled and the screen stays
                    // open for another try.
                    if(onCode(object.getIntValue("httpCode"))){
                        bt_confirm.setEnabled(true);
                        return;
                    }

                    ToastUtils.show(context, "修改成功");
                    bt_confirm.setEnabled(true);
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {

                    bt_confirm.setEnabled(true);
                    LogUtils.log("enter onError="+e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // The phone comes from the bundle that ForgetPasswordSMSActivity stores under the key
        // "phone".
        String phone = getIntent().getExtras().getString("phone", null);
        // Uri.encode percent-escapes the password so that characters such as a slash or a space
        // stay inside one path segment.
        OkGo.post("http://m.app-server.example/updatePassword/" + phone + "/"
                + Uri.encode(et_password.getText().toString())).tag(this).execute(resetCallback);

        bt_confirm.setEnabled(false);
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example, a
     * 5-character password fails the first length check before the confirm field is examined. Both
     * lengths must be between 6 and 16 inclusive.
     */
    private boolean validateInputs() {

        if (TextUtils.isEmpty(et_password.getText())) {
            ToastUtils.show(ForgetPassordResetActivity.this, "请输入密码");
            return false;
        }

        if(et_password.length()<6 || et_password.length()>16){
            ToastUtils.show(ForgetPassordResetActivity.this, "密码位6-16位");
            return false;
        }

        if (TextUtils.isEmpty(et_confirmPassword.getText())) {
            ToastUtils.show(ForgetPassordResetActivity.this, "请再次确认密码");
            return false;
        }

        if(et_confirmPassword.length()<6 || et_confirmPassword.length()>16){
            ToastUtils.show(ForgetPassordResetActivity.this, "密码为6-16位");
            return false;
        }

        // Compared as strings after the length checks, so equal lengths are not enough: "abcdef"
        // and "abcdeg" fail here.
        if(!et_password.getText().toString().equals(et_confirmPassword.getText().toString())){
            ToastUtils.show(context, "两次输入密码不一致");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // HideReturnsTransformationMethod shows the text in clear and PasswordTransformationMethod
        // masks it, so a checked box means the password is visible.
        switch (buttonView.getId()) {
            case R.id.cb_password:
                if (isChecked){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else{
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cb_confirmPassword:
                if (isChecked){
                    et_confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else{
                    et_confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }
}
