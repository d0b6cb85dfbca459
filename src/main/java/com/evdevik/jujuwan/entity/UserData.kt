/*
 * Immutable holder nesting one User, so UserName is reached through the user property.
 */
package com.evdevik.jujuwan.entity

data class UserData(
    val user: User
)
