/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixTopListInfo {
}
