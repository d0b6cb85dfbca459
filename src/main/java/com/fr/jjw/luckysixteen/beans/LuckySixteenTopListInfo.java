/*
 * Empty data holder with no fields or behaviour of its own.
 */
package com.fr.jjw.luckysixteen.beans;

public class LuckySixteenTopListInfo {
}
