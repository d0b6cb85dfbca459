/*
 * PagerAdapter over views collected with addView, one page per view. The view itself serves as the
 * page's key object.
 */
package com.fr.jjw.base;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over views added one by one with addView; each view is one page.
 */
public class BaseViewPagerAdapterForView extends PagerAdapter {
    protected List<View> lists = new ArrayList<>();

    public void addView(View view) {
        // Once the pager has this adapter, added pages appear only after notifyDataSetChanged.
        lists.add(view);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same stored view is reused each time its page is created again.
        View view = lists.get(position);
        // The view must have no parent here; destroyItem removes it, so it can be added again
        // later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
