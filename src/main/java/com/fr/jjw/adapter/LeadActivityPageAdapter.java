/*
 * Supplies the five pages of a guide screen, each an ImageView showing one drawable from imageIds
 * loaded by Glide. Pages are created on demand in instantiateItem, added to the container and
 * returned as their own key, and removed again in destroyItem.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fr.jjw.R;

/**
 * 引导页的ViewPager适配器
 */
public class LeadActivityPageAdapter extends PagerAdapter {

    private Context        context  = null;
    private LayoutInflater inflater = null;

    public LeadActivityPageAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Although declared after the constructor, this array is set before the constructor body runs.
     * Its length is the page count.
     */
    int[] imageIds = {
            R.mipmap.img_lead_0,
            R.mipmap.img_lead_1,
            R.mipmap.img_lead_2,
            R.mipmap.img_lead_3,
            R.mipmap.img_lead_4};

    @Override
    public int getCount() {

        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The layout's root must be an ImageView or this cast fails.
        ImageView itemView = (ImageView) inflater.inflate(R.layout.layout_item_lead_activity, container, false);
        // The id is boxed to Integer so Glide loads it as a resource id.
        Glide.with(context)
                .load(Integer.valueOf(imageIds[position]))
                .into(itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }
}
