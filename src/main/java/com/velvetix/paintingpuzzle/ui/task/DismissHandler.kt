/*
 * Sets the task load state to false on the view model each time it is invoked.
 */
package com.velvetix.paintingpuzzle.ui.task

class DismissHandler(private val vm: TaskViewModel) : () -> Unit {

    override fun invoke() {
        vm.dispatch(TaskAction.SetTaskLoadState(false))
    }

}
