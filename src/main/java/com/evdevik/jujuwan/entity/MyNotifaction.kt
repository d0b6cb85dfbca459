/*
 * Immutable pair of two Int counts, compared by value as a data class.
 */
package com.evdevik.jujuwan.entity

data class MyNotifaction(val infoCount: Int ,val systemCount: Int) {
}
