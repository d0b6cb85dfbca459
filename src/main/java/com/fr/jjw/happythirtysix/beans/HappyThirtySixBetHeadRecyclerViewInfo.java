/*
 * Adds no fields or behaviour; the constructor only passes the name and checked state on to the
 * Speed 28 mode button class.
 */
package com.fr.jjw.happythirtysix.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewInfo;

/**
 * A bet mode button above the bet list (the fields of Speed 28's).
 */
public class HappyThirtySixBetHeadRecyclerViewInfo extends SpeedTwentyEightBetHeadRecyclerViewInfo {
    public HappyThirtySixBetHeadRecyclerViewInfo(String name, boolean checked) {
        super(name, checked);
    }
}
