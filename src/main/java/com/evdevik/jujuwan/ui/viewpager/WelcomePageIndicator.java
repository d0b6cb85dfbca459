/*
 * Works like PageIndicator, but it marks the selected page by width as well as by drawable. Every
 * dot is dp_7 high with dp_7 margins, and the selected dot is dp_15 wide while the others are
 * dp_7. onPageSelected rewrites the drawable and width of every dot, so the dot widths change on
 * each page switch.
 */
package com.evdevik.jujuwan.ui.viewpager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evdevik.jujuwan.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomePageIndicator implements ViewPager.OnPageChangeListener {
	private List<ImageView> mImgList;
	private int mPageCount;
	private int img_select ;
	private int img_unSelect;
	/**
	 * The context is kept because onPageSelected reads the width dimensions again on each
	 * selection.
	 */
	private Context context;

	public WelcomePageIndicator(Context context, LinearLayout mCountLayout, int count) {
		this.context = context;
		mPageCount = count;
		mImgList = new ArrayList<>();
		img_select = R.drawable.indicator_wel_check_bg;
		img_unSelect = R.drawable.indicator_wel_un_check_bg;
		// 无数据时不显示
		mCountLayout.removeAllViews();
		for (int i = 0; i < mPageCount; i++) {
			ImageView mImageView = new ImageView(context);
			ViewGroup.LayoutParams paramsViewGroup = new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					paramsViewGroup);
			params.leftMargin = (int)context.getResources().getDimension(R.dimen.dp_7);
			params.rightMargin = (int)context.getResources().getDimension(R.dimen.dp_7);
			params.height = (int)context.getResources().getDimension(R.dimen.dp_7);

			// Page 0 starts both highlighted and wide, matching the pager's first page.
			if (i == 0) {
				mImageView.setBackgroundResource(img_select);
				params.width = (int)context.getResources().getDimension(R.dimen.dp_15);
			} else {
				mImageView.setBackgroundResource(img_unSelect);
				params.width = (int)context.getResources().getDimension(R.dimen.dp_7);
			}
			mCountLayout.addView(mImageView, params);
			mImgList.add(mImageView);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With a count of 0 the loop is skipped and no modulo by zero happens.
		for (int i = 0; i < mPageCount; i++) {
			if (position % mPageCount == i) {
				mImgList.get(i).setBackgroundResource(img_select);
				// The params are the LinearLayout.LayoutParams given to addView, so the height and
				// margins stay; only the width changes, and setLayoutParams asks for a new layout
				// pass.
				ViewGroup.LayoutParams imgParams = mImgList.get(i).getLayoutParams();
				imgParams.width = (int)context.getResources().getDimension(R.dimen.dp_15);
				mImgList.get(i).setLayoutParams(imgParams);

			} else {
				mImgList.get(i).setBackgroundResource(img_unSelect);
				ViewGroup.LayoutParams imgParams = mImgList.get(i).getLayoutParams();
				imgParams.width = (int)context.getResources().getDimension(R.dimen.dp_7);
				mImgList.get(i).setLayoutParams(imgParams);
			}
		}
	}

}
