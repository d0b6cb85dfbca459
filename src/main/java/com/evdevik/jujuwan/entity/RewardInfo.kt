/*
 * Pairs a list of RewardTask entries with a separate list of integers.
 */
package com.evdevik.jujuwan.entity

data class RewardInfo(
    val list: List<RewardTask>,
    val uinfo: List<Int>
)
