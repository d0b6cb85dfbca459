/*
 * Mutable holder of two nullable strings; as a plain class it compares by reference.
 */
package com.evdevik.jujuwan.entity

class PigDetailBean(var salaryName: String?,
                    var money: String?) {
}
