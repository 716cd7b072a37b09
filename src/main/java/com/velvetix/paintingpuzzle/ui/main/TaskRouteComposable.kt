/*
 * Shows the task dialog for its destination, ignoring the entry's arguments, and closes it with a
 * single back-stack pop.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.task.TaskDialog

class TaskRouteComposable(val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
            TaskDialog(
                onDismiss = TaskBackAction(navController)
            )
    }
}
