/*
 * Immutable pair of an integer flag and an integer reward.
 */
package com.evdevik.jujuwan.entity

data class CoupleType(
    val flag: Int,
    val reward: Int
)
