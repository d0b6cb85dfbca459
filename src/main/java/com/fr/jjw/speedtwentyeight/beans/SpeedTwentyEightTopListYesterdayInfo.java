package com.fr.jjw.speedtwentyeight.beans;

/**
 * A row of yesterday's winners list: the fields of today's.
 */
public class SpeedTwentyEightTopListYesterdayInfo extends SpeedTwentyEightTopListTodayInfo {}
