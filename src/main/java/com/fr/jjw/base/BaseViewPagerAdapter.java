/*
 * Base PagerAdapter over a typed list. The page count follows the list, and each page's key object
 * is the page view itself. A subclass must add its view to the container in instantiateItem and
 * return that same view, because isViewFromObject and destroyItem both rely on it.
 */
package com.fr.jjw.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over {@link #list}; subclasses make and add each page's view in instantiateItem.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> list = new ArrayList<>();

    public BaseViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison, so the object returned from instantiateItem must be the view that
        // was added.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts the key back to a View, which holds only if instantiateItem returned the view.
        container.removeView((View) object);
    }
}
