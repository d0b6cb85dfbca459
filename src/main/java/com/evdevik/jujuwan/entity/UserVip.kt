/*
 * Immutable pairing of an appname string with an integer vipid.
 */
package com.evdevik.jujuwan.entity

data class UserVip(
    val appname: String,
    val vipid: Int
)
