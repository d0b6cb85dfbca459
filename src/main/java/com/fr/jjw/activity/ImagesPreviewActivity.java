/*
 * Shows a list of image URLs in a full-screen ViewPager, with an "n/total" counter and a back area
 * that closes the screen. The intent supplies the list and a 1-based starting position. bindViews
 * reads both, builds the pager adapter and selects the start page, and setListeners then keeps the
 * counter in step with swipes.
 */
package com.fr.jjw.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.adapter.ImagesPreviewPagerAdapter;
import com.fr.jjw.base.BaseActivity;

import java.util.List;

public class ImagesPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private TextView numberView;
    private ViewPager viewPager;
    private RelativeLayout backLayout;
    private ImagesPreviewPagerAdapter pagerAdapter;
    private List<String> images;
    /**
     * Holds the 1-based start position taken from the intent; the counter shows it until the first
     * page change.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_iamge_preview);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        numberView = (TextView) findViewById(R.id.tv_number);
        viewPager = (ViewPager) findViewById(R.id.vp);
        images = getIntent().getExtras().getStringArrayList("list");
        // "position" is 1-based
        position = getIntent().getExtras().getInt("position", 0);
        // With no "position" extra, the default 0 shows as "0/n" until a page is selected.
        numberView.setText(position + "/" + images.size());
        pagerAdapter = new ImagesPreviewPagerAdapter(this, images);
        viewPager.setAdapter(pagerAdapter);
        // With a single image, page 0 is already shown; otherwise the 1-based position is
        // converted, so position 3 selects page index 2.
        if (images.size() > 1) {
            viewPager.setCurrentItem(position - 1);
        }
    }

    private void setListeners() {
        viewPager.addOnPageChangeListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // The pager index is 0-based, so index 2 of 5 images shows "3/5".
        numberView.setText((index + 1) + "/" + images.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the back area closes the preview and returns to the screen that opened it.
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
