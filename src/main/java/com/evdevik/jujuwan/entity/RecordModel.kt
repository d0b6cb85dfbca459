/*
 * Holds the same user and reward fields as RankRecord, without rank.
 */
package com.evdevik.jujuwan.entity

/**
 * Typing differs from RankRecord: cardreward, pagereward, taskreward and vipreard are Int here,
 * while rewardcoins is Any.
 */
data class RecordModel(
    val cardreward: Int,
    val headerurl: String,
    val id: Any,
    val isvalid: Any,
    val pagereward: Int,
    val rewardcoins: Any,
    val rewardtime: Any,
    val taskid: Any,
    val taskname: Any,
    val taskreward: Int,
    val totalcount: Int,
    val type: Any,
    val userid: Int,
    val username: String,
    val vipreard: Int
)
