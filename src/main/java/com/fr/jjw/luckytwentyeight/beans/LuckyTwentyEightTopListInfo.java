/*
 * Declares an empty class with no fields or methods, built only through the implicit no-argument
 * constructor.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightTopListInfo {
}
