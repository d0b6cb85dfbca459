/*
 * Immutable record holding integer type and cover plus name, des and money strings.
 */
package com.evdevik.jujuwan.entity

data class ThridData(
    val type: Int,
    val cover: Int,
    val name: String,
    val des: String,
    val money: String
)
