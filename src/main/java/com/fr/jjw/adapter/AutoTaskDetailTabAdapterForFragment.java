/*
 * Serves ViewPager pages from the base class's list of ViewPagerFragmentInfo. getItem returns an
 * entry's fragment and getPageTitle its title, both by position, so the list order sets the tab
 * order.
 */
package com.fr.jjw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fr.jjw.base.BaseViewPagerAdapterForFragment;
import com.fr.jjw.beans.ViewPagerFragmentInfo;

import java.util.List;

public class AutoTaskDetailTabAdapterForFragment extends BaseViewPagerAdapterForFragment<ViewPagerFragmentInfo> {
    public AutoTaskDetailTabAdapterForFragment(FragmentManager fm) {
        super(fm);
    }

    public AutoTaskDetailTabAdapterForFragment(FragmentManager fm, List<ViewPagerFragmentInfo> list) {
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
