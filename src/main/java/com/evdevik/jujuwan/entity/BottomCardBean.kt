/*
 * Card record with fixed type and state; only size is var, so only it can change.
 */
package com.evdevik.jujuwan.entity

data class BottomCardBean(
    val type: Int,
    var size: Int,
    val state: Int
)
