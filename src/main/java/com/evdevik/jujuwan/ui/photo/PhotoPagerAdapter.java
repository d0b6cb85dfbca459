/*
 * Pages through a list of image strings. Each page is a new zoomable PhotoView whose image is
 * loaded by ImageLoader, and the view is removed when the pager discards that page. A tap on any
 * page finishes the host activity, and a long press opens a QrPopWindow for the pressed view.
 */
package com.evdevik.jujuwan.ui.photo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fr.image.ImageLoader;
import com.evdevik.jujuwan.ui.popwindow.QrPopWindow;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener {

    private Activity mActivity;
    private List<String> mData;

    public PhotoPagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView mPhotoView = new PhotoView(mActivity);
        mPhotoView.setOnClickListener(this);
        mPhotoView.setOnLongClickListener(this);
        // The drawable set here is what QrPopWindow later reads as a bitmap on long press.
        ImageLoader.loadImage(mPhotoView, mData.get(position));
        container.addView(mPhotoView);
        return mPhotoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }

    @Override
    public boolean onLongClick(View view) {
        new QrPopWindow(mActivity, view).showPopupWindow();
        // Returning false reports the long press as not consumed, so the view's own default
        // long-click handling still runs.
        return false;
    }
}
