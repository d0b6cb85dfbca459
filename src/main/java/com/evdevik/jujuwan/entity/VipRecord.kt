/*
 * Immutable record whose begintime, buytime and endtime are plain strings, so comparing them
 * compares text rather than time.
 */
package com.evdevik.jujuwan.entity

data class VipRecord(
    val appname: String,
    val begintime: String,
    val buytime: String,
    val endtime: String,
    val fromsource: Int,
    val num: Int,
    val prizecoin: Int,
    val vipid: Int,
    val viplogo: String,
    val vipimg: String,
    val paytag: Int,
    val status: Int
)
