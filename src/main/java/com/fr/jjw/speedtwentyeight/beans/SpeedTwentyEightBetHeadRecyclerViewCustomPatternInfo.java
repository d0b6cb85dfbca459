/*
 * Adds a saved pattern's per-number bean amounts to the name and checked flag that a header button
 * already keeps in its parent class.
 */
package com.fr.jjw.speedtwentyeight.beans;

import java.util.List;

/**
 * A saved custom pattern shown as a mode button; getList gives the beans bet on each number.
 */
public class SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo extends SpeedTwentyEightBetHeadRecyclerViewInfo {
    private List<Integer> list;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getList.
     */
    public SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo(String name, boolean checked, List<Integer> list) {
        super(name, checked);
        this.list = list;
    }

    public List<Integer> getList() {
        return list;
    }
}
