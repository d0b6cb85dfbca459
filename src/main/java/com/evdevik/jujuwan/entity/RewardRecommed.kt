package com.evdevik.jujuwan.entity

/**
 * "id": 1, //任务id
"rewardmoney": 1, //奖励金额
 */
data class RewardRecommed(
    val activitynum: Int,
    val id: Int,
    val rewardmoney: Int,
    val rewardpiggy: Int,
    val taskimg: String,
    val taskname: String
)
