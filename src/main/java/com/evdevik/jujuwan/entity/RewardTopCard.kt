/*
 * Immutable value wrapping a single name string, compared by that name.
 */
package com.evdevik.jujuwan.entity

data class RewardTopCard(
    val name: String
)
