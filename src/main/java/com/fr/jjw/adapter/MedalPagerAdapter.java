/*
 * Feeds a three-page pager where each page is a MeadalFragment built from one of three medal
 * lists. The setters replace the lists, and getItem builds a page's fragment the first time that
 * page is requested. After that, the fragment is reused from the array. A list must therefore be
 * set before its page is first requested, because later calls to the setters do not reach a
 * fragment that already exists.
 */
package com.fr.jjw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fr.jjw.beans.RecordConfigDaily;
import com.fr.jjw.fragment.MeadalFragment;

import java.util.ArrayList;
import java.util.List;

public class MedalPagerAdapter extends FragmentPagerAdapter {

    private List<RecordConfigDaily.MedalConfigBean> firstPageMedals=new ArrayList<>();
    private List<RecordConfigDaily.MedalConfigBean> secondPageMedals=new ArrayList<>();
    private List<RecordConfigDaily.MedalConfigBean> thirdPageMedals=new ArrayList<>();


    /**
     * Holds one fragment per page. A slot stays null until getItem builds it, and it is public, so
     * callers can reach the built pages directly.
     */
    public Fragment[] fragments=new Fragment[3];

    public MedalPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fragment only once per position. Later calls, for example when the pager asks
        // again, return the same instance.
        if(fragments[position]==null){
        switch (position){
            case 0:
                fragments[position]=MeadalFragment.newInstance(firstPageMedals);
                break;
            case 1:
                fragments[position]=MeadalFragment.newInstance(secondPageMedals);
                break;
            case 2:
                fragments[position]=MeadalFragment.newInstance(thirdPageMedals);
                break;
            default:
                break;

        }}
        return fragments[position];
    }

    /**
     * Only takes effect if page 0's fragment has not yet been built.
     */
    public void setFirstPageMedals(List<RecordConfigDaily.MedalConfigBean> firstPageMedals) {
        this.firstPageMedals = firstPageMedals;
    }

    public void setSecondPageMedals(List<RecordConfigDaily.MedalConfigBean> secondPageMedals) {
        this.secondPageMedals = secondPageMedals;
    }

    public void setThirdPageMedals(List<RecordConfigDaily.MedalConfigBean> thirdPageMedals) {
        this.thirdPageMedals = thirdPageMedals;
    }

    /**
     * The count is fixed at 3 to match the three lists and the size of the fragments array.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
