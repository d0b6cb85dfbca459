/*
 * Wraps a single Int rewardCoins so it can be passed as one value.
 */
package com.evdevik.jujuwan.entity

data class RedMoney(
    val rewardCoins: Int
)
