/*
 * Immutable record of sixteen fields, eleven Int amounts and five strings, wrapped by PigMonthData
 * and PigAllData.
 */
package com.evdevik.jujuwan.entity

/**
 * No field is nullable, so every value must be present when an instance is built.
 */
data class PigMonth(val cardwage: Int,
                    val granttime: String,
                    val headerurl: String,
                    val id: Int,
                    val isreceive: Int,
                    val isvalid: Int,
                    val pagewage: Int,
                    val rankdata: Int,
                    val receivetime: String,
                    val rewardcoins: Int,
                    val rewardwage: Int,
                    val totalwage: Int,
                    val userid: Int,
                    val username: String,
                    val vipwage: Int,
                    val yearStr: String) {
}
