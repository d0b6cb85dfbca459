/*
 * Shows a binding token and a QR code image, both fetched from the server as soon as the screen is
 * created, and supports copying to the clipboard by long press. requestQrCode's callback writes
 * the token into three text views and loads the returned image URL into iv_qrcode through Picasso,
 * tagged with this activity. Long-pressing tv_account copies a fixed account string; long-pressing
 * tv_token copies the token unless its text is still "加载中". A folder chooser dialog is built up
 * front, and this activity receives its selection and dismissal callbacks, which only log.
 */
package com.fr.jjw.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.qrcode.QrCodeUtils;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：绑定微信
 */
public class BindWeiXinActivity extends BaseActivity implements FolderChooserDialog.FolderCallback {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_token)
    TextView tv_token;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    /**
     * Created on the first requestQrCode call and reused after that.
     */
    private StringCallback qrCodeCallback;
    FolderChooserDialog folderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wei_xin);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_gray, true);
        initTitleBar2();
        initFolderDialog();
        requestQrCode();
    }

    /**
     * Built once so onLongClick can show it; results come back through onFolderSelection because
     * this class implements FolderCallback.
     */
    public void initFolderDialog(){
        folderDialog = new FolderChooserDialog.Builder(this)
                .chooseButton(R.string.confirm)
                .build();
    }

    @OnLongClick({R.id.tv_account,R.id.tv_token})
    public boolean onLongClick(View view) {
        switch (view.getId()){
            case R.id.tv_account:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("demo_account888");
                Toast toast=Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
            case R.id.tv_token:
                // While the token text still reads "加载中", a loading toast is shown and nothing is
                // copied.
                if(tv_token.getText().toString().equals("加载中")) {
                    Toast toast1=Toast.makeText(context,"加载中...",Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                    return true;
                }
                ClipboardManager cmb1 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tv_token currently shows, which is the token number after a
                // successful load.
                cmb1.setText(tv_token.getText());
                Toast toast1=Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
                return true;
            case R.id.iv_qrcode:
                if(folderDialog != null) {
                    folderDialog.show(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void initTitleBar2() {
        // Gives the bar a gray background and a black title, then adds a back icon that finishes
        // the activity.
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_gray));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left_1, R.string.title_BindWeixinActivity,
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestQrCode() {
        if(qrCodeCallback==null){
            qrCodeCallback = new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    handleResponse(data, call, response);
                }

                public void handleResponse(String data, Call call, Response response) {
                    // An empty body, a missing data object and an empty qrCodeUrl each end with a
                    // toast and leave the views unchanged.
                    if (TextUtils.isEmpty(data)) {
                        LogUtils.logWithContext(context,"服务器返回字符串为空");
                        ToastUtils.showText(context, "数据异常");
                        return;
                    }

                    JSONObject json = parseObject(data);
                    JSONObject jsonData = json.getJSONObject("data");
                    if (jsonData == null) {
                        ToastUtils.showTextRes(context, R.string.err_data_1);
                        return;
                    }
                    String qrCodeUrl = jsonData.getString("qrCodeUrl");
                    if (TextUtils.isEmpty(qrCodeUrl)) {
                        ToastUtils.showTextRes(context, R.string.err_data_1);
                        return;
                    }
                    // getLong returns a Long, and concatenating it with "" turns it into text; a
                    // missing token would print as null.
                    tv_token.setText(""+jsonData.getLong("token"));
                    tv_tip.setText(""+jsonData.getLong("token"));
                    tv_tip1.setText(""+jsonData.getLong("token"));

                    //显示二维码图片
                    String imgUrl = qrCodeUrl;
                    // Picasso shows iv_loading while fetching and iv_load_failure if the download
                    // fails; the activity tag groups the request with this screen.
                    Picasso.with(context)
                            .load(imgUrl)
                            .tag(BindWeiXinActivity.this).placeholder(R.mipmap.iv_loading).error(R.mipmap
                            .iv_load_failure)
                            .into(iv_qrcode);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure only logs and shows a toast; the token views keep their
                    // current text.
                    LogUtils.log("enter onError=" + e
                            .getMessage());
                    ToastUtils.showTextRes(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        GetRequest getRequest = OkGo.get("https://gate.service.example" +
                "/api/user/withdraw/getqrcode")
                .tag(BindWeiXinActivity.this);
        getRequest.execute(qrCodeCallback);
    }

    /**
     * Builds the QR bitmap locally from the URL instead of downloading an image; an empty URL
     * stops early with a toast.
     */
    private void showQrCode(ImageView imageView, String qrCodeUrl) {
        if (TextUtils.isEmpty(qrCodeUrl)) {
            ToastUtils.showText(context, "数据异常,请联系客服");
            return;
        }
        try {
            // Renders the URL locally at 300 px; a WriterException thrown here is shown as a generation failure
            // instead of crashing.
            Bitmap bitmap = QrCodeUtils.createQrCode(qrCodeUrl, 300);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            LogUtils.logWithContext(context, "二维码生成失败");
            ToastUtils.showText(context, "二维码生成失败");
        }
    }

    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {
        // Folder selected

        LogUtils.log("文件夹:"+ folder.getAbsolutePath());
    }

    @Override
    public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {
        // The dialog was cancelled/dismissed
        LogUtils.log("文件夹:onFolderChooserDismissed");
    }

    private void pullQueryBindStatus() {

    }
}
