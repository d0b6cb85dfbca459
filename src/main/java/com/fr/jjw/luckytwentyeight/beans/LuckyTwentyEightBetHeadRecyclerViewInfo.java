/*
 * Only forwards name and checked flag to the Speed 28 type, so instances can stand wherever that
 * type is expected.
 */
package com.fr.jjw.luckytwentyeight.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewInfo;

/**
 * A bet mode button above the bet list (the fields of Speed 28's).
 */
public class LuckyTwentyEightBetHeadRecyclerViewInfo extends SpeedTwentyEightBetHeadRecyclerViewInfo {
    public LuckyTwentyEightBetHeadRecyclerViewInfo(String name, boolean checked) {
        super(name, checked);
    }
}
