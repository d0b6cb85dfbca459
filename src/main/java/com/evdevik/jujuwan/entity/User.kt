/*
 * Immutable wrapper around one UserName string, compared by value as a data class.
 */
package com.evdevik.jujuwan.entity

data class User (
    val UserName: String
)
