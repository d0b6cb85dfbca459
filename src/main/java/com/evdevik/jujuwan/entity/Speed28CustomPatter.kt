/*
 * Holds one named custom bet template with a selection flag and its [number, beans] pairs,
 * converting the loosely typed input list once at construction.
 */
package com.evdevik.jujuwan.entity

/**
 * A saved custom bet mode (template): its name, whether it is picked, and its [number, beans]
 * pairs parsed from the template's userBetResult.
 */
class Speed28CustomPatter(var name: String, var isChecked: Boolean, digitandbeans: List<*>) {

    /**
     * Each element must itself be a List of Numbers, or the casts throw ClassCastException. For
     * example, [3, 500.0] becomes [3, 500], and 2.7 truncates to 2.
     */
    var digitandbeans: List<List<Long>> =
        digitandbeans.map { pair -> (pair as List<*>).map { (it as Number).toLong() } }

    /** The same flag as isChecked, under the name some callers use. */
    var checked: Boolean
        /**
         * The setter would otherwise compile to setChecked, the same JVM signature as isChecked's
         * setter, so both accessors are renamed to getCheckedFlag and setCheckedFlag.
         */
        @JvmName("getCheckedFlag")
        get() = isChecked
        @JvmName("setCheckedFlag")
        set(value) {
            isChecked = value
        }
}
