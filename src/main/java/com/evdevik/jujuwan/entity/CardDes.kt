/*
 * Immutable record of a compose count, three time strings, a URL and an existence flag.
 */
package com.evdevik.jujuwan.entity

data class CardDes(
        val composeCount: Int,
        val endTime: String,
        val redEndTime: String,
        val redStartTime: String,
        val entendUrl: String,
        val isExist: Boolean,
)
