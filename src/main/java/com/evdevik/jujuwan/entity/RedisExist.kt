/*
 * Wraps one Boolean isExist; equality and copy depend on that field alone.
 */
package com.evdevik.jujuwan.entity

data class RedisExist(
    val isExist: Boolean
)
