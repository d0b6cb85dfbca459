/*
 * Builds one bar image per page in the given LinearLayout and, as a ViewPager page-change
 * listener, highlights the bar of the selected page. The constructor clears the layout first, so a
 * count of 0 leaves it empty and a rebuild replaces the old bars. Selection uses the position
 * modulo the page count, so positions past the count still map to a bar: position 7 with 5 pages
 * lights the third bar.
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

public class PageIndicator implements ViewPager.OnPageChangeListener {
	private List<ImageView> mImgList;
	private int mPageCount;
	private int img_select ;
	private int img_unSelect;

	public PageIndicator(Context context, LinearLayout mCountLayout, int count) {
		mPageCount = count;
		mImgList = new ArrayList<>();
		img_select = R.drawable.indicator_check_bg;
		img_unSelect = R.drawable.indicator_check_not_bg;
		// 无数据时不显示
		mCountLayout.removeAllViews();
		// Each bar gets margins from dp_3, a height from dp_2 and a width from dp_14; the resource
		// values are pixels, truncated to int.
		for (int i = 0; i < mPageCount; i++) {
			ImageView mImageView = new ImageView(context);
			ViewGroup.LayoutParams paramsViewGroup = new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					paramsViewGroup);
			params.leftMargin = (int)context.getResources().getDimension(R.dimen.dp_3);
			params.rightMargin = (int)context.getResources().getDimension(R.dimen.dp_3);
			params.height = (int)context.getResources().getDimension(R.dimen.dp_2);
			params.width = (int)context.getResources().getDimension(R.dimen.dp_14);

			// The first bar starts selected to match the pager's initial page 0.
			if (i == 0) {
				mImageView.setBackgroundResource(img_select);
			} else {
				mImageView.setBackgroundResource(img_unSelect);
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
		// With a count of 0 the loop never runs, so the modulo by zero is never evaluated.
		for (int i = 0; i < mPageCount; i++) {
			if (position % mPageCount == i) {
				mImgList.get(i).setBackgroundResource(img_select);
			} else {
				mImgList.get(i).setBackgroundResource(img_unSelect);
			}
		}
	}
}
