/*
 * Immutable value pairing integer code and state with msg and status strings.
 */
package com.evdevik.jujuwan.entity

data class SubResult(
    val code: Int,
    val msg: String,
    val state: Int,
    val status: String
)
