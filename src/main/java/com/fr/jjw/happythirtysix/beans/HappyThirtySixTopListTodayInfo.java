package com.fr.jjw.happythirtysix.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListTodayInfo;

/**
 * A row of today's winners list (the fields of Speed 28's).
 */
public class HappyThirtySixTopListTodayInfo extends SpeedTwentyEightTopListTodayInfo {}
