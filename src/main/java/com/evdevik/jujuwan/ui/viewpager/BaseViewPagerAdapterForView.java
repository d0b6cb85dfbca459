/*
 * A PagerAdapter whose pages are ready-made views kept in a list. instantiateItem attaches the
 * view at a position to the pager and returns that view as the page key, and isViewFromObject
 * matches keys by identity. Views are added with addView or replaced with setLists; as with any
 * PagerAdapter, notifyDataSetChanged must follow a change.
 */
package com.evdevik.jujuwan.ui.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapterForView extends PagerAdapter {

    protected List<View> lists;

    public BaseViewPagerAdapterForView() {
        setLists(new ArrayList<>());
    }

    public void addView(View view){
        lists.add(view);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public List<View> getLists() {
        return lists;
    }

    public void setLists(List<View> lists) {
        this.lists = lists;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position in the list rather than taken from the passed object,
        // so the list must not be reordered while pages are attached.
        container.removeView(lists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = lists.get(position);
        container.addView(view);
        return view;
    }
}
