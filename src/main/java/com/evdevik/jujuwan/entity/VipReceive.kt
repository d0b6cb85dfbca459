/*
 * Immutable pair of integer beans and coins values.
 */
package com.evdevik.jujuwan.entity

data class VipReceive(
    val beans: Int,
    val coins: Int
)
