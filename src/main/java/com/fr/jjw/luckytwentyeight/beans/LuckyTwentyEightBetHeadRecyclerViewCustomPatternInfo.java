/*
 * Adds a per-number amount list to the name and checked flag kept by the parent class.
 */
package com.fr.jjw.luckytwentyeight.beans;

import java.util.List;

/**
 * A saved custom pattern shown as a mode button; getList gives the beans bet on each number.
 */
public class LuckyTwentyEightBetHeadRecyclerViewCustomPatternInfo extends LuckyTwentyEightBetHeadRecyclerViewInfo {
    private List<Integer> list;

    public LuckyTwentyEightBetHeadRecyclerViewCustomPatternInfo(String name, boolean checked, List<Integer> list) {
        super(name, checked);
        // The list is kept by reference, not copied.
        this.list = list;
    }

    public List<Integer> getList() {
        return list;
    }
}
