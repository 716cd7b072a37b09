/*
 * Passes the received boolean straight to the view model as the task load state.
 */
package com.velvetix.paintingpuzzle.ui.task

class ToggleHandler(private val vm: TaskViewModel) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        vm.dispatch(TaskAction.SetTaskLoadState(it))
    }

}
