/*
 * Task entry: current count, condition, gold reward, optional title; type defaults to 1.
 */
package com.velvetix.paintingpuzzle.base.bean.task

data class TaskItem(
    val currentNum: Int = 0,
    val taskCondition: Int = 0,
    val taskId: Int = 0,
    val taskRewardGold: Int = 0,
    val taskTitle: String? = null,
    val taskBigType: Int = 1
)
