/*
 * Turns each positive Int from a flow into a fixed, spaced-out refresh sequence: the task,
 * sign-in, treasure, lucky draw and main view models each get a reload action, with a 500 ms pause
 * before every one. Values of zero or below do nothing.
 */
package com.velvetix.paintingpuzzle.ui.main

import com.velvetix.paintingpuzzle.ui.lucky.LuckyAction
import com.velvetix.paintingpuzzle.ui.lucky.LuckyDrawViewModel
import com.velvetix.paintingpuzzle.ui.signin.SignInAction
import com.velvetix.paintingpuzzle.ui.signin.SignInViewModel
import com.velvetix.paintingpuzzle.ui.task.TaskAction
import com.velvetix.paintingpuzzle.ui.task.TaskViewModel
import com.velvetix.paintingpuzzle.ui.treasure.TreasureAction
import com.velvetix.paintingpuzzle.ui.treasure.TreasureViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收到大於 0 的值時，依序刷新各 ViewModel，每步間隔 500 毫秒。
 */
class ViewModelRefreshCollector(
    private val taskViewModel: TaskViewModel,
    private val signInViewModel: SignInViewModel,
    private val treasureViewModel: TreasureViewModel,
    private val luckyDrawViewModel: LuckyDrawViewModel,
    private val mainViewModel: MainViewModel
) : FlowCollector<Int> {
    /**
     * Suspends until the whole sequence finishes, about 2500 ms for a positive value, so the
     * emitting flow waits before sending its next value.
     */
    override suspend fun emit(value: Int) {
        refreshAll(value)
    }

    /**
     * Only the sign of key matters: 1 and 99 run identical steps.
     */
    private suspend fun refreshAll(key: Int) {
        // Zero or negative keys return at once, with no delay.
        if (key <= 0) return
        // The first refresh also waits, so it starts 500 ms after emission.
        delay(500L)
        taskViewModel.dispatch(TaskAction.RefreshTasks.INSTANCE)
        delay(500L)
        signInViewModel.handleAction(SignInAction.Load)
        delay(500L)
        treasureViewModel.onAction(TreasureAction.Load)
        delay(500L)
        // The lucky draw step reloads the wheel and the day's draw count.
        luckyDrawViewModel.dispatch(LuckyAction.LoadTurntable.INSTANCE)
        delay(500L)
        // The main refresh comes last, after the other four.
        mainViewModel.onEvent(MainAction.RefreshMain.INSTANCE)
    }
}
