/*
 * Holds one pager tab's fragment and title, plus two ints set from outside. It is only a holder
 * and does nothing itself.
 */
package com.fr.jjw.beans;

import android.support.v4.app.Fragment;

/**
 * One tab of a task detail pager: its fragment and title, with the step id and view type it shows.
 */
public class ViewPagerFragmentInfo {
    /**
     * Holds a reference to the fragment for as long as this object lives.
     */
    private Fragment fragment;
    private String title;
    /**
     * A primitive, so unset reads as 0.
     */
    private int id;
    private int stepviewtype;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStepviewtype(int stepviewtype) {
        this.stepviewtype = stepviewtype;
    }
}
