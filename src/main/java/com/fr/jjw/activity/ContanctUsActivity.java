/*
 * Displays a static contact screen from its layout under a red system bar, with a title bar whose
 * back icon finishes the activity; no data is loaded.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;

/**
 * 描述:联系我们
 */
public class ContanctUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contanct_us);

        ButterKnife.bind(this);

        initSystembar(R.color.title_bar_background_red);
        initTitleBar3();
    }

    /**
     * Uses BaseActivity's left title bar helper with the back icon and this screen's title string.
     */
    private void initTitleBar3() {
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_ContanctUsActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
