/*
 * Handles the game page's change callback. It asks the main view model to refresh when told to,
 * and then leaves the game page if that page is still current.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController

class PopGameRouteOnChange(val viewModel: MainViewModel, val backStackEntry: State<NavBackStackEntry?>, val navController: NavHostController):
    Function1<Boolean, Unit> {
    override fun invoke(refreshMain: Boolean) {
        // Only a true flag sends the refresh event. With false, the pop check below still runs, so
        // leaving never depends on the flag.
        if (refreshMain){
            viewModel.onEvent(MainAction.RefreshMain.INSTANCE)
        }

        // Leave the game page if it is still part of the current destination's hierarchy
        if (backStackEntry.value?.destination?.hierarchy?.any { it.route?.contains("GamePageScreen") == true } == true){
            navController.popBackStack()
        }
    }
}
