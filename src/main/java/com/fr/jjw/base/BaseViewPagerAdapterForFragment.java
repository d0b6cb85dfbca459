/*
 * Base FragmentPagerAdapter whose page count is the size of a list given by the caller or created
 * empty. Subclasses supply getItem and the titles from that list.
 */
package com.fr.jjw.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager over {@link #list}; subclasses give each page's fragment and title.
 */
public abstract class BaseViewPagerAdapterForFragment<T> extends FragmentPagerAdapter {
    protected List<T> list;

    public BaseViewPagerAdapterForFragment(FragmentManager fm) {
        // With no list given, starts from a new empty one.
        this(fm, new ArrayList<T>());
    }

    public BaseViewPagerAdapterForFragment(FragmentManager fm, List<T> list) {
        super(fm);
        // The caller's list is kept as is, so a null list makes getCount throw.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
