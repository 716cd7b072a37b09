/*
 * Uses each task's id as its lazy-list key, so ids must be unique within one list.
 */
package com.velvetix.paintingpuzzle.ui.task

import com.velvetix.paintingpuzzle.base.bean.task.TaskItem

class TaskIdKeyFunction : (TaskItem) -> Any {

    override fun invoke(taskInfo: TaskItem): Any {
        return taskInfo.taskId
    }

}
