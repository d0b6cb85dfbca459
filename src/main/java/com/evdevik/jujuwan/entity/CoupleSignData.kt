/*
 * Immutable record of five integer sign-in values, including coins and missed days.
 */
package com.evdevik.jujuwan.entity

data class CoupleSignData(
    val coins: Int,
    val missDay: Int,
    val status: Int,
    val allSignReward: Int,
    val signCoins: Int
)
