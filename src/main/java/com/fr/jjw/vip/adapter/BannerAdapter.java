/*
 * Shows each drawable resource id from the inherited list as a full-bleed ImageView page, and adds
 * that view to the pager container.
 */
package com.fr.jjw.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fr.jjw.base.BaseViewPagerAdapter;

public class BannerAdapter extends BaseViewPagerAdapter<Integer> {


    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each list entry is a drawable resource id.
        imageView.setImageResource(list.get(position));
        container.addView(imageView);
        return imageView;
    }
}
