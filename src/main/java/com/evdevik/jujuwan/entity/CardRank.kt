/*
 * Wraps the list of CardRankList entries that forms one ranking.
 */
package com.evdevik.jujuwan.entity

data class CardRank(
    val rankList: List<CardRankList>
)
