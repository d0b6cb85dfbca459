package com.evdevik.jujuwan.entity

/**
 * "audittime": "string", //审核时间
    "endtime": "string", //结束时间
    "number": 0, //单次任务猪仔数量
    "rewardmoney": 0, //奖励金额
    "rewardpiggy": 0, //单次任务猪仔数量
    "stepname": "string",//步骤名称
    "stepstate": 0, //步骤完成状态
    "submittime": "string", //提交时间
    "taskid": 0,//任务id
    "taskname": "string", //任务名称
 */
data class RewardUserTask(
        val audittime: String,
        val endtime: String,
        val number: Int,
        val rewardmoney: Int,
        val rewardpiggy: Int,
        val stepname: String,
        val stepstate: Int,
        val submittime: String,
        val taskid: Int,
        val taskname: String
)
