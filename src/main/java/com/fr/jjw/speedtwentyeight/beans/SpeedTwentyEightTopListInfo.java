/*
 * An empty class: it declares no fields or methods.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightTopListInfo {
}
