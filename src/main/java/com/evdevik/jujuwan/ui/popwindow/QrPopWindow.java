/*
 * A centered popup for a long-pressed image, offering three actions: decode a QR code from it,
 * open a scanner through QRCodeUtil.toWeChatScan, or save it to the gallery. The constructor
 * captures the image's bitmap once, and all three actions use that bitmap. Decoding opens the
 * result as a URI with ACTION_VIEW and falls back to a toast of the text. Saving asks for
 * write-external-storage permission and, when granted, writes a JPEG under the qrcode folder and
 * registers it with the media store and scanner. Each button dismisses the popup.
 */
package com.evdevik.jujuwan.ui.popwindow;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.evdevik.common.utils.QRCodeUtil;
import com.evdevik.common.utils.ToastUtil;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.utils.IPermissionListener;
import com.evdevik.jujuwan.utils.PermissionUtil;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Des： 图片长按菜单（识别二维码/微信扫一扫/保存图片）
 */
public class QrPopWindow extends BasePopupWindow implements View.OnClickListener {

    private RxPermissions rxPermission;
    private Bitmap bitmap;

    public QrPopWindow(Context context,View view) {
        super(context);
        // The context must be a FragmentActivity because RxPermissions needs one.
        FragmentActivity activity = (FragmentActivity) context;
        rxPermission = new RxPermissions(activity);
        // The view must be an ImageView whose drawable is a BitmapDrawable; otherwise these casts
        // throw ClassCastException. The bitmap reference is kept, so later image changes on the
        // view do not affect what is decoded or saved.
        ImageView imageView = (ImageView) view;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
        bitmap = bitmapDrawable.getBitmap();
        setPopupGravity(Gravity.CENTER);
        bindEvent();
    }

    private void bindEvent() {

        findViewById(R.id.btn_qrcode).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_qrcode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qrcode:
                Result result = QRCodeUtil.parseBitmap(bitmap);
                // A null result means no QR code was decoded, and only a toast is shown.
                if (null == result) {
                    ToastUtil.shortshow(getContext(),"解析结果：二维码有误");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The decoded text is used as the URI unchanged. If no app can view it,
                    // ActivityNotFoundException is caught and the raw text is shown in a toast
                    // instead.
                    Uri content_url = Uri.parse(result.getText());
                    intent.setData(content_url);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.shortshow(getContext(),"解析结果：" + result.getText());
                    }
                }
                dismiss();
                break;
            case R.id.btn_wechat:
                QRCodeUtil.toWeChatScan(getContext());
                dismiss();
                break;
            case R.id.btn_save:
                // Saving waits for permission. A refusal does nothing, and the popup is dismissed
                // either way.
                PermissionUtil.requestPermission(rxPermission, new IPermissionListener() {
                    @Override
                    public void agree() {
                        saveToSystemGallery(bitmap);
                    }

                    @Override
                    public void refuse() {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                dismiss();
                break;
        }
    }

    /**
     * 保存图片到系统图库
     */
    public void saveToSystemGallery(Bitmap bmp) {
        // 首先保存图片
        String directories =  Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator  + "qrcode";
        File fileDir = new File(directories);
        // The qrcode folder is created on the first save and reused after that.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // Names come from the current milliseconds, so a save at 12345 writes 12345.jpg. Two saves
        // in the same millisecond share a name, and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";//jpg
        File file = new File(fileDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //以JPEG格式、最高质量保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // A failed open or write logs the trace and returns, so nothing is added to the
            // gallery.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        try {
            // insertImage adds the saved file to the media store as an entry titled with the file
            // name. If the file cannot be read, the error is only logged and the scan broadcast
            // below still runs.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The broadcast asks the media scanner to index the written file at its own path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
        // Runs only when the write above succeeded.
        ToastUtil.shortshow(getContext(),"图片保存路径：" + file.getAbsolutePath());
    }
}
