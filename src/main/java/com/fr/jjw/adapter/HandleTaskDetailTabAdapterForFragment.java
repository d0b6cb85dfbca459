/*
 * Serves a ViewPager's fragment pages and tab titles from a list of ViewPagerFragmentInfo entries
 * held by the base class. getItem returns the fragment already stored in the entry at that
 * position rather than creating one. getPageTitle returns the same entry's title, so pages and
 * titles both follow the list order.
 */
package com.fr.jjw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fr.jjw.base.BaseViewPagerAdapterForFragment;
import com.fr.jjw.beans.ViewPagerFragmentInfo;

import java.util.List;

/**
 * 任务详情部分的ViewPager适配器(用在Fragment里中)
 */
public class HandleTaskDetailTabAdapterForFragment extends BaseViewPagerAdapterForFragment<ViewPagerFragmentInfo> {

    public HandleTaskDetailTabAdapterForFragment(FragmentManager fm) {

        super(fm);
    }

    public HandleTaskDetailTabAdapterForFragment(FragmentManager fm, List<ViewPagerFragmentInfo> list) {
        super(fm, list);
    }

    @Override
    public Fragment getItem(int position) {

        return list.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position).getTitle();
    }
}
