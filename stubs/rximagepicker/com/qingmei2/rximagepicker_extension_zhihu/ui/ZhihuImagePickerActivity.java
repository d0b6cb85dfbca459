// Stand-in for RxImagePicker's zhihu-style picker screen: lets the system pick an image and
// returns it as the activity's result data.
package com.qingmei2.rximagepicker_extension_zhihu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ZhihuImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library's own in-app image grid, this opens the system picker.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
