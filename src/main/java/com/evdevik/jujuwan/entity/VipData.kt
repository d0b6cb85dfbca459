/*
 * Data class whose single viptype can be reassigned after construction.
 */
package com.evdevik.jujuwan.entity

data class VipData(
    var viptype : Int
)
