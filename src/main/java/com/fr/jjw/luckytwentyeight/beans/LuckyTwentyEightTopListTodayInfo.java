package com.fr.jjw.luckytwentyeight.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListTodayInfo;

/**
 * A row of today's winners list (the fields of Speed 28's).
 */
public class LuckyTwentyEightTopListTodayInfo extends SpeedTwentyEightTopListTodayInfo {}
