/*
 * Mutable holder of a nullable Int and String, plus two preset fields.
 */
package com.evdevik.jujuwan.entity

class PigRankBean(var rnakNumber: Int?,
                  var userName: String?) {
    // 存钱罐里面充值的金币
    var pigMoney:String ="1000000"
    // 完成任务需要的时间
    var completeTime =120

}
