/*
 * Immutable data class holding two strings, with value-based equals and copy.
 */
package com.evdevik.jujuwan.entity

data class GameListBean(val name: String ,val appurl: String) {
}
