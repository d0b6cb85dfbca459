/*
 * Shows the about-us layout under a red status bar, with this screen's own title string and a back
 * icon that finishes the activity.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.view.View;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;

public class ProductIntroduceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initSystembar(R.color.title_bar_background_red);
		initTitleBar6();
	}

	private void initTitleBar6() {
		initLeftTitleBar(R.mipmap.iv_back, R.string.title_ProductInduceActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
