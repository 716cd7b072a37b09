/*
 * Turns a string callback into a reward claim for one fixed task, dispatching that task's big
 * type, id and reward gold to the view model.
 */
package com.velvetix.paintingpuzzle.ui.task

import com.velvetix.paintingpuzzle.base.bean.task.TaskItem

class RewardClaimHandler(
    private val vm: TaskViewModel,
    private val taskInfo: TaskItem
) : (String) -> Unit {

    /**
     * The string argument is ignored, so every call sends the same three fields from taskInfo.
     */
    override fun invoke(p1: String) {
            vm.dispatch(
                TaskAction.GetTaskReward(
                    taskInfo.taskBigType,
                    taskInfo.taskId,
                    taskInfo.taskRewardGold,
                )
            )
    }
}
