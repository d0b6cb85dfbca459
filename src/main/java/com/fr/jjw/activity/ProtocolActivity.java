/*
 * Displays the protocol layout under a red status bar with a back-icon title bar that finishes the
 * activity. The register screen's protocol link opens this screen.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.view.View;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		initSystembar(R.color.title_bar_background_red);
		initTitleBar7();
	}

	private void initTitleBar7() {
		initLeftTitleBar(R.mipmap.iv_back, R.string.title_ProtocolActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
