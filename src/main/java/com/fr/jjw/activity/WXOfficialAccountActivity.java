/*
 * Shows a screen with only a title bar. onCreate sets the layout, binds titleBarView, colors the
 * system bar, then installs a back icon and title.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.view.TitleBarView;

public class WXOfficialAccountActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_official_account_activity);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initTitleBar10();
    }
    /**
     * Clicking the back icon only finishes the activity, returning to the previous screen.
     */
    private void initTitleBar10() {
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_WXOfficialAccountActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
