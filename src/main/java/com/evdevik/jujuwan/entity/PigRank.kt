/*
 * Data class wrapping a non-null list of RankRecord entries.
 */
package com.evdevik.jujuwan.entity

data class PigRank(val recordList: List<RankRecord>)
