/*
 * Shows the game page when the entry being composed has a non-empty chapterInfo string argument,
 * and otherwise leaves the game page. The game UI gets two callbacks. The change callback may
 * refresh the main view model and then pop the game page. The shop callback pushes the shop route
 * on top. The observed back-stack state is separate from the entry being composed and decides
 * whether a pop is due.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.game.GamePageUI

class GameRouteComposable(val backStackEntry: State<NavBackStackEntry?>, val navController: NavHostController, val viewModel: MainViewModel) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun content(
        animatedVisibilityScope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry
    ){
        // This is null when the entry has no arguments or no chapterInfo key, and the check below
        // treats that the same as an empty string.
        val chapterInfo = navBackStackEntry.arguments?.getString("chapterInfo")
        if (chapterInfo.isNullOrEmpty()) {
            // Without chapter info there is nothing to show, so leave the game page
            if (backStackEntry.value?.destination?.hierarchy?.any { it.route?.contains("GamePageScreen") == true } == true){
                // The pop happens only when the current destination, or any graph that encloses
                // it, has a route containing GamePageScreen. For example, a null current entry
                // skips the pop.
                navController.popBackStack()
            }
        }else {
            GamePageUI(
                onPopChange = PopGameRouteOnChange(viewModel, backStackEntry, navController),
                onShopClick = NavigateToShopAction(navController)
                )
        }
    }
}
