/*
 * Wraps one nullable PigMonth, so the record may be absent.
 */
package com.evdevik.jujuwan.entity

data class PigMonthData(val gainModel: PigMonth?) {
}
