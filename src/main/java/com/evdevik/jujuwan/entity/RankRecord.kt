/*
 * Holds one row of user, task and reward fields plus a rank position.
 */
package com.evdevik.jujuwan.entity

/**
 * Ten of the sixteen fields are typed Any, so callers must cast them; only headerurl, username,
 * rewardcoins, totalcount, userid and rank are concrete.
 */
data class RankRecord(
    val cardreward: Any,
    val headerurl: String,
    val id: Any,
    val isvalid: Any,
    val pagereward: Any,
    val rewardcoins: Int,
    val rewardtime: Any,
    val taskid: Any,
    val taskname: Any,
    val taskreward: Any,
    val totalcount: Int,
    val type: Any,
    val userid: Int,
    val username: String,
    val vipreard: Any,
    val rank: Int
)
