/*
 * Wraps a nullable list of PigMonth records, so callers must handle null.
 */
package com.evdevik.jujuwan.entity

data class PigAllData(val recordList: List<PigMonth>?) {
}
