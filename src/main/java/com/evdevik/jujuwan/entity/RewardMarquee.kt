/*
 * Immutable value holding a reward amount, task id, task name and user name.
 */
package com.evdevik.jujuwan.entity

data class RewardMarquee(
    val rewardmoney: Int,
    val taskid: Int,
    val taskname: String,
    val username: String
)
