/*
 * Shows the launch screen and, when it reports that it is done through launcherAction, replaces it
 * with the main screen.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.core.LaunchedScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class LaunchedScreenContent(
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        LaunchedScreen(
            launcherAction = NavigateToMainAction(controller)
        )
    }

    private class NavigateToMainAction(
        private val controller: NavHostController,
    ) : Function0<Unit> {
        override fun invoke() {
            // Popping before navigating takes the launch entry off the stack, so back from
            // mainScreen leaves the graph instead of returning to the launch screen.
            controller.popBackStack()
            controller.navigate("mainScreen")
        }
    }
}
