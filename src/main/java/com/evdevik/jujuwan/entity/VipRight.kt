/*
 * Mutable data class, and because equality and hashCode use current values, changing a field also
 * changes its hash.
 */
package com.evdevik.jujuwan.entity

data class VipRight(
    var type: Int,
    var rightName: String,
    var rightDes: String
)
