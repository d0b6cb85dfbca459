/*
 * Immutable record of an integer code, a Double amount and a message.
 */
package com.evdevik.jujuwan.entity

data class ExchangeBean(val code: Int, val extrabeans: Double, val msg: String) {
}
