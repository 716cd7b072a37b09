package com.velvetix.paintingpuzzle.ui.task

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.AppStateStore
import androidx.core.Congratulation
import androidx.core.EventBus
import com.velvetix.paintingpuzzle.base.bean.task.TaskItem
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

/** A claim that failed on the way, kept for the retry dialog: the error code, the gold, the task id and type. */
data class TaskRetry(val code: Int, val num: Int, val taskId: Int, val type: Int)

/** The task dialog's state: loading, and the claim to retry (null when none). */
data class TaskUiState(val loading: Boolean = false, val retry: TaskRetry? = null)

/** The task dialog: the daily and achievement lists, and claiming a finished task's gold. */
class TaskViewModel : BaseViewModel() {
    /**
     * Mutable only in here; the dialog reads it through uiState.
     */
    private val state = mutableStateOf(TaskUiState())
    val uiState: State<TaskUiState> get() = state

    var dayTasks by mutableStateOf(emptyList<TaskItem>())
        private set
    var achievementTasks by mutableStateOf(emptyList<TaskItem>())
        private set

    fun setLoading(loading: Boolean) {
        // copy keeps retry, so switching loading on or off leaves a pending retry dialog open.
        state.value = state.value.copy(loading = loading)
    }

    /**
     * Passes the task's big type, id and gold in the order GetTaskReward takes them.
     */
    fun claimTaskReward(task: TaskItem) =
        dispatch(TaskAction.GetTaskReward(task.taskBigType, task.taskId, task.taskRewardGold))

    fun dispatch(action: TaskAction) {
        when (action) {
            is TaskAction.RefreshTasks -> loadTasks()
            is TaskAction.GetTaskReward -> claim(action.type, action.taskId, action.num)
            is TaskAction.SetTaskLoadState -> setLoading(action.state)
            is TaskAction.DismissRetry -> state.value = state.value.copy(retry = null)
        }
    }

    /**
     * On error only loading stops; the lists and the red dot keep their last values.
     */
    private fun loadTasks() = launch(
        request = { api, _, params -> api.taskList(params).apiResult().data },
        onStart = { setLoading(true) },
        onSuccess = {
            dayTasks = it.dayTasks
            achievementTasks = it.achievementTasks
            // The task red dot on the home screen: some task is ready to claim.
            AppStateStore.taskTip.value = (it.dayTasks + it.achievementTasks).any { t -> t.currentNum >= t.taskCondition }
            setLoading(false)
        },
        onError = { setLoading(false) }
    )

    /**
     * onStart replaces the whole state, so a new claim clears any earlier retry. On success the
     * lists reload, which sets loading again. Only -100 and 502 keep the claim for a retry; any
     * other code clears it.
     */
    private fun claim(type: Int, taskId: Int, num: Int) = launch(
        request = { api, body, params -> api.claimTask(body, params).apiResult().data },
        requestBody = { taskParams(taskId) },
        onStart = { state.value = TaskUiState(loading = true) },
        onSuccess = {
            AppStateStore.updateAssets(it.assetsVO)
            EventBus.viewModel().onAction(UiEvent.ShowCongratulation(Congratulation(1, num, true)))
            loadTasks()
        },
        onError = {
            // A failed connection offers a retry; a refusal of the server only toasts.
            state.value = TaskUiState(retry = if (it.errorCode == -100 || it.errorCode == 502) TaskRetry(it.errorCode, num, taskId, type) else null)
        }
    )
}
