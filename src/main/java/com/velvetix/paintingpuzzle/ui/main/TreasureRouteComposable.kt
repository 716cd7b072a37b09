/*
 * Shows the treasure dialog with the view model held by this object and closes it with a single
 * back-stack pop.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.treasure.TreasureDialog
import com.velvetix.paintingpuzzle.ui.treasure.TreasureViewModel

class TreasureRouteComposable(val viewModel: TreasureViewModel, val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Every composition of this instance passes the same view model, so the dialog's state
        // lives outside the composition.
        TreasureDialog(
            treasureViewModel = viewModel,
            onDismiss = TreasureBackAction(navController)
        )
    }
}
