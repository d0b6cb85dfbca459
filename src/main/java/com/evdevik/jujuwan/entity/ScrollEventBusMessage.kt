/*
 * Immutable carrier of one message string; data-class equality compares that text.
 */
package com.evdevik.jujuwan.entity

data class ScrollEventBusMessage(
        val message: String
                                )
