package com.fr.jjw.luckytwentyeight.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListYesterdayInfo;

/**
 * A row of yesterday's winners list (the fields of Speed 28's).
 */
public class LuckyTwentyEightTopListYesterdayInfo extends SpeedTwentyEightTopListYesterdayInfo {}
