/*
 * Groups achievement and daily task lists, each defaulting to empty.
 */
package com.velvetix.paintingpuzzle.base.bean.task

data class TaskListBean(
    val achievementTasks: List<TaskItem> = emptyList(),
    val dayTasks: List<TaskItem> = emptyList()
)
