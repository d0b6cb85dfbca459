/*
 * Immutable holder for a single phone number string.
 */
package com.evdevik.jujuwan.entity

data class CodePhone(
    val phone: String
)
