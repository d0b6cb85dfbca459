/*
 * Second step of Alipay binding. It collects an Alipay account and a payee name and sends both as
 * parameters of a GET request to the personal-center modify endpoint. The click handler stops with
 * a toast at the first empty field, before any network call is made. On success it shows the
 * server message, posts a BindAlipaySuccess event on the default EventBus and closes. On failure
 * it passes the code to checkCode and toasts the error text.
 */
package com.evdevik.jujuwan.logic.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdevik.common.utils.ToastUtil;
import com.evdevik.common.view.ClearEditText;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseActivity;
import com.evdevik.jujuwan.entity.SubResult;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.entity.eventbus.BindAlipaySuccess;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindAlipay2Activity extends BaseActivity {

    private int timeCount = 60;
    private Disposable mdDisposable;
    private UserEntity userEntity;

    @Override
    protected void initView() {
        getTitleBar().setTitle(R.string.set_alipay);
        regBtn.setText(R.string.set_wechat_hint);
    }

    @BindView(R.id.et_account)
    ClearEditText accountEdit;
    @BindView(R.id.et_name)
    ClearEditText nameEdit;
    @BindView(R.id.reg_btn)
    AppCompatButton regBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    public boolean keyboardEnable() {
        return true;
    }


    @Override
    protected void initData() {

    }

    /**
     * The generated view binding wires this to reg_btn. The id check makes the handler do nothing
     * for any other view passed in.
     */
    @OnClick(R.id.reg_btn)
    public void click(View v) {
        if (v.getId() == R.id.reg_btn) {
            if (TextUtils.isEmpty(accountEdit.getText())) {
                ToastUtil.shortshow(this, "请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(nameEdit.getText())) {
                ToastUtil.shortshow(this, "请输入收款人");
                return;
            }
            // Both values are trimmed before sending, but emptiness was tested on the untrimmed
            // text. So whitespace-only input passes validation and is sent as an empty string.
            NetWorkManager.ApiGet("user/api/personalcenter/modifyzhifubao")
                    .tag(this)
                    .addParam("accountNumber", accountEdit.getText().toString().trim())
                    .addParam("name", nameEdit.getText().toString().trim())
                    .request(new ACallback<SubResult>() {
                        @Override
                        public void onSuccess(SubResult data) {
                            ToastUtil.shortshow(BindAlipay2Activity.this, data.getMsg());
                            // Posted on the default bus before finish(); the event is created with
                            // no arguments.
                            EventBus.getDefault().post(new BindAlipaySuccess());
                            finish();
                        }

                        @Override
                        public void onFail(int errCode, String errorMsg) {
                            // checkCode runs first, so any shared handling of the error code
                            // happens before the raw message is toasted.
                            checkCode(errCode, errorMsg);
                            Toast.makeText(BindAlipay2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

}
