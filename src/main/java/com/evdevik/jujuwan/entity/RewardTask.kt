package com.evdevik.jujuwan.entity

/**
 * 奖励接单任务列表
 */
data class RewardTask(
        /**
         * "attendactivitynum": 1, //参与人数
        "id": 4, //任务id
        "rewardmoney": 21, //奖励金额
        "rewardpiggy": 21, //单次奖励猪仔
         */
        val attendactivitynum: Int,
        val id: Int,
        val rewardmoney: Int,
        val rewardpiggy: Int,
        val taskimg: String,
        val taskname: String,
        var hasread: Boolean
)
