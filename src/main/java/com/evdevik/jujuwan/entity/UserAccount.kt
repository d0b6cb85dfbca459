/*
 * Immutable userName and passWord pair, and data class equality compares both fields.
 */
package com.evdevik.jujuwan.entity

data class UserAccount(val userName: String, val passWord: String)
