/*
 * Wraps a single integer message; data class equality compares only that value.
 */
package com.evdevik.jujuwan.entity

data class EventBusMessage(
    val message: Int
)
