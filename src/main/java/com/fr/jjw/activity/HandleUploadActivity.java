/*
 * Lets the user submit proof for a task: an account or text entry plus pictures picked from the
 * gallery or taken with the camera, up to the adapter's maximum. Pictures collect in
 * AddImgAdapter's list and are shown in a three-column grid. A long press marks a picture for
 * deletion and the next tap removes it, while other taps open the action sheet to add more. upload
 * validates the input, posts the files and ids in one multipart request and shows a modal progress
 * dialog. The shared callback sets that dialog's title and the uploadFinished and uploadSuccess
 * flags, which the dialog's button reads to close the dialog and, on success, the activity.
 */
package com.fr.jjw.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.actionsheet.ActionSheet;
import com.fr.jjw.R;
import com.fr.jjw.adapter.AddImgAdapter;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.AddImgInfo;
import com.fr.jjw.beans.TaskDetailInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.PermissionUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class HandleUploadActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, BaseRecyclerViewAdapter.OnItemLongClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.bt_upload)
    Button bt_upload;
    @BindView(R.id.et_account)
    EditText et_account;

    /**
     * Created anew on every upload call; the upload callback writes its progress and its title.
     */
    private MaterialDialog progressDialog;
    /**
     * uploadSuccess and uploadFinished are reset on each upload and set by the callback; the
     * dialog's button reads both to decide whether to dismiss the dialog and finish the activity.
     */
    private boolean uploadSuccess = false;
    private AddImgAdapter adapter;
    private StringCallback uploadCallback;
    private boolean uploadFinished = false;
    private Bundle extras;
    /**
     * Built when the activity instance is created; index 0 opens the multi-select gallery limited
     * to the free slots, and index 1 goes to the camera through pickImage.
     */
    final ActionSheet.Builder actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
            .setOtherButtonTitles("打开相册", "拍照").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    switch (index) {
                        case 0:
                            // Free slots are getMaxCount() minus the current items; for example,
                            // if getMaxCount() returned 3 and one picture were chosen, the gallery
                            // could pick at most 2.
                            cn.finalteam.rxgalleryfinal.RxGalleryFinalApi.openMultiSelectImage(HandleUploadActivity.this, adapter.getMaxCount() - adapter.getList().size(), new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent o) throws Exception {
                                    // Each chosen picture becomes an AddImgInfo with its original
                                    // file path and no delete mark, and the grid is refreshed once
                                    // after all are added.
                                    for (MediaBean mb : o.getResult()) {
                                        AddImgInfo addImgInfo = new AddImgInfo();
                                        addImgInfo.setPath(mb.getOriginalPath());
                                        addImgInfo.setDelete(false);
                                        adapter.addData(addImgInfo);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 1:
                            pickImage();
                            break;
                    }
                }

                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_upload);
        ButterKnife.bind(this);
        setTheme(R.style.ActionSheetStyleiOS7);
        initDefaultTitleBar(R.string.title_HandleUploadActivity);
        initView();
    }

    private void initView() {
        extras = getIntent().getExtras();
        TaskDetailInfo.TASK task = (TaskDetailInfo.TASK) extras.getSerializable("info");
        // Assumes the task's mainList has at least one entry; upload later reads the same first
        // entry for its ids and step list.
        tv_account.setText(TextFormatter.format(task.getMainList().get(0).getSubmitformate()));
        tv_tip.setText(Html.fromHtml("注意：请认真阅读上传要求，按要求上传截图；严禁上传与此任务无关的图片<font color='#ff7878'>（审核时间为：3-5天）</font>"));

        adapter = new AddImgAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // The picture grid has three columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.bt_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_upload:
                upload();
                break;
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text, including spaces alone, passes.
     */
    private boolean checkAccount() {
        if (TextUtils.isEmpty(et_account.getText())) {
            ToastUtils.show(context, "账号不能为空");
            return false;
        }
        return true;
    }

    /**
     * Checks run in this order: account text, at least one picture, then each file's size. Any
     * failure shows a toast and returns before a request is sent or the button is disabled.
     */
    public void upload() {
        if (!checkAccount()) return;

        if (adapter.getList().size() == 0) {
            ToastUtils.show(context, "请选择图片");
            return;
        }
        // The callback is created once and reused by later uploads; it always writes to whichever
        // progressDialog is current.
        if (uploadCallback == null) {
            uploadCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // Any response re-enables the button and marks the upload as finished, so the
                    // dialog's button can close it.
                    uploadFinished = true;
                    bt_upload.setEnabled(true);
                    JSONObject job = JSON.parseObject(s);
                    // A true result from onCodes counts as a failed submission; false counts as
                    // success and later lets the dialog button close the activity.
                    if (onCodes(job)) {
                        progressDialog.setTitle(R.string.upload_fail);
                        uploadSuccess = false;
                    } else {
                        progressDialog.setTitle(R.string.upload_success);
                        uploadSuccess = true;
                    }
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    // progress is a 0 to 1 fraction, and scaling it by 100 matches the dialog's
                    // maximum of 100; for example, 0.375 becomes 37 after the int cast.
                    progressDialog.setProgress((int) (progress * 100));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log(context, "onError=" + e.getMessage());
                    uploadFinished = true;
                    bt_upload.setEnabled(true);
                    uploadSuccess = false;
                    progressDialog.setTitle(R.string.upload_fail);
                    super.onError(call, response, e);
                }
            };
        }
        HttpParams params = new HttpParams();
        // Any file over 20 * 1024 * 1024 = 20,971,520 bytes aborts the whole upload with a toast.
        // A path that no longer exists reports length 0, passes the size check and is then skipped
        // by the exists test.
        for (int i = 0; i < adapter.getList().size(); i++) {
            File zyyj = new File(adapter.getList().get(i).getPath());
            if (zyyj.length() > 20 * 1024 * 1024) {
                ToastUtils.show(context, "单张照片仅限20M");
                return;
            }
            if (zyyj.exists()) {
                // every picture is sent under the same part name
                params.put("submitimg1", zyyj);
            }
        }
        TaskDetailInfo.TASK info = (TaskDetailInfo.TASK) extras.getSerializable("info");

        // Keeps the id of the last step whose statu is -1. With no such step, or a null step list,
        // it stays null and string concatenation sends the text "null".
        Integer stepListId = null;
        if (info.getMainList().get(0).getSteps() != null) {
            for (TaskDetailInfo.STEPLIST step : info.getMainList().get(0).getSteps()) {
                if (step.getStatu() == -1) {
                    stepListId = step.getId();
                }
            }
        }
        // The submitted text is URI-encoded before it is joined into the query. The user id comes
        // from the shared preferences key "id" and defaults to 0. Tagging the request with this
        // activity groups it for OkGo's tag-based cancellation.
        com.lzy.okgo.OkGo.post("http://gate.example/api/cooper/api/app/submitinfo" +
                "?taskId=" + info.getId() +
                "&stepMainId=" + info.getMainList().get(0).getId() +
                "&stepListId=" + stepListId +
                "&userId=" + sp.getLong("id", 0) +
                "&submitData=" + Uri.encode(et_account.getText().toString()))
                .tag(this).params(params)
                .execute(uploadCallback);
        // The button stays disabled until the callback reports success or error, which prevents a
        // second submission while one is running.
        bt_upload.setEnabled(false);
        uploadFinished = false;
        uploadSuccess = false;
        // The dialog cannot be cancelled and has autoDismiss off, so it closes only through the
        // positive button handler below. progress(false, 100, true) gives a determinate bar with a
        // 0 to 100 range.
        progressDialog = new MaterialDialog.Builder(HandleUploadActivity.this)
                .title((CharSequence) "上传中")
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .cancelable(false)
                .positiveText("确定")
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                        // Before the upload finishes, a press only shows a wait toast; once a
                        // successful upload has finished, it dismisses the dialog and also
                        // finishes the activity.
                        if (uploadFinished) {
                            dialog.dismiss();
                        } else {
                            ToastUtils.show(context, "上传中,请稍等");
                        }
                        if (uploadSuccess) {
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and crop results to SimpleRxGalleryFinal, which then calls the crop
        // listener registered in pickImage.
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap on an existing item that is marked for deletion removes it. For example, removing
        // index 1 from three items leaves two, and the range starting at 1 with count 1 is rebound
        // so the later positions shift.
        if (adapter.getList().size() > 0 && adapter.getList().size() > position) {
            if (adapter.getList().get(position).isDelete()) {
                adapter.getList().remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getList().size() - position);
                return;
            }
        }
        // Any other tap, including one past the last picture, opens the add sheet while the list
        // is below the maximum.
        if (adapter.getList().size() < adapter.getMaxCount()) {
            actionSheet.show();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Only marks the item; the next tap on it removes it in onItemClick.
        if (adapter.getList().size() > 0 && adapter.getList().size() > position) {
            adapter.getList().get(position).setDelete(true);
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    void pickImage() {
        // With camera permission, the camera opens and the cropped result is appended. Without it,
        // the permission is requested and pickImage runs again once it is granted.
        if (PermissionUtils.hasPermission(this, "android.permission.CAMERA")) {
            SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                @Override
                @NonNull
                public Activity getSimpleActivity() {
                    return HandleUploadActivity.this;
                }

                @Override
                public void onCropCancel() {
                    LogUtils.log(context, "裁剪被取消");
                }

                @Override
                public void onCropSuccess(@Nullable Uri uri) {
                    // The cropped file's path is added in the same way as gallery picks, with no
                    // delete mark.
                    if (!TextUtils.isEmpty(uri.getPath())) {
                        AddImgInfo addImgInfo = new AddImgInfo();
                        addImgInfo.setPath(uri.getPath());
                        addImgInfo.setDelete(false);
                        adapter.addData(addImgInfo);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCropError(@NonNull String s) {
                    ToastUtils.show(context, "erooro=" + s);
                }
            }).openCamera();
        } else {
            new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA")
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object granted) {
                            handlePermission((Boolean) granted);
                        }

                        public void handlePermission(Boolean granted) {
                            // On denial, a dialog asks the user to enable the camera in the system
                            // permission settings; on grant, pickImage runs again and now takes
                            // the camera branch.
                            if (!granted) {
                                new AlertDialog.Builder(HandleUploadActivity.this)
                                        .setTitle("权限")
                                        .setMessage("摄像头启动失败,请在尝试在手机应用权限管理中打开权限")

                                        .setPositiveButton("确定", (dialog, which) -> {
                                            dismissDialog(
                                                    dialog, which);
                                        }).show();
                            } else
                                pickImage();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
