package com.fr.jjw.happythirtysix.beans;

import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightCustomPatterListActivityInfo;

/**
 * A saved custom bet pattern (the fields of Speed 28's).
 */
public class HappyThirtySixCustomPatterListActivityInfo extends SpeedTwentyEightCustomPatterListActivityInfo {}
