/*
 * Immutable record of one reward entry; only rewardcoins, totalcount and taskname carry concrete
 * types, the rest are Any.
 */
package com.evdevik.jujuwan.entity

data class Wage(
    val cardreward: Any,
    val headerurl: Any,
    val id: Any,
    val isvalid: Any,
    val pagereward: Any,
    val rewardcoins: Int,
    val rewardtime: Any,
    val taskid: Any,
    val taskname: String,
    val taskreward: Any,
    val totalcount: Int,
    val type: Any,
    val userid: Any,
    val username: Any,
    val vipreard: Any
)
