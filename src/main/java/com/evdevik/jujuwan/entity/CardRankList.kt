/*
 * One ranking entry; only headurl, totalCount, userid and username are typed, and every other
 * field is Any.
 */
package com.evdevik.jujuwan.entity

data class CardRankList(
    val composeInfo: Any,
    val composeTimeStr: Any,
    val composetime: Any,
    val headurl: String,
    val id: Any,
    val isreceive: Any,
    val isvalid: Any,
    val receivetime: Any,
    val rewardcoins: Any,
    val totalCount: Int,
    val userid: Int,
    val username: String
)
