/*
 * Pairs an Int isreceive value with a single RecordModel as one value.
 */
package com.evdevik.jujuwan.entity

data class PigUserInfo(
    val isreceive: Int,
    val recordModel: RecordModel
)
