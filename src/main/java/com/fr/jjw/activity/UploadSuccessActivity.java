/*
 * Shows a static upload-success screen: it inflates the layout, binds views, then sets the default
 * title bar from a string resource.
 */
package com.fr.jjw.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;

public class UploadSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);
        ButterKnife.bind(this);
        initDefaultTitleBar(R.string.title_UploadSuccessActivity);
    }
}
