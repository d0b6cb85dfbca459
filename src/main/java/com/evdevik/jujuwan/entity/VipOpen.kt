/*
 * Plain mutable class without data class equality, filled field by field after construction, where
 * the integer fields start at 0.
 */
package com.evdevik.jujuwan.entity

class VipOpen {
var vipid: Int = 0
    var vipnum:Int = 0
/**
 * Reading cardnumber or cardpsd before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var cardnumber: String
lateinit var cardpsd: String
var fromsource:Int = 0
    var usertag:Int = 0
}
