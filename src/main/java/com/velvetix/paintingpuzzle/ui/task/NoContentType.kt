/*
 * Returns a null content type for every task, so all rows share one type.
 */
package com.velvetix.paintingpuzzle.ui.task

import com.velvetix.paintingpuzzle.base.bean.task.TaskItem

class NoContentType : (TaskItem) -> Any? {

    override fun invoke(task: TaskItem): Any? = null

}
