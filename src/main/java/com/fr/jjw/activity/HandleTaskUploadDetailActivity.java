/*
 * Shows the details of one submitted task proof: the submission text, the review status and up to
 * three screenshots. Tapping a screenshot opens a full-screen preview. onCreate binds the views,
 * then showInfo reads the serialized user record from the launching intent into userInfo.
 * loadImages and the click handler both read that record afterwards, so showInfo must run first.
 * Tapping an image passes the non-empty image URLs and a 1-based position to
 * ImagesPreviewActivity.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.beans.TaskDetailInfo;
import com.fr.jjw.util.TextFormatter;

import java.util.ArrayList;

public class HandleTaskUploadDetailActivity extends BaseActivity {

    @BindView(R.id.iv_0)
    ImageView iv_0;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * Set once in showInfo from the "info" extra; loadImages and onClicke both read it, so they
     * depend on showInfo having run.
     */
    private TaskDetailInfo.USERINFO userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_task_upload_detail);
        ButterKnife.bind(this);
        initDefaultTitleBar(R.string.title_HandleTaskUploadDetailActivity);
        // Order matters here: showInfo assigns userInfo, which loadImages dereferences.
        showInfo();
        loadImages();
    }

    private void showInfo() {
        // Both values come from the launching intent's bundle; the "submitformate" string fills
        // the account label, while the record's own submitdata fills the phone field.
        userInfo = (TaskDetailInfo.USERINFO) getIntent().getExtras().getSerializable("info");
        tv_account.setText(TextFormatter.format(getIntent().getExtras().getString("submitformate")));
        tv_phone.setText(TextFormatter.format(userInfo.getSubmitdata()));

        // Maps the audit state to a status line: -1 shows the failure text and makes the auditmsg
        // reason visible, while 0 and 1 hide the reason row. Any other value matches no case, so
        // both views keep whatever text and visibility the layout gave them.
        switch (userInfo.getAuditstate()) {
            case -1:
                tv_status.setText("状态:审核失败");
                tv_reason.setText("原因:" + userInfo.getAuditmsg());
                tv_reason.setVisibility(View.VISIBLE);
                break;
            case 0:
                tv_status.setText("状态:待审核");
                tv_reason.setVisibility(View.GONE);
                break;
            case 1:
                tv_status.setText("状态:审核成功");
                tv_reason.setVisibility(View.GONE);
                break;
        }

    }

    private void loadImages() {
        // Each slot is handled the same way: an empty or null URL hides its view, otherwise Glide
        // shows the loading placeholder, then the image, or the failure drawable if loading fails.
        if (TextUtils.isEmpty(userInfo.getSubmitimg1())) {
            iv_0.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(userInfo.getSubmitimg1())
                    .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                    .into(iv_0);
            iv_0.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userInfo.getSubmitimg2())) {
            iv_1.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(userInfo.getSubmitimg2())
                    .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                    .into(iv_1);
            iv_1.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userInfo.getSubmitimg3())) {
            iv_2.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(userInfo.getSubmitimg3())
                    .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                    .into(iv_2);
            iv_2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_0, R.id.iv_1, R.id.iv_2})
    public void onClicke(View v) {
        Bundle bundle = new Bundle();
        // Only non-empty URLs go into the list, in slot order, so with all three present the list
        // is img1, img2, img3.
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(userInfo.getSubmitimg1()))
            images.add(userInfo.getSubmitimg1());
        if (!TextUtils.isEmpty(userInfo.getSubmitimg2()))
            images.add(userInfo.getSubmitimg2());
        if (!TextUtils.isEmpty(userInfo.getSubmitimg3()))
            images.add(userInfo.getSubmitimg3());
        bundle.putStringArrayList("list", images);
        // The position is 1-based by slot, so iv_0 gives 1 and iv_2 gives 3; the preview screen
        // subtracts one to choose the page.
        switch (v.getId()) {
            case R.id.iv_0:
                bundle.putInt("position", 1);
                break;
            case R.id.iv_1:
                bundle.putInt("position", 2);
                break;
            case R.id.iv_2:
                bundle.putInt("position", 3);
                break;
        }
        startActivity(ImagesPreviewActivity.class, bundle);
    }
}
