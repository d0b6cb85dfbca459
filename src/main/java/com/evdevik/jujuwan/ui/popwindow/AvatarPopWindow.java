/*
 * A bottom-anchored popup offering camera, gallery and cancel buttons for choosing an avatar,
 * which slides in and out over 300 ms. Camera asks for camera and external-storage write
 * permission, and gallery for read permission, through PermissionUtil with RxPermissions. On
 * agreement the registered IAvatarPopChoose callback is told which source to open. Each button
 * dismisses the popup right after starting its request.
 */
package com.evdevik.jujuwan.ui.popwindow;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.utils.IPermissionListener;
import com.evdevik.jujuwan.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import razerdp.basepopup.BasePopupWindow;

/**
 * Des： 头像选择（拍照/相册）
 */
public class AvatarPopWindow extends BasePopupWindow implements View.OnClickListener {

    private RxPermissions rxPermission;
    private IAvatarPopChoose listener;

    public interface IAvatarPopChoose{
        void gotoPhoto();
        void gotoCamera();
    }

    public AvatarPopWindow(Context context) {
        super(context);
        // The context must be a FragmentActivity because RxPermissions is built from one. Any
        // other Context throws ClassCastException here.
        FragmentActivity activity = (FragmentActivity) context;
        rxPermission = new RxPermissions(activity);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {

        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_avatar);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Shows by moving from 1 to 0 over 300 ms; the dismiss animation runs the same range
        // reversed.
        return getTranslateVerticalAnimation(1,0,300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0,1,300);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                PermissionUtil.requestPermission(rxPermission, new IPermissionListener() {
                    @Override
                    public void agree() {
                        // The listener is optional. If setListener was never called, granting
                        // permission leads to nothing further.
                        if(null != listener) {
                            listener.gotoCamera();
                        }
                    }

                    @Override
                    public void refuse() {
                    }
                }, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                dismiss();
                break;
            case R.id.btn_photo:
                PermissionUtil.requestPermission(rxPermission, new IPermissionListener() {
                    @Override
                    public void agree() {
                        if(null != listener) {
                            listener.gotoPhoto();
                        }
                    }

                    @Override
                    public void refuse() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The callbacks read this field when permission is granted, so whichever listener is set at
     * that moment is the one used.
     */
    public void setListener(IAvatarPopChoose listener) {
        this.listener = listener;
    }
}
