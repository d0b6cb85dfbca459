/*
 * Immutable bundle of nine Int counters and totals, passed around as one value.
 */
package com.evdevik.jujuwan.entity

/**
 * No field is nullable, so every count must be supplied on construction.
 */
data class InComeData(val composeCoins: Int,
                      val inviteCount: Int,
                      val isValidCount: Int,
                      val rewardBeans: Int,
                      val rewardCoins: Int,
                      val registerCoins: Int,
                      val subsidyCoins: Int,
                      val todayAddUser: Int,
                      val thisMothAddUser: Int)
