/*
 * Immutable value holder pairing a totalcoins count with a list of Wage entries.
 */
package com.evdevik.jujuwan.entity

data class PigTypeReward(
    val totalcoins: Int,
    val wageList: List<Wage>
)
