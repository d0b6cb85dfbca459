/*
 * Shows the bound account and payee name that BindAlipayActivity stored in sp under
 * "alipayAccount" and "alipayName", passing each through TextFormatter.format before display. The
 * back icon in the title bar closes the screen.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.util.TextFormatter;

/**
 * 描述：绑定支付宝详情
 */

public class BindAlipayDetailActivity extends BaseActivity {
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay_detail);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initViews();
    }

    private void initViews() {
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_BindAlipayDetailActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If a key is absent, getString hands null to TextFormatter.format.
        tv_name.setText(TextFormatter.format(sp.getString("alipayName", null)));
        tv_account.setText(TextFormatter.format(sp.getString("alipayAccount", null)));
    }
}
